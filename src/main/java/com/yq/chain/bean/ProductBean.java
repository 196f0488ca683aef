/*
 * Carries a total count and a list of ProductChildBean entries and makes them Parcelable.
 * writeToParcel and the Parcel constructor both handle the count first and the list second, and
 * must keep doing so.
 */
package com.yq.chain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductBean extends BaseBean<ProductBean> implements Parcelable {

    private int totalCount;
    private List<ProductChildBean> items;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ProductChildBean> getItems() {
        return items;
    }

    public void setItems(List<ProductChildBean> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalCount);
        dest.writeTypedList(this.items);
    }

    public ProductBean() {
    }

    protected ProductBean(Parcel in) {
        this.totalCount = in.readInt();
        // Each element goes through ProductChildBean.CREATOR, which in turn reads that product's
        // unit list and chosen unit, so this one call rebuilds the whole nested structure. A null
        // list comes back null.
        this.items = in.createTypedArrayList(ProductChildBean.CREATOR);
    }

    public static final Parcelable.Creator<ProductBean> CREATOR = new Parcelable.Creator<ProductBean>() {
        @Override
        public ProductBean createFromParcel(Parcel source) {
            return new ProductBean(source);
        }

        @Override
        public ProductBean[] newArray(int size) {
            return new ProductBean[size];
        }
    };
}
