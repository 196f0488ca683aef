/*
 * Converts a Baidu BD09 location result into a GCJ02 AMapLocation. bd_decrypt removes the BD09
 * offset from longitude and latitude, re-projects the point in polar form with small sine and
 * cosine corrections, and rounds both outputs to six decimals through dataDigit. Address, ad code,
 * district, city, country and the first POI name are copied across, and the other constants are
 * tags and coordinate-type strings.
 */
package com.yq.chain.bdlocation;

import com.amap.api.location.AMapLocation;
import com.baidu.location.BDLocation;

import java.math.BigDecimal;

/**
 * 工具类
 *
 */
public class Utils {

    public static final int RECEIVE_TAG = 1;

    public static final int DIAGNOSTIC_TAG = 2;

    public static final String CoorType_BD09LL = "bd09ll";
    public static final String CoorType_BD09MC = "bd09";
    public static final String CoorType_GCJ02 = "gcj02";

    public static float[] EARTH_WEIGHT = {0.1f, 0.2f, 0.4f, 0.6f, 0.8f};

    // double保留小数后6位，四舍五入（参数n未使用）
    static double dataDigit(int n, double value) {
        // The BigDecimal is built from the double's exact binary value and then rounded half-up at
        // six places; for example, 0.1234567 becomes 0.123457.
        BigDecimal xBigDecimal = new BigDecimal(value);
        double x1 = xBigDecimal.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
        return x1;
    }

    //高德坐标转换
    private static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * 百度坐标(BD09)转换为高德坐标(GCJ02)
     *
     * @param param 百度定位结果
     * @return 转换后的高德定位结果，param为null时返回null
     */
    public static AMapLocation bd_decrypt(BDLocation param) {

        if (param != null) {
            AMapLocation tmp = null;
            // Subtracting 0.0065 and 0.006 undoes the fixed shift, and z and theta then remove the
            // angle-dependent twist scaled by x_pi.
            double x = param.getLongitude() - 0.0065, y = param.getLatitude() - 0.006;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Utils.x_pi);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Utils.x_pi);
            tmp = new AMapLocation("");

            tmp.setAddress(param.getAddrStr());
            tmp.setAdCode(param.getAdCode());
            tmp.setDistrict(param.getDistrict());
            tmp.setCity(param.getCity());
            tmp.setCountry(param.getCountry());

            tmp.setLongitude(dataDigit(6, z * Math.cos(theta)));
            tmp.setLatitude(dataDigit(6, z * Math.sin(theta)));
            tmp.setErrorCode(0);

            if (param.getPoiList() != null && !param.getPoiList().isEmpty()) {
                tmp.setAoiName(param.getPoiList().get(0).getName() + "");
            }

            return tmp;
        }
        return null;
    }
}
