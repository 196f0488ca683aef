/*
 * Builds the full web-service addresses that the rest of the app uses for its requests. Nearly
 * every field is BASE_URL followed by a fixed path. Most paths have the form
 * "/api/services/mobile/<Controller>/<Action>", so one business area (orders, returns, receipts,
 * transfers, visits and so on) shares a controller segment and differs only in the action. The two
 * report addresses instead come from BuildConfig.BAOBIAO_URL and end in a query separator. No
 * method or mutable state is involved: all values are fixed once the class is initialised.
 */
package com.yq.chain.utils;

import com.yq.chain.BuildConfig;

/**
 * Holds only public static final String fields, and every one is assembled from a BuildConfig
 * value when the class initialises. BASE_URL is declared before the fields that concatenate it, so
 * each of them reads the assigned base. Each path starts with "/", so the base is expected to
 * carry no trailing slash: a base B gives "B/api/TokenAuth/Login", while B plus a trailing slash
 * would give a double slash. BAOBIAO_URL and OA_URL skip BASE_URL. From a report base R they yield
 * "R?" and "R/?", ready for a query string to be appended directly.
 */
public class ApiUtils {
    /**
     * 首次接口地址 监听
     */
    public static final String BASE_URL = BuildConfig.BASE_URL;
    /**
     * 判断是否是合法租户
     */
    public static final String IS_TENANT_AVAILABLE = BASE_URL
            + "/api/services/mobile/Account/IsTenantAvailable";
    /**
     * 登录
     */
    public static final String LOGIN = BASE_URL + "/api/TokenAuth/Login";
    /**
     * 身份认证
     */
    public static final String AUTHENTICATE = BASE_URL + "/api/TokenAuth/Authenticate";
    /**
     * 版本更新
     */
    public static final String APP_UPDATA = BASE_URL
            + "/api/services/mobile/Account/CheckUpgrade";
    /**
     * The upload path hangs directly under "/api/Resource", as do the login and authentication
     * paths under "/api/TokenAuth". None of them uses the "/api/services/mobile" prefix shared by
     * the other endpoints. Any change to that common prefix must therefore leave these three
     * addresses as they are.
     */
    public static final String UPLOAD = BASE_URL + "/api/Resource/Upload";

    //------------------------------------------- 海报部分 -------------------------------------------

    /**
     * 获取当前登录的账户信息
     */
    public static final String GET_CURRENT_LOGIN_INFORMATIONS = BASE_URL
            + "/api/services/mobile/Session/GetCurrentLoginInformations";

    /**
     * 修改密码
     */
    public static final String USER_UPDATE_PWD = BASE_URL
            + "/api/services/mobile/User/UpdatePwd";
    /**
     * 获取部门下用户
     */
    public static final String USER_GET_USERS = BASE_URL
            + "/api/services/mobile/User/GetPagedUsers";
    /**
     * 根据部门id获取用户
     * users
     */
    public static final String USER_GET_USERS1 = BASE_URL
            + "/api/services/mobile/User/GetUsers";
    /**
     * 获取用户通讯录
     */
    public static final String USER_GET_USERS2 = BASE_URL
            + "/api/services/mobile/User/GetUserAddressBook";
    /**
     * 单点登录
     */
    public static final String SSO_LOGIN = BASE_URL
            + "/api/services/mobile/Account/SsoLogin";
    /**
     * 获取统计报表接口的url
     */
    public static final String BAOBIAO_URL = BuildConfig.BAOBIAO_URL + "?";
    /**
     * 获取OA系统的url
     */
    public static final String OA_URL = BuildConfig.BAOBIAO_URL + "/?";
    /**
     * 获取待办工作
     */
    public static final String GET_USER_TODAY_BRIEF = BASE_URL
            + "/api/services/mobile/SaleReport/GetUserTodayBrief";
    /**
     * 获取考勤设置
     */
    public static final String GET_ATTENDANCE_SETTINGS = BASE_URL
            + "/api/services/mobile/AttendanceSettings/GetAttendanceSettings";
    /**
     * 保存考勤设置
     */
    public static final String ATTENDANCE_SETTINGS_SAVE = BASE_URL
            + "/api/services/mobile/AttendanceSettings/Save";
    /**
     * 保存考勤签到信息
     */
    public static final String ATTENDANCE_RECORDS_SAVE = BASE_URL
            + "/api/services/mobile/AttendanceRecords/Save";
    /**
     * 获取当天的用户考勤记录
     */
    public static final String ATTENDANCE_RECORDS_GET = BASE_URL
            + "/api/services/mobile/AttendanceRecords/Get";

