/*
 * Collects a route name, a remark, an owning department and one or more staff for a new visit
 * route, then hands them to AddLuXianPresenter together with the visit-time selection and customer
 * list that arrived in the launching Intent. initData asks the presenter for departments, and they
 * come back through loadDepartmentSuccess to fill the picker options. Picking a department clears
 * any staff already chosen, since the staff picker is opened with that department's code. Staff
 * come back through onActivityResult under request code 1000. On saveSuccess the screen returns to
 * the route list.
 */
package com.yq.chain.visit.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.CustomerChild;
import com.yq.chain.bean.DepartmentBean;
import com.yq.chain.bean.UserListChildBean;
import com.yq.chain.callback.BaseStatusCallback;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.visit.presenter.AddLuXianPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddLuXian2Activity extends BaseActivity implements AddLuXianView {

    EditText etLxmc;
    EditText etBz;
    TextView tvSyr;
    TextView tvGsbm;
    /**
     * Picker options built by initDepart; until departments load this list is empty, so the
     * department picker has nothing to offer.
     */
    private List<BaseSelectBean> gsbmDatas = new ArrayList<>();
    private BaseSelectBean gsbmBean;
    /**
     * Comma-joined staff ids with a trailing comma; an empty string means no staff chosen, which
     * onTopRightTxtClick rejects.
     */
    private String syrId = "";
    private AddLuXianPresenter presenter;
    /**
     * Taken from the launching Intent and passed to saveRoute unchanged, as is customerChildList
     * below.
     */
    private BaseSelectBean bfsjBean;
    private List<CustomerChild> customerChildList;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_visit_luxian_add2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTopTitle("新建路线");
        setTopRightTxt("完成");
        setImmersionBar();
        bfsjBean = (BaseSelectBean) getIntent().getSerializableExtra("intent_object");
        customerChildList = getIntent().getParcelableArrayListExtra("intent_datas");
        presenter = new AddLuXianPresenter(this);
    }

    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_gsbm:
                if (gsbmDatas != null) {
                    PickerViewUtils.selectStatus(this, "选择部门", gsbmDatas, tvGsbm, new BaseStatusCallback() {
                        @Override
                        public void onSelectStatus(BaseSelectBean baseSelectBean) {
                            // A new department invalidates the earlier staff choice, so both the
                            // ids and the shown names are reset.
                            gsbmBean = baseSelectBean;
                            syrId = "";
                            tvSyr.setText("");
                        }
                    });
                }
                break;
            case R.id.tv_syr:
                // Staff can only be picked after a department, because its code is what the staff
                // list is opened with.
                if (gsbmBean == null) {
                    showMsg("请选择归属部门");
                } else {
                    Intent intent = new Intent(this, UsersListActivity.class);
                    intent.putExtra("intent_id", syrId);
                    intent.putExtra("intent_object", gsbmBean.getCode());
                    intent.putExtra("intent_type", false);
                    startActivityForResult(intent, 1000);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the current staff selection as it was.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            ArrayList<UserListChildBean> lis = data.getParcelableArrayListExtra("intent_datas");
            refrushUI(lis);
        }
    }

    /**
     * Rebuilds the selection from scratch rather than appending. For ids "a","b" with names
     * "A","B", syrId becomes "a,b," and the text shows "A,B," with the trailing comma kept.
     */
    private void refrushUI(List<UserListChildBean> lis) {
        syrId = "";
        String name = "";
        for (UserListChildBean bean : lis) {
            syrId = syrId + bean.getId() + ",";
            name = name + bean.getName() + ",";
        }
        tvSyr.setText(name + "");
    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        //保存路线
        if (StringUtils.checkTextIsEmpty(etLxmc)) {
            showMsg("请填写路线名称");
        } else if (gsbmBean == null) {
            showMsg("请选择归属部门");
        } else if (StringUtils.isEmpty(syrId)) {
            showMsg("请选择员工");
        } else {
            String bz = "";
            if (!StringUtils.checkTextIsEmpty(etBz)) {
                bz = etBz.getText().toString().trim();
            }
            // The route name is sent as typed, while the remark is trimmed and defaults to an
            // empty string.
            presenter.saveRoute(etLxmc.getText().toString(), bfsjBean, gsbmBean, syrId, bz, customerChildList);
        }
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadDepartmentData();
    }

    @Override
    public void loadDepartmentSuccess(List<DepartmentBean.Child> datas) {
        // A null or empty result keeps the previous options instead of wiping them.
        if (datas != null && datas.size() > 0) {
            gsbmDatas.clear();
            initDepart(datas);
        }
    }

    @Override
    public void saveSuccess() {
        Intent intent = new Intent(this, VisitLuXianListActivity.class);
        // If the route list is already in the back stack, the activities above it are closed, so
        // the user does not land back on this form.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Copies each department's id into code and its name into name, the two fields the picker and
     * the staff lookup use.
     */
    private void initDepart(List<DepartmentBean.Child> childList) {
        for (DepartmentBean.Child child : childList) {
            BaseSelectBean bean = new BaseSelectBean();
            bean.setName(child.getName());
            bean.setCode(child.getId());
            gsbmDatas.add(bean);
        }
    }

}
