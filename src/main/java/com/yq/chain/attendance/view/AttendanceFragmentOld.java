/*
 * Shows today's sign-in and sign-out state, fetching the attendance record every time the fragment
 * resumes and again whenever it becomes visible to the user. The request result goes to refrushUI,
 * which handles each half independently: it either shows a tappable prompt (llQd / llQt) or a
 * detail panel (rl_qd / rl_qt) filled from the record's Begin* or End* fields. Tapping a prompt
 * opens AttendanceActivity with intent_type 1 or 2. When the user comes back, the host's resume
 * runs onResume and the screen is fetched again. The view fields are package-private so the
 * companion binding class can assign them.
 */
package com.yq.chain.attendance.view;

import com.yq.chain.BuildConfig;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseFragment;
import com.yq.chain.bean.AttendanceBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class AttendanceFragmentOld extends BaseFragment {
    // Views are bound by AttendanceFragmentOld_ViewBinding
    TextView tvDate;
    TextView tvTime;
    LinearLayout llQd;
    ImageView ivQd;
    TextView tvQd;
    TextView tvQdTime;
    LinearLayout llQt;
    ImageView ivQt;
    TextView tvQt;
    TextView tvQtTime;

    FrameLayout fl_qd;
    /**
     * Sign-in detail panel. It is visible only when the record reports isSignIn, and its child
     * views below are filled from the Begin* getters.
     */
    RelativeLayout rl_qd;
    ImageView img_qd;
    TextView tv_qd_time1;
    TextView tv_qd_gs;
    TextView tv_qd_address;

    /**
     * Sign-out counterpart of rl_qd. It is visible only when isSignOut is true and is filled from
     * the End* getters.
     */
    RelativeLayout rl_qt;
    ImageView img_qt;
    TextView tv_qt_time1;
    TextView tv_qt_gs;
    TextView tv_qt_address;

    private int type = 0;
    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_attendance;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTopTitle("考勤");
        setTopRightTxt("记录");
        // The date label is written once here. It is not refreshed in onResume, so it keeps the
        // day on which the view was created.
        tvDate.setText(DateUtils.getMonthDayWeek());
        setImmersionBar();
        hideOrShowTopBack();
    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        // The right-hand top text opens the attendance history screen.
        startAct(AttendanceHistoryActivity.class);
    }

    /**
     * ll_qd starts a sign-in with intent_type 1 and request code 1100. Both ll_qt and tv_re_qt
     * share the sign-out branch with intent_type 2 and code 2100. The request codes are not
     * inspected on return; the refresh comes from onResume instead.
     */
    public void onCLickListener(View view) {
        switch (view.getId()) {
            case R.id.ll_qd:
                    Intent intent = new Intent(getContext(), AttendanceActivity.class);
                    intent.putExtra("intent_type", 1);
                    startActivityForResult(intent, 1100);

                break;
            case R.id.tv_re_qt:
            case R.id.ll_qt:
                    Intent intent2 = new Intent(getContext(), AttendanceActivity.class);
                    intent2.putExtra("intent_type", 2);
                    startActivityForResult(intent2, 2100);

                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Map<String, String> params = new HashMap<>();
      // Appending " 00:00:01" to the day string from longToDate pins the query to the first second
      // of the current day, so the server is asked for that day's record.
      String time=DateUtils.longToDate(System.currentTimeMillis())+" 00:00:01";
        LogUtils.e(time);
        params.put("AttendanceDate", time);
        // The JSON body is parsed into AttendanceBean. The UI changes only when the body is
        // non-null and its success flag is true; otherwise the views keep whatever they last
        // showed.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/AttendanceRecords/Get", this,
                params, new BaseJsonCallback<AttendanceBean>() {
                    @Override
                    public void onSuccess(Response<AttendanceBean> response) {
                        // Any exception thrown while reading the body or rendering it is only
                        // printed, so a malformed record leaves the screen unchanged instead of
                        // escaping the callback.
                        try {
                            AttendanceBean object = response.body();
                            if (object != null) {
                                if (object.isSuccess()) {
                                    // The payload is a nested AttendanceBean. A null result is
                                    // passed through and refrushUI treats it as no punches at all.
                                    AttendanceBean result = object.getResult();
                                    refrushUI(result);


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


    /**
     * Each half is decided separately, so a sign-out panel can be shown while the sign-in half
     * still shows its prompt.
     */
    private void refrushUI(AttendanceBean result) {
        if (result != null) {
            if (result.isSignIn()) {
                llQd.setVisibility(View.GONE);
                rl_qd.setVisibility(View.VISIBLE);
                // An empty image path falls back to the default drawable, which also serves as the
                // placeholder passed to loadImg while a real image loads.
                if(!StringUtils.isEmpty(result.getBeginImagePath())){
                    Utils.loadImg(getContext(),result.getBeginImagePath(),R.drawable.yq_zd_mtz_def,img_qd);
                }else{
                    img_qd.setImageResource(R.drawable.yq_zd_mtz_def);
                }
                if(!StringUtils.isEmpty(result.getBeginAttendanceTime())){
                    // The display text is the formatted punch time, one space, then the result
                    // type name, for example a time followed by the status label.
                    tv_qd_time1.setText(DateUtils.getTime(result.getBeginAttendanceTime()) + " " +result.getBeginResultTypeName());
                }else{
                    tv_qd_time1.setText("");
                }
                if(!StringUtils.isEmpty(result.getBeginCheckingInPlace())){
                    tv_qd_gs.setText("" +result.getBeginCheckingInPlace());
                }else{
                    tv_qd_gs.setText("");
                }
                // The address is written without an emptiness check, unlike the fields above.
                tv_qd_address.setText(result.getBeginAddress());
            } else {
                llQd.setVisibility(View.VISIBLE);
                rl_qd.setVisibility(View.GONE);
            }
            if (result.isSignOut()) {
                llQt.setVisibility(View.GONE);
                rl_qt.setVisibility(View.VISIBLE);
                if(!StringUtils.isEmpty(result.getEndImagePath())){
                    Utils.loadImg(getContext(),result.getEndImagePath(),R.drawable.yq_zd_mtz_def,img_qt);
                }else{
                    img_qt.setImageResource(R.drawable.yq_zd_mtz_def);
                }
                if(!StringUtils.isEmpty(result.getEndAttendanceTime())){
                    tv_qt_time1.setText(DateUtils.getTime(result.getEndAttendanceTime()) +" "+ result.getEndResultTypeName());
                }
                else{
                    tv_qt_time1.setText("");
                }
                if(!StringUtils.isEmpty(result.getEndCheckingInPlace())){
                    tv_qt_gs.setText("" +result.getEndCheckingInPlace());
                }else{
                    tv_qt_gs.setText("");
                }
                tv_qt_address.setText(result.getEndAddress());
            } else {
                llQt.setVisibility(View.VISIBLE);
                rl_qt.setVisibility(View.GONE);
            }
        } else {
            // With no record, both halves reset to their prompts, so the user can start either
            // punch.
            llQd.setVisibility(View.VISIBLE);
            rl_qd.setVisibility(View.GONE);
            llQt.setVisibility(View.VISIBLE);
            rl_qt.setVisibility(View.GONE);
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reusing onResume makes the fetch also run when the fragment is paged into view, not only
        // when its host resumes.
        if (isVisibleToUser) {
            onResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; neither request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