    /**
     * 获取指定年度指定月份的所有考勤记录
     */
    public static final String ATTENDANCE_RECORDS_GET_ALL = BASE_URL
            + "/api/services/mobile/AttendanceRecords/GetAll";
    /**
     * 获取指定年度指定月份的所有指定天的考勤记录
     */
    public static final String ATTENDANCE_RECORDS_GET_BY_DATE = BASE_URL
            + "/api/services/mobile/AttendanceRecords/GetByDate";
    /**
     * 获取考勤tongji  指定月份
     */
    public static final String GET_ATTENDANCE_STATISTICS_BY_DATE = BASE_URL
            + "/api/services/mobile/AttendanceStatistics/GetAttendanceStatisticsByDate";
    /**
     * 获取考勤tongji   指定用户指定年份
     */
    public static final String GET_ATTENDANCE_STATISTICS_BY_USER = BASE_URL
            + "/api/services/mobile/AttendanceStatistics/GetAttendanceStatisticsByUser";

    /**
     * 获取当前用户所属公司的所有字典数据
     */
    public static final String GET_COMPANY_DICTS = BASE_URL
            + "/api/services/mobile/Common/GetCompanyDicts";
    /**
     * 获取当前用户所属公司所有的字典枚举类型数据
     * <p>
     * dictTypes:['大客户类型','业务渠道','资本类型'...]
     */
    public static final String GET_ENUM_ITEMS = BASE_URL
            + "/api/services/mobile/SysDict/GetEnumItems";
    /**
     * 获取当前用户所属公司的所有仓库
     */
    public static final String GET_COMPANY_ALL_WAREHOUSES = BASE_URL
            + "/api/services/mobile/Common/GetCompanyAllWarehouses";
    /**
     * 获取组织部门
     */
    public static final String GET_COMPANY_DEPARTMENT = BASE_URL
            + "/api/services/mobile/Common/GetCompanyDepartments";
    /**
     * 获取产品分类
     */
    public static final String GET_PRODUCT_CATEGORY_CASCDERS = BASE_URL
            + "/api/services/mobile/Common/GetProductCategoryCascders";
    /**
     * 获取当前用户所属公司所有的品牌
     */
    public static final String GET_ALL_BRANDS = BASE_URL
            + "/api/services/mobile/Common/GetAllBrands";
    /**
     * 获取当前用户所属公司所有的字典客户等级统计（galaxy）
     */
    public static final String GET_COMPANY_USED_STORE_TYPE_CASCADERS = BASE_URL
            + "/api/services/mobile/Common/GetCompanyUsedStoreTypeCascaders";
    /**
     * 获取当前用户所属公司所有的字典客户类型统计（galaxy）
     */
    public static final String GET_STORE_TYPE_CASCADERS = BASE_URL
            + "/api/services/mobile/Common/GetStoreTypeCascaders";
    /**
     * 获取当前用户所属公司所有的行政区域
     */
    public static final String GET_DISTRICTS_CASCADER_ITEMS = BASE_URL
            + "/api/services/mobile/Common/GetDistrictsCascaderItems";

    /**
     * 获取当前用户所属公司所有的行政区域(根据层级和父级)
     */
    public static final String GET_DISTRICTS_BY_CODE = BASE_URL
            + "/api/services/mobile/Common/GetDistrictsByCode";
    /**
     * 获取当前用户所属公司所有的流水账户（galaxy）
     */
    public static final String GET_SETTLEMENT_ACCOUNTS = BASE_URL
            + "/api/services/mobile/Common/GetSettlementAccounts";

    /**
     * 获取当前用户所属公司举办活动时所需的部门绑定数据
     */
    public static final String GET_CUSTOMER_BIND_DEPARTMENTS = BASE_URL
            + "/api/services/mobile/Common/GetCustomerBindDepartments";
    /**
     * 获取当前登录人的所属组织树形数据（galaxy）
     */
    public static final String GET_USER_AUTHORIZED_DEPARTMENTS = BASE_URL
            + "/api/services/mobile/Common/GetUserAuthorizedDepartments";
    /**
     * 获取当前用户所属公司的所有产品分类树形数据,用于多选（galaxy）
     */
    public static final String GET_PRODUCT_CATEGORIES = BASE_URL
            + "/api/services/mobile/Common/GetProductCategories";
    /**
     * 获取当前登录人的所属组织树形数据（galaxy）
     */
    public static final String GET_DEPARTMENT_CASCADER_ITEMS = BASE_URL
            + "/api/services/mobile/Common/GetDepartmentCascaderItems";
    /**
     * 获取当前用户所属公司的所有客户通过类型分页列表（galaxy）
     */
    public static final String GET_CUSTOMERS_BY_TYPE_PAGED_LIST = BASE_URL
            + "/api/services/mobile/Common/GetCustomersByTypePagedList";


