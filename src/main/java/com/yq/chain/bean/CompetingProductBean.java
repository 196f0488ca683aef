/*
 * Carries a total count and a list of CompetingChildBean entries, and makes the pair Parcelable so
 * it can travel in an Intent or Bundle. A Parcel stores values without names, so writeToParcel and
 * the Parcel constructor must both handle the count first and the list second. CREATOR is the
 * static field Android looks up to rebuild instances.
 */
package com.yq.chain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CompetingProductBean extends BaseBean<CompetingProductBean> implements Parcelable {
    private int totalCount;
    private List<CompetingChildBean> items;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<CompetingChildBean> getItems() {
        return items;
    }

    public void setItems(List<CompetingChildBean> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalCount);
        // A null list is written as a length marker and comes back as null, not as an empty list.
        dest.writeTypedList(this.items);
    }

    public CompetingProductBean() {
    }

    protected CompetingProductBean(Parcel in) {
        this.totalCount = in.readInt();
        this.items = in.createTypedArrayList(CompetingChildBean.CREATOR);
    }

    public static final Parcelable.Creator<CompetingProductBean> CREATOR = new Parcelable.Creator<CompetingProductBean>() {
        @Override
        public CompetingProductBean createFromParcel(Parcel source) {
            return new CompetingProductBean(source);
        }

        @Override
        public CompetingProductBean[] newArray(int size) {
            return new CompetingProductBean[size];
        }
    };
}
