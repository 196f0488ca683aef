/*
 * Fetches customer sale statistics from the company-wide SaleReport endpoint, reusing the
 * franchise fragment's UI unchanged.
 */
package com.yq.chain.report.view;

import com.yq.chain.BuildConfig;

/**
 * 销售统计：按客户（SaleReportMainActivity 的第三页）。行与加盟商的按客户统计同形，
 * 界面、筛选和分页都沿用 FranchiseSaleReportCustomerFragment，只换接口。
 */
public class SaleReportCustomerFragment extends FranchiseSaleReportCustomerFragment {

    @Override
    protected String statisticsUrl() {
        return BuildConfig.BASE_URL + "/api/services/mobile/SaleReport/GetSaleOrderStatistics_Customer";
    }
}
