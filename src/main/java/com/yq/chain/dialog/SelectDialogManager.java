/*
 * Shows a centered, screen-wide list dialog of BaseSelectBean items and reports the tapped item to
 * a callback. The constructor builds the dialog window first and then wires the list, so the views
 * exist before the adapter and click listener are attached. A tap passes the caller-supplied type
 * and the chosen item to SelectDialogDao, then dismisses the dialog. The same instance can be
 * shown again later with show().
 */
package com.yq.chain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.BaseSelectBean;

import java.util.List;

/**
 * 条件筛选
 */
public class SelectDialogManager implements AdapterView.OnItemClickListener{
    private Context context;
    private Dialog dialog;
    private ListView listview;
    private TextView title_txt;

    private SelectDialogAdapter adapter;
    private SelectDialogDao dao;
    private List<BaseSelectBean> datas;
    /**
     * Returned unchanged with every selection, so one callback can tell apart several dialogs that
     * share it.
     */
    private int type;

    public SelectDialogManager(Context context,int type, SelectDialogDao dao, List<BaseSelectBean> datas) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
        this.type = type;
        // initView looks up views inside the dialog, so initDialog must run first or findViewById
        // would be called on a null dialog.
        initDialog();
        initView();
    }

    private void initDialog(){
        if(dialog == null){
            dialog = new Dialog(context, R.style.YQ_my_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.yq_select_dialog_layout);

            Window dialog_window = dialog.getWindow();
            dialog_window.setGravity(Gravity.CENTER);
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics d = new DisplayMetrics();
            m.getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸,方法1

            WindowManager.LayoutParams params = dialog_window.getAttributes(); // 获取对话框当前的参数值
            // Only the width is forced, to the full pixel width of the display, e.g. 1080 on a
            // 1080-pixel-wide screen; the height stays as the style and layout give it.
            params.width = d.widthPixels; //宽度设置为屏幕
            dialog_window.setAttributes(params);
        }
    }


    private void initView(){
        title_txt = (TextView) dialog.findViewById(R.id.title_txt);
        listview = (ListView) dialog.findViewById(R.id.listview);

        adapter = new SelectDialogAdapter(context,datas);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
    }


    public void setDialogTitle(String title){
        if(title_txt != null){
            title_txt.setText(title);
        }
    }

    public void hideDialogTitle(){
        if(title_txt != null){
            title_txt.setVisibility(View.GONE);
        }
    }

    public void show(){
       // Skipping show() while already visible makes repeated calls harmless.
       if(dialog != null && !dialog.isShowing()){
           dialog.show();
       }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(dialog != null && dialog.isShowing()){
            // A null dao means taps only close the dialog; positions outside datas are skipped,
            // but the dialog still closes.
            if(dao != null && position < datas.size()){
                dao.dialogSelectListen(type,datas.get(position));
            }
            dialog.dismiss();
        }
    }


    public interface SelectDialogDao{
        void dialogSelectListen(int type,BaseSelectBean bean);
    }
}
