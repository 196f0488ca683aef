/*
 * Holds one competing-product entry, with its ids, names, price text, note and a list of product
 * images, and moves it between Android components as a Parcel. writeToParcel writes eight strings
 * and then the typed image list. The Parcel constructor reads them back in the same order, which
 * keeps each value in its own field.
 */
package com.yq.chain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Implements Parcelable, so it can go into Intent extras or Bundles through the CREATOR below.
 */
public class CompetingChildBean implements Parcelable {
    private String competingProductId;
    private String productId;
    private String companyProductId;
    private String visitRecordId;
    private String productName;
    private String brandName;
    /**
     * The price is text, so parse it before doing arithmetic.
     */
    private String salePrice;
    private String note;
    /**
     * The image elements are themselves Parcelable, as writeTypedList and createTypedArrayList
     * require, and the list may be null.
     */
    private List<CompetingProductImage> competingProductImages;

    public String getCompetingProductId() {
        return competingProductId;
    }

    public void setCompetingProductId(String competingProductId) {
        this.competingProductId = competingProductId;
    }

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

    public String getVisitRecordId() {
        return visitRecordId;
    }

    public void setVisitRecordId(String visitRecordId) {
        this.visitRecordId = visitRecordId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<CompetingProductImage> getCompetingProductImages() {
        return competingProductImages;
    }

    public void setCompetingProductImages(List<CompetingProductImage> competingProductImages) {
        this.competingProductImages = competingProductImages;
    }


    @Override
    public int describeContents() {
        // 0 means the parceled data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding or reordering a field requires the same change in the Parcel constructor, or
        // every later value is read into the wrong field.
        dest.writeString(this.competingProductId);
        dest.writeString(this.productId);
        dest.writeString(this.companyProductId);
        dest.writeString(this.visitRecordId);
        dest.writeString(this.productName);
        dest.writeString(this.brandName);
        dest.writeString(this.salePrice);
        dest.writeString(this.note);
        // A null list is written as a -1 count, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.competingProductImages);
    }

    /**
     * No-argument constructor for ordinary creation; all fields start null.
     */
    public CompetingChildBean() {
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them.
     */
    protected CompetingChildBean(Parcel in) {
        this.competingProductId = in.readString();
        this.productId = in.readString();
        this.companyProductId = in.readString();
        this.visitRecordId = in.readString();
        this.productName = in.readString();
        this.brandName = in.readString();
        this.salePrice = in.readString();
        this.note = in.readString();
        this.competingProductImages = in.createTypedArrayList(CompetingProductImage.CREATOR);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<CompetingChildBean> CREATOR = new Parcelable.Creator<CompetingChildBean>() {
        @Override
        public CompetingChildBean createFromParcel(Parcel source) {
            return new CompetingChildBean(source);
        }

        @Override
        public CompetingChildBean[] newArray(int size) {
            return new CompetingChildBean[size];
        }
    };
}