    /**
     * 客户部分
     */

    /**
     * 门店获取分页列表
     */
    public static final String STORE_GET_PAGED_LIST = BASE_URL
            + "/api/services/mobile/Store/GetPagedList";
    /**
     * 门店获取详细信息
     * /Store/GetStoresDetails
     */
    public static final String GET_STORES_DETAILS = BASE_URL
            + "/api/services/mobile/Store/GetStoresDetails";

    /**
     * 门店保存
     */
    public static final String STORE_ADD = BASE_URL + "/api/services/mobile/Store/Add";
    /**
     * 门店编辑
     */
    public static final String STORE_UPDATE = BASE_URL
            + "/api/services/mobile/Store/Update";
    /**
     * 经销商编辑保存
     */
    public static final String DEALER_UPDATE = BASE_URL
            + "/api/services/mobile/Store/UpdateDealer";
    /**
     * 客户费用获取分页列表
     */
    public static final String CUSTOMER_FEE_GET_ALL = BASE_URL
            + "/api/services/mobile/CustomerFee/GetAll";
    /**
     * 客户费用详情
     */
    public static final String CUSTOMER_FEE_DETAIL = BASE_URL
            + "/api/services/mobile/CustomerFee/Get";


    /**
     * 盛宴
     */

    public static final String FEAST_LIST = BASE_URL
            + "/api/services/mobile/Feast/GetAll";

    /**
     * Within each controller, the action "GetAll" (or "GetPagedList") returns a list and "Get"
     * returns a single record. FEAST_LIST and this field differ only in that last segment, and the
     * same pairing recurs for Tasting, Meeting, StockInOut, Receipt, SaleOrder and the other
     * modules.
     */
    public static final String FEAST_DETAIL = BASE_URL
            + "/api/services/mobile/Feast/Get";
    /**
     * 客户费用保存
     */
    public static final String CUSTOMER_FEE_SAVE = BASE_URL
            + "/api/services/mobile/CustomerFee/Save";
    /**
     * 主题活动保存
     */
    public static final String TOPIC_ACT_SAVE = BASE_URL
            + "/api/services/mobile/Activity/Save";
    /**
     * 主题活动 分页列表
     */
    public static final String TOPIC_ACT_LIST = BASE_URL
            + "/api/services/mobile/Activity/GetAll";
    /**
     * 主题活动 详情
     */
    public static final String TOPIC_ACT_DETAIL = BASE_URL
            + "/api/services/mobile/Activity/Get";
    /**
     * 盛宴设置保存
     */
    public static final String FEAST_SAVE = BASE_URL
            + "/api/services/mobile/Feast/Save";

    /**
     * 品鉴会列表
     */
    public static final String TASTING_LIST = BASE_URL
            + "/api/services/mobile/Tasting/GetAll";
    /**
     * 品鉴会详情
     */
    public static final String TASTING_DETAIL = BASE_URL
            + "/api/services/mobile/Tasting/Get";

    /**
     * 品鉴会设置保存
     */
    public static final String TASTING_SAVE = BASE_URL
            + "/api/services/mobile/Tasting/Save";

    /**
     * 会议列表
     */
    public static final String MEETING_LIST = BASE_URL
            + "/api/services/mobile/Meeting/GetAll";
    /**
     * 会议详情
     */
    public static final String MEETING_DETAIL = BASE_URL
            + "/api/services/mobile/Meeting/Get";
    /**
     * 会议保存
     */
    public static final String MEETING_SAVE = BASE_URL
            + "/api/services/mobile/Meeting/Save";
    //------------------------------------------- 出库部分 -------------------------------------------

    /**
     * 获取分页列表
     */
    public static final String STOCK_INOUT_LIST = BASE_URL
            + "/api/services/mobile/StockInOut/GetAll";
    /**
     * 获取详情
     */
    public static final String STOCK_INOUT_DETAIL = BASE_URL
            + "/api/services/mobile/StockInOut/Get";

