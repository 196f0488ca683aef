/* Stand-in for the Baidu location SDK (com.baidu.location): one location fix. LocationClient fills it from
   android.location, and its address from the phone's geocoder (android.location.Address). */
package com.baidu.location;

import android.location.Address;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    /** Fix from the GPS provider. */
    public static final int TypeGpsLocation = 61;
    /** Fix from the network provider. */
    public static final int TypeNetWorkLocation = 161;
    /** Locating failed (no permission, location switched off). */
    public static final int TypeServerError = 167;

    private int locType = TypeServerError;
    private double latitude;
    private double longitude;
    private String addrStr;
    private String adCode;
    private String district;
    private String city;
    private String country;
    private List<Poi> poiList = new ArrayList<>();

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Takes the address fields from the geocoder's answer; the feature name (a building, a shop) becomes the POI. */
    void setAddress(Address a) {
        addrStr = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
        district = a.getSubLocality();
        city = a.getLocality();
        country = a.getCountryName();
        if (a.getFeatureName() != null) {
            poiList.add(new Poi(a.getFeatureName()));
        }
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
