/*
 * Drives a bottom-anchored, screen-wide dialog for picking a department from a tree by drilling
 * down. The constructor wraps the caller's top-level list in a synthetic root entry with id 0 and
 * makes it the first element of lDatas, the current path. A horizontal list shows that path, and a
 * vertical list shows the children of the path's last entry. Tapping a child appends it to the
 * path; tapping a path entry cuts the path back to that entry, and both adapters are refreshed
 * after each change. OK hands the path text and its last entry to the listener, cancel notifies
 * it, and both dismiss the dialog, after which show does nothing.
 */
package com.yq.chain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.TreeDepartmentDataBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.MyToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DepartmentSelectDialogManager implements View.OnClickListener {
    private TextView ok;
    private TextView cancel;
    private Dialog dialog;
    private Context context;
    private boolean isEditNum=true;
    private TextView title;
    private RecyclerView l_recyclerview,v_recyclerview;
    private DepartmentLSelectDialogAdapter lAdapter;
    private DepartmentVSelectDialogAdapter vAdapter;
     private TreeDepartmentDialogListen dao;
    /**
     * Own copy of the caller's top-level departments. It becomes the root entry's child list, so
     * the vertical adapter starts out showing this same list object.
     */
    private List<TreeDepartmentDataBean.ResultBean> datas=new ArrayList<>();
    /**
     * Current drill-down path, with index 0 always the synthetic root. It never becomes empty: it
     * starts with one entry, truncation keeps entries 0 through a tapped position of at least 0,
     * and drilling only appends.
     */
    private List<TreeDepartmentDataBean.ResultBean> lDatas=new ArrayList<>();
    private String district="";
    /**
     * May stay null; both button handlers check it before calling it.
     */
    public void setTreeDepartmentDialogListen(TreeDepartmentDialogListen da){
        this.dao=da;
    }
    public DepartmentSelectDialogManager(Context context, List<TreeDepartmentDataBean.ResultBean> datas) {
        this.context = context;
        this.datas.addAll(datas);
        TreeDepartmentDataBean.ResultBean bean=new TreeDepartmentDataBean.ResultBean();
        bean.setChildDepartments(this.datas);
        bean.setName("全部");
        bean.setId(0);
        lDatas.add(bean);
        // Order matters: initView reads the last path entry to seed the vertical adapter, so the
        // root must be added first, and initView needs the dialog that initDialog builds.
        initDialog();
        initView();
    }

    private void initDialog() {
        // Builds only once per manager. dismiss clears the field and nothing rebuilds it, so a
        // dismissed manager cannot be shown again.
        if (dialog == null) {
            dialog = new Dialog(context,R.style.YQ_my_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.yq_area_dialog_layout);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // The window's attributes are WindowManager.LayoutParams, so the cast back is valid.
            // The width is set to the display's full pixel width so the dialog spans the screen.
            ViewGroup.LayoutParams params = window.getAttributes();
            params.width = dm.widthPixels;
            window.setAttributes((WindowManager.LayoutParams) params);
        }
    }

    private void initView() {
         ok = (TextView) dialog.findViewById(R.id.tv_ok);
         cancel=(TextView)dialog.findViewById(R.id.tv_cancel);
         title=(TextView)dialog.findViewById(R.id.title);
        title.setText("选择部门");
        l_recyclerview=(RecyclerView)dialog.findViewById(R.id.l_recyclerview) ;
        v_recyclerview=(RecyclerView)dialog.findViewById(R.id.v_recyclerview) ;
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);

        WrapContentLinearLayoutManager lLayoutManager = new WrapContentLinearLayoutManager(
                context);
        lLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        l_recyclerview.setLayoutManager(lLayoutManager);
        l_recyclerview.setHasFixedSize(true);
        l_recyclerview.setNestedScrollingEnabled(false);
        l_recyclerview.addItemDecoration(new RecycleViewDivider(context,
                LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(context, 1),
                0xFFF2F2F2));
        lAdapter = new DepartmentLSelectDialogAdapter(context,lDatas,
                new RecyclerviewOnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    // With only the root in the path there is nothing to cut back, so tapping it
                    // does nothing.
                    if(lDatas.size()>1){
                        // Keeps entries 0 through position. For example, the path [root, A, B, C]
                        // with A tapped (position 1) becomes [root, A], and the vertical list then
                        // shows A's children.
                        List<TreeDepartmentDataBean.ResultBean> tDatas=new ArrayList<>();
                        for (int i=0;i<lDatas.size();i++){
                            if(i<=position){
                                tDatas.add(lDatas.get(i));
                            }
                        }
                        // The field now refers to a new list, so later clicks and getSelectArea
                        // see the truncated path only through the field.
                        lDatas=tDatas;
                        lAdapter.refrush(lDatas);
                        List<TreeDepartmentDataBean.ResultBean> vdatas=lDatas.get(lDatas.size()-1).getChildDepartments();
                        if(vdatas!=null&&vdatas.size()>0){
                            vAdapter.refrush(vdatas);
                        }else {
                            // Passes an empty list rather than null because refrush ignores null
                            // and would keep showing the old children.
                            vAdapter.refrush(new ArrayList<TreeDepartmentDataBean.ResultBean>());
                          }
                    }
                    }
                });
        l_recyclerview.setAdapter(lAdapter);

        WrapContentLinearLayoutManager vLayoutManager = new WrapContentLinearLayoutManager(
                context);
        vLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        v_recyclerview.setLayoutManager(vLayoutManager);
        v_recyclerview.setHasFixedSize(true);
        v_recyclerview.setNestedScrollingEnabled(false);
        v_recyclerview.addItemDecoration(new RecycleViewDivider(context,
                LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(context, 1),
                0xFFF2F2F2));
        // Seeds the vertical list with the root's children, which is the copy of the constructor's
        // list.
        vAdapter = new DepartmentVSelectDialogAdapter(context,lDatas.get(lDatas.size()-1).getChildDepartments(),
                new RecyclerviewOnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The position indexes the children of the current last path entry, which
                        // is exactly the list the vertical adapter shows, so the lookup matches
                        // the tapped row. The tapped department is then appended and becomes the
                        // new last entry.
                        List<TreeDepartmentDataBean.ResultBean> vdatas=lDatas.get(lDatas.size()-1).getChildDepartments().get(position).getChildDepartments();
                        lDatas.add(lDatas.get(lDatas.size()-1).getChildDepartments().get(position));
                        if(vdatas!=null&&vdatas.size()>0){
                            vAdapter.refrush(vdatas);
                        }else {
                            // A leaf leaves the vertical list empty while the path still ends with
                            // that leaf, so OK returns it.
                            vAdapter.refrush(new ArrayList<TreeDepartmentDataBean.ResultBean>());
                        }
                        lAdapter.refrush(lDatas);
                     }
                 });
        v_recyclerview.setAdapter(vAdapter);
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void setDialogCancel(String cancel) {
        if (this.cancel != null) {
            this.cancel.setText(cancel);
        }
    }

    public void setDialogOk(String ok) {
        if (this.ok != null) {
            this.ok.setText(ok);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                  if(dao!=null){
                      dao.cancelTreeDepartmentClickListen();}
                dismiss();
                break;
            case R.id.tv_ok:
               if(lDatas.size()>0){
                   if(dao!=null){
                       // The second argument is the last path entry. It is the root with id 0 when
                       // the user has not drilled in.
                       dao.okTreeDepartmentClickListen(getSelectArea(),lDatas.get(lDatas.size()-1));}
                   dismiss();
               }else {
                   MyToastUtils.show(context,"请选择部门");
               }
                break;
        }
    }
    /**
     * Joins the names of the path entries after the root, each followed by a space. The path
     * [root, Sales, East] gives "Sales East ", and a root-only path gives an empty string.
     */
    private String getSelectArea() {
        String a = "";
        if (lDatas.size() > 1) {
            for (int i = 1; i <lDatas.size(); i++) {
                a +=  lDatas.get(i).getName()+" ";
            }
        }
        return  a;
    }

    /**
     * True when the last path entry is a leaf, meaning its child list is null or empty.
     */
    private boolean chickIsOk() {
        List<TreeDepartmentDataBean.ResultBean> d = lDatas.get(lDatas.size() - 1).getChildDepartments();
        if (d==null||d.size()==0){
            return true;
        }else {
            return false;
        }

    }



    /**
     * Callback for the two buttons: cancel carries no data, and OK carries the joined path names
     * and the last selected entry.
     */
    public interface TreeDepartmentDialogListen {

        public void cancelTreeDepartmentClickListen();

        public void okTreeDepartmentClickListen(String all,TreeDepartmentDataBean.ResultBean resultBean);
    }


}