    /**
     * 保存
     */
    public static final String STOCK_INOUT_SAVE = BASE_URL
            + "/api/services/mobile/StockInOut/Save";

    /**
     * 激活产品关联的仓库分页列表
     */
    public static final String WAREHOUSE_PRODUCT_MAP_GET_PAGED_LIST = BASE_URL
            + "/api/services/mobile/WarehouseProductMap/GetPagedList";

    //------------------------------------------- 盘点 -------------------------------------------
    /**
     * 盘点列表
     */
    public static final String STOCK_TAKING_LIST = BASE_URL
            + "/api/services/mobile/StockTaking/GetAll";
    /**
     * 盘点保存
     */
    public static final String STOCK_TAKING_SAVE = BASE_URL
            + "/api/services/mobile/StockTaking/Save";
    /**
     * 盘点详情
     */
    public static final String STOCK_TAKING_DETAIL = BASE_URL
            + "/api/services/mobile/StockTaking/Get";
    /**
     * 盘点
     */
    public static final String STOCK_TAKING_ACCOUNTING = BASE_URL
            + "/api/services/mobile/StockTaking/Accounting";
    //------------------------------------------- 调拨 -------------------------------------------

    /**
     * 调拨列表
     */
    public static final String STOCK_TRANSFER_GET_ALL = BASE_URL
            + "/api/services/mobile/StockTransfer/GetAll";
    /**
     * 删除调拨单
     */
    public static final String STOCK_TRANSFER_DELETE = BASE_URL
            + "/api/services/mobile/StockTransfer/Delete";
    /**
     * 调拨详情
     */
    public static final String STOCK_TRANSFER_DETAIL = BASE_URL
            + "/api/services/mobile/StockTransfer/Get";
    /**
     * 调拨保存
     */
    public static final String STOCK_TRANSFER_SAVE = BASE_URL
            + "/api/services/mobile/StockTransfer/Save";
    /**
     * 调拨审批
     */
    public static final String STOCK_TRANSFER_APPROVE = BASE_URL
            + "/api/services/mobile/StockTransfer/Approve";
    /**
     * 调拨执行
     */
    public static final String STOCK_TRANSFER_EXECUTE = BASE_URL
            + "/api/services/mobile/StockTransfer/Execute";
    /**
     * 调拨取消审批
     */
    public static final String STOCK_TRANSFER_UNAPPROVE = BASE_URL
            + "/api/services/mobile/StockTransfer/UnApprove";
    /**
     * 调拨提交单据
     */
    public static final String STOCK_TRANSFER_SUBMIT = BASE_URL + "/api/services/mobile/StockTransfer/Submit";
    /**
     * 调拨取消提交
     */
    public static final String STOCK_TRANSFER_UNSUBMIT = BASE_URL + "/api/services/mobile/StockTransfer/UnSubmit";

