/*
 * Combines two process-wide services behind one lazily created singleton. The first is a list of
 * open activities that exit finishes before ending the process. The second is a set of typed
 * getters and setters over the private SharedPreferences file yq_share_name. Objects such as the
 * user, area data and login account are stored as Gson JSON strings, with null written as an empty
 * string that the getters turn back into null or an empty list. Every setter writes with commit,
 * so the value is on disk when it returns, and the user-related readers re-read and re-parse the
 * yq_userInfo entry on every call.
 */
package com.yq.chain.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.yq.chain.bean.LoginAccountBean;
import com.yq.chain.bean.ProCityCunBean;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.UserPermission;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Describe:     统一处理 activity 退出，以及 SharedPreferences 的存取
 */
public class SharedPreUtils {

    /**
     * Created on the first call to getInstanse and kept for the life of the process, together with
     * mList.
     */
    private static SharedPreUtils utils;

    /**
     * After the first call, every call returns the same instance, so all callers share one mList.
     */
    public static SharedPreUtils getInstanse() {
        if (utils == null) {
            utils = new SharedPreUtils();
        }
        return utils;
    }

    /**
     * Activities that are finishing or destroyed are dropped from this list on the next
     * addActivity call. The same Activity added twice is finished twice.
     */
    private List<Activity> mList = new LinkedList<>();

    /**
     * Pruning uses the iterator's remove, which is the way to delete from the LinkedList while
     * iterating it without a ConcurrentModificationException.
     */
    public void addActivity(Activity activity) {
        Iterator<Activity> it = mList.iterator();
        while (it.hasNext()) {
            Activity old = it.next();
            if (old == null || old.isFinishing() || old.isDestroyed()) {
                it.remove();
            }
        }
        mList.add(activity);
    }

