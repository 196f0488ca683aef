/*
 * Holds the program's fixed permission codes and one refusal message for users who lack a
 * permission. Each code is a dot-separated string that starts with M.P. or M.O. The next segments
 * name an area, such as Finance, Warehouse, Purchase, Sale, Report, OA, Base or Sys, and then a
 * business object. Most codes also end in an action such as Add, Submit, UnSubmit, Approve,
 * UnApprove, Verify, Execute or Delete. There is no logic, shared mutable state or required call
 * order here; callers only read the public constants.
 */
package com.yq.chain.utils;

/**
 * Every member is a public static final String set from a literal, so each one is a compile-time
 * constant. The Java compiler copies the value into every class that reads it. After a code is
 * changed here, the classes that use it must be recompiled as well, or they keep comparing against
 * the old string. No methods or constructors are declared, so nothing here needs an instance. Most
 * document groups below repeat the same run of Delete, Add, Submit, UnSubmit, UnApprove and
 * Approve codes, plus a Verify or Execute code. A new group that follows this pattern keeps the
 * codes uniform.
 */
public class PermissionUtils {
	/** 对不起，您没有该权限，请联系公司管理员。 */
    public static final String NO_PERMISSION = "对不起，您没有该权限，请联系公司管理员。";
    /** 商品销售统计  */
    public static final String SALE_PRODUCTSALESTATISTICS = "M.P.Report.Sale.ProductSaleStatistics";
	/** 公司信息 编辑 */
	public static final String COMPANY_INFO_EDIT = "M.P.Sys.CompanyInfo.Edit";
    
	/** 经销商 编辑 */
	public static final String DEALER_EDIT = "M.O.Base.Dealer.Edit";
	/** 客户费用 审核 */
	public static final String CUSTOMER_FEE_APPROVE = "M.O.Finance.Receivable.CustomerFee.Approve";
	
    /**
     * Holds exactly the same string as SALE_PRODUCTSALESTATISTICS near the top of the class. A
     * check written with either name therefore tests one and the same permission code. If only one
     * of the two literals is edited, they become two separate codes, and callers that use
     * different names would then grant or refuse access differently for what is currently a single
     * permission.
     */
    public static final String REPORT_PRODUCT_SALE_STATISTICS="M.P.Report.Sale.ProductSaleStatistics";
    /**
     * Shares the M.P.Report.Sale. prefix with the product sale statistics code and differs from it
     * only in its final segment, so the two are distinct permissions that can be granted
     * separately. Other report codes in this class sit under the sibling segments Report.OA,
     * Report.Customer and Report.Invn rather than Report.Sale.
     */
    public static final String REPORT_PRODUCT_SALE_DISTRIBUTION_BY_PRODUCT="M.P.Report.Sale.ProductSaleDistributionByProduct";
    /** 业务员日结 */
    public static final String BUSINESS_USER_DAILY_SETTLEMENT = "M.P.Finance.Receivable.BusinessUserDailySettlement";
    /** 客户流水账 */
    public static final String CUSTOMER_JOURNAL_ACCOUNT = "M.P.Finance.Receivable.CustomerJournalAccount";
	/** 拜访统计 **/
	public static final String REPORT_VISIT_STATISTICS = "M.P.Report.OA.VisitStatistics";
	/** 客户数量统计 */
	public static final String CUSTOMER_COUNT_STATISTICS = "M.P.Report.Customer.CustomerCountStatistics";
	/** 拜访客户 */
	public static final String VISIT_RECORD = "M.P.OA.Visit.VisitRecord";
	/** 品鉴信息 */
	public static final String TASTING = "M.P.OA.Tasting";
	/** 门店 新增 */
	public static final String STORE_ADD = "M.O.Base.Store.Add";
	/** 门店 编辑 */
	public static final String STORE_EDIT = "M.O.Base.Store.Edit";


