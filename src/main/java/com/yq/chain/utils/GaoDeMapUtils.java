/*
 * Starts driving directions to a destination: first an amapuri route-plan intent bound to the map
 * app's package, then the web navigation page in a browser, and last a toast if no browser
 * answers. haveGaodeMap lets callers check for the app beforehand, and openGaodeMapToGuide also
 * falls back by itself when the app cannot take the intent.
 */
package com.yq.chain.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 高德地图导航：已安装高德地图 App 时在 App 中规划路线，否则在浏览器打开高德网页导航。
 * 坐标均为高德坐标（GCJ-02），与定位和门店坐标一致。
 */
public class GaoDeMapUtils {
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String SOURCE = "yq_chain";

    public static boolean haveGaodeMap(Context context) {
        try {
            // A missing package throws NameNotFoundException, which is what signals that the app
            // is absent.
            context.getPackageManager().getPackageInfo(GAODE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 在高德地图 App 中规划驾车路线，起点为当前位置，终点为目的地
     */
    public static void openGaodeMapToGuide(Activity activity, double fromLat, double fromLon,
                                           String toLat, String toLon, String toName) {
        // Coordinates go in as given after trimming, while the names are URL-encoded so spaces and
        // Chinese characters survive in the URI.
        String uri = "amapuri://route/plan/?sourceApplication=" + SOURCE
                + "&slat=" + fromLat + "&slon=" + fromLon + "&sname=" + encode("我的位置")
                + "&dlat=" + nullToEmpty(toLat) + "&dlon=" + nullToEmpty(toLon) + "&dname=" + encode(toName)
                + "&dev=0&t=0";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Binding the package stops other apps answering; if it is absent, the
        // ActivityNotFoundException leads to the browser.
        intent.setPackage(GAODE_PACKAGE);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openBrowserToGuide(activity, toLat, toLon, toName);
        }
    }

    /**
     * 在浏览器打开高德网页导航，终点为目的地，起点由网页取当前位置
     */
    public static void openBrowserToGuide(Activity activity, String lat, String lon, String name) {
        // The web URI puts longitude before latitude, the reverse of the parameter order.
        String uri = "https://uri.amap.com/navigation?to=" + nullToEmpty(lon) + "," + nullToEmpty(lat) + "," + encode(name)
                + "&mode=car&src=" + SOURCE + "&coordinate=gaode&callnative=0";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MyToastUtils.show(activity, "没有可用的浏览器");
        }
    }

    private static String nullToEmpty(String s) {
        // Also trims, so padded coordinate strings still give clean URI values.
        return s == null ? "" : s.trim();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this branch only satisfies the checked exception.
            return "";
        }
    }
}
