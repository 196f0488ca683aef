/*
 * Keeps an in-memory list of ObjBean records shared by all callers. initData fills it with six
 * fixed entries, getDatas exposes the list itself, and searchKey returns a new list of the records
 * whose name contains a key.
 */
package com.yq.chain.utils;

import java.util.ArrayList;
import java.util.List;

public class ObjUtils {
    /**
     * Static and shared, so it stays empty until initData runs.
     */
    static List<ObjBean> datas = new ArrayList<>();

    public static void initData() {
        // Clearing first keeps repeated calls from piling up duplicate copies of the six entries.
        datas.clear();
        datas.add(new ObjBean("纤麸低糖海苔消化饼干", "20190165D8", "2019-01-29", "9个月", "东莞锦泰食品厂", "东莞"));
        datas.add(new ObjBean("纤麸低糖海苔消化饼干", "20190125D8", "2019-01-29", "9个月", "东莞锦泰食品厂", "东莞"));
        datas.add(new ObjBean("e杯简茶黑果枸杞", "20190108", "2019-01-09", "一年", "福建雾饮食品科技有限公司", "福建"));
        datas.add(new ObjBean("e杯简茶黑果枸杞", "20190107", "2019-01-07", "一年", "福建雾饮食品科技有限公司", "福建"));
        datas.add(new ObjBean("草莓味夹心奥利奥", "20190121E56B", "2019-04-17", "六个月", "浙江医药股份有限公司新昌制药厂", "浙江"));
        datas.add(new ObjBean("草莓味夹心奥利奥", "20190121E58B", "2019-04-17", "六个月", "浙江医药股份有限公司新昌制药厂", "浙江"));
    }

    public static List<ObjBean> getDatas() {
        // Returns the live list rather than a copy, so changes made by a caller are also seen by
        // searchKey.
        return datas;
    }

    public static List<ObjBean> searchKey(String key) {
        List<ObjBean> objBeans = new ArrayList<>();
        for (ObjBean objBean : datas) {
            // Case-sensitive substring match: an empty key matches every record, and a null key
            // makes String.contains throw NullPointerException.
            if (objBean.getName().contains(key)){
                objBeans.add(objBean);
            }
        }
        return objBeans;
    }
}