    //------------------------------------------- 走访 -------------------------------------------
    /**
     * 获取当日未完成走访记录
     */
    public static final String UNDONE_VISIT_RECORDS = BASE_URL
            + "/api/services/mobile/VisitRecords/UndoneVisitRecords";
    /**
     * 获取当日走访情况统计
     */
    public static final String GET_VISIT_RECORDS_STATISTICS = BASE_URL
            + "/api/services/mobile/VisitReport/GetVisitRecordsStatistics";
    /**
     * 获取指定年度指定月份的所有走访情况统计
     */
    public static final String GET_VISIT_STATISTICS_BY_DATE = BASE_URL
            + "/api/services/mobile/VisitReport/GetVisitStatisticsByDate";
    /**
     * 获取当前用户指定日期的走访路径
     */
    public static final String GET_USER_VISIT_LOCUS_PER_DAY = BASE_URL
            + "/api/services/mobile/VisitReport/GetUserVisitLocusPerDay";
    /**
     * 走访签到
     */
    public static final String SIGN_IN = BASE_URL
            + "/api/services/mobile/VisitRecords/SignIn";
    /**
     * 走访签退
     */
    public static final String SIGN_OUT = BASE_URL
            + "/api/services/mobile/VisitRecords/SignOut";
    /**
     * 走访获取分页列表
     */
    public static final String VISIT_RECORDS_GET_PAGED_LIST = BASE_URL
            + "/api/services/mobile/VisitRecords/GetPagedList";
    /**
     * 走访详情
     */
    public static final String VISIT_RECORDS_DETAIL = BASE_URL
            + "/api/services/mobile/VisitRecords/Get";
    /**
     * 获取当前用户所属公司所有的竞品
     */
    public static final String GET_ALL_COMPETING_PRODUCTS = BASE_URL
            + "/api/services/mobile/VisitRecords/GetAllCompetingProducts";
    /**
     * 保存竞品
     */
    public static final String SAVE_COMPETING_PRODUCT = BASE_URL
            + "/api/services/mobile/VisitRecords/SaveCompetingProduct";
    /**
     * 上报位置
     */
    public static final String REPORT_POSITION = BASE_URL
            + "/api/services/mobile/VisitRecords/ReportPosition";
    /**
     * 保存门店情况
     */
    public static final String SAVE_STORE_SITUATION = BASE_URL
            + "/api/services/mobile/VisitRecords/SaveStoreSituation";
    /**
     * 走访计划获取指定用户查询时间范围内的走访计划列表
     */
    public static final String GET_PAGE_LIST_VISIT_PLAN = BASE_URL
            + "/api/services/mobile/VisitPlan/GetPagedList";
    /**
     * 走访计划获取当前用户当天的走访计划列表
     */
    public static final String GET_TODAY_VISIT_PLAN = BASE_URL
            + "/api/services/mobile/VisitPlan/GetTodayVisitPlan";
    /**
     * 走访计划添加
     */
    public static final String VISIT_PLAN_ADD = BASE_URL
            + "/api/services/mobile/VisitPlan/Add";
    /**
     * 走访计划修改
     */
    public static final String VISIT_PLAN_UPDATE = BASE_URL
            + "/api/services/mobile/VisitPlan/Update";
    /**
     * 走访计划删除
     */
    public static final String VISIT_PLAN_DELETE = BASE_URL
            + "/api/services/mobile/VisitPlan/Delete";
    /**
     * 走访路线获取分页列表
     */
    public static final String VISIT_ROUTE_GET_ALL = BASE_URL
            + "/api/services/mobile/VisitRoute/GetAll";
    /**
     * 走访路线保存
     */
    public static final String VISIT_ROUTE_SAVE = BASE_URL
            + "/api/services/mobile/VisitRoute/Save";
    /**
     * 走访路线详情
     */
    public static final String VISIT_ROUTE_GET_DETAIL = BASE_URL
            + "/api/services/mobile/VisitRoute/Get";
    /**
     * 走访路线删除
     */
    public static final String VISIT_ROUTE_DELETE = BASE_URL
            + "/api/services/mobile/VisitRoute/Delete";
    //------------------------------------------- 业绩 -------------------------------------------
    /**
     * 业务员结算
     */
    public static final String SALESMAN_SETTLE = BASE_URL
            + "/api/services/mobile/SalesmanSettlement/SalesmanSettle";
    /**
     * 获取获取人员的结算摘要表
     */
    public static final String GET_SALESMAN_SETTLEMENT = BASE_URL
            + "/api/services/mobile/SalesmanSettlement/GetSalesmanSettlement";
    /**
     * 获取最新结算信息
     */
    public static final String GET_LASTEST_SETTLED_TIME = BASE_URL
            + "/api/services/mobile/SalesmanSettlement/GetLastestSettledTime";
    /**
     * 获取结算记录
     */
    public static final String GET_SALESMAN_SETTLEMENT_LOGS = BASE_URL
            + "/api/services/mobile/SalesmanSettlement/GetSalesmanSettlementLogs";
    /**
     * 获取结算记录详情
     */
    public static final String GET_SALESMAN_SETTLEMENT_LOGS_DETAIL = BASE_URL
            + "/api/services/mobile/SalesmanSettlement/GetSalesmanSettlementLogDetails";
    //------------------------------------------- 日志 -------------------------------------------
    /**
     * 日志获取分页列表
     */
    public static final String WORK_REPORTS_LIST = BASE_URL
            + "/api/services/mobile/WorkReports/GetAll";
    /**
     * 日志详情
     */
    public static final String WORK_REPORTS_DETAIL = BASE_URL
            + "/api/services/mobile/WorkReports/Get";
    /**
     * 日志保存
     */
    public static final String WORK_REPORTS_SAVE = BASE_URL
            + "/api/services/mobile/WorkReports/Save";

    //------------------------------------------- 我的意见部分 -------------------------------------------

    /**
     * 推送列表
     */

