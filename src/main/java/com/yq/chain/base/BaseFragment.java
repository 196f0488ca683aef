/*
 * Base fragment that inflates a layout chosen by the subclass, binds optional header views and a
 * SmartRefreshLayout, then runs the initView and initData hooks in that order. Header clicks
 * arrive through onViewClickListener and are routed to overridable back, right-icon and right-text
 * hooks; by default, back finishes the host activity. It also implements BaseView by showing a
 * shared loading dialog and toasts. It offers helpers for starting activities, checking stored
 * permissions and sending a single sign-on request whose success calls onSsloginSuccess. onDestroy
 * undoes the binding and dismisses the loading dialog so neither outlives the fragment.
 */
package com.yq.chain.base;

import com.yq.chain.BuildConfig;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yq.chain.R;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.BaseView;
import com.yq.chain.dialog.LoadingDialogUtils;
import com.yq.chain.utils.Md5Util;
import com.yq.chain.utils.MyToastUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.UuidUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * Filled by the binding only when the layout contains R.id.refreshLayout; otherwise it stays
     * null, which turns the refresh wiring in initView and refreshFinish into no-ops.
     */
    public SmartRefreshLayout refreshLayout;

    /**
     * Returned by ButterKnife.bind; calling unbind in onDestroy clears the bound fields and their
     * click listeners.
     */
    private Unbinder unbinder;
    // Views bound by BaseFragment_ViewBinding; each may be absent from the layout
    ImageView ivTopBack;
    ImageView ivTopRight;
    TextView tvTopTitle;
    TextView tvTopRightTxt;


    //设置布局ID
    protected abstract int setViewId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before initView, because initView reads refreshLayout and subclasses
        // read the bound header views; initData runs last so it can rely on both.
        View view = inflater.inflate(setViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(savedInstanceState);
        initData();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    /**
     * Returning false makes onActivityCreated skip initImmersionBar.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Empty by default, so bar styling only happens when a subclass overrides this, for example by
     * calling setImmersionBar.
     */
    protected void initImmersionBar() {
    }

    public void setImmersionBar(){
        // Fixed style: primary-colour status and navigation bars, dark status-bar text, content
        // fitted to system windows, and keyboard handling turned on.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .statusBarColor(R.color.colorPrimary)
                .navigationBarColor(R.color.colorPrimary)
                .barColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .fullScreen(false)
                .fitsSystemWindows(true)
                .keyboardEnable(true, 50)
                .init();  //必须调用方可应用以上所配置的参数
    }



    /**
     * Connects both refresh gestures to the overridable onRefreshStart and onLoadMoreStart; a
     * subclass that overrides initView must call super to keep this wiring.
     */
    protected void initView(Bundle savedInstanceState) {

        if (refreshLayout != null) {
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    onLoadMoreStart();
                }
            });
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    onRefreshStart();
                }
            });
        }
    }

    protected void initData() {
    }

    public void onLoadMoreStart() {
    }

    public void onRefreshStart() {
    }


    /**
     * Ends both the refresh and the load-more animation, so the caller does not need to know which
     * gesture started the request.
     */
    public void refreshFinish(){
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    public void onDestroy() {
        if (null != unbinder) {
            unbinder.unbind();
        }
        // The loading dialog is a shared singleton, so it is dismissed here in case a request is
        // still showing it when the fragment is destroyed.
        LoadingDialogUtils.getInstance().dismiss();
        // Any exception from releasing ImmersionBar is swallowed so that super.onDestroy still
        // runs.
        try {
            ImmersionBar.with(this).destroy();
        }catch (Exception e){

        }
        super.onDestroy();
    }


    /**
     * Starts the activity from the host activity and applies the slide-in-from-right transition;
     * startAct does the same without the animation.
     */
    public void startIntent(Class clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.yq_slide_right_in, R.anim.yq_slide_left_out);
    }

    public void startIntent(Class clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        // A null bundle simply starts the activity with no extras.
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.yq_slide_right_in, R.anim.yq_slide_left_out);
    }

    public void setTopTitle(String title) {
        if (null != tvTopTitle) {
            tvTopTitle.setText(title);
        }
    }

    //设置右边文字
    public void setTopRightTxt(String txt) {
        // Text and icon share the right slot: the icon is made INVISIBLE, which keeps its space,
        // before the text is shown.
        if (null != ivTopRight) {
            ivTopRight.setVisibility(View.INVISIBLE);
        }
        if (null != tvTopRightTxt) {
            tvTopRightTxt.setVisibility(View.VISIBLE);
            tvTopRightTxt.setText(txt);
        }
    }

    public void toast(String msg){
        // Centres the toast; the "" + prefix turns a null msg into the text "null" instead of
        // passing null on.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.show("" + msg);
    }


    /**
     * Starts without a transition animation, unlike startIntent, and always copies the bundle into
     * the intent.
     */
    public void startAct(Class clazz,Bundle bundle){
        Intent i =new Intent(getContext(),clazz);
        i.putExtras(bundle);
        startActivity(i);
    }

    public void startAct(Class clazz){
        Intent i =new Intent(getContext(),clazz);
        startActivity(i);
    }

    //隐藏或者显示右边图标
    public void hideOrShowTopRight(boolean show) {
        if (null != ivTopRight) {
            if (show) {
                ivTopRight.setVisibility(View.VISIBLE);
            } else {
                ivTopRight.setVisibility(View.INVISIBLE);
            }
        }
    }

    //隐藏返回按钮
    public void hideOrShowTopBack() {
        if (null != ivTopBack) {
            ivTopBack.setVisibility(View.INVISIBLE);
        }
    }

    //设置右边图标
    public void setTopRightRes(int res) {
        // Reverse of setTopRightTxt: shows the icon with res and hides the text.
        if (null != ivTopRight) {
            ivTopRight.setVisibility(View.VISIBLE);
            ivTopRight.setImageResource(res);
        }
        if (null != tvTopRightTxt) {
            tvTopRightTxt.setVisibility(View.INVISIBLE);
        }
    }


    //点击事件监听
    public void onViewClickListener(View view) {
        // Called by the debounced listeners set up in BaseFragment_ViewBinding; any other id falls
        // through and is ignored.
        switch (view.getId()) {
            case R.id.iv_top_back:
                onTopBackClick();
                break;
            case R.id.iv_top_right:
                onTopRightClick();
                break;
            case R.id.tv_top_right_txt:
                onTopRightTxtClick();
                break;
        }
    }

    /**
     * Default back action closes the host activity; subclasses may override it.
     */
    public void onTopBackClick() {
        getActivity().finish();
    }

    public void onTopRightClick() {

    }

    public void onTopRightTxtClick() {

    }

    @Override
    public void showProgess() {
        LoadingDialogUtils.getInstance().show(getContext(), "");
    }

    @Override
    public void hideProgess() {
        LoadingDialogUtils.getInstance().dismiss();
    }

    @Override
    public void showMsg(String msg) {
        MyToastUtils.show(getContext(), msg);
    }


    @Override
    public void destory() {

    }

    /**
     * 判断权限
     */
    public boolean checkPermission(String permission) {
        // Checks the permission against stored data through SharedPreUtils and shows a fixed
        // no-permission message when the check fails, so callers only need the boolean result.
        boolean b = SharedPreUtils.getInstanse().checkPermission(getContext(), permission);
        if (!b) {
            showMsg("对不起，您没有该权限，请联系公司管理员。");
        }
        return b;
    }


    /**
     * 单点登录
     */
    public void gotoSslogin() {
        Map<String, String> map = new HashMap<>();
        // The token is the MD5 of "Android", this device's UUID and the stored login token, joined
        // in that order.
        map.put("token", Md5Util.MD5Encode("Android" + UuidUtils.getUuId(getContext()) + SharedPreUtils.getInstanse().getToken(getContext())));
        // Success means a non-null body, isSuccess true and an inner result code of "1". Otherwise
        // the result's message is shown, or a generic request-failed message when that message is
        // empty.
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Account/SsoLogin", this, map, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean msgBean = response.body();
                    if (null != msgBean) {
                        // When isSuccess is false, nothing is shown to the user.
                        if (msgBean.isSuccess()) {
                            BaseMsgBean result = msgBean.getResult();
                            if ("1".equals(result.getCode())) {
                                onSsloginSuccess();
                            }else {
                                if (StringUtils.isEmpty(result.getMessage())){
                                    showMsg("请求失败！");
                                }else {
                                    showMsg(""+result.getMessage());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the body, including one from a null result, is
                    // printed and dropped without a message to the user.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<BaseMsgBean> response) {
                // Error handling is left entirely to BaseJsonCallback.
                super.onError(response);

            }
        });
    }

    //单点登录成功
    public void onSsloginSuccess() {

    }
}
