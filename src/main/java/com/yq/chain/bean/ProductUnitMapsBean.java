/*
 * Describes one unit in which a product can be sold. It holds the owning product's ids and name,
 * this unit's id and name, a package quantity, the base unit's id and name and a sale price. It
 * also holds per-unit state: a quantity, a selected flag, a sale-type key and a shelf count.
 * ProductChildBean keeps a list of these plus one chosen instance and parcels both through the
 * CREATOR below.
 */
package com.yq.chain.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductUnitMapsBean implements Parcelable {
    private String productId;
    private String productName;
    private String companyProductId;
    private String productUnitId;
    private String productUnitName;
    /**
     * Held as an int here, while ProductChildBean keeps its pkgQty as a String.
     */
    private int pkgQty;
    private String baseUnitName;
    private String baseUnitId;
    private String salePrice;
    /**
     * Defaults to 0, unlike ProductChildBean.goodsNum which starts at -1, so an unset quantity
     * looks different in the two beans.
     */
    private int goodsNum;
    private boolean isSelcet;
    private String productSaleTypeKey;
    private int shelfCount;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCompanyProductId() {
        return companyProductId;
    }

    public void setCompanyProductId(String companyProductId) {
        this.companyProductId = companyProductId;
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

    public int getPkgQty() {
        return pkgQty;
    }

    public void setPkgQty(int pkgQty) {
        this.pkgQty = pkgQty;
    }

    public String getBaseUnitName() {
        return baseUnitName;
    }

    public void setBaseUnitName(String baseUnitName) {
        this.baseUnitName = baseUnitName;
    }

    public String getBaseUnitId() {
        return baseUnitId;
    }

    public void setBaseUnitId(String baseUnitId) {
        this.baseUnitId = baseUnitId;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public boolean isSelcet() {
        return isSelcet;
    }

    public void setSelcet(boolean selcet) {
        isSelcet = selcet;
    }

    public String getProductSaleTypeKey() {
        return productSaleTypeKey;
    }

    public void setProductSaleTypeKey(String productSaleTypeKey) {
        this.productSaleTypeKey = productSaleTypeKey;
    }

    public int getShelfCount() { return shelfCount;  }

    public void setShelfCount(int shelfCount) { this.shelfCount = shelfCount;  }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.companyProductId);
        dest.writeString(this.productUnitId);
        dest.writeString(this.productUnitName);
        dest.writeInt(this.pkgQty);
        dest.writeString(this.baseUnitName);
        dest.writeString(this.baseUnitId);
        dest.writeString(this.salePrice);
        dest.writeInt(this.goodsNum);
        // shelfCount is written right after goodsNum and ahead of the flag byte, which is not its
        // declaration position. The constructor reads it at the same spot, and the Parcel depends
        // on that matching, not on field order.
        dest.writeInt(this.shelfCount);
        // The flag is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isSelcet ? (byte) 1 : (byte) 0);
        dest.writeString(this.productSaleTypeKey);
    }

    public ProductUnitMapsBean() {
    }

    /**
     * Mirrors writeToParcel step for step: five strings, pkgQty, three strings, goodsNum,
     * shelfCount, the flag byte, then productSaleTypeKey. A change on one side only misreads every
     * later value.
     */
    protected ProductUnitMapsBean(Parcel in) {
        this.productId = in.readString();
        this.productName = in.readString();
        this.companyProductId = in.readString();
        this.productUnitId = in.readString();
        this.productUnitName = in.readString();
        this.pkgQty = in.readInt();
        this.baseUnitName = in.readString();
        this.baseUnitId = in.readString();
        this.salePrice = in.readString();
        this.goodsNum = in.readInt();
        this.shelfCount = in.readInt();
        this.isSelcet = in.readByte() != 0;
        this.productSaleTypeKey = in.readString();
    }

    public static final Parcelable.Creator<ProductUnitMapsBean> CREATOR = new Parcelable.Creator<ProductUnitMapsBean>() {
        @Override
        public ProductUnitMapsBean createFromParcel(Parcel source) {
            return new ProductUnitMapsBean(source);
        }

        @Override
        public ProductUnitMapsBean[] newArray(int size) {
            return new ProductUnitMapsBean[size];
        }
    };
}
