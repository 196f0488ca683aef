/*
 * Checks permission refusals across the sales screens. The first test logs in lisi and expects
 * both sales entries, and the receipts list's add button, to answer with the refusal text and
 * start no activity. The second test seeds an order and a return for user 2 and logs in wangxm.
 * The order's approve button is refused and its status stays Submited. The return may be
 * submitted, but its approve button is then refused.
 */
package com.yq.chain.sale;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.sale.view.ReceiptListActivity;
import com.yq.chain.sale.view.SaleOrderDetailActivity;
import com.yq.chain.sale.view.SaleOrderListActivity;
import com.yq.chain.sale.view.SaleReturnOrderDetailActivity;
import com.yq.chain.sale.view.SaleReturnOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.yq.chain.sale.Steps.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The permission checks the sales jobs rest on: entries, bill buttons (returns check the SaleOrder codes), salesman filter. */
@RunWith(RobolectricTestRunner.class)
public class SaleRulesTest {
    /**
     * This is the one refusal message that every check in this class expects.
     */
    private static final String REFUSED = "对不起，您没有该权限，请联系公司管理员。";

    @Test
    public void entriesRefuseAUserWithoutTheCode() throws Exception {
        MainActivity main = Host.login("lisi");
        Host.click(main, R.id.main_tab_xs);
        for (int entry : new int[]{R.id.rl_xsxd, R.id.rl_xstj}) {
            Host.refused(main, entry, REFUSED);
            // An empty next-started-activity shows the refusal also stopped the navigation, not
            // just that a message appeared.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        ReceiptListActivity receipts = Steps.saleTab(main, R.id.rl_sklb);
        Host.refused(receipts, R.id.iv_top_right, REFUSED);
        assertNull(shadowOf(receipts).getNextStartedActivity());
    }

    @Test
    public void billButtonsCheckTheUsersCodes() throws Exception {
        JsonObject order = Steps.bill("saleOrders", "XSR0000001", 2, "Submited", false);
        JsonObject ret = Steps.bill("saleReturnOrders", "XTR0000001", 2, "Saved", false);
        MainActivity main = Host.login("wangxm");
        SaleOrderListActivity list = Steps.saleTab(main, R.id.rl_ddlb);
        assertEquals("王小明", Steps.text(list, R.id.tv_ywy));
        Host.click(Steps.listed(list, R.id.recyclerview, "XSR0000001").findViewById(R.id.ll_item));
        SaleOrderDetailActivity d = Host.follow(list);
        Steps.shows(d, "已提交", "反提交", "审核");
        Host.refused(d, R.id.tv_cz2, REFUSED);
        // Steps.bill returns the very row it put in the store, so this key would show any change
        // the refused click had made.
        assertEquals("Submited", s(order, "billStatusKey"));

        SaleReturnOrderListActivity returns = Steps.saleTab(main, R.id.rl_xsth);
        Host.click(Steps.listed(returns, R.id.recyclerview, "XTR0000001").findViewById(R.id.ll_item));
        SaleReturnOrderDetailActivity r = Host.follow(returns);
        Steps.shows(r, "已保存", "删除", "提交");
        // One permitted step comes first, so the refusal below lands on the approve button of a
        // submitted return.
        Steps.walk(r, ret, new String[][]{{"tv_cz2", "Submited", "已提交", "反提交", "审核"}});
        Host.refused(r, R.id.tv_cz2, REFUSED);
    }
}