    public static final String PUSH_GET_ALL = BASE_URL
            + "/api/services/mobile/Push/GetAll";
    /**
     * 推送接收
     */
    public static final String PUSH_RECEIVE = BASE_URL
            + "/api/services/mobile/Push/Receive";
    /**
     * 推送详情
     */
    public static final String PUSH_GET_DETAIL = BASE_URL
            + "/api/services/mobile/Push/Get";
    /**
     * 应收款核销
     */
    public static final String RECEIVABLE_VERIFY = BASE_URL
            + "/api/services/mobile/Receivable/Verify";
    //------------------------------------------- 收款部分 -------------------------------------------

    /**
     * 收款获取分页列表
     */
    public static final String RECEIPT_GET_ALL = BASE_URL
            + "/api/services/mobile/Receipt/GetAll";

    /**
     * 收款详情
     */
    public static final String RECEIPT_GET_DETAIL = BASE_URL
            + "/api/services/mobile/Receipt/Get";
    /**
     * 收款保存
     */
    public static final String RECEIPT_SAVE = BASE_URL
            + "/api/services/mobile/Receipt/Save";
    /**
     * 收款删除
     */
    public static final String RECEIPT_DELETE = BASE_URL
            + "/api/services/mobile/Receipt/Delete";
    /**
     * 收款审批
     */
    public static final String RECEIPT_APPROVE = BASE_URL
            + "/api/services/mobile/Receipt/Approve";
    /**
     * 收款提交
     */
    public static final String RECEIPT_SUBMIT = BASE_URL + "/api/services/mobile/Receipt/Submit";
    /**
     * 收款取消提交
     */
    public static final String RECEIPT_UNSUBMIT = BASE_URL + "/api/services/mobile/Receipt/UnSubmit";
    /**
     * 收款取消审批
     */
    public static final String RECEIPT_UNAPPROVE = BASE_URL
            + "/api/services/mobile/Receipt/UnApprove";
    //------------------------------------------- 采购部分 -------------------------------------------

    /**
     * 获取分页列表
     */
    public static final String PURCHASE_GET_ALL_PAGEDLIST = BASE_URL
            + "/api/services/mobile/Purchase/GetAllPagedList";
    /**
     * 详情
     */
    public static final String PURCHASE_GET_DETAIL = BASE_URL
            + "/api/services/mobile/Purchase/Get";

    /**
     * 更新单据状态
     */
    public static final String PURCHASE_UPDATE_BILL_STATUS = BASE_URL
            + "/api/services/mobile/Purchase/UpdateBillStatus";
    /**
     * 采购审批
     */
    public static final String PURCHASE_APPROVE = BASE_URL
            + "/api/services/mobile/Purchase/Approve";
    /**
     * 采购执行
     */
    public static final String PURCHASE_EXECUTE = BASE_URL
            + "/api/services/mobile/Purchase/Execute";
    /**
     * 采购取消审批
     */
    public static final String PURCHASE_UNAPPROVE = BASE_URL
            + "/api/services/mobile/Purchase/UnApprove";
    /**
     * 采购提交
     */
    public static final String PURCHASE_SUBMIT = BASE_URL + "/api/services/mobile/Purchase/Submit";
    /**
     * 采购取消提交
     */
    public static final String PURCHASE_UNSUBMIT = BASE_URL + "/api/services/mobile/Purchase/UnSubmit";
    //------------------------------------------- 销售统计部分 -------------------------------------------

    /**
     * 销售统计：按品牌
     */
    public static final String GET_SALE_ORDER_STATISTICS_PRODUCTS = BASE_URL
            + "/api/services/mobile/SaleReport/GetSaleOrderStatistics_Products";
    /**
     * 销售统计：按业务员
     */
    public static final String GET_SALE_ORDER_STATISTICS_SALESMAN = BASE_URL
            + "/api/services/mobile/SaleReport/GetSaleOrderStatistics_SalesMan";
    /**
     * 销售统计：按客户
     */
    public static final String GET_SALE_ORDER_STATISTICS_CUSTOMER = BASE_URL
            + "/api/services/mobile/SaleReport/GetSaleOrderStatistics_Customer";

    //------------------------------------------- 进销存统计部分 -------------------------------------------

