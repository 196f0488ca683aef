/*
 * Shows a dialog for picking one packaging unit from a three-column grid of ProductUnitMapsBean
 * entries and entering a whole-number quantity, then hands the list back through
 * UnitEditDialogListen. The constructor builds the dialog and its views at once. The grid's
 * adapter uses this object as its item listener, so a tap reaches onItemClick, which keeps exactly
 * one bean selected and shows its price in the heading. On OK, the selection and quantity are
 * checked, the selected bean is stamped with sale type and quantity, and the same list, not a
 * copy, goes to okEditClickListen. dismiss drops the dialog, so an instance cannot be shown again.
 */
package com.yq.chain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.ProductUnitMapsBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.MyToastUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.SystemUtils;

import java.util.List;

public class ProductUnitSelectDialogManager implements View.OnClickListener, RecyclerviewOnItemClickListener {
    private Dialog dialog;
    private EditText edt;
    private TextView title1;
    private TextView title;
    private Button ok;
    private Button cancel;
    private Context context;
    private RecyclerView recyclerView;
    private ProductUnitSelectDialogAdapter adapter;
    /**
     * Never changed in this class, so the quantity field is always limited to a single line of
     * digits, at most ten characters.
     */
    private boolean isEditNum = true;
    /**
     * Value from the caller, handed back unchanged in okEditClickListen.
     */
    private int post;
    List<ProductUnitMapsBean> datas;
    private boolean isGift = false;

    public void setEditDialogListen(UnitEditDialogListen dao) {
        this.dao = dao;
    }

    private UnitEditDialogListen dao;

