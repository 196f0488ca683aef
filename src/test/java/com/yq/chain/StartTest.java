package com.yq.chain;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.yq.chain.bean.UserBean;
import com.yq.chain.login.view.LoginActivity;
import com.yq.chain.permission.PermissionUtil;
import com.yq.chain.utils.SharedPreUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start as Android runs it: YqApp, then the launcher WelcomeActivity, then the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    private static Intent startWelcome(boolean grant) {
        Application app = RuntimeEnvironment.getApplication();
        if (grant) {
            shadowOf(app).grantPermissions(PermissionUtil.getDynamicPermissions());
        }
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        if (!grant) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(welcome).getNextStartedActivity().getAction());
            String[] asked = PermissionUtil.getDynamicPermissions();
            int[] refused = new int[asked.length];
            Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
            welcome.onRequestPermissionsResult(10000, asked, refused);
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void welcomeOpensLoginWithoutSavedLogin() {
        Intent next = startWelcome(true);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(login.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void welcomeOpensMainWhenLoginSaved() throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = TestBackend.get().baseUrl();
        String login = http.newCall(new Request.Builder().url(base + "/api/TokenAuth/Login")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"tenancyName\":\"yq\",\"userName\":\"admin\",\"password\":\"123456\"}")).build())
                .execute().body().string();
        String token = "Bearer " + new Gson().fromJson(login, com.yq.chain.bean.LoginBean.class).getResult().getAccessToken();
        String session = http.newCall(new Request.Builder()
                .url(base + "/api/services/mobile/Session/GetCurrentLoginInformations")
                .header("Authorization", token).build()).execute().body().string();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreUtils.getInstanse().saveTokenAndTenantId(app, token, "1");
        SharedPreUtils.getInstanse().saveUserBean(app, new Gson().fromJson(session, UserBean.class).getResult());

        Intent next = startWelcome(true);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedPermissionClosesWelcome() {
        assertNull(startWelcome(false));
        assertEquals("权限不够", ShadowToast.getTextOfLatestToast());
    }
}
