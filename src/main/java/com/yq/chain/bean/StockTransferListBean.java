/*
 * Holds a list result of stock transfer bills as a count plus a list of Child records, each a flat
 * set of string fields with getters and setters. Values only move in and out through the
 * accessors, and no method computes, validates or converts anything, so every field stays null
 * until it is set. Both classes implement Serializable. Child is a non-static inner class, so each
 * Child carries a hidden reference to its enclosing StockTransferListBean, and that outer bean is
 * serialized along with it.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class StockTransferListBean extends BaseBean<StockTransferListBean> implements Serializable{

	/**
	 * The count is kept separately from items, and nothing here ties it to items.size(), so the
	 * two can differ; callers should not infer either one from the other.
	 */
	private int totalCount;
	/**
	 * Null until setItems is called, and the list is stored by reference, so later changes the
	 * caller makes to that list show through getItems.
	 */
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
	 * Because Child is an inner class, code outside the bean can only construct one through an
	 * existing outer instance, as in outer.new Child().
	 */
	public class Child implements Serializable{
		private String id;
		private String billCode;
		private String outWarehouseName;
		private String outWarehouseId;
		private String inWarehouseName;
		private String inWarehouseId;
		/**
		 * Bill status is held in three independent strings (billStatus, billStatusName,
		 * billStatusKey), and setting one never updates the others, so keep them in step when
		 * changing status by hand.
		 */
		private String billStatus;
		private String billStatusName;
		private String stockOutBillCode;
		private String stockOutId;
		private String stockInId;
		private String stockInBillCode;
		private String billStatusKey;
		/**
		 * Dates and times in this class are plain strings with no parsing or format check, so any
		 * ordering or comparison of them is left to the caller.
		 */
		private String outBusinessDate;
		private String inBusinessDate;
		private String approvedTime;
		private String approvedUserName;
		private String receiveTime;
		private String receiveUserName;
		private String creatorName;
		private String creationTime;
		private String note;
		/**
		 * Stored and returned unchanged; nothing in this class reads or compares it.
		 */
		private String rowVer;
		
		
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getOutWarehouseName() {
			return outWarehouseName;
		}
		public void setOutWarehouseName(String outWarehouseName) {
			this.outWarehouseName = outWarehouseName;
		}
		public String getOutWarehouseId() {
			return outWarehouseId;
		}
		public void setOutWarehouseId(String outWarehouseId) {
			this.outWarehouseId = outWarehouseId;
		}
		public String getInWarehouseName() {
			return inWarehouseName;
		}
		public void setInWarehouseName(String inWarehouseName) {
			this.inWarehouseName = inWarehouseName;
		}
		public String getInWarehouseId() {
			return inWarehouseId;
		}
		public void setInWarehouseId(String inWarehouseId) {
			this.inWarehouseId = inWarehouseId;
		}
		public String getBillCode() {
			return billCode;
		}
		public void setBillCode(String billCode) {
			this.billCode = billCode;
		}
		public String getStockOutBillCode() {
			return stockOutBillCode;
		}
		public void setStockOutBillCode(String stockOutBillCode) {
			this.stockOutBillCode = stockOutBillCode;
		}
		public String getStockOutId() {
			return stockOutId;
		}
		public void setStockOutId(String stockOutId) {
			this.stockOutId = stockOutId;
		}
		public String getStockInId() {
			return stockInId;
		}
		public void setStockInId(String stockInId) {
			this.stockInId = stockInId;
		}
		public String getStockInBillCode() {
			return stockInBillCode;
		}
		public void setStockInBillCode(String stockInBillCode) {
			this.stockInBillCode = stockInBillCode;
		}
		public String getBillStatus() {
			return billStatus;
		}
		public void setBillStatus(String billStatus) {
			this.billStatus = billStatus;
		}
		public String getBillStatusName() {
			return billStatusName;
		}
		public void setBillStatusName(String billStatusName) {
			this.billStatusName = billStatusName;
		}
		public String getBillStatusKey() {
			return billStatusKey;
		}
		public void setBillStatusKey(String billStatusKey) {
			this.billStatusKey = billStatusKey;
		}
		public String getOutBusinessDate() {
			return outBusinessDate;
		}
		public void setOutBusinessDate(String outBusinessDate) {
			this.outBusinessDate = outBusinessDate;
		}
		public String getInBusinessDate() {
			return inBusinessDate;
		}
		public void setInBusinessDate(String inBusinessDate) {
			this.inBusinessDate = inBusinessDate;
		}
		public String getApprovedTime() {
			return approvedTime;
		}
		public void setApprovedTime(String approvedTime) {
			this.approvedTime = approvedTime;
		}
		public String getApprovedUserName() {
			return approvedUserName;
		}
		public void setApprovedUserName(String approvedUserName) {
			this.approvedUserName = approvedUserName;
		}
		public String getReceiveTime() {
			return receiveTime;
		}
		public void setReceiveTime(String receiveTime) {
			this.receiveTime = receiveTime;
		}
		public String getReceiveUserName() {
			return receiveUserName;
		}
		public void setReceiveUserName(String receiveUserName) {
			this.receiveUserName = receiveUserName;
		}
		public String getCreatorName() {
			return creatorName;
		}
		public void setCreatorName(String creatorName) {
			this.creatorName = creatorName;
		}
		public String getCreationTime() {
			return creationTime;
		}
		public void setCreationTime(String creationTime) {
			this.creationTime = creationTime;
		}
		public String getNote() {
			return note;
		}
		public void setNote(String note) {
			this.note = note;
		}
		public String getRowVer() {
			return rowVer;
		}
		public void setRowVer(String rowVer) {
			this.rowVer = rowVer;
		}
		
	}

}