    /**
     * datas must be non-null, since checkSelectOK, getSelectDatas and onItemClick iterate it
     * without a null check.
     */
    public ProductUnitSelectDialogManager(Context context, int post, List<ProductUnitMapsBean> datas, boolean isGift) {
        this.context = context;
        this.post = post;
        this.isGift = isGift;
        this.datas = datas;
        initDialog();
        initView();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.YQ_my_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.yq_product_unit_edit_dialog_layout);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER); //此处可以设置dialog显示的位置
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); //  获取窗口对象
            Display defaultDisplay = windowManager.getDefaultDisplay(); //  获取屏幕宽、高用
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            WindowManager.LayoutParams layoutParams = window.getAttributes(); //  获取对话框当前的参数值
            // The dialog is 100 pixels narrower than the screen; for example, it is 980 px wide on
            // a 1080 px-wide screen.
            layoutParams.width = displayMetrics.widthPixels - 100;
            window.setAttributes(layoutParams);
        }
    }

    private void initView() {
        title1 = (TextView) dialog.findViewById(R.id.title1);
        ok = (Button) dialog.findViewById(R.id.ok);
        ok.setVisibility(View.VISIBLE);
        cancel = (Button) dialog.findViewById(R.id.cancel);
        edt = (EditText) dialog.findViewById(R.id.edt);
        if (isEditNum) {
            edt.setSingleLine(true);
            edt.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Ten digits can exceed the int range (9999999999 > 2147483647), which is why onClick
            // still runs Integer.parseInt before accepting the value.
            edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});//最大输入长度
        }
        title = (TextView) dialog.findViewById(R.id.title);
        recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerview);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        title1.setText("选择包装单位");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        //grid布局的间隔
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(context, 10), false));
        // Passing this as the listener routes grid taps to onItemClick.
        adapter = new ProductUnitSelectDialogAdapter(context, datas, this, isGift);
        recyclerView.setAdapter(adapter);
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideOkBtn() {
        if (ok != null) {
            ok.setVisibility(View.GONE);
        }
    }

    public void hideCancelBtn() {
        if (cancel != null) {
            cancel.setVisibility(View.GONE);
        }
    }

    public void hideTitle() {
        if (title != null) {
            title.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog reference is nulled after dismissing, so later show and dismiss calls do nothing.
     * A dialog that is not showing is not released.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void setDialogContant(String contant) {
        if (edt != null) {
            edt.setText(contant);
        }
    }

    public void setDialogCancel(String comfirm) {
        if (cancel != null) {
            cancel.setText(comfirm);
        }
    }

    public void setDialogOk(String canle) {
        if (ok != null) {
            ok.setText(canle);
        }
    }

    public void setDialogTitle(String title) {
        if (this.title != null) {
            this.title.setText(title);
            this.title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // Validation runs only when a listener is set; without one, OK just hides the
                // keyboard and closes.
                if (dao != null) {
                    if (!checkSelectOK()) {
                        MyToastUtils.show(context, "请选择包装单位");
                        return;
                    }
                    // Text made only of zeros counts as a zero quantity here.
                    if (StringUtils.checkTextIsEmpty(edt) || edt.getText().toString().trim().matches("0+")) {
                        MyToastUtils.show(context, "请输入购买数量");
                        return;
                    }
                    // Catches digit strings beyond the int range, such as 3000000000, which pass
                    // the emptiness and all-zero checks. The parsed value is discarded here and
                    // parsed again in getSelectDatas.
                    try {
                        Integer.parseInt(edt.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        MyToastUtils.show(context, "请输入购买数量");
                        return;
                    }
                    dao.okEditClickListen(post, getSelectDatas());
                }
                SystemUtils.hideSoftInput(context, edt);
                dismiss();
                break;
            case R.id.cancel:
                if (dao != null) {
                    dao.cancleEditClickListen();
                }
                SystemUtils.hideSoftInput(context, edt);
                dismiss();
                break;
        }
    }

    /**
     * 判断包装单位是否选择了
     *
     * @return
     */
    private boolean checkSelectOK() {
        // Returns false for an empty list, so OK is refused until a tile has been tapped.
        boolean isSelcetOK = false;
        for (ProductUnitMapsBean bean : datas) {
            if (bean.isSelcet()) {
                isSelcetOK = true;
                break;
            }
        }
        return isSelcetOK;
    }

    /**
     * Only the first selected bean gets the sale type and quantity. The whole list is returned, so
     * the listener also receives the unselected beans.
     */
    private List<ProductUnitMapsBean> getSelectDatas() {
        int number = 0;
        for (int index = 0; index < datas.size(); index++) {
            if (datas.get(index).isSelcet()) {
                if (isGift) {
                    datas.get(index).setProductSaleTypeKey("Gift");
                } else {
                    datas.get(index).setProductSaleTypeKey("Normal");
                }
                // Input was already validated in onClick, so "007" is stored as 7. If the field
                // were empty, the quantity would stay 0.
                if (!StringUtils.checkTextIsEmpty(edt)) {
                    number = Integer.valueOf(edt.getText().toString().trim());
                }
                datas.get(index).setGoodsNum(number);
                break;
            }
        }
        return datas;
    }

    /**
     * Marks the bean at position selected and clears every other bean, giving single choice. A
     * position outside the list clears all flags and leaves the heading with its last text.
     */
    @Override
    public void onItemClick(int position) {
        for (int index = 0; index < datas.size(); index++) {
            boolean isSelect = false;
            if (index == position) {
                // Gift units show a zero price in the heading instead of the bean's sale price.
                if (isGift) {
                    title1.setText("选择包装单位      ￥0.0");
                } else {
                    title1.setText("选择包装单位      ￥" + datas.get(index).getSalePrice());
                }
                isSelect = true;
            }
            datas.get(index).setSelcet(isSelect);
        }
        adapter.refrush(datas);
    }

    /**
     * cancleEditClickListen fires on Cancel. okEditClickListen receives post and the full list
     * after a valid OK.
     */
    public interface UnitEditDialogListen {
        void cancleEditClickListen();

        void okEditClickListen(int post, List<ProductUnitMapsBean> str);
    }
}
