/*
 * Shows a centered, screen-wide dialog for dispatching a sales order. It fills in the order's
 * customer, status and code, loads the company's warehouses in the background, and lets the user
 * pick a shipping warehouse and enter two amounts. initData fills the warehouse list
 * asynchronously and skips the warehouse given as userWarehouse. Tapping the warehouse row opens a
 * picker over that list and stores the choice. OK requires a chosen warehouse, then passes both
 * amounts ("0" when blank) and the warehouse's code and description to the listener, hides the
 * keyboard and dismisses the dialog; cancel notifies the listener and dismisses it.
 */
package com.yq.chain.dialog;

import com.yq.chain.BuildConfig;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.SaleOrderDetailBean;
import com.yq.chain.bean.WarehousesBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.BaseStatusCallback;
import com.yq.chain.utils.MyToastUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DispatchedDialogManager  implements View.OnClickListener{
    private Button ok;
    private Button cancel;
    private Dialog dialog;
    private Context context;
    private TextView tv_name,tv_code,tv_status;
    private TextView tv_fhck,tv_jszh;
    private EditText et_fkje,et_zkje;
    private RelativeLayout rl_fhck;
    private DeliverdDialogListen dao;
    private SaleOrderDetailBean detailBean;
    /**
     * Warehouse left out of the choices. When it is null, every returned warehouse is offered.
     */
    private BaseSelectBean userWarehouse;
    private List<BaseSelectBean> warehousesDatas=new ArrayList<>();//发货仓库数据
    private BaseSelectBean selectWarehouse;//选中的发货仓库
    public void setEditDialogListen(DeliverdDialogListen dialogListen){
        this.dao=dialogListen;
    }

    /**
     * initView needs the dialog built first, and it also starts the warehouse request.
     */
    public DispatchedDialogManager(Context context, SaleOrderDetailBean detailBean, BaseSelectBean userWarehouse) {
        this.context = context;
        this.detailBean=detailBean;
        this.userWarehouse=userWarehouse;
        initDialog();
        initView();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(context,R.style.YQ_my_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.yq_dispatched_dialog_layout);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            ViewGroup.LayoutParams params = window.getAttributes();
            params.width = dm.widthPixels;
            window.setAttributes((WindowManager.LayoutParams) params);
        }
    }

    private void initView() {
         ok = (Button) dialog.findViewById(R.id.ok);
         cancel=(Button)dialog.findViewById(R.id.cancel);
         tv_name=(TextView)dialog.findViewById(R.id.tv_name);
        tv_code=(TextView)dialog.findViewById(R.id.tv_code);
        tv_status=(TextView)dialog.findViewById(R.id.tv_status);
        tv_fhck=(TextView)dialog.findViewById(R.id.tv_fhck);
        tv_jszh=(TextView)dialog.findViewById(R.id.tv_jszh);
        rl_fhck=(RelativeLayout)dialog.findViewById(R.id.rl_fhck);
        et_fkje=(EditText)dialog.findViewById(R.id.et_fkje);
        et_zkje=(EditText)dialog.findViewById(R.id.et_zkje);
        rl_fhck.setOnClickListener(this);
        tv_jszh.setOnClickListener(this);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        if(detailBean!=null){
            // Customer name and order code are set only when non-empty, so otherwise the layout's
            // own text remains. Status is always set, as an empty string when the name is missing.
            if(!StringUtils.isEmpty(detailBean.getCustomerName()))
            tv_name.setText(detailBean.getCustomerName());
            String status="";
            if(!StringUtils.isEmpty(detailBean.getBillStatusName()))
                status+=detailBean.getBillStatusName();
            tv_status.setText(status);
            if(!StringUtils.isEmpty(detailBean.getOrderCode()))
                tv_code.setText(detailBean.getOrderCode());
        }

        if(selectWarehouse!=null){
              tv_fhck.setText(selectWarehouse.getName());}

        initData();
    }
    //初始化数据
    private void initData() {
        Map<String , String> map = new HashMap<>();
        // Sent as the query value "false".
        map.put("isNeedManager", Boolean.toString(false));
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyAllWarehouses",this,map, new BaseJsonCallback<WarehousesBean>() {
            @Override
            public void onSuccess(Response<WarehousesBean> response) {
                try {
                    WarehousesBean  warehousesBean = response.body();
                    if (warehousesBean != null) {
                        if (warehousesBean.isSuccess()) {
                            List<WarehousesBean.Child> child = warehousesBean.getResult();
                            // A missing or empty result leaves the previous list untouched; a
                            // non-empty result replaces it.
                            if(child!=null&&child.size()>0) {
                                warehousesDatas.clear();
                                for (WarehousesBean.Child bean : child) {
                                    if (userWarehouse != null) {
                                        // Compares the user's warehouse code with each warehouse
                                        // id and drops the match. For example, ids A, B and C with
                                        // user code B offer only A and C.
                                        if (!userWarehouse.getCode().equals(bean.getId())) {
                                            // Built from name, id and inventory keeper id. OK
                                            // later reads the choice back through getCode and
                                            // getDesc.
                                            warehousesDatas.add(new BaseSelectBean(bean.getName(), bean.getId(), bean.getInventoryKeeperId()));

                                        }
                                    } else {
                                        warehousesDatas.add(new BaseSelectBean(bean.getName(), bean.getId(), bean.getInventoryKeeperId()));
                                    }
                                }


                            }

                        }
                    }
                }catch (Exception e){
                    // Any exception is only printed, and the list keeps whatever was added before
                    // it was thrown.
                    e.printStackTrace();
                }
            }
        });
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
    public void hideOkBtn(){
        if(ok!=null){
            ok.setVisibility(View.GONE);
        }
    }
    public void hideCancelBtn(){
        if(cancel!=null){
            cancel.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing the field means show does nothing afterwards, so each manager is shown at most once
     * after dismissal.
     */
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if(dao!=null){
                    dao.cancleEditClickListen();}
                SystemUtils.hideSoftInput(context, et_fkje);
                dismiss();
                break;
            case R.id.ok:
                // selectWarehouse is set only by the picker callback, so OK is refused until the
                // user has picked a warehouse.
                if(selectWarehouse==null){
                    MyToastUtils.show(context,"请选择配送仓库");
               }else {
                    if(dao!=null){
                        // Defaults to "0" for a blank field. Otherwise the trimmed text is passed
                        // through as is, without parsing it as a number.
                        String fkje="0" ,zkje="0";
                        if(!StringUtils.checkTextIsEmpty(et_fkje)){
                            fkje= et_fkje.getText().toString().trim();
                        }
                        if(!StringUtils.checkTextIsEmpty(et_zkje)){
                            zkje= et_zkje.getText().toString().trim();
                        }
                        String wcode=selectWarehouse.getCode();
                        String wname=selectWarehouse.getDesc();
                        dao.okEditClickListen(fkje,zkje,wcode,wname);}
                    // The keyboard is hidden and the dialog dismissed even when no listener is
                    // registered.
                    SystemUtils.hideSoftInput(context, et_fkje);
                    dismiss();
                }

                break;
            case R.id.rl_fhck:
                // The list is empty while the request has not yet succeeded, after it fails, or
                // when every warehouse was excluded.
                if(warehousesDatas==null||warehousesDatas.size()==0){
                    MyToastUtils.show(context,"请到后台添加仓库");
                 }else {
                    // The callback stores the picked entry, which the OK branch then reads.
                    PickerViewUtils.selectStatus(context, "选择仓库", warehousesDatas, tv_fhck, new BaseStatusCallback() {
                        @Override
                        public void onSelectStatus(BaseSelectBean c) {
                             selectWarehouse=c;

                        }
                    });
                }
                break;
        }
    }
    /**
     * Callback for the two buttons: cancel carries no data, and OK carries the two amounts and the
     * chosen warehouse's code and name.
     */
    public interface DeliverdDialogListen {
        public void cancleEditClickListen();
        public void okEditClickListen(String fkje,String zkje,String wcode,String wname);
    }



}
