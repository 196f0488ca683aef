/*
 * Runs a bottom-anchored, full-width picker that walks a ProCityCunBean.Child tree one level at a
 * time. lDatas holds the path from a synthetic root to the current node. The horizontal list shows
 * that path, and the vertical list shows the current node's children. Tapping a child appends it
 * to the path, and tapping a path entry cuts the path back to that entry. OK reports the joined
 * labels plus the final node only once that node has no children and is not the root.
 */
package com.yq.chain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.ProCityCunBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.MyToastUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectDialogManager implements OnClickListener {
    private Context context;
    private Dialog dialog;
    private TextView ok, cancel;
    private AreaDialogListen dao;

    private RecyclerView l_recyclerview;
    private RecyclerView v_recyclerview;
    private AreaLSelectDialogAdapter lAdapter;
    private AreaVSelectDialogAdapter vAdapter;
    private boolean isEditNum = true;
    /**
     * Copy of the caller's list that becomes the synthetic root's children, so later edits to the
     * caller's list leave the picker's top level unchanged.
     */
    private List<ProCityCunBean.Child> datas = new ArrayList<>();
    /**
     * Selected path: index 0 is the synthetic root and each later entry is a child of the one
     * before it; every reader treats the last entry as the current level.
     */
    private List<ProCityCunBean.Child> lDatas = new ArrayList<>();
    private String district = "";

    public interface AreaDialogListen {

        public void cancelAreaClickListen();

        public void okAreaClickListen(String area, ProCityCunBean.Child node);

    }

    public void setAreaDialogListen(AreaDialogListen dao) {
        this.dao = dao;
    }

    /**
     * The root must be in lDatas before initView, since the vertical adapter starts from its
     * children. It is labelled with the district when that is non-empty, otherwise with a default
     * caption, and its value "-1" marks it as not a valid selection.
     */
    public AreaSelectDialogManager(Context context, List<ProCityCunBean.Child> d, String district) {
        this.context = context;
        datas.addAll(d);
        ProCityCunBean.Child child1 = new ProCityCunBean.Child();
        child1.setChildren(datas);
        if (StringUtils.isEmpty(district)) {
            child1.setLabel("全部");
        } else {
            child1.setLabel(district + "");
        }
        child1.setValue("-1");
        lDatas.add(child1);

        initDialog();
        initView();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.YQ_my_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.yq_area_dialog_layout);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = displayMetrics.widthPixels;
            window.setAttributes(lp);
        }
    }

    private void initView() {
        ok = (TextView) dialog.findViewById(R.id.tv_ok);
        cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        l_recyclerview = (RecyclerView) dialog.findViewById(R.id.l_recyclerview);
        v_recyclerview = (RecyclerView) dialog.findViewById(R.id.v_recyclerview);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);

        WrapContentLinearLayoutManager lLinearLayoutManager = new WrapContentLinearLayoutManager(context);
        lLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        l_recyclerview.setLayoutManager(lLinearLayoutManager);
        l_recyclerview.setHasFixedSize(true);
        l_recyclerview.setNestedScrollingEnabled(false);
        l_recyclerview.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(context, 1), 0XFFF2F2F2));
        lAdapter = new AreaLSelectDialogAdapter(context, lDatas, new RecyclerviewOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a path entry keeps entries 0..position and lists the children of the new
                // last entry. With path [root, province, city], tapping index 1 leaves [root,
                // province] and lists that province's children; with only the root in the path,
                // taps do nothing.
                if (lDatas.size() > 1) {
                    List<ProCityCunBean.Child> list = new ArrayList<>();
                    for (int i = 0; i < lDatas.size(); i++) {
                        if (i <= position) {
                            list.add(lDatas.get(i));
                        }
                    }
                    // The field is replaced by a new list rather than trimmed; the vertical
                    // listener reads the field on each tap, so later picks append to this new
                    // path.
                    lDatas = list;
                    lAdapter.refrush(lDatas);
                    List<ProCityCunBean.Child> vList = lDatas.get(lDatas.size() - 1).getChildren();
                    if (vList != null && vList.size() > 0) {
                        vAdapter.refrush(vList);
                    } else {
                        vAdapter.refrush(new ArrayList<ProCityCunBean.Child>());
                    }
                }

            }
        });
        l_recyclerview.setAdapter(lAdapter);
        WrapContentLinearLayoutManager vLinearLayoutManager = new WrapContentLinearLayoutManager(context);
        vLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        v_recyclerview.setLayoutManager(vLinearLayoutManager);
        v_recyclerview.setHasFixedSize(true);
        v_recyclerview.setNestedScrollingEnabled(false);
        v_recyclerview.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(context, 1), 0XFFF2F2F2));
        // Tapping child n of the current node appends it to the path and lists its children, or an
        // empty list when it has none. From [root], tapping row 2 gives [root, datas.get(2)].
        vAdapter = new AreaVSelectDialogAdapter(context, lDatas.get(lDatas.size() - 1).getChildren(), new RecyclerviewOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                List<ProCityCunBean.Child> vList = lDatas.get(lDatas.size() - 1).getChildren().get(position).getChildren();
                // This adds to the same list object lAdapter holds, and the refrush below redraws
                // the path.
                lDatas.add(lDatas.get(lDatas.size() - 1).getChildren().get(position));
                if (vList != null && vList.size() > 0) {
                    vAdapter.refrush(vList);
                } else {
                    vAdapter.refrush(new ArrayList<ProCityCunBean.Child>());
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

    public void setDialogCancel(String message) {
        if (cancel != null) {
            cancel.setText(message);
        }
    }

    public void setDialogOk(String message) {
        if (ok != null) {
            ok.setText(message);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (dao != null) {
                    dao.cancelAreaClickListen();
                }
                dismiss();

                break;
            case R.id.tv_ok:
                // OK needs the current node to have no children and not to be the root, whose
                // value is "-1". On success the listener gets the label string and the final node
                // and the dialog closes; otherwise a toast asks for a deeper level and the dialog
                // stays open.
                if (chickIsOk()) {
                    if (!lDatas.get(lDatas.size() - 1).getValue().equals("-1")) {

                        dao.okAreaClickListen(getSelectArea(), lDatas.get(lDatas.size() - 1));
                        dismiss();
                    } else {
                        MyToastUtils.show(context, "请选择下一级区域");
                    }

                } else {
                    MyToastUtils.show(context, "请选择下一级区域");
                }

                break;
            default:
                break;
        }

    }

    /**
     * Joins the labels of every path entry after the root, each followed by a space. For example,
     * [root, "A", "B"] yields "A B " with a trailing space, and a root-only path yields "".
     */
    private String getSelectArea() {
        String area = "";
        if (lDatas.size() > 1) {
            for (int i = 1; i < lDatas.size(); i++) {
                area = area + lDatas.get(i).getLabel() + " ";
            }
        }
        return area;
    }

    /**
     * True when the current node is a leaf (null or empty children), for example after picking a
     * node with no children, or when the root's list was empty.
     */
    private boolean chickIsOk() {
        boolean ok = true;
        List<ProCityCunBean.Child> vList = lDatas.get(lDatas.size() - 1).getChildren();
        if (vList != null && vList.size() > 0) {
            ok = false;
        }
        return ok;
    }


}