	/** 仓库库存 */
	public static final String WAREHOUSE_INVENTORY = "M.P.Warehouse.Inventory";
	/** 调拨统计  */
    public static final String INVN_STOCK_TRANSFER_STATISTICS = "M.P.Report.Invn.StockTransferStatistics";
    /** 考勤统计  */
    public static final String ATTENDANCE_STATISTICS = "M.P.Report.OA.AttendanceStatistics";
    /** 行车统计  */
    public static final String MILEAGE_REPORT_STATISTICS = "M.P.Report.OA.MileageReportStatistics";
	
	/** 调拨单 执行 */
	public static final String STOCKTRANSFER_EXECUTE = "M.O.Warehouse.StockTransfer.Execute";
	/** 调拨单 删除 */
	public static final String STOCKTRANSFER_DELETE = "M.O.Warehouse.StockTransfer.Delete";
	/** 调拨单 新增 */
	public static final String STOCKTRANSFER_ADD = "M.O.Warehouse.StockTransfer.Add";
	/** 调拨单 提交 */
	public static final String STOCKTRANSFER_SUBMIT = "M.O.Warehouse.StockTransfer.Submit";
	/** 调拨单 撤回 */
	public static final String STOCKTRANSFER_UNSUBMIT = "M.O.Warehouse.StockTransfer.UnSubmit";
	/** 调拨单 取消审核  */
	public static final String STOCKTRANSFER_UNAPPROVE = "M.O.Warehouse.StockTransfer.UnApprove";
	/** 调拨单 审核 */
	public static final String STOCKTRANSFER_APPROVE = "M.O.Warehouse.StockTransfer.Approve";
	/** 销售订单 派单 */
	public static final String SALE_ORDER_DISPATCH = "M.O.Sale.SaleOrder.Dispatch";
	
	/** 客户应收 删除 */
	public static final String RECEIVABLE_DELETE = "M.O.Finance.Receivable.Receivable.Delete";
	/** 客户应收 新增 */
	public static final String RECEIVABLE_ADD = "M.O.Finance.Receivable.Receivable.Add";
	/** 客户应收 提交 */
	public static final String RECEIVABLE_SUBMIT = "M.O.Finance.Receivable.Receivable.Submit";
	/** 客户应收 撤回 */
	public static final String RECEIVABLE_UNSUBMIT = "M.O.Finance.Receivable.Receivable.UnSubmit";
	/** 客户应收 取消审核  */
	public static final String RECEIVABLE_UNAPPROVE = "M.O.Finance.Receivable.Receivable.UnApprove";
	/** 客户应收 审核 */
	public static final String RECEIVABLE_APPROVE = "M.O.Finance.Receivable.Receivable.Approve";
	/** 客户应收 核销 */
	public static final String RECEIVABLE_VERIFY = "M.O.Finance.Receivable.Receivable.Verify";

	/** 付款 删除 */
	public static final String PAYMENT_DELETE = "M.O.Finance.Payable.Payment.Delete";
	/** 付款 新增 */
	public static final String PAYMENT_ADD = "M.O.Finance.Payable.Payment.Add";
	/** 付款 提交 */
	public static final String PAYMENT_SUBMIT = "M.O.Finance.Payable.Payment.Submit";
	/** 付款 撤回 */
	public static final String PAYMENT_UNSUBMIT = "M.O.Finance.Payable.Payment.UnSubmit";
	/** 付款 取消审核  */
	public static final String PAYMENT_UNAPPROVE = "M.O.Finance.Payable.Payment.UnApprove";
	/** 付款 审核 */
	public static final String PAYMENT_APPROVE = "M.O.Finance.Payable.Payment.Approve";
	/** 付款 核销 */
	public static final String PAYMENT_VERIFY = "M.O.Finance.Payable.Payment.Verify";

	
	/** 客户收款 删除权限 */
	public static final String RECEIPT_DELETE = "M.O.Finance.Receivable.Receipt.Delete";
	/** 客户收款 新增权限*/
	public static final String RECEIPT_ADD = "M.O.Finance.Receivable.Receipt.Add";
	/** 客户收款 提交权限*/
	public static final String RECEIPT_SUBMIT = "M.O.Finance.Receivable.Receipt.Submit";
	/** 客户收款 撤回权限*/
	public static final String RECEIPT_UNSUBMIT = "M.O.Finance.Receivable.Receipt.UnSubmit";
	/** 客户收款 取消审核  */
	public static final String RECEIPT_UNAPPROVE = "M.O.Finance.Receivable.Receipt.UnApprove";
	/** 客户收款 审核权限*/
	public static final String RECEIPT_APPROVE = "M.O.Finance.Receivable.Receipt.Approve";
	/** 客户收款 核销权限*/
	public static final String RECEIPT_VERIFY = "M.O.Finance.Receivable.Receipt.Verify";
	
