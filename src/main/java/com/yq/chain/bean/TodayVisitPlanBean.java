/*
 * Holds a list of Child entries, each keyed by a customer id, together with a separate int
 * nextPlanVisitCount; the outer bean and its inner Child only store and return values through
 * their accessors.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class TodayVisitPlanBean extends BaseBean<TodayVisitPlanBean> implements Serializable {
	/**
	 * Null until setTodayVisitPlanItems is called, and the reference is kept exactly as passed in,
	 * not copied.
	 */
	private List<Child> todayVisitPlanItems;
	/**
	 * Defaults to 0 and is set independently of the list size.
	 */
	private int nextPlanVisitCount;

	public int getNextPlanVisitCount() {
		return nextPlanVisitCount;
	}

	public void setNextPlanVisitCount(int nextPlanVisitCount) {
		this.nextPlanVisitCount = nextPlanVisitCount;
	}

	public List<Child> getTodayVisitPlanItems() {
		return todayVisitPlanItems;
	}

	public void setTodayVisitPlanItems(List<Child> todayVisitPlanItems) {
		this.todayVisitPlanItems = todayVisitPlanItems;
	}

	/**
	 * Non-static inner class, so each instance holds a reference to its enclosing bean and is
	 * serialized together with it.
	 */
	public class Child implements Serializable {
		private String customerId;
		private String visitPlanId;
		private String visitRouteId;
		private String customerTypeKey;
		private String customerType;
		private String customerName;
		/**
		 * Kept as a String rather than a boolean, so callers must compare its text; nothing here
		 * maps it to true or false.
		 */
		private String isVisited;
		
		
		public String getIsVisited() {
			return isVisited;
		}
		public void setIsVisited(String isVisited) {
			this.isVisited = isVisited;
		}
		public String getCustomerId() {
			return customerId;
		}
		public void setCustomerId(String customerId) {
			this.customerId = customerId;
		}
		public String getVisitPlanId() {
			return visitPlanId;
		}
		public void setVisitPlanId(String visitPlanId) {
			this.visitPlanId = visitPlanId;
		}
		public String getVisitRouteId() {
			return visitRouteId;
		}
		public void setVisitRouteId(String visitRouteId) {
			this.visitRouteId = visitRouteId;
		}
		public String getCustomerTypeKey() {
			return customerTypeKey;
		}
		public void setCustomerTypeKey(String customerTypeKey) {
			this.customerTypeKey = customerTypeKey;
		}
		public String getCustomerType() {
			return customerType;
		}
		public void setCustomerType(String customerType) {
			this.customerType = customerType;
		}
		public String getCustomerName() {
			return customerName;
		}
		public void setCustomerName(String customerName) {
			this.customerName = customerName;
		}

	}
}
