/*
 * Runs the attendance screen as a three-step state (0 not signed in, 1 signed in, 2 signed out,
 * per the comment below) and repaints two tiles to match it. The view fields are filled by
 * SignActivity_ViewBinding, and selectType dereferences them, so binding must happen before
 * initView runs. Clicking a tile opens SignInActivity or SignOutActivity for a result, forwarding
 * the customer extras. onActivityResult moves the state forward only when request 1100 or 2100
 * comes back with RESULT_OK.
 */
package com.yq.chain.attendance.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.MyToastUtils;

public class SignActivity extends BaseActivity {
    /**
     * These view fields are package-private so SignActivity_ViewBinding can assign them directly;
     * its unbind sets them all back to null.
     */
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

    //0:未签到；1：已签到；2：已签退
    private int type = 0;
    /**
     * The empty defaults last only until initView, which replaces them with the launching intent's
     * extras, so they can become null when an extra is absent.
     */
    private String customerId = "";
    private String customerTypeKey = "";
    private String visitRecordId = "";

    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_attendance;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("考勤");
        customerId = getIntent().getStringExtra("intent_id");
        customerTypeKey = getIntent().getStringExtra("intent_type");
        // The visit record id is only needed by the sign-out screen; it is read here once and
        // forwarded unchanged in onCLickListener.
        visitRecordId = getIntent().getStringExtra("intent_visit_record_id");
        setImmersionBar();
        tvDate.setText(DateUtils.getMonthDayWeek());
        // Only the date line is shown on this screen; the time view is hidden from the start.
        tvTime.setVisibility(View.GONE);
        // The first paint always uses state 0, because type is not restored from any saved state.
        selectType(type);
    }

    /**
     * Handles both tile clicks, and the guards enforce the order sign in, then sign out. Sign-in
     * may start only from state 0, and sign-out only from state 1.
     */
    public void onCLickListener(View view) {
        switch (view.getId()) {
            case R.id.ll_qd:
                //签到
                if (type != 0) {
                    MyToastUtils.show(this, "已签到");
                    return;
                }
                Intent intent = new Intent(this, SignInActivity.class);
                intent.putExtra("intent_type", 1);
                intent.putExtra("intent_id", customerId);
                intent.putExtra("intent_store_type", customerTypeKey);
                // Request code 1100 is what onActivityResult matches to move the state to 1.
                startActivityForResult(intent, 1100);
                break;
            case R.id.ll_qt:
                //签退
                if (type == 2) {
                    MyToastUtils.show(this, "已签退");
                    return;
                }
                if (type != 1) {
                    MyToastUtils.show(this, "请签到");
                    return;
                }
                Intent intent1 = new Intent(this, SignOutActivity.class);
                intent1.putExtra("intent_type", 2);
                intent1.putExtra("intent_id", customerId);
                intent1.putExtra("intent_store_type", customerTypeKey);
                intent1.putExtra("intent_visit_record_id", visitRecordId);
                // Request code 2100 is what onActivityResult matches to move the state to 2.
                startActivityForResult(intent1, 2100);
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The state advances only when these requests return RESULT_OK, whatever data comes back.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Any other request code leaves type unchanged, and the current state is not rechecked
        // before it is overwritten.
        if (requestCode == 1100) {
            type = 1;
            selectType(type);
        } else if (requestCode == 2100) {
            type = 2;
            selectType(type);
        }
    }

    /**
     * Resets both tiles to a white, neutral baseline, then lets the switch override them, so an
     * unknown type leaves only the baseline. The parameter shadows the field; callers pass the
     * field.
     */
    private void selectType(int type) {
        //0:未签到；1：已签到；2：已签退
        llQd.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color));
        ivQd.setImageResource(R.drawable.yq_ka_qdz);
        tvQd.setTextColor(ContextCompat.getColor(this, R.color.font_3_color));
        tvQdTime.setVisibility(View.GONE);

        llQt.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color));
        ivQt.setImageResource(R.drawable.yq_ka_yqt);
        tvQt.setTextColor(ContextCompat.getColor(this, R.color.font_3_color));
        tvQtTime.setVisibility(View.GONE);
        // Case 0 highlights the sign-in tile and labels sign-out "未开始". Case 1 greys sign-in with
        // a fixed "08:00" and highlights sign-out. Case 2 greys both and shows "08:00" and
        // "19:00".
        switch (type) {
            case 0:
                llQd.setBackgroundResource(R.drawable.yq_kq_btn_bg);
                ivQd.setImageResource(R.drawable.yq_ka_qdz);
                tvQd.setTextColor(ContextCompat.getColor(this, R.color.font_3_color));
                tvQdTime.setVisibility(View.GONE);

                llQt.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color));
                ivQt.setImageResource(R.drawable.yq_ka_yqt);
                tvQt.setTextColor(ContextCompat.getColor(this, R.color.font_6_color));
                tvQtTime.setVisibility(View.VISIBLE);
                tvQtTime.setText("未开始");
                break;
            case 1:
                llQd.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color));
                ivQd.setImageResource(R.drawable.yq_ka_yqt);
                tvQd.setTextColor(ContextCompat.getColor(this, R.color.font_6_color));
                tvQdTime.setVisibility(View.VISIBLE);
                tvQdTime.setText("08:00");

                llQt.setBackgroundResource(R.drawable.yq_kq_btn_bg);
                ivQt.setImageResource(R.drawable.yq_ka_qtz);
                tvQt.setTextColor(ContextCompat.getColor(this, R.color.font_3_color));
                tvQtTime.setVisibility(View.GONE);
                tvQtTime.setText("未开始");
                break;
            case 2:
                llQd.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color));
                ivQd.setImageResource(R.drawable.yq_ka_yqt);
                tvQd.setTextColor(ContextCompat.getColor(this, R.color.font_6_color));
                tvQdTime.setVisibility(View.VISIBLE);
                tvQdTime.setText("08:00");

                llQt.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color));
                ivQt.setImageResource(R.drawable.yq_ka_yqt);
                tvQt.setTextColor(ContextCompat.getColor(this, R.color.font_6_color));
                tvQtTime.setVisibility(View.VISIBLE);
                tvQtTime.setText("19:00");
                break;
            default:
        }
    }
}
