/* Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): sets the window's status and navigation bar colours and flags
   from the options collected before init(). */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * ImmersionBar.init() in this stub starts from SYSTEM_UI_FLAG_LAYOUT_STABLE alone, so the content
 * stays below the status bar. The real library also adds SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, which
 * lays the content out under the status bar.
 */
public class ImmersionBar {
    private final Activity activity;
    private BarHide barHide = BarHide.FLAG_SHOW_BAR;
    private int statusBarColor = Color.TRANSPARENT;
    private int navigationBarColor = Color.BLACK;
    private boolean statusBarColorSet;
    private boolean navigationBarColorSet;
    private boolean darkFont;
    private float darkFontAlpha;
    private boolean fullScreen;
    private Boolean fitsSystemWindows;
    private boolean keyboardEnable;
    private int keyboardMode;

    private ImmersionBar(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity不能为null");
        }
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        statusBarColor = ContextCompat.getColor(activity, statusBarColorRes);
        statusBarColorSet = true;
        return this;
    }

    public ImmersionBar navigationBarColor(int navigationBarColorRes) {
        navigationBarColor = ContextCompat.getColor(activity, navigationBarColorRes);
        navigationBarColorSet = true;
        return this;
    }

    public ImmersionBar barColor(int barColorRes) {
        statusBarColor(barColorRes);
        navigationBarColor(barColorRes);
        return this;
    }

    /**
     * Dark status bar icons. Where the system cannot draw them (before Android 6) the status bar colour is darkened by
     * statusAlpha instead, so that light icons stay readable.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        darkFontAlpha = statusAlpha;
        return this;
    }

    /** Lets the content run under the navigation bar. */
    public ImmersionBar fullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /**
     * Keeps input fields above the soft keyboard. The stand-in lets the window resize for the keyboard, keeping the
     * state part of keyboardMode.
     */
    public ImmersionBar keyboardEnable(boolean enable, int keyboardMode) {
        keyboardEnable = enable;
        this.keyboardMode = keyboardMode;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Below Android 5.0 this stub sets no bar colours at all. The real library supports
        // Android 4.4 with a translucent status bar and a coloured view drawn behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int color = statusBarColor;
            if (darkFont && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                color = blendWithBlack(color, darkFontAlpha);
            }
            // The status bar colour changes only after statusBarColor or barColor is called;
            // otherwise the system colour stays. The real library sets the colour on every init(),
            // and it is transparent by default.
            if (statusBarColorSet) {
                window.setStatusBarColor(color);
            }
            if (navigationBarColorSet) {
                window.setNavigationBarColor(navigationBarColor);
            }
        }
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (fullScreen) {
            uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (barHide == BarHide.FLAG_HIDE_NAVIGATION_BAR) {
            uiFlags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decor.setSystemUiVisibility(uiFlags);
        if (fitsSystemWindows != null) {
            ViewGroup content = (ViewGroup) decor.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
            }
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | (keyboardMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE));
        }
    }

    /** Nothing is registered by init(), so nothing has to be released. */
    public void destroy() {
    }

    private static int blendWithBlack(int color, float alpha) {
        float keep = 1f - alpha;
        int r = (int) (Color.red(color) * keep);
        int g = (int) (Color.green(color) * keep);
        int b = (int) (Color.blue(color) * keep);
        return Color.argb(Color.alpha(color), r, g, b);
    }
}