    /**
     * 进销存统计：获取客户流水账
     */
    public static final String GET_CUSTOMER_JOURNAL_ACCOUNT = BASE_URL
            + "/api/services/mobile/SaleReport/GetCustomerJournalAccount";
    /**
     * 进销存统计：获取客户欠款报表
     */
    public static final String GET_CUSTOMER_DEBT = BASE_URL
            + "/api/services/mobile/SaleReport/GetCustomerDebt";

    /**
     * This statistics address uses the "InvnReport" controller, while the two fields above it in
     * the same section use "SaleReport". A change to one controller's route therefore does not
     * carry over to the other.
     */
    public static final String GET_STOCK_TRANSFER_STATISTICS_BY_WAREHOUSE = BASE_URL
            + "/api/services/mobile/InvnReport/GetStockTransferStatisticsByWarehouse";

    //------------------------------------------- 统计分析 -------------------------------------------

    /**
     * 首页销售排行表
     */
    public static final String GET_SALE_STATISTICS_BY_CUSTOMER = BASE_URL
            + "/api/services/mobile/FranchiseeSaleStatistics/GetSaleStatisticsByCustomer";
    /**
     * 首页产品销售排行表
     */
    public static final String GET_SALE_STATISTICS_BY_PRODUCT = BASE_URL
            + "/api/services/mobile/FranchiseeSaleStatistics/GetSaleStatisticsByProduct";
    /**
     * 首页品牌销售汇总
     */
    public static final String GET_SALE_STATISTICS_BY_DEALER = BASE_URL
            + "/api/services/mobile/FranchiseeSaleStatistics/GetSaleStatisticsByDealer";


//------------------------------------------- 销售主界面统计分析 -------------------------------------------
    /**
     * 销售主界面客户等级占比
     */
    public static final String GET_CUSTOMER_STATISTICS_BY_STORE_GRADE = BASE_URL
            + "/api/services/mobile/CustomerStatistics/GetCustomerStatisticsByStoreGrade";
    /**
     * 销售主界面销售额
     */
    public static final String GET_CUSTOMER_STATISTICS_BY_USER = BASE_URL
            + "/api/services/mobile/CustomerStatistics/GetCustomerStatisticsByUser";

    /**
     * 销售主界面客户区域分布
     */
    public static final String GET_CUSTOMER_STATISTICS_BY_AREA = BASE_URL
            + "/api/services/mobile/CustomerStatistics/GetCustomerStatisticsByArea";
    /**
     * 按照区域和等级饼图
     */
    public static final String GET_CUSTOMER_STATISTICS_BY_AREA_STORE_GRADE = BASE_URL
            + "/api/services/mobile/CustomerStatistics/GetCustomerStatisticsByAreaAndStoreGrade";
    /**
     * 商圈比例
     */
    public static final String GET_CUSTOMER_STATISTICS_BY_AREA_STORE_TYPE = BASE_URL
            + "/api/services/mobile/CustomerStatistics/GetCustomerStatisticsByAreaAndStoreType";
    /**
     * 获取门店个数
     */
    public static final String GET_CUSTOMER_STATISTICS_BY_STORE_TYPE = BASE_URL
            + "/api/services/mobile/CustomerStatistics/GetCustomerStatisticsByStoreType";


//------------------------------------------- 里程 -------------------------------------------

    /**
     * 里程添加
     */
    public static final String MILEAGE_REPORT_ADD = BASE_URL
            + "/api/services/mobile/MileageReport/Add";
    /**
     * 里程列表
     */
    public static final String MILEAGE_REPORT_LIST = BASE_URL
            + "/api/services/mobile/MileageReport/GetAll";
    /**
     * 里程详情
     */
    public static final String MILEAGE_REPORT_DETAIL = BASE_URL
            + "/api/services/mobile/MileageReport/Get";
    /**
     * 里程统计日历
     */
    public static final String MILEAGE_REPORT_STATISTICS_BY_DATE = BASE_URL
            + "/api/services/mobile/MileageReport/GetMileageReportStatisticsByDate";


//------------------------------------------- 统计报表部分 -------------------------------------------

    /**
     * 应收报表列表
     */
    public static final String SALE_REPORT_STORE_RECEIVABLE_STATISTICS_LIST = BASE_URL
            + "/api/services/mobile/SaleReport/GetStoreFinARReceivableStatistics";
    /**
     * 应收报表详细列表
     */
    public static final String SALE_REPORT_STORE_RECEIVABLE_STATISTICS_DETAIL = BASE_URL
            + "/api/services/mobile/SaleReport/GetStoreFinARReceivableDetailsStatistics";
    /**
     * 获取业务员业绩流水
     */
    public static final String SALE_REPORT_GET_SALESMAN_SALE_STATISTICS = BASE_URL
            + "/api/services/mobile/SaleReport/GetSalesmanSaleStatistics";
//------------------------------------------- 订单部分 -------------------------------------------