	/** 供应商应付 删除 */
	public static final String PAYABLE_DELETE = "M.O.Finance.Payable.Payable.Delete";
	/** 供应商应付 新增 */
	public static final String PAYABLE_ADD = "M.O.Finance.Payable.Payable.Add";
	/** 供应商应付 提交 */
	public static final String PAYABLE_SUBMIT = "M.O.Finance.Payable.Payable.Submit";
	/** 供应商应付 撤回 */
	public static final String PAYABLE_UNSUBMIT = "M.O.Finance.Payable.Payable.UnSubmit";
	/** 供应商应付 取消审核 */
	public static final String PAYABLE_UNAPPROVE = "M.O.Finance.Payable.Payable.UnApprove";
	/** 供应商应付 审核 */
	public static final String PAYABLE_APPROVE = "M.O.Finance.Payable.Payable.Approve";
	/** 供应商应付 核销 */
	public static final String PAYABLE_VERIFY = "M.O.Finance.Payable.Payable.Verify";
	
	/** 出入库 删除 */
	public static final String STOCKINOUT_DELETE  = "M.O.Warehouse.StockInOut.Delete";
	/** 出入库 新增 */
	public static final String STOCKINOUT_ADD  = "M.O.Warehouse.StockInOut.Add";
	/** 出入库 提交 */
	public static final String STOCKINOUT_SUBMIT = "M.O.Warehouse.StockInOut.Submit";
	/** 出入库管理 撤回  */
	public static final String STOCKINOUT_UNSUBMIT = "M.O.Warehouse.StockInOut.UnSubmit";
	/** 出入库管理 取消审核  */
	public static final String STOCKINOUT_UNAPPROVE = "M.O.Warehouse.StockInOut.UnApprove";
	/** 出入库管理 审核 */
	public static final String STOCKINOUT_APPROVE = "M.O.Warehouse.StockInOut.Approve";
	/** 出入库管理 执行 */
	public static final String STOCKINOUT_EXECUTE = "M.O.Warehouse.StockInOut.Execute";	
	
	/***************************************** 库存盘点 ******************************************/
	/*** 库存盘点 新增 */
	public static final String STOCK_TAKING_ADD  = "M.O.Warehouse.StockTaking.Add";
	/*** 库存盘点 删除 */
	public static final String STOCK_TAKING_DELETE  = "M.O.Warehouse.StockTaking.Delete";
	/*** 库存盘点 核算 */
	public static final String STOCK_TAKING_ACCOUNTING = "M.O.Warehouse.StockTaking.Accounting";
	


