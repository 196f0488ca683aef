/*
 * Carries a total count and a list of CustomerChild entries and makes them Parcelable. The count
 * is written and read first, then the list, and both sides must keep that order.
 */
package com.yq.chain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CustomerBean extends BaseBean<CustomerBean> implements Parcelable {
    private int totalCount;
    private List<CustomerChild> items;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<CustomerChild> getItems() {
        return items;
    }

    public void setItems(List<CustomerChild> items) {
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

    public CustomerBean() {
    }

    protected CustomerBean(Parcel in) {
        this.totalCount = in.readInt();
        // Each element is rebuilt through CustomerChild.CREATOR, so CustomerChild must read its
        // own fields in the order it writes them. A list written as null is read back as null.
        this.items = in.createTypedArrayList(CustomerChild.CREATOR);
    }

    public static final Parcelable.Creator<CustomerBean> CREATOR = new Parcelable.Creator<CustomerBean>() {
        @Override
        public CustomerBean createFromParcel(Parcel source) {
            return new CustomerBean(source);
        }

        @Override
        public CustomerBean[] newArray(int size) {
            return new CustomerBean[size];
        }
    };
}
