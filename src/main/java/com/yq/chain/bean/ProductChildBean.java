/*
 * Describes one product: identifiers, name, unit, image, price and stock figures as strings, plus
 * a list of alternative units. It also holds three pieces of selection state: a selected flag, a
 * quantity and the unit currently chosen. The whole bean, including the nested unit list and the
 * chosen unit, is Parcelable. A Parcel stores values without names, so writeToParcel and the
 * Parcel constructor must list the fields in the same order.
 */
package com.yq.chain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductChildBean implements Parcelable {
    private String productId;
    private String companyProductId;
    private String productName;
    private String productUnitId;
    private String productUnitName;
    private String productImageId;
    private String productImagePath;
    /**
     * Price and quantity fields here are text, while ProductUnitMapsBean keeps pkgQty as an int,
     * so moving a value between the two needs parsing.
     */
    private String salePrice;
    private String pkgQty;
    private String stockQty;
    private String stockPkgQty;//库存整包数量
    private String stockBulkQty;//库存零包数量
    private String stockQtyDisplay;//库存显示
    private String pkgSpec;//规格
    /**
     * Each entry is a full ProductUnitMapsBean with its own price, quantity and selected flag,
     * parcelled as a typed list.
     */
    private List<ProductUnitMapsBean> productUnitMaps;
    private boolean isSelect;
    /**
     * Starts at -1, not 0, in a bean built with the no-arg constructor. The Parcel constructor
     * replaces it with the written value, so -1 carries across a round trip and a quantity of 0
     * stays distinguishable from one never set.
     */
    private int goodsNum = -1;
    //多单位时,选择的那个单位
    private ProductUnitMapsBean unitMapsBean;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCompanyProductId() {
        return companyProductId;
    }

    public void setCompanyProductId(String companyProductId) {
        this.companyProductId = companyProductId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductUnitId() {
        return productUnitId;
    }

    public void setProductUnitId(String productUnitId) {
        this.productUnitId = productUnitId;
    }

    public String getProductUnitName() {
        return productUnitName;
    }

    public void setProductUnitName(String productUnitName) {
        this.productUnitName = productUnitName;
    }

    public String getProductImageId() {
        return productImageId;
    }

    public void setProductImageId(String productImageId) {
        this.productImageId = productImageId;
    }

    public String getProductImagePath() {
        return productImagePath;
    }

    public void setProductImagePath(String productImagePath) {
        this.productImagePath = productImagePath;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getPkgQty() {
        return pkgQty;
    }

    public void setPkgQty(String pkgQty) {
        this.pkgQty = pkgQty;
    }

    public String getStockQty() {
        return stockQty;
    }

    public void setStockQty(String stockQty) {
        this.stockQty = stockQty;
    }

    public String getStockPkgQty() {
        return stockPkgQty;
    }

    public void setStockPkgQty(String stockPkgQty) {
        this.stockPkgQty = stockPkgQty;
    }

    public String getStockBulkQty() {
        return stockBulkQty;
    }

    public void setStockBulkQty(String stockBulkQty) {
        this.stockBulkQty = stockBulkQty;
    }

    public String getStockQtyDisplay() {
        return stockQtyDisplay;
    }

    public void setStockQtyDisplay(String stockQtyDisplay) {
        this.stockQtyDisplay = stockQtyDisplay;
    }

    public String getPkgSpec() {
        return pkgSpec;
    }

    public void setPkgSpec(String pkgSpec) {
        this.pkgSpec = pkgSpec;
    }

    public List<ProductUnitMapsBean> getProductUnitMaps() {
        return productUnitMaps;
    }

    public void setProductUnitMaps(List<ProductUnitMapsBean> productUnitMaps) {
        this.productUnitMaps = productUnitMaps;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public ProductUnitMapsBean getUnitMapsBean() {
        return unitMapsBean;
    }

    public void setUnitMapsBean(ProductUnitMapsBean unitMapsBean) {
        this.unitMapsBean = unitMapsBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.companyProductId);
        dest.writeString(this.productName);
        dest.writeString(this.productUnitId);
        dest.writeString(this.productUnitName);
        dest.writeString(this.productImageId);
        dest.writeString(this.productImagePath);
        dest.writeString(this.salePrice);
        dest.writeString(this.pkgQty);
        dest.writeString(this.stockQty);
        dest.writeString(this.stockPkgQty);
        dest.writeString(this.stockBulkQty);
        dest.writeString(this.stockQtyDisplay);
        dest.writeString(this.pkgSpec);
        dest.writeTypedList(this.productUnitMaps);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.goodsNum);
        // writeParcelable writes the class name before the fields, or a null marker, so the reader
        // can rebuild the object or get null back. That is why the constructor passes a class
        // loader able to find ProductUnitMapsBean.
        dest.writeParcelable(this.unitMapsBean, flags);
    }

    public ProductChildBean() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote: fourteen strings, the unit list, the
     * flag byte, goodsNum, then the chosen unit. Adding a field means adding it at the same
     * position on both sides.
     */
    protected ProductChildBean(Parcel in) {
        this.productId = in.readString();
        this.companyProductId = in.readString();
        this.productName = in.readString();
        this.productUnitId = in.readString();
        this.productUnitName = in.readString();
        this.productImageId = in.readString();
        this.productImagePath = in.readString();
        this.salePrice = in.readString();
        this.pkgQty = in.readString();
        this.stockQty = in.readString();
        this.stockPkgQty = in.readString();
        this.stockBulkQty = in.readString();
        this.stockQtyDisplay = in.readString();
        this.pkgSpec = in.readString();
        this.productUnitMaps = in.createTypedArrayList(ProductUnitMapsBean.CREATOR);
        this.isSelect = in.readByte() != 0;
        this.goodsNum = in.readInt();
        this.unitMapsBean = in.readParcelable(ProductUnitMapsBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProductChildBean> CREATOR = new Parcelable.Creator<ProductChildBean>() {
        @Override
        public ProductChildBean createFromParcel(Parcel source) {
            return new ProductChildBean(source);
        }

        @Override
        public ProductChildBean[] newArray(int size) {
            return new ProductChildBean[size];
        }
    };
}
