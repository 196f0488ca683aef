/*
 * Shows a full-width list dialog for choosing several BaseSelectBean entries. Tapping a row flips
 * that bean's select flag and refreshes the adapter. The confirm text collects every selected bean
 * and reports them, with the dialog type, through SelectAllDialogDao. The flags live on the
 * caller's own list, so they carry over between openings and are visible to the caller.
 */
package com.yq.chain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.yq.chain.R;
import com.yq.chain.bean.BaseSelectBean;

import java.util.ArrayList;
import java.util.List;

public class SelectAllDialogManager implements AdapterView.OnItemClickListener {
    private Context context;
    private Dialog dialog;
    private ListView listview;
    private SelectAllDialogDao dao;
    private List<BaseSelectBean> datas;
    private SelectDialogAdapter adapter;
    private TextView title_txt;
    private TextView tv_ok;
    /**
     * Caller-supplied tag echoed back in dialogSelectListen, so one listener can tell several
     * dialogs apart.
     */
    private int type = 0;

    /**
     * datas must be non-null, since the confirm handler and onItemClick iterate it directly.
     */
    public SelectAllDialogManager(Context context, int dialogType, SelectAllDialogDao dao,
                                  List<BaseSelectBean> datas) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
        this.type = dialogType;
        initDialog();
        initView();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.YQ_my_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.yq_select_all_dialog_layout);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER); //此处可以设置dialog显示的位置
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); //  获取窗口对象
            Display defaultDisplay = windowManager.getDefaultDisplay(); //  获取屏幕宽、高用
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            WindowManager.LayoutParams layoutParams = window.getAttributes(); //  获取对话框当前的参数值
            layoutParams.width = displayMetrics.widthPixels;
            window.setAttributes(layoutParams);
        }
    }

    private void initView() {
        title_txt = (TextView) dialog.findViewById(R.id.title_txt);
        listview = (ListView) dialog.findViewById(R.id.listview);
        tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
        adapter = new SelectDialogAdapter(context, datas);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gathers the selected beans in list order. With none selected, a toast is shown
                // and the dialog stays open.
                List<BaseSelectBean> selectBeans = new ArrayList<>();
                for (BaseSelectBean bean : datas) {
                    if (bean.isSelect()) {
                        selectBeans.add(bean);
                    }
                }
                if (selectBeans.size() == 0) {
                    ToastUtils.show("请选择数据");
                    return;
                }
                if (dao != null) {
                    dao.dialogSelectListen(type, selectBeans);
                }
                // Unlike the dismiss methods of the other managers, this keeps the dialog
                // reference, so show can open it again with the same flags.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setDialogTitle(String title) {
        if (title_txt != null) {
            title_txt.setText(title);
        }
    }

    public void hideDialogTitle() {
        if (title_txt != null) {
            title_txt.setVisibility(View.GONE);
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public interface SelectAllDialogDao {
        void dialogSelectListen(int type, List<BaseSelectBean> data);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Taps count only while the dialog is showing and the position is inside the list. Each
        // tap toggles the flag, so a second tap on the same row deselects it.
        if (dialog != null && dialog.isShowing() && position < datas.size()) {
            boolean isSelect = datas.get(position).isSelect();
            datas.get(position).setSelect(!isSelect);
            adapter.refrush(datas);
        }
    }
}