    /**
     * finish is requested for each listed activity. System.exit(0) in finally then ends the
     * process even if a finish call throws, and that exception is only printed.
     */
    public void exit() {
        try {

            for (Activity activity : mList) {
                if (activity != null) {
                    activity.finish();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.exit(0);
        }
    }


    // =========================== SharedPreferences 操作 =========

    /**
     * 保存 token跟 租户id
     */
    public void saveTokenAndTenantId(Context context, String userToken, String tenantId) {
        // The token and tenant id go through one editor and one commit, so both are written
        // together.
        SharedPreferences defaultPreferences = context.getSharedPreferences("yq_share_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = defaultPreferences.edit();
        edit.putString("yq_accessToken", userToken);
        edit.putString("yq_tenantId", tenantId);
        edit.commit();
    }

    /**
     * 退出登录标识 true
     */
    public void saveExit(Context context, boolean isEixt) {
        SharedPreferences defaultPreferences = context.getSharedPreferences("yq_share_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = defaultPreferences.edit();
        edit.putBoolean("yq_exit", isEixt);
        edit.commit();
    }

    /**
     * Returns true when nothing was ever saved.
     */
    public boolean getExit(Context context) {
        SharedPreferences defaultPreferences = context.getSharedPreferences("yq_share_name", Context.MODE_PRIVATE);
        return defaultPreferences.getBoolean("yq_exit", true);
    }

    /**
     * Saving a null token removes the key, because SharedPreferences treats a null string as
     * remove, so this returns the empty-string default again.
     */
    public String getToken(Context context) {
        SharedPreferences defaultPreferences = context.getSharedPreferences("yq_share_name", Context.MODE_PRIVATE);
        return defaultPreferences.getString("yq_accessToken", "");
    }

    public String getTenantId(Context context) {
        SharedPreferences defaultPreferences = context.getSharedPreferences("yq_share_name", Context.MODE_PRIVATE);
        return defaultPreferences.getString("yq_tenantId", "");
    }

    public void saveUserBean(Context context, UserBean userBean) {
        SharedPreferences defaultPreferences = context.getSharedPreferences("yq_share_name", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        SharedPreferences.Editor edit = defaultPreferences.edit();
        // A null bean is stored as an empty string, which getUserBean reads back as no user.
        edit.putString("yq_userInfo", userBean == null ? "" : gson.toJson(userBean));
        edit.commit();
    }

    public UserBean getUserBean(Context context) {
        SharedPreferences defaultPreferences = context.getSharedPreferences("yq_share_name", Context.MODE_PRIVATE);
        String userStr = defaultPreferences.getString("yq_userInfo", "");
        // Returns null for an absent entry and for a parsed bean that lacks user or tenant.
        // Malformed JSON is not caught here, so a Gson parse exception reaches the caller.
        if (StringUtils.isEmpty(userStr)) {
            return null;
        }
        Gson gson = new Gson();
        UserBean userBean = gson.fromJson(userStr, UserBean.class);
        if (userBean == null || userBean.getUser() == null || userBean.getTenant() == null) {
            return null;
        }
        return userBean;
    }


    /**
     * Looser than getUserBean because only the tenant must be present. For the same stored JSON,
     * this can return a bean while getUserBean returns null.
     */
    public UserBean getTenant(Context context) {
        SharedPreferences defaultPreferences = context.getSharedPreferences("yq_share_name", Context.MODE_PRIVATE);
        String userStr = defaultPreferences.getString("yq_userInfo", "");
        if (StringUtils.isEmpty(userStr)) {
            return null;
        }
        Gson gson = new Gson();
        UserBean userBean = gson.fromJson(userStr, UserBean.class);
        if (userBean == null || userBean.getTenant() == null) {
            return null;
        }
        return userBean;
    }


    /**
     * Never returns null: missing data, or a bean without permissions, yields a new empty list.
     */
    private List<UserPermission> getUserPermissions(Context context) {
        SharedPreferences defaultPreferences = context.getSharedPreferences("yq_share_name", Context.MODE_PRIVATE);
        String userStr = defaultPreferences.getString("yq_userInfo", "");
        if (StringUtils.isEmpty(userStr)) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        UserBean userBean = gson.fromJson(userStr, UserBean.class);
        if (userBean == null || userBean.getPermissions() == null) {
            return new ArrayList<>();
        }
        return userBean.getPermissions();
    }

    /**
     * 按钮权限校验
     *
     * @param code 功能权限code
     */
    public boolean checkPermission(Context context, String code) {
        // Preferences are re-read on each check. The search compares code against each permission
        // code exactly and case-sensitively, stopping at the first match. An empty code or an
        // empty permission list gives false.
        List<UserPermission> permissions = getUserPermissions(context);
        if (permissions == null || permissions.size() <= 0 || StringUtils.isEmpty(code)) {
            return false;
        }
        boolean isTrue = false;
        for (UserPermission bean : permissions) {
            if (code.equals(bean.getPermissionCode())) {
                isTrue = true;
                break;
            }
        }
        return isTrue;
    }


    /**
     * 判断是否登录
     */
    public boolean getLoginStatus(Context context) {
        // Logged in means a stored user bean with both user and tenant, as getUserBean requires.
        return getUserBean(context) != null;
    }


    /**
     * 保存地区数据
     */
    public void saveAreaDatas(Context context, ProCityCunBean areaDatas) {
        SharedPreferences defaultPreferences = context.getSharedPreferences("yq_share_name", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        SharedPreferences.Editor edit = defaultPreferences.edit();
        // The whole response bean is saved, including its success flag, so getAreaDatas can reject
        // it when reading.
        edit.putString("yq_area_data", areaDatas == null ? "" : gson.toJson(areaDatas));
        edit.commit();
    }

    /**
     * 获取地区 数据
     */
    public List<ProCityCunBean.Child> getAreaDatas(Context context) {
        SharedPreferences defaultPreferences = context.getSharedPreferences("yq_share_name", Context.MODE_PRIVATE);
        String userStr = defaultPreferences.getString("yq_area_data", "");
        List<ProCityCunBean.Child> list = new ArrayList<>();
        if (StringUtils.isEmpty(userStr)) {
            return list;
        }
        Gson gson = new Gson();
        try {
            ProCityCunBean bean = gson.fromJson(userStr, ProCityCunBean.class);
            // Only the result list is returned, and only when the stored response is marked
            // successful. Any parse exception is printed, and an empty list is returned instead.
            if (bean == null || !bean.isSuccess() || bean.getResult() == null) {
                return list;
            }
            return bean.getResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 保存uuid
     */
    public void saveUuid(Context context, String uuid) {
        SharedPreferences defaultPreferences = context.getSharedPreferences("yq_share_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = defaultPreferences.edit();
        edit.putString("yq_uuid", uuid);
        edit.commit();
    }

    public String getUuid(Context context) {
        SharedPreferences defaultPreferences = context.getSharedPreferences("yq_share_name", Context.MODE_PRIVATE);
        return defaultPreferences.getString("yq_uuid", "");
    }


    /**
     * 保存签到日期
     */
    public void saveSignDate(Context context, String date) {
        SharedPreferences defaultPreferences = context.getSharedPreferences("yq_share_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = defaultPreferences.edit();
        edit.putString("yq_sign_date", date);
        edit.commit();
    }

    public String getSignDate(Context context) {
        SharedPreferences defaultPreferences = context.getSharedPreferences("yq_share_name", Context.MODE_PRIVATE);
        // Returns the literal 0-0-0 when nothing was saved. Saving null removes the key, so this
        // default comes back again.
        return defaultPreferences.getString("yq_sign_date", "0-0-0");
    }


    public void saveLoginAccountBean(Context context, LoginAccountBean loginAccountBean) {
        SharedPreferences defaultPreferences = context.getSharedPreferences("yq_share_name", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        SharedPreferences.Editor edit = defaultPreferences.edit();
        edit.putString("yq_LoginAccountBean", loginAccountBean == null ? "" : gson.toJson(loginAccountBean));
        edit.commit();
    }

    /**
     * Unlike getUserBean, any parsed bean is returned without checking its fields. An empty or
     * absent entry gives null.
     */
    public LoginAccountBean getLoginAccountBean(Context context) {
        SharedPreferences defaultPreferences = context.getSharedPreferences("yq_share_name", Context.MODE_PRIVATE);
        String userStr = defaultPreferences.getString("yq_LoginAccountBean", "");
        if (StringUtils.isEmpty(userStr)) {
            return null;
        }
        Gson gson = new Gson();
        LoginAccountBean bean = gson.fromJson(userStr, LoginAccountBean.class);
        if (bean == null) {
            return null;
        }
        return bean;
    }

    public void saveCashPic(Context context, boolean isSelect) {
        SharedPreferences defaultPreferences = context.getSharedPreferences("yq_share_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = defaultPreferences.edit();
        edit.putBoolean("yq_cash_pic", isSelect);
        edit.commit();
    }

    /**
     * Reads as true until saveCashPic(false) has been committed.
     */
    public boolean getCashPic(Context context) {
        SharedPreferences defaultPreferences = context.getSharedPreferences("yq_share_name", Context.MODE_PRIVATE);
        return defaultPreferences.getBoolean("yq_cash_pic", true);
    }


}