	/**************************************** 采购单 *******************************************/
	/*** 采购单  删除 */
	public static final String PURCHASEORDER_DELETE = "M.O.Purchase.PurchaseOrder.Delete";
	/*** 采购单 新增 */
	public static final String PURCHASEORDER_ADD = "M.O.Purchase.PurchaseOrder.Add";
	/*** 采购单 提交 */
	public static final String PURCHASEORDER_SUBMIT = "M.O.Purchase.PurchaseOrder.Submit";
	/*** 采购订单 撤回 */
	public static final String PURCHASEORDER_UNSUBMIT = "M.O.Purchase.PurchaseOrder.UnSubmit";
	/*** 采购订单 取消审核 */
	public static final String PURCHASEORDER_UNAPPROVE = "M.O.Purchase.PurchaseOrder.UnApprove";
	/*** 采购订单 审核 */
	public static final String PURCHASEORDER_APPROVE = "M.O.Purchase.PurchaseOrder.Approve";
	/*** 采购订单 执行 */
	public static final String PURCHASEORDER_EXECUTE = "M.O.Purchase.PurchaseOrder.Execute";

	
	/**************************************** 采购退货单 *******************************************/
	/*** 采购退货单  删除 */
	public static final String PURCHASERETURNORDER_DELETE = "M.O.Purchase.PurchaseReturnOrder.Delete";
	/*** 采购退货单 新增 */
	public static final String PURCHASERETURNORDER_ADD = "M.O.Purchase.PurchaseReturnOrder.Add";
	/*** 采购退货单 提交 */
	public static final String PURCHASERETURNORDER_SUBMIT = "M.O.Purchase.PurchaseReturnOrder.Submit";
	/*** 采购退货订单 撤回 */
	public static final String PURCHASERETURNORDER_UNSUBMIT = "M.O.Purchase.PurchaseReturnOrder.UnSubmit";
	/*** 采购退货订单 取消审核 */
	public static final String PURCHASERETURNORDER_UNAPPROVE = "M.O.Purchase.PurchaseReturnOrder.UnApprove";
	/*** 采购退货订单 审核 */
	public static final String PURCHASERETURNORDER_APPROVE = "M.O.Purchase.PurchaseReturnOrder.Approve";
	/*** 采购退货订单 执行 */
	public static final String PURCHASERETURNORDER_EXECUTE = "M.O.Purchase.PurchaseReturnOrder.Execute";

	
	/**************************************** 销售订单 *****************************************/
	/*** 销售订单  删除 */
	public static final String SALEORDER_DELETE = "M.O.Sale.SaleOrder.Delete";
	/*** 销售订单 新增 */
	public static final String SALEORDER_ADD = "M.O.Sale.SaleOrder.Add";
	/*** 销售订单 提交 */
	public static final String SALEORDER_SUBMIT = "M.O.Sale.SaleOrder.Submit";
	/*** 销售订单 撤回 */
	public static final String SALEORDER_UNSUBMIT = "M.O.Sale.SaleOrder.UnSubmit";
	/*** 销售订单 取消审核 */
	public static final String SALEORDER_UNAPPROVE = "M.O.Sale.SaleOrder.UnApprove";
	/*** 销售订单 审核 */
	public static final String SALEORDER_APPROVE = "M.O.Sale.SaleOrder.Approve";
	/*** 销售订单 执行 */
	public static final String SALEORDER_EXECUTE = "M.O.Sale.SaleOrder.Execute";
	
	
	/**************************************** 销售退货单 *****************************************/
	/*** 销售退货 执行 */
	public static final String SALE_RETURN_ORDER_EXECUTE = "M.O.Sale.SaleReturnOrder.Execute";
	/*** 销售退货 审核 */
	public static final String SALE_RETURN_ORDER_APPROVE = "M.O.Sale.SaleReturnOrder.Approve";
	

	/**************************************** 应收核销 *****************************************/
	/*** 应收 核销 */
	public static final String  RECEIVABLE_VERIFY_VERIFY = "M.O.Finance.Receivable.Verify.Verify";
	/*** 应收 取消核销 */
	public static final String  RECEIVABLE_VERIFY_CANCELVERIFY = "M.O.Finance.Receivable.Verify.CancelVerify";

	
	
	/**************************************** 应付核销 *****************************************/
	/*** 应付 核销 */
	public static final String  PAYABLE_VERIFY_VERIFY = "M.O.Finance.Payable.Verify.Verify";
	/*** 应付 取消核销 */
	public static final String  PAYABLE_VERIFY_CANCELVERIFY = "M.O.Finance.Payable.Verify.CancelVerify";
	
	
	
}
