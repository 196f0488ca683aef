/*
 * Carries one snapshot of daily summary figures: a message count as an int, and visit, customer
 * and money figures as strings, each exposed through a plain getter and setter pair with no logic
 * between them.
 */
package com.yq.chain.bean;

import java.io.Serializable;

public class TodayBriefBean extends BaseBean<TodayBriefBean> implements Serializable{

	/**
	 * This is the only numeric field, so it defaults to 0 when never set, while every String field
	 * defaults to null.
	 */
	private int msgCount;
	private String visitCount;
	private String newCustomerCount;
	private String visitEffectiveCount;
	private String visitTimelessCount;
	private String visitUselessCount;
	/**
	 * Amounts are held as strings, so any sum or difference, such as saleAmount minus
	 * discountAmount, needs the caller to parse them first, and a null or non-numeric value will
	 * fail that parse.
	 */
	private String saleAmount;
	private String discountAmount;
	private String receiptAmount;
	private String refundAmount;
	
	public int getMsgCount() {
		return msgCount;
	}
	public void setMsgCount(int msgCount) {
		this.msgCount = msgCount;
	}

	public String getVisitCount() {
		return visitCount;
	}
	public void setVisitCount(String visitCount) {
		this.visitCount = visitCount;
	}

	public String getNewCustomerCount() {
		return newCustomerCount;
	}
	public void setNewCustomerCount(String newCustomerCount) {
		this.newCustomerCount = newCustomerCount;
	}

	public String getVisitEffectiveCount() {
		return visitEffectiveCount;
	}
	public void setVisitEffectiveCount(String visitEffectiveCount) {
		this.visitEffectiveCount = visitEffectiveCount;
	}

	public String getVisitTimelessCount() {
		return visitTimelessCount;
	}
	public void setVisitTimelessCount(String visitTimelessCount) {
		this.visitTimelessCount = visitTimelessCount;
	}

	public String getVisitUselessCount() {
		return visitUselessCount;
	}
	public void setVisitUselessCount(String visitUselessCount) {
		this.visitUselessCount = visitUselessCount;
	}
	
	public String getSaleAmount() {
		return saleAmount;
	}
	public void setSaleAmount(String saleAmount) {
		this.saleAmount = saleAmount;
	}

	public String getDiscountAmount() {
		return discountAmount;
	}
	public void setDiscountAmount(String discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getReceiptAmount() {
		return receiptAmount;
	}
	public void setReceiptAmount(String receiptAmount) {
		this.receiptAmount = receiptAmount;
	}

	public String getRefundAmount() {
		return refundAmount;
	}
	public void setRefundAmount(String refundAmount) {
		this.refundAmount = refundAmount;
	}
	
	
}
