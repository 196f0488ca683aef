/*
 * Creates or edits a visit plan made of a name, route, visitor, visit time and description, sent
 * as JSON to the mobile VisitPlan Add or Update endpoint. Edit mode depends only on whether a
 * VisitListBean.Child arrived under "intent_datas": initData then prefills the form from it, and
 * its plan id goes with the update. The route and visitor come back from VisitLuXianListActivity
 * (request 111) and UsersListActivity (request 211) and are held as ids next to the shown names. A
 * successful add returns to VisitListActivity with the original date, while a successful update
 * simply finishes.
 */
package com.yq.chain.visit.view;

import com.yq.chain.BuildConfig;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.UserListChildBean;
import com.yq.chain.bean.VisitListBean;
import com.yq.chain.bean.VisitRouteBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddVisitPlanActivity extends BaseActivity {

    EditText edName;
    TextView tvBflx;
    TextView tvBfsj;
    TextView tvSyr;
    EditText edZy;
    /**
     * Set only by the prefill or the route picker; validation looks at tvBflx's text, not at this
     * id.
     */
    private String visitRouteId = "";
    private String syrId = "";
    /**
     * The list date this screen was opened with, handed back to VisitListActivity after a
     * successful add.
     */
    private String dateBgin = "";
    /**
     * Non-null means edit mode; it decides the title, the prefill, and whether Update or Add is
     * called.
     */
    private VisitListBean.Child planBean;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_add_visit_plan;
    }

    @Override
    public void initView() {
        super.initView();
        dateBgin = getIntent().getStringExtra("intent_time");
        planBean = (VisitListBean.Child) getIntent().getSerializableExtra("intent_datas");
        if (planBean == null) {
            setTopTitle("添加拜访计划");
        } else {
            setTopTitle("修改拜访计划");
        }
        setTopRightTxt("完成");
    }

    @Override
    public void initData() {
        super.initData();
        if (planBean != null) {
            //计划名称
            if (!StringUtils.isEmpty(planBean.getPlanName())) {
                edName.setText("" + planBean.getPlanName());
            }
            //备注
            if (!StringUtils.isEmpty(planBean.getNote())) {
                edZy.setText("" + planBean.getNote());
            }
            //拜访时间
            if (!StringUtils.isEmpty(planBean.getPlanVisitDate())) {
                // Server dates put a "T" between date and time, so "yyyy-MM-ddTHH:mm:ss" is shown
                // as "yyyy-MM-dd HH:mm:ss"; this text is later sent back as planVisitDate.
                tvBfsj.setText("" + planBean.getPlanVisitDate().replace("T", " "));
            }
            //拜访路线
            if (!StringUtils.isEmpty(planBean.getVisitRouteName())) {
                tvBflx.setText("" + planBean.getVisitRouteName());
                // The id is copied only when a name is present, so the displayed text and the
                // stored id are set together.
                visitRouteId = planBean.getVisitRouteId();
            }
            //执行人
            if (!StringUtils.isEmpty(planBean.getVisitorName())) {
                tvSyr.setText("" + planBean.getVisitorName());
                syrId = planBean.getVisitorId();
            }
        }
    }

    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_bflx:
                Intent intent = new Intent(this, VisitLuXianListActivity.class);
                // The route list is opened with intent_type 20 and must return a
                // VisitRouteBean.VisitItem under "intent_datas".
                intent.putExtra("intent_type", 20);
                startActivityForResult(intent, 111);
                break;
            case R.id.tv_bfsj:
                //选中时间
                PickerViewUtils.showTimeDialog(this, tvBfsj);
                break;
            case R.id.tv_syr:
                Intent intent1 = new Intent(this, UsersListActivity.class);
                intent1.putExtra("intent_id", syrId);
                // Unlike the route screen, the staff list is opened with the code "0" and
                // intent_type true.
                intent1.putExtra("intent_object", "0");
                intent1.putExtra("intent_type", true);
                startActivityForResult(intent1, 211);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result with data and a route item updates the route; anything else
        // keeps the current one.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            if (data != null) {
                VisitRouteBean.VisitItem visitItem = (VisitRouteBean.VisitItem) data.getSerializableExtra("intent_datas");
                if (visitItem != null) {
                    tvBflx.setText("" + visitItem.getRouteName());
                    visitRouteId = visitItem.getId();
                }
            }
        } else if (requestCode == 211 && resultCode == RESULT_OK) {
            ArrayList<UserListChildBean> lis = data.getParcelableArrayListExtra("intent_datas");
            refrushUI(lis);
        }
    }

    /**
     * Only the first returned user is kept. A null or empty list clears the visitor, and the later
     * empty-text check then blocks saving.
     */
    private void refrushUI(List<UserListChildBean> lis) {
        syrId = "";
        String name = "";
        if (lis != null && lis.size() > 0) {
            UserListChildBean bean = lis.get(0);
            syrId = bean.getId();
            name = bean.getName();
        }
        tvSyr.setText("" + name);
    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        checkPlan();
    }

    //检查输入并提交计划
    private void checkPlan() {
        // Each check reads the displayed text, in this order, and shows only the first missing
        // item.
        if (StringUtils.checkTextIsEmpty(edName)) {
            showMsg("请填写计划名称");
        } else if (StringUtils.checkTextIsEmpty(tvBflx)) {
            showMsg("请选择拜访路线");
        } else if (StringUtils.checkTextIsEmpty(tvSyr)) {
            showMsg("请选择员工");
        } else if (StringUtils.checkTextIsEmpty(tvBfsj)) {
            showMsg("请选择拜访时间");
        } else if (StringUtils.checkTextIsEmpty(edZy)) {
            showMsg("请填写拜访描述");
        } else {
            try {
                // The progress indicator is hidden in the request callbacks' onFinish.
                showProgess();
                JSONObject obj = new JSONObject();
                obj.put("planName", edName.getText().toString().trim());
                obj.put("note", edZy.getText().toString().trim());
                // The time is sent exactly as displayed, so its format is whatever the time picker
                // or the prefill wrote.
                obj.put("planVisitDate", tvBfsj.getText().toString().trim());
                obj.put("visitRouteId", visitRouteId);
                obj.put("visitorId", syrId);
                // Only edits carry the plan id; they go out as a PUT to Update, while new plans go
                // out as a POST to Add.
                if (planBean != null) {
                    obj.put("id", planBean.getVisitPlanId());
                    String url = BuildConfig.BASE_URL + "/api/services/mobile/VisitPlan/Update";
                    editPlan(url, obj);
                } else {
                    String url = BuildConfig.BASE_URL + "/api/services/mobile/VisitPlan/Add";
                    savePlan(url, obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //保存
    private void savePlan(String url, JSONObject obj) {
        OkGoUtils.post(url, this, obj, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean baseMsgBean = response.body();
                    // Success needs both the outer isSuccess flag and an inner result with code
                    // "1". If the outer flag is false, no message is shown at all.
                    if (baseMsgBean != null && baseMsgBean.isSuccess()) {
                        baseMsgBean = baseMsgBean.getResult();
                        if ("1".equals(baseMsgBean.getCode())) {
                            showMsg("保存成功");
                            Intent intent1 = new Intent(AddVisitPlanActivity.this, VisitListActivity.class);
                            intent1.putExtra("intent_time", dateBgin);
                            // Brings an existing VisitListActivity to the top and closes the
                            // screens above it, passing the date so the list reopens on the same
                            // day.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent1);
                            finish();
                        } else {
                            if (!StringUtils.isEmpty(baseMsgBean.getMessage())) {
                                showMsg("" + baseMsgBean.getMessage());
                            } else {
                                showMsg("保存失败");
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the response, such as a missing inner result, is
                    // reported as a save failure.
                    e.printStackTrace();
                    showMsg("保存失败");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the progress shown in checkPlan.
                hideProgess();
            }
        });
    }

    //修改
    private void editPlan(String url, JSONObject obj) {
        // Mirrors savePlan with PUT and edit messages; on success it only finishes, returning to
        // whichever screen opened it.
        OkGoUtils.put(url, this, obj, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean baseMsgBean = response.body();
                    if (baseMsgBean != null && baseMsgBean.isSuccess()) {
                        baseMsgBean = baseMsgBean.getResult();
                        if ("1".equals(baseMsgBean.getCode())) {
                            showMsg("修改成功");
                            finish();
                        } else {
                            if (!StringUtils.isEmpty(baseMsgBean.getMessage())) {
                                showMsg("" + baseMsgBean.getMessage());
                            } else {
                                showMsg("修改失败");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showMsg("修改失败");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgess();
            }
        });
    }

}
