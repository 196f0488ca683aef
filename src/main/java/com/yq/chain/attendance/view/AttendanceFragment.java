/*
 * Shows today's attendance schedule and punch records, and launches the punch screen. Whenever the
 * fragment resumes or becomes visible, onResume requests GetByDate for the current day and passes
 * a successful result to refrushUI. refrushUI lays out six slots: begin and end for each of the
 * Am, Pm and Night periods. A slot's frame shows only when the schedule has a time for it, with a
 * prompt until an address is recorded and a record card after that. Tapping a prompt or re-punch
 * button opens AttendanceActivity with extras naming the slot; the top-right text opens the
 * history screen.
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
import com.yq.chain.bean.AttendanceDateBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 考勤页面
 */
public class AttendanceFragment extends BaseFragment {

    /**
     * Header date, set once in initView from DateUtils.getMonthDayWeek and not touched by later
     * refreshes.
     */
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * refrushUI writes the schedule's Am begin time here behind the "上班时间：" label.
     */
    @BindView(R.id.am_qd_time)
    TextView am_qd_time;
    /**
     * Receives the schedule's Am end time behind the "下班时间：" label.
     */
    @BindView(R.id.am_qt_time)
    TextView am_qt_time;

    /**
     * Prompt for the Am begin slot. refrushUI shows it while no Am begin address is recorded, and
     * tapping it opens the punch screen with intent_type 1.
     */
    @BindView(R.id.ll_qd)
    LinearLayout ll_qd;
    /**
     * Outer frame of the Am begin slot. It is GONE when the schedule has no Am begin time, which
     * hides the prompt and card together whatever their own visibility.
     */
    @BindView(R.id.fl_qd)
    FrameLayout fl_qd;
    /**
     * Record card for the Am begin slot, shown in place of ll_qd once an address is recorded.
     */
    @BindView(R.id.rl_qd)
    RelativeLayout rl_qd;
    /**
     * Punch photo, loaded from the record's image path or set to the default drawable when that
     * path is empty.
     */
    @BindView(R.id.img_qd)
    ImageView img_qd;
    /**
     * Holds the scheduling type name, the formatted punch time and the result type name, joined by
     * single spaces. It is blank when the record has no attendance time.
     */
    @BindView(R.id.tv_qd_time1)
    TextView tv_qd_time1;
    /**
     * Check-in place text, blank when the record has none.
     */
    @BindView(R.id.tv_qd_gs)
    TextView tv_qd_gs;
    /**
     * Recorded address. It is never empty while the card is shown, because a non-empty address is
     * what selects the card.
     */
    @BindView(R.id.tv_qd_address)
    TextView tv_qd_address;
    //签到 签退
    @BindView(R.id.ll_qt)
    LinearLayout ll_qt;
    /**
     * The Am end frame, prompt, card and detail views follow the same rules as the Am begin views
     * above. They are driven by the Am end fields, and the prompt opens the punch screen with
     * intent_type 2.
     */
    @BindView(R.id.fl_qt)
    FrameLayout fl_qt;
    @BindView(R.id.rl_qt)
    RelativeLayout rl_qt;
    @BindView(R.id.img_qt)
    ImageView img_qt;
    @BindView(R.id.tv_qt_time1)
    TextView tv_qt_time1;
    @BindView(R.id.tv_qt_gs)
    TextView tv_qt_gs;
    @BindView(R.id.tv_qt_address)
    TextView tv_qt_address;
    //下午
    @BindView(R.id.pm_qd_time)
    TextView pm_qd_time;
    /**
     * The Pm views mirror the Am ones: pm_qd_time and pm_qt_time carry the scheduled Pm begin and
     * end times, and each xw_qd or xw_qt view plays the role of its Am counterpart.
     */
    @BindView(R.id.pm_qt_time)
    TextView pm_qt_time;
    @BindView(R.id.ll_xw_qd)
    LinearLayout ll_xw_qd;
    @BindView(R.id.ll_xw_qt)
    LinearLayout ll_xw_qt;
    @BindView(R.id.fl_xw_qd)
    FrameLayout fl_xw_qd;
    @BindView(R.id.fl_xw_qt)
    FrameLayout fl_xw_qt;
    @BindView(R.id.rl_xw_qd)
    RelativeLayout rl_xw_qd;
    @BindView(R.id.rl_xw_qt)
    RelativeLayout rl_xw_qt;
    @BindView(R.id.img_xw_qd)
    ImageView img_xw_qd;
    @BindView(R.id.img_xw_qt)
    ImageView img_xw_qt;
    @BindView(R.id.tv_xw_qd_time1)
    TextView tv_xw_qd_time1;
    @BindView(R.id.tv_xw_qd_gs)
    TextView tv_xw_qd_gs;
    @BindView(R.id.tv_xw_qd_address)
    TextView tv_xw_qd_address;
    @BindView(R.id.tv_xw_qt_time1)
    TextView tv_xw_qt_time1;
    @BindView(R.id.tv_xw_qt_gs)
    TextView tv_xw_qt_gs;
    @BindView(R.id.tv_xw_qt_address)
    TextView tv_xw_qt_address;
    //晚上
    @BindView(R.id.night_qd_time)
    TextView night_qd_time;
    /**
     * The Night views mirror the Am ones using the Night fields, with ws_qd for the begin slot and
     * ws_qt for the end slot.
     */
    @BindView(R.id.night_qt_time)
    TextView night_qt_time;
    @BindView(R.id.rl_ws_qd)
    RelativeLayout rl_ws_qd;
    @BindView(R.id.rl_ws_qt)
    RelativeLayout rl_ws_qt;
    @BindView(R.id.ll_ws_qd)
    LinearLayout ll_ws_qd;
    @BindView(R.id.fl_ws_qd)
    FrameLayout fl_ws_qd;
    @BindView(R.id.fl_ws_qt)
    FrameLayout fl_ws_qt;
    @BindView(R.id.ll_ws_qt)
    LinearLayout ll_ws_qt;
    @BindView(R.id.img_ws_qd)
    ImageView img_ws_qd;
    @BindView(R.id.img_ws_qt)
    ImageView img_ws_qt;
    @BindView(R.id.tv_ws_qd_time1)
    TextView tv_ws_qd_time1;
    @BindView(R.id.tv_ws_qd_gs)
    TextView tv_ws_qd_gs;
    @BindView(R.id.tv_ws_qd_address)
    TextView tv_ws_qd_address;
    @BindView(R.id.tv_ws_qt_time1)
    TextView tv_ws_qt_time1;
    @BindView(R.id.tv_ws_qt_gs)
    TextView tv_ws_qt_gs;
    @BindView(R.id.tv_ws_qt_address)
    TextView tv_ws_qt_address;
    /**
     * Returns the layout id that BaseFragment uses for this screen's view.
     */
    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_attendance;
    }

    /**
     * Six prompts and three re-punch buttons share this handler. Each begin prompt sends
     * intent_type 1, and each end prompt and the re-punch button of its period send intent_type 2.
     * intent_store_type is a per-slot string: "1"/"2" for the Am slots, "3"/"4" for Pm and "5"/"6"
     * for Night.
     */
    @OnClick({R.id.ll_xw_qd,R.id.ll_xw_qt,R.id.tv_xw_re_qt,
            R.id.ll_qd, R.id.ll_qt, R.id.tv_re_qt,
            R.id.ll_ws_qd,R.id.ll_ws_qt,R.id.tv_ws_re_qt})
    public void onCLickListener(View view) {
        // The intent is created before the switch so each branch only adds extras; the default
        // branch still starts AttendanceActivity, just with no extras.
        Intent intent=new Intent(getContext(),AttendanceActivity.class);
        switch (view.getId()) {
            case R.id.ll_xw_qd:
                intent.putExtra("intent_type",1);
                intent.putExtra("intent_store_type","3");
                break;
            case R.id.ll_xw_qt:
            // Re-punch falls through to the Pm end prompt case, so both launch the identical
            // request (type 2, store type "4"); the Night and Am re-punch buttons below work the
            // same way.
            case R.id.tv_xw_re_qt:
                intent.putExtra("intent_type",2);
                intent.putExtra("intent_store_type","4");
                break;
            case R.id.ll_ws_qd:
                intent.putExtra("intent_type",1);
                intent.putExtra("intent_store_type","5");
                break;
            case R.id.ll_ws_qt:
            case R.id.tv_ws_re_qt:
                intent.putExtra("intent_type",2);
                intent.putExtra("intent_store_type","6");
                break;
            case R.id.ll_qd:
                intent.putExtra("intent_type",1);
                intent.putExtra("intent_store_type","1");
                break;
            case R.id.ll_qt:
            case R.id.tv_re_qt:
                intent.putExtra("intent_type",2);
                intent.putExtra("intent_store_type","2");
                break;
            default:
                break;
        }
        startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTopTitle("考勤");
        setTopRightTxt("记录");
        // The date text is set only here, not in onResume.
        tvDate.setText(DateUtils.getMonthDayWeek());
        setImmersionBar();
        hideOrShowTopBack();
    }

    /**
     * The top-right "记录" text opens the attendance history screen.
     */
    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
            startAct(AttendanceHistoryActivity.class);
    }

    /**
     * Runs on every resume, including on return from the AttendanceActivity started by
     * onCLickListener, so the slots are rebuilt from the server's current record each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        //接口获取数据
        Map<String,String> map=new HashMap<>();
        // The query value is the current day's date from DateUtils.longToDate followed by the
        // fixed time " 00:00:01". It is sent as the AttendanceDate parameter.
        String AttendanceDate= DateUtils.longToDate(System.currentTimeMillis())+" 00:00:01";
        LogUtils.e(AttendanceDate);
        map.put("AttendanceDate",AttendanceDate);
        // The request is asynchronous; views change only inside onSuccess, after onResume has
        // already returned.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/AttendanceRecords/GetByDate", this, map, new BaseJsonCallback<AttendanceDateBean>() {
            @Override
            public void onSuccess(Response<AttendanceDateBean> response) {
                try {
                    AttendanceDateBean finishValues  = response.body();
                    // A null body or a response whose isSuccess is false leaves every view as it
                    // was after the previous load, or as the layout defines it.
                    if (finishValues != null) {
                        if (finishValues.isSuccess()) {
                            // The payload is the nested result of the outer bean of the same type.
                            // When it is null, refrushUI hides every slot.
                            AttendanceDateBean result = finishValues.getResult();
                            refrushUI(result);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                };
            }

            // Only delegates to the base callback.
            @Override
            public void onFinish() {
                super.onFinish();
            }

        });


    }

    /**
     * Binds one result into the six slots; a null result or null schedule hides all frames.
     * Otherwise each slot is decided on its own: no schedule time hides the frame, a time without
     * a record address shows the prompt, and a time with an address shows the card. For example,
     * Am begin time set with an empty Am begin address gives fl_qd and ll_qd visible and rl_qd
     * gone, and a tap then sends intent_type 1 with store type "1".
     */
    private void refrushUI(AttendanceDateBean result) {
        if (result!=null){
        AttendanceDateBean.SettingTimeChild timeChild =result.getAttendanceSettingTime();
        // Records can be null; every scheduled slot then falls back to its prompt.
        AttendanceDateBean.RecordsChild dateBean =result.getAttendanceRecords();
        if (timeChild!=null){
            //上午
            if (!StringUtils.isEmpty(timeChild.getAmBeginTime())) {//上班时间
                fl_qd.setVisibility(View.VISIBLE);
                am_qd_time.setText("上班时间："+timeChild.getAmBeginTime());
                if (dateBean!=null){
                    // A non-empty address is the only test for a recorded punch. An image or time
                    // without an address still shows the prompt.
                    if (!StringUtils.isEmpty(dateBean.getAmBeginAddress())) {//签到
                        ll_qd.setVisibility(View.GONE);
                        rl_qd.setVisibility(View.VISIBLE);
                        // With an empty path the default drawable is set directly instead of
                        // calling loadImg.
                        if (!StringUtils.isEmpty(dateBean.getAmBeginImagePath())){
                            Utils.loadImg(getContext(),dateBean.getAmBeginImagePath(),R.drawable.yq_zd_mtz_def,img_qd);
                        }else{
                            img_qd.setImageResource(R.drawable.yq_zd_mtz_def);
                        }
                        // The raw attendance time passes through DateUtils.getTime; the two type
                        // names around it are used as returned.
                        if (!StringUtils.isEmpty(dateBean.getAmBeginAttendanceTime())) {//考勤时间
                            tv_qd_time1.setText(dateBean.getAmBeginAttendanceSchedulingTypeName() + " "+ DateUtils.getTime(dateBean.getAmBeginAttendanceTime())
                                    + " " +dateBean.getAmBeginResultTypeName());
                        } else tv_qd_time1.setText("");
                        if (!StringUtils.isEmpty(dateBean.getAmBeginCheckingInPlace())){
                            tv_qd_gs.setText(""+dateBean.getAmBeginCheckingInPlace());
                        }else{
                            tv_qd_gs.setText("");
                        }
                        // The empty-string prefix turns the value into a String for setText.
                        tv_qd_address.setText(""+dateBean.getAmBeginAddress());
                    } else {
                        // Every branch sets both the prompt and the card, so a slot that showed a
                        // card after an earlier load switches back cleanly when the new record has
                        // no address.
                        ll_qd.setVisibility(View.VISIBLE);
                        rl_qd.setVisibility(View.GONE);
                    }
                }else{
                    ll_qd.setVisibility(View.VISIBLE);
                    rl_qd.setVisibility(View.GONE);
                }
            } else {
                // Hiding the frame is enough here: ll_qd and rl_qd keep their last state but
                // cannot be seen.
                fl_qd.setVisibility(View.GONE);
            }
            // The Am end slot repeats the begin logic with the Am end fields and the qt views.
            if (!StringUtils.isEmpty(timeChild.getAmEndTime())) {//下班时间
                fl_qt.setVisibility(View.VISIBLE);
                am_qt_time.setText("下班时间："+timeChild.getAmEndTime());
                if (dateBean!=null){
                    if (!StringUtils.isEmpty(dateBean.getAmEndAddress())) {
                        ll_qt.setVisibility(View.GONE);
                        rl_qt.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(dateBean.getAmEndImagePath())){
                            Utils.loadImg(getContext(),dateBean.getAmEndImagePath(),R.drawable.yq_zd_mtz_def,img_qt);
                        }else{
                            img_qt.setImageResource(R.drawable.yq_zd_mtz_def);
                        }
                        if (!StringUtils.isEmpty(dateBean.getAmEndAttendanceTime())) {//考勤时间
                            tv_qt_time1.setText(dateBean.getAmEndAttendanceSchedulingTypeName() + " "+ DateUtils.getTime(dateBean.getAmEndAttendanceTime())
                                    + " " +dateBean.getAmEndResultTypeName());
                        } else tv_qt_time1.setText("");
                        if (!StringUtils.isEmpty(dateBean.getAmEndCheckingInPlace())){
                            tv_qt_gs.setText(""+dateBean.getAmEndCheckingInPlace());
                        }else{
                            tv_qt_gs.setText("");
                        }
                        tv_qt_address.setText(""+dateBean.getAmEndAddress());
                    } else {
                        ll_qt.setVisibility(View.VISIBLE);
                        rl_qt.setVisibility(View.GONE);
                    }
                }else{
                    ll_qt.setVisibility(View.VISIBLE);
                    rl_qt.setVisibility(View.GONE);
                }
            } else {
                fl_qt.setVisibility(View.GONE);
            }

            //下午

            if (!StringUtils.isEmpty(timeChild.getPmBeginTime())) {//上班时间
                // The Pm begin slot makes the same three-way choice, using the Pm begin fields and
                // the xw_qd views.
                fl_xw_qd.setVisibility(View.VISIBLE);
                pm_qd_time.setText("上班时间："+timeChild.getPmBeginTime());
                if (dateBean!=null){
                    if (!StringUtils.isEmpty(dateBean.getPmBeginAddress())) {//签到
                        ll_xw_qd.setVisibility(View.GONE);
                        rl_xw_qd.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(dateBean.getPmBeginImagePath())){
                            Utils.loadImg(getContext(),dateBean.getPmBeginImagePath(),R.drawable.yq_zd_mtz_def,img_xw_qd);
                        }else{
                            img_xw_qd.setImageResource(R.drawable.yq_zd_mtz_def);
                        }
                        if (!StringUtils.isEmpty(dateBean.getPmBeginAttendanceTime())) {//考勤时间
                            tv_xw_qd_time1.setText(dateBean.getPmBeginAttendanceSchedulingTypeName() + " "+ DateUtils.getTime(dateBean.getPmBeginAttendanceTime())
                                    + " " +dateBean.getPmBeginResultTypeName());
                        } else tv_xw_qd_time1.setText("");
                        if (!StringUtils.isEmpty(dateBean.getPmBeginCheckingInPlace())){
                            tv_xw_qd_gs.setText(""+dateBean.getPmBeginCheckingInPlace());
                        }else{
                            tv_xw_qd_gs.setText("");
                        }
                        tv_xw_qd_address.setText(""+dateBean.getPmBeginAddress());
                    } else {
                        ll_xw_qd.setVisibility(View.VISIBLE);
                        rl_xw_qd.setVisibility(View.GONE);
                    }
                }else{
                    ll_xw_qd.setVisibility(View.VISIBLE);
                    rl_xw_qd.setVisibility(View.GONE);
                }
            } else {
                fl_xw_qd.setVisibility(View.GONE);
            }
            // The Pm end slot makes the same choice with the Pm end fields and the xw_qt views.
            if (!StringUtils.isEmpty(timeChild.getPmEndTime())) {//下班时间
                fl_xw_qt.setVisibility(View.VISIBLE);
                pm_qt_time.setText("下班时间："+timeChild.getPmEndTime());
                if (dateBean!=null){
                    if (!StringUtils.isEmpty(dateBean.getPmEndAddress())) {
                        ll_xw_qt.setVisibility(View.GONE);
                        rl_xw_qt.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(dateBean.getPmEndImagePath())){
                            Utils.loadImg(getContext(),dateBean.getPmEndImagePath(),R.drawable.yq_zd_mtz_def,img_xw_qt);
                        }else{
                            img_xw_qt.setImageResource(R.drawable.yq_zd_mtz_def);
                        }
                        if (!StringUtils.isEmpty(dateBean.getPmEndAttendanceTime())) {//考勤时间
                            tv_xw_qt_time1.setText(dateBean.getPmEndAttendanceSchedulingTypeName() + " "+ DateUtils.getTime(dateBean.getPmEndAttendanceTime())
                                    + " " +dateBean.getPmEndResultTypeName());
                        } else tv_xw_qt_time1.setText("");
                        if (!StringUtils.isEmpty(dateBean.getPmEndCheckingInPlace())){
                            tv_xw_qt_gs.setText(""+dateBean.getPmEndCheckingInPlace());
                        }else{
                            tv_xw_qt_gs.setText("");
                        }
                        tv_xw_qt_address.setText(""+dateBean.getPmEndAddress());
                    } else {
                        ll_xw_qt.setVisibility(View.VISIBLE);
                        rl_xw_qt.setVisibility(View.GONE);
                    }
                }else{
                    ll_xw_qt.setVisibility(View.VISIBLE);
                    rl_xw_qt.setVisibility(View.GONE);
                }
            } else {
                fl_xw_qt.setVisibility(View.GONE);
            }
            //晚上
            if (!StringUtils.isEmpty(timeChild.getNightBeginTime())) {//上班时间
                // The Night begin slot makes the same choice with the Night begin fields and the
                // ws_qd views.
                fl_ws_qd.setVisibility(View.VISIBLE);
                night_qd_time.setText("上班时间："+timeChild.getNightBeginTime());
                if (dateBean!=null){
                    if (!StringUtils.isEmpty(dateBean.getNightBeginAddress())) {//签到
                        ll_ws_qd.setVisibility(View.GONE);
                        rl_ws_qd.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(dateBean.getNightBeginImagePath())){
                            Utils.loadImg(getContext(),dateBean.getNightBeginImagePath(),R.drawable.yq_zd_mtz_def,img_ws_qd);
                        }else{
                            img_ws_qd.setImageResource(R.drawable.yq_zd_mtz_def);
                        }
                        if (!StringUtils.isEmpty(dateBean.getNightBeginAttendanceTime())) {//考勤时间
                            tv_ws_qd_time1.setText(dateBean.getNightBeginAttendanceSchedulingTypeName() + " "+ DateUtils.getTime(dateBean.getNightBeginAttendanceTime())
                                    + " " +dateBean.getNightBeginResultTypeName());
                        } else tv_ws_qd_time1.setText("");
                        if (!StringUtils.isEmpty(dateBean.getNightBeginCheckingInPlace())){
                            tv_ws_qd_gs.setText(""+dateBean.getNightBeginCheckingInPlace());
                        }else{
                            tv_ws_qd_gs.setText("");
                        }
                        tv_ws_qd_address.setText(""+dateBean.getNightBeginAddress());
                    } else {
                        ll_ws_qd.setVisibility(View.VISIBLE);
                        rl_ws_qd.setVisibility(View.GONE);
                    }
                }else{
                    ll_ws_qd.setVisibility(View.VISIBLE);
                    rl_ws_qd.setVisibility(View.GONE);
                }
            } else {
                fl_ws_qd.setVisibility(View.GONE);
            }
            // The Night end slot makes the same choice with the Night end fields and the ws_qt
            // views.
            if (!StringUtils.isEmpty(timeChild.getNightEndTime())) {//下班时间
                fl_ws_qt.setVisibility(View.VISIBLE);
                night_qt_time.setText("下班时间："+timeChild.getNightEndTime());
                if (dateBean!=null){
                    if (!StringUtils.isEmpty(dateBean.getNightEndAddress())) {
                        ll_ws_qt.setVisibility(View.GONE);
                        rl_ws_qt.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(dateBean.getNightEndImagePath())){
                            Utils.loadImg(getContext(),dateBean.getNightEndImagePath(),R.drawable.yq_zd_mtz_def,img_ws_qt);
                        }else{
                            img_ws_qt.setImageResource(R.drawable.yq_zd_mtz_def);
                        }
                        if (!StringUtils.isEmpty(dateBean.getNightEndAttendanceTime())) {//考勤时间
                            tv_ws_qt_time1.setText(dateBean.getNightEndAttendanceSchedulingTypeName() + " "+ DateUtils.getTime(dateBean.getNightEndAttendanceTime())
                                    + " " +dateBean.getNightEndResultTypeName());
                        } else tv_ws_qt_time1.setText("");
                        if (!StringUtils.isEmpty(dateBean.getNightEndCheckingInPlace())){
                            tv_ws_qt_gs.setText(""+dateBean.getNightEndCheckingInPlace());
                        }else{
                            tv_ws_qt_gs.setText("");
                        }
                        tv_ws_qt_address.setText(""+dateBean.getNightEndAddress());
                    } else {
                        ll_ws_qt.setVisibility(View.VISIBLE);
                        rl_ws_qt.setVisibility(View.GONE);
                    }
                }else{
                    ll_ws_qt.setVisibility(View.VISIBLE);
                    rl_ws_qt.setVisibility(View.GONE);
                }
            } else {
                fl_ws_qt.setVisibility(View.GONE);
            }
        }else{
            // Without a schedule all six frames are hidden, even if punch records were returned.
            hideAllLayout();
        }
        }else{
            // A null result hides all six frames the same way.
            hideAllLayout();
        }
    }

    /**
     * Sets only the six outer frames to GONE; the prompts and cards inside are left as they were.
     */
    private void hideAllLayout() {
        fl_qd.setVisibility(View.GONE);
        fl_qt.setVisibility(View.GONE);
        fl_xw_qd.setVisibility(View.GONE);
        fl_xw_qt.setVisibility(View.GONE);
        fl_ws_qd.setVisibility(View.GONE);
        fl_ws_qt.setVisibility(View.GONE);
    }

    /**
     * Each time the fragment is reported visible, onResume is called directly, which sends the
     * GetByDate request again and rebinds the slots.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) onResume();
    }

    /**
     * Only delegates. The punch screen is started with startActivity rather than for a result, so
     * updates after punching come from onResume.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
