/*
 * Holds visit history as two levels: the outer bean has a count and a list of Child groups, and
 * each Child stores a date, its display string, a customer count and a list of ItemChild visit
 * records. ItemChild is declared on the outer class, not inside Child, so both nested types are
 * inner classes of VisitHistryBean and need an outer instance to be constructed. Every member is a
 * plain field with accessors, and nothing derives one value from another, so totals, durations and
 * counts must be supplied together by whatever code fills the bean.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class VisitHistryBean extends BaseBean<VisitHistryBean> implements Serializable {
	/**
	 * Kept separately from items; nothing keeps it equal to items.size().
	 */
	private int totalCount;
	private List<Child> items;
	
	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	public List<Child> getItems() {
		return items;
	}
	public void setItems(List<Child> items) {
		this.items = items;
	}

	/**
	 * One group of records under visitDate. customersCount is a string set independently of
	 * visitRecords, so it is not recomputed when the list changes.
	 */
	public class Child implements Serializable{
		private String visitDate;
		private String visitDateStr;
		private String customersCount;
		/**
		 * Stored by reference and null until set, so an empty group and a missing list are
		 * distinct states here.
		 */
		private List<ItemChild> visitRecords;
        /**
         * Defaults to false and only changes through setOpen. By JavaBean naming its property is
         * open, so accessor-based and field-based mappers see different names.
         */
        private boolean isOpen;

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public String getVisitDate() {
			return visitDate;
		}
		public void setVisitDate(String visitDate) {
			this.visitDate = visitDate;
		}
		public String getVisitDateStr() {
			return visitDateStr;
		}
		public void setVisitDateStr(String visitDateStr) {
			this.visitDateStr = visitDateStr;
		}
		public String getCustomersCount() {
			return customersCount;
		}
		public void setCustomersCount(String customersCount) {
			this.customersCount = customersCount;
		}
		public List<ItemChild> getVisitRecords() {
			return visitRecords;
		}
		public void setVisitRecords(List<ItemChild> visitRecords) {
			this.visitRecords = visitRecords;
		}
		
	}


	/**
	 * One visit record with separate start and end snapshots, each made of a time, a position and
	 * an image. All of these are strings, so coordinates must be parsed before any distance or map
	 * use.
	 */
	public class ItemChild implements Serializable{
		private String customerId;
		private String customerName;
		private String note;
		private String visitPlanId;
		private String visitRecordId;
		private String visitRouteId;
		private String visitRouteName;
		/**
		 * Shares its name with Child.visitDateStr but is a separate field; nothing copies the
		 * group's date into its records.
		 */
		private String visitDateStr;
		private String visitType;
		private String visitTypeName;
		/**
		 * Customer type comes in three separate strings (customerType, customerTypeKey,
		 * customerTypeKeyName) with no link enforced between them.
		 */
		private String customerType;
		private String customerTypeKey;
		private String customerTypeKeyName;
		
		private String visitEndImageUrl;
		private String visitEndImageId;
		/**
		 * The end-of-visit fields mirror the visitStart fields below, and a record that only sets
		 * the start fields leaves these null.
		 */
		private String visitEndLatitude;
		private String visitEndLongitude;
		private String visitEndTime;
		
		private String visitStartImageUrl;
		private String visitStartImageId;
		private String visitStartLatitude;
		private String visitStartLongitude;
		private String visitStartTime;
		private String customerImagePath;
		/**
		 * Stored as given, not derived from visitStartTime and visitEndTime, so updating either
		 * time does not change it.
		 */
		private String visitDuration;
		private String creationTime;
		/**
		 * Defaults to false. Its accessors are isEffectiveVisit and setEffectiveVisit, so
		 * bean-style tools name the property effectiveVisit while the field keeps the is prefix.
		 */
		private boolean isEffectiveVisit;
		private String visitUserName;        //访问者的名称
		
		public boolean isEffectiveVisit() {
			return isEffectiveVisit;
		}
		public void setEffectiveVisit(boolean isEffectiveVisit) {
			this.isEffectiveVisit = isEffectiveVisit;
		}
		public String getVisitUserName() {
			return visitUserName;
		}
		public void setVisitUserName(String visitUserName) {
			this.visitUserName = visitUserName;
		}
		public String getCreationTime() {
			return creationTime;
		}
		public void setCreationTime(String creationTime) {
			this.creationTime = creationTime;
		}
		public String getVisitDuration() {
			return visitDuration;
		}
		public void setVisitDuration(String visitDuration) {
			this.visitDuration = visitDuration;
		}
		public String getCustomerImagePath() {
			return customerImagePath;
		}
		public void setCustomerImagePath(String customerImagePath) {
			this.customerImagePath = customerImagePath;
		}
		public String getVisitRecordId() {
			return visitRecordId;
		}
		public void setVisitRecordId(String visitRecordId) {
			this.visitRecordId = visitRecordId;
		}
		
		public String getVisitPlanId() {
			return visitPlanId;
		}
		public void setVisitPlanId(String visitPlanId) {
			this.visitPlanId = visitPlanId;
		}
		public String getVisitStartLongitude() {
			return visitStartLongitude;
		}
		public void setVisitStartLongitude(String visitStartLongitude) {
			this.visitStartLongitude = visitStartLongitude;
		}
		public String getVisitStartLatitude() {
			return visitStartLatitude;
		}
		public void setVisitStartLatitude(String visitStartLatitude) {
			this.visitStartLatitude = visitStartLatitude;
		}
		public String getVisitStartImageId() {
			return visitStartImageId;
		}
		public void setVisitStartImageId(String visitStartImageId) {
			this.visitStartImageId = visitStartImageId;
		}
		public String getVisitStartImageUrl() {
			return visitStartImageUrl;
		}
		public void setVisitStartImageUrl(String visitStartImageUrl) {
			this.visitStartImageUrl = visitStartImageUrl;
		}
		public String getVisitStartTime() {
			return visitStartTime;
		}
		public void setVisitStartTime(String visitStartTime) {
			this.visitStartTime = visitStartTime;
		}
		public String getVisitDateStr() {
			return visitDateStr;
		}
		public void setVisitDateStr(String visitDateStr) {
			this.visitDateStr = visitDateStr;
		}
		public String getVisitEndLongitude() {
			return visitEndLongitude;
		}
		public void setVisitEndLongitude(String visitEndLongitude) {
			this.visitEndLongitude = visitEndLongitude;
		}
		public String getVisitEndLatitude() {
			return visitEndLatitude;
		}
		public void setVisitEndLatitude(String visitEndLatitude) {
			this.visitEndLatitude = visitEndLatitude;
		}
		public String getVisitEndImageId() {
			return visitEndImageId;
		}
		public void setVisitEndImageId(String visitEndImageId) {
			this.visitEndImageId = visitEndImageId;
		}
		public String getVisitEndImageUrl() {
			return visitEndImageUrl;
		}
		public void setVisitEndImageUrl(String visitEndImageUrl) {
			this.visitEndImageUrl = visitEndImageUrl;
		}
		public String getVisitEndTime() {
			return visitEndTime;
		}
		public void setVisitEndTime(String visitEndTime) {
			this.visitEndTime = visitEndTime;
		}
		public String getVisitRouteId() {
			return visitRouteId;
		}
		public void setVisitRouteId(String visitRouteId) {
			this.visitRouteId = visitRouteId;
		}
		public String getVisitRouteName() {
			return visitRouteName;
		}
		public void setVisitRouteName(String visitRouteName) {
			this.visitRouteName = visitRouteName;
		}
		public String getNote() {
			return note;
		}
		public void setNote(String note) {
			this.note = note;
		}
		public String getCustomerId() {
			return customerId;
		}
		public void setCustomerId(String customerId) {
			this.customerId = customerId;
		}
		public String getCustomerName() {
			return customerName;
		}
		public void setCustomerName(String customerName) {
			this.customerName = customerName;
		}

		public String getVisitType() {
			return visitType;
		}

		public void setVisitType(String visitType) {
			this.visitType = visitType;
		}

		public String getVisitTypeName() {
			return visitTypeName;
		}

		public void setVisitTypeName(String visitTypeName) {
			this.visitTypeName = visitTypeName;
		}

		public String getCustomerType() {
			return customerType;
		}
		public void setCustomerType(String customerType) {
			this.customerType = customerType;
		}
		public String getCustomerTypeKey() {
			return customerTypeKey;
		}
		public void setCustomerTypeKey(String customerTypeKey) {
			this.customerTypeKey = customerTypeKey;
		}
		public String getCustomerTypeKeyName() {
			return customerTypeKeyName;
		}
		public void setCustomerTypeKeyName(String customerTypeKeyName) {
			this.customerTypeKeyName = customerTypeKeyName;
		}
		
	}
}