    /**
     * 订单获取分页列表
     */
    public static final String SALE_ORDER_GET_ALL = BASE_URL
            + "/api/services/mobile/SaleOrder/GetAll";
    /**
     * 订单详情
     */
    public static final String SALE_ORDER_GET_DETAIL = BASE_URL
            + "/api/services/mobile/SaleOrder/Get";
    /**
     * 订单保存
     */
    public static final String SALE_ORDER_SAVE = BASE_URL
            + "/api/services/mobile/SaleOrder/Save";
    /**
     * 订单删除
     */
    public static final String SALE_ORDER_DELETE = BASE_URL
            + "/api/services/mobile/SaleOrder/Delete";
    /**
     * 订单审批
     */
    public static final String SALE_ORDER_APPROVE = BASE_URL
            + "/api/services/mobile/SaleOrder/Approve";
    /**
     * 订单执行
     */
    public static final String SALE_ORDER_EXECUTE = BASE_URL
            + "/api/services/mobile/SaleOrder/Execute";
    /**
     * 订单取消审批
     */
    public static final String SALE_ORDER_UNAPPROVE = BASE_URL
            + "/api/services/mobile/SaleOrder/UnApprove";
    /**
     * 订单分配
     */
    public static final String SALE_ORDER_DISPATCH = BASE_URL
            + "/api/services/mobile/SaleOrder/Dispatch";
    /**
     * 订单配送
     */
    public static final String SALE_ORDER_DELIVERING = BASE_URL
            + "/api/services/mobile/SaleOrder/Delivering";
    /**
     * 订单送达
     */
    public static final String SALE_ORDER_DELIVERED = BASE_URL
            + "/api/services/mobile/SaleOrder/Delivered";
    /**
     * 订单提交
     */
    public static final String SALE_ORDER_SUBMIT = BASE_URL + "/api/services/mobile/SaleOrder/Submit";
    /**
     * 订单取消提交
     */
    public static final String SALE_ORDER_UNSUBMIT = BASE_URL + "/api/services/mobile/SaleOrder/UnSubmit";
//------------------------------------------- 退货部分 -------------------------------------------

    /**
     * 退货单获取分页列表
     */
    public static final String SALE_RETURN_ORDER_GET_ALL = BASE_URL
            + "/api/services/mobile/SaleReturnOrder/GetAll";
    /**
     * 退货单详情
     */
    public static final String SALE_RETURN_ORDER_GET_DETAIL = BASE_URL
            + "/api/services/mobile/SaleReturnOrder/Get";
    /**
     * 退货单保存
     */
    public static final String SALE_RETURN_ORDER_SAVE = BASE_URL
            + "/api/services/mobile/SaleReturnOrder/Save";
    /**
     * 退货单删除
     */
    public static final String SALE_RETURN_ORDER_DELETE = BASE_URL
            + "/api/services/mobile/SaleReturnOrder/Delete";
    /**
     * 退货单审批
     */
    public static final String SALE_RETURN_ORDER_APPROVE = BASE_URL
            + "/api/services/mobile/SaleReturnOrder/Approve";
    /**
     * 退货单执行
     */
    public static final String SALE_RETURN_ORDER_EXECUTE = BASE_URL
            + "/api/services/mobile/SaleReturnOrder/Execute";
    /**
     * 退货单取消审批
     */
    public static final String SALE_RETURN_ORDER_UNAPPROVE = BASE_URL
            + "/api/services/mobile/SaleReturnOrder/UnApprove";

    /**
     * 退货单提交
     */
    public static final String SALE_RETURN_ORDER_SUBMIT = BASE_URL + "/api/services/mobile/SaleReturnOrder/Submit";
    /**
     * 退货单取消提交
     */
    public static final String SALE_RETURN_ORDER_UNSUBMIT = BASE_URL + "/api/services/mobile/SaleReturnOrder/UnSubmit";

    //------------------------------------------- 产品部分 -------------------------------------------

    /**
     * 产品获取分页列表
     */
    public static final String GET_PRODUCTS_PAGED_LIST = BASE_URL
            + "/api/services/mobile/Products/GetPagedList";
}
