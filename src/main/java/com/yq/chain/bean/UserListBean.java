/*
 * Wraps a count and a list of UserListChildBean and moves both across Android Parcels.
 * writeToParcel and the Parcel constructor must keep the same field order, the int first and then
 * the typed list.
 */
package com.yq.chain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 用户列表
 */
public class UserListBean extends BaseBean<UserListBean> implements Parcelable{

	private int totalCount;
	private List<UserListChildBean> items;
	
	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}



	public List<UserListChildBean> getItems() {
		return items;
	}

	public void setItems(List<UserListChildBean> items) {
		this.items = items;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.totalCount);
		// A null list is written as a -1 length marker, which createTypedArrayList reads back as
		// null.
		dest.writeTypedList(this.items);
	}

	public UserListBean() {
	}

	protected UserListBean(Parcel in) {
		this.totalCount = in.readInt();
		// Relies on UserListChildBean.CREATOR to rebuild each element.
		this.items = in.createTypedArrayList(UserListChildBean.CREATOR);
	}

	public static final Parcelable.Creator<UserListBean> CREATOR = new Parcelable.Creator<UserListBean>() {
		@Override
		public UserListBean createFromParcel(Parcel source) {
			return new UserListBean(source);
		}

		@Override
		public UserListBean[] newArray(int size) {
			return new UserListBean[size];
		}
	};
}
