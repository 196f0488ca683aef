/*
 * Holds six text fields of one product record, set once in the constructor; only the name has a
 * getter.
 */
package com.yq.chain.utils;

/**
 * 商品溯源演示数据（ObjUtils）
 */
public class ObjBean {
    private String name;
    private String batchNo;
    private String date;
    private String shelfLife;
    private String factory;
    private String province;

    /**
     * Arguments are stored as given, null included.
     */
    public ObjBean(String name, String batchNo, String date, String shelfLife, String factory, String province) {
        this.name = name;
        this.batchNo = batchNo;
        this.date = date;
        this.shelfLife = shelfLife;
        this.factory = factory;
        this.province = province;
    }

    public String getName() {
        return name;
    }
}
