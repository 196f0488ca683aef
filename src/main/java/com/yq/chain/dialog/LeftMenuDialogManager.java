/*
 * Builds a right-anchored filter dialog where the user picks a scope (mine or all), a store grade,
 * an area, one channel entry, one department and a search keyword. The constructor creates the
 * dialog and wires its views. setInitData stores the previous choices and starts four independent
 * GET requests. Each response rebuilds its list with a leading catch-all entry and preselects the
 * matching previous choice. Pressing OK gathers the current selections into the registered
 * LeftMenuDialogDao and dismisses. Dismissing nulls the dialog, so a dismissed instance cannot be
 * shown again.
 */
package com.yq.chain.dialog;

import com.yq.chain.BuildConfig;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.ChannalBean;
import com.yq.chain.bean.DepartmentBean;
import com.yq.chain.bean.ProCityCunBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.BaseStatusCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.JsonParseUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 右滑枫的弹窗
 */
public class LeftMenuDialogManager implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Host activity; it supplies the theme context, the window service and the context for the
     * nested pickers.
     */
    private Activity context;
    private Dialog dialog;
    private RadioGroup rg_group;
    private RadioButton rb_me, rb_all;
    private TextView tv_quyu, tv_dengji;
    private EditText et_seach;
    private RecyclerView bumen_recyclerview, qudao_recyclerview;
    private Button ok, cancel;

    /**
     * The init* fields hold the caller's previous choices; they are read only when each
     * asynchronous response arrives, to decide what starts selected.
     */
    private String initFanWeiType;
    private BaseSelectBean initStoreGradeBean;
    private ProCityCunBean.Child initAreaBean;
    private ChannalBean.Child initSelectChannalBean;
    private BaseSelectBean initSelectBumenBaseSelectBean;
    /**
     * Previous keyword; it is put back into the search field only when non-empty.
     */
    private String defKeyWord;

    //等级
    private BaseSelectBean storeGradeBean = null;
    /**
     * Grade choices for the picker: a catch-all entry with an empty code first, then the parsed
     * enum items; it stays empty until the grade request returns.
     */
    private List<BaseSelectBean> gradeList = new ArrayList<>();
    //地区
    private List<ProCityCunBean.Child> areaDatas = new ArrayList<>();
    /**
     * Current area choice passed to OK; it is set by the area response or by the area picker.
     */
    private ProCityCunBean.Child areaBean;
    //公司部门
    private List<BaseSelectBean> gsbmDatas = new ArrayList<>();
    /**
     * The adapter shares gsbmDatas, whose select flags it reads to report the chosen department.
     */
    private LeftMenuDepartmentsAdapter bumenAdapter;
    //范围
    private String fanWeiType = "All";
    //渠道+类别
    private List<ChannalBean.Child> cascadersDatas = new ArrayList<>();
    /**
     * The adapter shares cascadersDatas, a flat list of second-level channel entries behind the
     * catch-all.
     */
    private LeftMenuCascadersAdapter quDaoAdapter;

    private LeftMenuDialogManager.LeftMenuDialogDao dao;

    /**
     * initDialog must run before initView because initView finds every view inside the dialog's
     * content.
     */
    public LeftMenuDialogManager(Activity context) {
        this.context = context;
        initDialog();
        initView();
    }

    /**
     * Nothing is loaded until this is called; each call checks a radio button and re-requests all
     * four lists, which then preselect from these values.
     */
    public void setInitData(String initFanWeiType, BaseSelectBean initStoreGradeBean, ProCityCunBean.Child initAreaBean, ChannalBean.Child initSelectChannalBean, BaseSelectBean initSelectBumenBaseSelectBean, String defKeyWord) {
        this.initFanWeiType = initFanWeiType;
        this.initStoreGradeBean = initStoreGradeBean;
        this.initAreaBean = initAreaBean;
        this.initSelectChannalBean = initSelectChannalBean;
        this.initSelectBumenBaseSelectBean = initSelectBumenBaseSelectBean;
        this.defKeyWord = defKeyWord;
        refrushUi();
    }

    /**
     * performClick checks the button, which fires onCheckedChanged and so updates fanWeiType; any
     * value other than "Mine", including null, falls back to All.
     */
    private void refrushUi() {
        if (!TextUtils.isEmpty(initFanWeiType) && initFanWeiType.equals("Mine")) {
            rb_me.performClick();
        } else {
            rb_all.performClick();
        }
        if (!TextUtils.isEmpty(defKeyWord)) {
            et_seach.setText(defKeyWord);
        }
        initGrade();
        loadAreaData();
        initCascaders();
        initDepartments();
    }

    /**
     * 回调
     */
    public void setLeftMenuDialogDao(LeftMenuDialogManager.LeftMenuDialogDao dao) {
        this.dao = dao;
    }

    /**
     * The null check builds the dialog only once per instance; after dismiss sets it to null, show
     * no longer has a dialog to display.
     */
    private void initDialog() {
        if (null == dialog) {
            dialog = new Dialog(context, R.style.YQ_my_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除头部的水平线
            dialog.setContentView(R.layout.yq_zd_shai_xuan_pop);//自定义Dialog的全部布局

            Window window = dialog.getWindow();
            if (null != window) {
                window.setWindowAnimations(R.style.AnimationRightFade);//设置弹出和消失的动画
            }
            window.setGravity(Gravity.RIGHT);//靠右显示

            WindowManager windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
            DisplayMetrics display = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(display);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // 宽度为屏幕宽度减去80像素
            layoutParams.width = display.widthPixels-80;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The radio group listener is set here, so later performClick calls in refrushUi reach
        // onCheckedChanged.
        rg_group = (RadioGroup) dialog.findViewById(R.id.rg_group);
        rb_me = (RadioButton) dialog.findViewById(R.id.rb_me);
        rb_all = (RadioButton) dialog.findViewById(R.id.rb_all);
        rg_group.setOnCheckedChangeListener(this);//选择范围

        tv_quyu = (TextView) dialog.findViewById(R.id.tv_quyu);
        tv_quyu.setOnClickListener(this);//选择区域
        tv_dengji = (TextView) dialog.findViewById(R.id.tv_dengji);
        tv_dengji.setOnClickListener(this);//选择等级

        et_seach = (EditText) dialog.findViewById(R.id.et_seach);

        bumen_recyclerview = (RecyclerView) dialog.findViewById(R.id.bumen_recyclerview);
        qudao_recyclerview = (RecyclerView) dialog.findViewById(R.id.qudao_recyclerview);
        ok = (Button) dialog.findViewById(R.id.ok);
        cancel = (Button) dialog.findViewById(R.id.cancel);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);

        //部门处理
        GridLayoutManager bumenManager = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);
        bumen_recyclerview.setLayoutManager(bumenManager);
        bumen_recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(context, 10), false));
        bumen_recyclerview.setNestedScrollingEnabled(false);
        // Item clicks go to refrushBmChildDatas, which toggles a single selection.
        bumenAdapter = new LeftMenuDepartmentsAdapter(context, gsbmDatas, new RecyclerviewOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                refrushBmChildDatas(position);
            }
        });
        bumen_recyclerview.setAdapter(bumenAdapter);
        //渠道联级处理
        GridLayoutManager qudaoManager = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);
        qudao_recyclerview.setLayoutManager(qudaoManager);
        qudao_recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(context, 10), false));
        qudao_recyclerview.setNestedScrollingEnabled(false);
        // Item clicks go to refrushQdChildDatas, which toggles a single selection in the same way.
        quDaoAdapter = new LeftMenuCascadersAdapter(context, cascadersDatas, new RecyclerviewOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                refrushQdChildDatas(position);
            }
        });
        qudao_recyclerview.setAdapter(quDaoAdapter);
    }

    /**
     * 加载部门
     */
    private void initDepartments() {
        // Replaces gsbmDatas only on a successful body; on failure the previous list stays, and
        // any exception is printed and swallowed.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCustomerBindDepartments", this, new HashMap<String, String>(), new BaseJsonCallback<DepartmentBean>() {
            @Override
            public void onSuccess(Response<DepartmentBean> response) {
                try {
                    DepartmentBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        List<DepartmentBean.Child> list = bean.getResult();
                        gsbmDatas.clear();
                        //全部
                        BaseSelectBean all = new BaseSelectBean();
                        all.setName("全部");
                        all.setCode("0");
                        // The catch-all entry has code "0" and starts selected when there is no
                        // previous department or the previous code was "0".
                        if (initSelectBumenBaseSelectBean == null
                                || (initSelectBumenBaseSelectBean != null && "0".equals(initSelectBumenBaseSelectBean.getCode()))) {
                            all.setSelect(true);
                        }
                        gsbmDatas.add(all);

                        for (DepartmentBean.Child t : list) {
                            BaseSelectBean baseSelectBean = new BaseSelectBean();
                            baseSelectBean.setName(t.getName());
                            baseSelectBean.setCode(t.getId());
                            // Departments are matched to the previous choice by code; the entry
                            // whose id equals it starts selected, and every other entry is
                            // cleared.
                            if (initSelectBumenBaseSelectBean != null && TextUtils.equals(initSelectBumenBaseSelectBean.getCode(), baseSelectBean.getCode())) {
                                baseSelectBean.setSelect(true);
                            } else {
                                baseSelectBean.setSelect(false);
                            }
                            gsbmDatas.add(baseSelectBean);
                        }
                        bumenAdapter.refrush(gsbmDatas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 选中子部门
     */
    private void refrushBmChildDatas(int position) {
        // At most one entry stays selected: clicking an unselected item selects only it, and
        // clicking the selected item clears all. For example, with entry 0 selected, clicking 2
        // selects 2; clicking 2 again leaves none.
        for (int i = 0; i < gsbmDatas.size(); i++) {
            boolean checked = i == position && !gsbmDatas.get(i).isSelect() ? true : false;
            gsbmDatas.get(i).setSelect(checked);
        }
        bumenAdapter.refrush(gsbmDatas);
    }

    /**
     * 改变选中状态
     */
    private void refrushQdChildDatas(int position) {
        // The same single-toggle rule applies to channels; if nothing ends up selected, OK sends
        // an empty ChannalBean.Child.
        for (int i = 0; i < cascadersDatas.size(); i++) {
            boolean checked = i == position && !cascadersDatas.get(i).isSelect() ? true : false;
            cascadersDatas.get(i).setSelect(checked);
        }
        quDaoAdapter.refrush(cascadersDatas);
    }

    /**
     * 初始化渠道+类别
     */
    private void initCascaders() {
        // The server returns a two-level tree; only children of parents that have children are
        // kept, and the parents themselves are never listed.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyUsedStoreTypeCascaders", this, new HashMap<String, String>(),
                new BaseJsonCallback<ChannalBean>() {

                    @Override
                    public void onSuccess(Response<ChannalBean> response) {
                        try {
                            ChannalBean bean = response.body();
                            if (bean != null && bean.isSuccess()) {
                                List<ChannalBean.Child> list = bean.getResult();
                                if (null != bean.getResult()) {
                                    cascadersDatas.clear();
                                    ChannalBean.Child all = new ChannalBean.Child();
                                    all.setLabel("全部");
                                    all.setValue("");
                                    // The catch-all entry has an empty value and starts selected
                                    // when there is no previous channel or its value is empty.
                                    if (initSelectChannalBean == null
                                            || (initSelectChannalBean != null && TextUtils.isEmpty(initSelectChannalBean.getValue()))) {
                                        all.setSelect(true);
                                    }
                                    cascadersDatas.add(all);

                                    for (ChannalBean.Child t : list) {
                                        if (null != t.getChildren() && t.getChildren().size() > 0) {
                                            // With no previous choice, children are added with
                                            // whatever select flags they arrived with.
                                            if (initSelectChannalBean == null) {//无上次选中内容
                                                cascadersDatas.addAll(t.getChildren());
                                            } else {//比较数据
                                                for (ChannalBean.Child childrenBean : t.getChildren()) {
                                                    // Otherwise a child starts selected only when its
                                                    // value equals the previous choice's value.
                                                    if (childrenBean.getValue().equals(initSelectChannalBean.getValue())) {
                                                        childrenBean.setSelect(true);
                                                    } else {
                                                        childrenBean.setSelect(false);
                                                    }
                                                    cascadersDatas.add(childrenBean);
                                                }
                                            }
                                        }
                                    }
                                    quDaoAdapter.refrush(cascadersDatas);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The grade list comes from the dictionary enum "StoreGrade", parsed by JsonParseUtils; no
     * success flag is checked here.
     */
    private void initGrade() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("enumTypeKey", "StoreGrade");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SysDict/GetEnumItems", this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                gradeList.clear();
                BaseSelectBean all = new BaseSelectBean();//全部
                all.setName("全部");
                all.setCode("");
                all.setDesc("");
                gradeList.add(all);
                gradeList.addAll(JsonParseUtils.parseJsonEnumItems(response.body()));
                if (gradeList != null && gradeList.size() > 0) {
                    // A previous grade is used as is rather than looked up in gradeList; otherwise
                    // index 0, the catch-all, is chosen.
                    if (initStoreGradeBean != null) {
                        storeGradeBean = initStoreGradeBean;
                        tv_dengji.setText(storeGradeBean.getName());
                    } else {
                        storeGradeBean = gradeList.get(0);
                        tv_dengji.setText(storeGradeBean.getName());
                    }
                }
            }
        });
    }

    /**
     * 调用区域查询
     */
    public void loadAreaData() {
        // Empty code and name with isShowTown set to true request the district list down to town
        // level.
        Map<String, String> map = new HashMap<>();
        map.put("Code", "");
        map.put("Name", "");
        map.put("isShowTown", "true");
        if (map.size() > 0) {
            OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetDistrictsByCode", this, map, new BaseJsonCallback<ProCityCunBean>() {
                @Override
                public void onSuccess(Response<ProCityCunBean> response) {
                    try {
                        ProCityCunBean bean = response.body();
                        if (bean != null && bean.isSuccess()) {
                            List<ProCityCunBean.Child> list = bean.getResult();
                            if (null != bean.getResult()) {
                                areaDatas.clear();
                                ProCityCunBean.Child all = new ProCityCunBean.Child();
                                all.setLabel("全部");
                                all.setValue("");
                                areaDatas.add(all);
                                areaDatas.addAll(list);
                                //区域
                                if (initAreaBean != null) {
                                    if (!StringUtils.isEmpty(initAreaBean.getLabel())) {
                                        tv_quyu.setText(initAreaBean.getLabel());
                                    }
                                    areaBean = initAreaBean;
                                } else {
                                    if (!StringUtils.isEmpty(all.getLabel())) {
                                        tv_quyu.setText(all.getLabel());
                                    }
                                    areaBean = all;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }
    }

    /**
     * The show is skipped if the dialog is already visible or has been dismissed, because dismiss
     * leaves dialog null.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Clearing the field after dismissing makes the instance single-use; a new manager is needed
     * to show the filter again.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Unknown ids leave fanWeiType unchanged.
        switch (checkedId) {
            case R.id.rb_me:
                fanWeiType = "Mine";
                break;
            case R.id.rb_all:
                fanWeiType = "All";
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                if (dao != null) {
                    // Each choice that is null is replaced by an empty bean, so the callback never
                    // gets a null for grade, area, channel or department.
                    BaseSelectBean baseSelectBean = storeGradeBean == null ? new BaseSelectBean() : storeGradeBean;
                    ProCityCunBean.Child areaCunBean = areaBean == null ? new ProCityCunBean.Child() : areaBean;
                    ChannalBean.Child channalBean = quDaoAdapter == null || quDaoAdapter.getSelectChannalBean() == null ? new ChannalBean.Child() : quDaoAdapter.getSelectChannalBean();
                    BaseSelectBean bumen = bumenAdapter == null || bumenAdapter.getSelectBaseSelectBean() == null ? new BaseSelectBean() : bumenAdapter.getSelectBaseSelectBean();
                    // The keyword is trimmed, and it is an empty string when StringUtils reports
                    // the field empty.
                    String keyword = StringUtils.checkTextIsEmpty(et_seach) ? "" : et_seach.getText().toString().trim();
                    // The arguments are passed in this order: scope, grade, area, channel,
                    // department, keyword.
                    dao.onCallbackDataListener(fanWeiType, baseSelectBean, areaCunBean, channalBean, bumen, keyword);
                }
                // The dialog is dismissed even when no callback was registered.
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.tv_quyu:
                // The picker gets the full areaDatas with the catch-all first; until the area
                // response arrives, that list is empty.
                AreaSelectDialogManager areaManager = new AreaSelectDialogManager(context, areaDatas, "");
                areaManager.setAreaDialogListen(new AreaSelectDialogManager.AreaDialogListen() {
                    @Override
                    public void okAreaClickListen(String label, ProCityCunBean.Child cunBean) {
                        if (!StringUtils.isEmpty(label)) {
                            tv_quyu.setText(label);
                        }
                        // The chosen area replaces areaBean even when its label is empty, in which
                        // case the old label stays on screen.
                        areaBean = cunBean;
                    }

                    @Override
                    public void cancelAreaClickListen() {

                    }
                });
                areaManager.show();
                break;
            case R.id.tv_dengji:
                // The picker lists gradeList, which is empty until the grade request returns; the
                // chosen bean becomes the grade sent on OK.
                PickerViewUtils.selectStatus(context, "等级分类", gradeList, null, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean selectBean) {
                        storeGradeBean = selectBean;
                        tv_dengji.setText("" + selectBean.getName());
                    }
                });
                break;
        }
    }

    //回调
    public interface LeftMenuDialogDao {
        /**
         * The sixth parameter is the department and the fourth is the channel entry; both come
         * from the adapters' select flags.
         */
        void onCallbackDataListener(String fanweiType, BaseSelectBean baseSelectBean, ProCityCunBean.Child cunBean, ChannalBean.Child chananlBean, BaseSelectBean baseSelectBean1, String keyword);
    }
}
