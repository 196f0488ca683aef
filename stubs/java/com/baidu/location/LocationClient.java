/* Stand-in for the Baidu location SDK (com.baidu.location): the location client. It hands on to
   android.location.LocationManager: start() asks the GPS (when the option allows) and network providers for updates,
   and each fix goes to the registered listeners on the main thread as a BDLocation with loc type 61 (GPS) or
   161 (network). The device's WGS-84 coordinates are converted to the option's coordinate type (bd09ll or gcj02),
   as the real SDK returns them, with the address that the phone's geocoder (android.location.Geocoder) gives for the
   fix, where it gives one. When no provider can be asked (no permission), the listeners get a diagnostic
   message with loc type 167 instead. */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static final double PI = Math.PI;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    /** Krasowski ellipsoid, used by the GCJ-02 offset. */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    private final LocationManager locationManager;
    private final Geocoder geocoder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            dispatch(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        geocoder = Geocoder.isPresent() ? new Geocoder(context.getApplicationContext(), Locale.CHINA) : null;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        boolean requested = false;
        if (option.isOpenGps()) {
            requested = request(LocationManager.GPS_PROVIDER);
        }
        requested |= request(LocationManager.NETWORK_PROVIDER);
        if (!requested) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (BDAbstractLocationListener listener : listeners) {
                        listener.onLocDiagnosticMessage(BDLocation.TypeServerError, 8, "定位失败，请确认定位开关已打开并已授予定位权限");
                    }
                }
            });
        }
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        try {
            if (locationManager != null) {
                locationManager.removeUpdates(systemListener);
            }
        } catch (RuntimeException ignored) {
        }
    }

    private boolean request(String provider) {
        if (locationManager == null) {
            return false;
        }
        try {
            if (!locationManager.getAllProviders().contains(provider)) {
                return false;
            }
            locationManager.requestLocationUpdates(provider, Math.max(0, option.getScanSpan()), 0f, systemListener, Looper.getMainLooper());
            return true;
        } catch (SecurityException e) {
            return false;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private void dispatch(Location location) {
        if (!started || location == null) {
            return;
        }
        BDLocation bd = new BDLocation();
        bd.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        String coorType = option.getCoorType();
        if ("gcj02".equalsIgnoreCase(coorType) || "bd09ll".equalsIgnoreCase(coorType)) {
            double[] gcj = wgsToGcj(lat, lon);
            lat = gcj[0];
            lon = gcj[1];
            if ("bd09ll".equalsIgnoreCase(coorType)) {
                double[] b = gcjToBd(lat, lon);
                lat = b[0];
                lon = b[1];
            }
        }
        bd.setLatitude(lat);
        bd.setLongitude(lon);
        setAddress(bd, location);
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(bd);
        }
    }

    /** The address of the fix from the phone's geocoder; a fix without one keeps the address fields empty. */
    private void setAddress(BDLocation bd, Location location) {
        if (geocoder == null) {
            return;
        }
        try {
            List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                bd.setAddress(found.get(0));
            }
        } catch (IOException | IllegalArgumentException e) {
            // no address: the caller sees empty address fields, as with a fix the SDK could not geocode
        }
    }

    private static boolean outOfChina(double lat, double lon) {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320.0 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }

    /** WGS-84 to GCJ-02; points outside China are not offset. Returns {lat, lon}. */
    private static double[] wgsToGcj(double lat, double lon) {
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{lat + dLat, lon + dLon};
    }

    /** GCJ-02 to BD-09; the inverse of bdlocation.Utils.bd_decrypt in the app. Returns {lat, lon}. */
    private static double[] gcjToBd(double lat, double lon) {
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }
}
