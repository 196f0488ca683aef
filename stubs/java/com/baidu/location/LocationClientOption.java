/* Stand-in for the Baidu location SDK (com.baidu.location): the settings LocationClient reads. */
package com.baidu.location;

public class LocationClientOption {
    /** "bd09ll" (Baidu), "gcj02" (national survey), anything else gives the device's WGS-84 coordinates. */
    private String coorType = "gcj02";
    /** Minimum time between fixes in milliseconds. */
    private int scanSpan = 1000;
    /** Whether the GPS provider is used besides the network provider. */
    private boolean openGps = true;

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public boolean isOpenGps() {
        return openGps;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
