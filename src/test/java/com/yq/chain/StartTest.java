/*
 * Runs the app's start as Android would, against TestBackend. startWelcome can grant the dynamic
 * permissions, then builds WelcomeActivity and answers a refused request by hand. It then runs the
 * looper past Welcome's delay and returns the intent Welcome started. The tests vary what was
 * saved beforehand: nothing, a real login fetched from the backend with OkHttp, or that login with
 * its token replaced. In the last case MainActivity's requests are refused and LoginServer brings
 * back LoginActivity.
 */
package com.yq.chain;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.yq.chain.bean.LoginBean;
import com.yq.chain.bean.UserBean;
import com.yq.chain.login.view.LoginActivity;
import com.yq.chain.permission.PermissionUtil;
import com.yq.chain.service.LoginServer;
import com.yq.chain.utils.SharedPreUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start as Android runs it: YqApp, then the launcher WelcomeActivity, then the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void backend() {
        // Starts the backend and sets its URL properties before the first Activity reads them.
        TestBackend.get();
    }

    private static Intent startWelcome(boolean grant) {
        Application app = RuntimeEnvironment.getApplication();
        if (grant) {
            shadowOf(app).grantPermissions(PermissionUtil.getDynamicPermissions());
        }
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        if (!grant) {
            // Without the grant, Welcome asks the system. Robolectric records that as a started
            // activity with this action.
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(welcome).getNextStartedActivity().getAction());
            String[] asked = PermissionUtil.getDynamicPermissions();
            int[] refused = new int[asked.length];
            Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
            // Feeds the answer back as the system would, with every requested permission denied.
            welcome.onRequestPermissionsResult(10000, asked, refused);
        }
        // 2.5 s of looper time covers Welcome's delayed step. Welcome must be finishing by then,
        // whichever path it took.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(welcome.isFinishing());
        // Null when Welcome closed without opening a screen.
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void welcomeOpensLoginWithoutSavedLogin() {
        Intent next = startWelcome(true);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // isShown requires the button and all its parents to be visible, so the login form is
        // really on screen.
        assertTrue(login.findViewById(R.id.btn_login).isShown());
    }

    /** Saves a login as LoginActivity does (token, tenant, session user) for the seeded admin. */
    private static void saveLogin() throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = TestBackend.get().baseUrl();
        // Logs in over HTTP the way the app does, without going through LoginActivity's views.
        String login = http.newCall(new Request.Builder().url(base + "/api/TokenAuth/Login")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"tenancyName\":\"yq\",\"userName\":\"admin\",\"password\":\"123456\"}")).build())
                .execute().body().string();
        // The token is kept with its Bearer prefix, the form in which it is sent in the
        // Authorization header.
        String token = "Bearer " + new Gson().fromJson(login, LoginBean.class).getResult().getAccessToken();
        // The session call needs that header; its result is the user object the app saves.
        String session = http.newCall(new Request.Builder()
                .url(base + "/api/services/mobile/Session/GetCurrentLoginInformations")
                .header("Authorization", token).build()).execute().body().string();
        Application app = RuntimeEnvironment.getApplication();
        // Token, tenant and user together are what Welcome has to find for it to open MainActivity
        // instead of LoginActivity.
        SharedPreUtils.getInstanse().saveTokenAndTenantId(app, token, "1");
        SharedPreUtils.getInstanse().saveUserBean(app, new Gson().fromJson(session, UserBean.class).getResult());
    }

    @Test
    public void welcomeOpensMainWhenLoginSaved() throws Exception {
        saveLogin();
        Intent next = startWelcome(true);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void expiredLoginLeadsBackToLogin() throws Exception {
        saveLogin();
        Application app = RuntimeEnvironment.getApplication();
        // Keeps the saved user but replaces the token with one the backend rejects.
        SharedPreUtils.getInstanse().saveTokenAndTenantId(app, "Bearer expired", "1");
        Robolectric.buildActivity(MainActivity.class).setup();
        final List<String> services = new ArrayList<>();
        TestBackend.idleUntil(() -> {
            // Empties the started-service queue on each pass and keeps the names, since
            // LoginServer may come after other services.
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
                services.add(i.getComponent().getClassName());
            }
            return services.contains(LoginServer.class.getName());
        });
        // Only the service class matters here, so a new LoginServer is built rather than one from
        // the queued intent.
        Robolectric.buildService(LoginServer.class).create().startCommand(0, 1);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Besides opening LoginActivity, the saved login status must be cleared.
        assertFalse(SharedPreUtils.getInstanse().getLoginStatus(app));
    }

    @Test
    public void refusedPermissionClosesWelcome() {
        // Null because on refusal Welcome finishes without starting a screen and only shows a
        // toast.
        assertNull(startWelcome(false));
        assertEquals("权限不够", ShadowToast.getTextOfLatestToast());
    }
}
