package com.yq.chain;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.yq.chain.login.view.LoginActivity;
import com.yq.chain.utils.Constants;
import com.yq.chain.utils.MapLocationUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in the job tests (shared/GUIDE.md, "Job tests"): log in through the app's own screens, follow the
 * Intents it starts, and answer what the phone answers (camera, location and its address, media scanner).
 */
public final class Host {
    private Host() {
    }

    /** Logs in to company yq through LoginActivity and returns the MainActivity it opens. */
    public static MainActivity login(String user) throws Exception {
        return login("yq", user);
    }

    public static MainActivity login(String tenant, String user) throws Exception {
        TestBackend.get();
        // Each test is a fresh app start, but the JVM keeps the app's statics: the location helper's first context, and
        // the photo folder (Constants.BASE_PATH) under the first test's storage, which the phone's storage then stays.
        MapLocationUtils.utils = null;
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.BASE_PATH).getParentFile().toPath());
        Application app = RuntimeEnvironment.getApplication();
        // An earlier login's screens may have left started Intents that no one followed (a picker's among them).
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_gs)).setText(tenant);
        ((EditText) login.findViewById(R.id.et_zh)).setText(user);
        ((EditText) login.findViewById(R.id.et_mm)).setText("123456");
        ((CheckBox) login.findViewById(R.id.check_yszc)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        TestBackend.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login);
    }

    /** Starts the Activity that from started last, as Android would, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no Activity was started from " + from.getClass().getSimpleName(), next);
        return (T) start(next);
    }

    /** Starts the Activity an Intent names, as Android would. */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Clicks a view, then lets the main looper run (ButterKnife ignores a second click until then). */
    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        click(view);
    }

    /** The text a screen's view shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the app has no request running and its answers have been handled (a screen's first loads). */
    public static void settle() throws Exception {
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        Callable<Boolean> quiet = () -> {
            shadowOf(getMainLooper()).idle();
            return d.runningCallsCount() + d.queuedCallsCount() == 0;
        };
        // Twice: an answer handled on the main looper may start the next request.
        TestBackend.idleUntil(() -> quiet.call() && quiet.call());
    }

    /** A harmless mistake: the click shows the app's own message and sends nothing (after the screen's own loads). */
    public static void refused(Activity form, int button, String message) throws Exception {
        settle();
        int before = TestBackend.get().requestCount();
        ShadowToast.reset();
        click(form, button);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.get().requestCount());
    }

    /** The user's finger pulls the list up at its end (load more). */
    public static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** Lets real time pass and the main looper run, so the maps and timers of a screen move on. */
    public static void wait(int millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The row view at a position of a list, laid out as on a phone. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The row of a list that shows the given text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (shows(row, text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the picker the form started for a result, lets pick choose in it, and hands its result back to the form. */
    public static <P extends Activity> P pick(Activity form, Chooser<P> pick) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull("no picker was started from " + form.getClass().getSimpleName(), started);
        @SuppressWarnings("unchecked")
        P picker = (P) start(started.intent);
        pick.choose(picker);
        shadowOf(getMainLooper()).idle();
        assertEquals("the picker did not finish", true, picker.isFinishing());
        shadowOf(form).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(getMainLooper()).idle();
        return picker;
    }

    public interface Chooser<P extends Activity> {
        void choose(P picker) throws Exception;
    }

    /** The camera (the last Intents the activity started, up to the camera's): writes a small photo to the file the camera Intent names and answers RESULT_OK. */
    public static void camera(Activity activity) throws Exception {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()));
        assertNotNull("the camera was not started", intent);
        Uri out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.rgb(40, 120, 200));
        try (OutputStream os = "file".equals(out.getScheme()) ? new FileOutputStream(new File(out.getPath()))
                : activity.getContentResolver().openOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent());
        TestBackend.idleUntil(() -> true);
    }

    /**
     * The phone's location: GPS on, the geocoder's address for the point (on the geocoder the app's location client
     * asks), then the fix, given a few times with the clock moved on between, so that the AMap map and location
     * clients (which drop a fix that comes right after they start) take it too. About 2.5 s of real time.
     */
    public static void locate(double lat, double lon, String address) throws Exception {
        locate(lat, lon, address, null, null);
    }

    /** As locate, giving the fix again until the screen shows what taking it does (a busy machine's map starts late). */
    public static void locate(double lat, double lon, String address, Callable<Boolean> taken) throws Exception {
        locate(lat, lon, address, null, taken);
    }

    /** As locate, with the district (the geocoder's sub-locality, e.g. 海曙区) the screens look areas up by. */
    public static void locate(double lat, double lon, String address, String district, Callable<Boolean> taken) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        ShadowLocationManager slm = shadowOf(lm);
        slm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        slm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Address a = new Address(Locale.CHINA);
        a.setAddressLine(0, address);
        a.setLatitude(lat);
        a.setLongitude(lon);
        a.setSubLocality(district);
        shadowOf(field(field(((YqApp) app).locationService, "client"), "geocoder", Geocoder.class))
                .setFromLocation(Collections.singletonList(a));
        for (int round = 0; taken == null ? round < 4 : !taken.call() && round < 20; round++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location l = new Location(provider);
                l.setLatitude(lat);
                l.setLongitude(lon);
                l.setAccuracy(5f);
                l.setTime(System.currentTimeMillis());
                l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                slm.simulateLocation(l);
            }
            wait(500);
        }
    }

    private static Object field(Object o, String name) throws Exception {
        return field(o, name, Object.class);
    }

    private static <T> T field(Object o, String name, Class<T> type) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return type.cast(f.get(o));
    }

    /** The media provider's part when a file:// photo Uri leaves the app: Android 15 asks it to scan the file and hands the camera the content Uri it answers, which opens that file. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        private final java.util.List<String> files = new java.util.ArrayList<>();

        /** scan_file: the file's path comes as arg; it is answered with a content Uri that opens that file. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            files.add(arg);
            Bundle b = new Bundle();
            b.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/" + files.size()));
            return b;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            File f = new File(files.get(Integer.parseInt(uri.getLastPathSegment()) - 1));
            return android.os.ParcelFileDescriptor.open(f, android.os.ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
