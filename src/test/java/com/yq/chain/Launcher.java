/*
 * Drives a full Robolectric start of the app so a person can watch it. It first calls
 * TestBackend.get(), which starts the server and prints its URL. It then grants the dynamic
 * permissions, builds WelcomeActivity, and follows each Activity the current screen starts until
 * none comes, printing every hop. At the end it prints the last screen's class and top title. When
 * Robolectric runs in native graphics mode, it also draws that screen's window into
 * target/screen.png.
 */
package com.yq.chain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.yq.chain.permission.PermissionUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start command (stubs/start.sh): the backend stand-in on loopback, then the app as Android
 * starts it (YqApp, the launcher WelcomeActivity, each Activity it starts), and the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @BeforeClass
    public static void backend() {
        // TestBackend.get() sets the base URL properties, so it has to run before any Activity
        // makes the app read them.
        System.out.println("backend stand-in: " + TestBackend.get().baseUrl());
    }

    @Test
    public void start() throws Exception {
        // Granting first sends WelcomeActivity down the path without the system permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.getDynamicPermissions());
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next;
        while (true) {
            // Waits up to 30 rounds, each of 50 ms real time for HTTP threads plus 100 ms of
            // looper time, so delayed starts and network callbacks can run. peek leaves the intent
            // queued.
            for (int i = 0; i < 30 && (next = shadowOf(screen).peekNextStartedActivity()) == null; i++) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // get removes the intent. Null after the wait means the current screen is where the
            // app settles.
            next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println(screen.getClass().getSimpleName() + " -> " + c.getSimpleName());
            // Building from the intent keeps its extras. setup runs create, start and resume, as a
            // real launch would.
            screen = Robolectric.buildActivity(c, next).setup().get();
        }
        TextView title = screen.findViewById(R.id.tv_top_title);
        System.out.println("screen reached: " + screen.getClass().getName()
                + (title != null && title.getText().length() > 0 ? " (" + title.getText() + ")" : ""));
        // Only native graphics mode rasterises views into a bitmap, so the picture is taken only
        // in that mode.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            View decor = screen.getWindow().getDecorView();
            Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bmp));
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture of the screen: " + png.getAbsolutePath());
        }
    }
}
