/*
 * Checks what a store's and a dealer's detail screens show and where their buttons lead, using tap
 * to click and then read the next Intent the detail started. For the store, the photo, debt,
 * order, fee and sign-in buttons are matched to their target screens and to extras carrying
 * customer id 1. The navigation button opens a web link until a map app package is installed and a
 * location fix is given; after that it sends a route Intent to that package. The dealer test
 * checks its header and debt figure, and checks that one button only shows a toast.
 */
package com.yq.chain.customer;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.attendance.view.SignInActivity;
import com.yq.chain.bean.StoresDetailBean;
import com.yq.chain.customer.view.TempJXSDetailActivity;
import com.yq.chain.customer.view.TempJXSFragmentAdapter;
import com.yq.chain.customer.view.TempZDDetailActivity;
import com.yq.chain.customer.view.TempZDFragmentAdapter;
import com.yq.chain.customerfee.view.CustomerFeeListActivity;
import com.yq.chain.home.view.XSOrderActivity;
import com.yq.chain.sale.view.ReceivableStatisticsDetailActivity;
import com.yq.chain.visit.view.ImagePagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C5: a store's and a dealer's detail from Store/GetStoresDetails, its buttons, and 店铺导航. */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailTest {

    /** Taps a button of the detail and returns the Intent it started. */
    private static Intent tap(TempZDDetailActivity detail, int id) {
        Host.click(detail, id);
        // getNextStartedActivity removes the Intent it returns, so each call reads the Intent
        // queued by its own click and not one from an earlier tap.
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void storeDetailButtonsAndNavigation() throws Exception {
        TempZDDetailActivity detail = Customers.open(Customers.cell("admin", 0), TempZDFragmentAdapter.class, "西湖烟酒店");
        assertEquals("店主姓名：陈老板", Customers.text(detail, R.id.tv_name));
        assertEquals("联系电话：13700000001", Customers.text(detail, R.id.tv_phone));
        assertEquals("店铺地址：杭州市西湖区文三路100号", Customers.text(detail, R.id.tv_address));
        assertEquals("MD0001", Customers.text(detail, R.id.tv_customer_code));
        assertEquals("开始拜访", Customers.text(detail, R.id.tv_qd));

        Intent photo = tap(detail, R.id.iv_zd);
        assertEquals(ImagePagerActivity.class.getName(), photo.getComponent().getClassName());
        assertTrue(photo.getStringArrayListExtra("intent_datas").get(0).contains("/files/3/"));
        Intent debts = tap(detail, R.id.tv_khqk);
        assertEquals(ReceivableStatisticsDetailActivity.class.getName(), debts.getComponent().getClassName());
        // The debt screen gets the customer id as a string extra, while the three buttons below
        // pass the whole detail bean.
        assertEquals("1", debts.getStringExtra("intent_id"));
        // screens[i] is the expected target of buttons[i], so the two arrays must stay in the same
        // order.
        Class<?>[] screens = {XSOrderActivity.class, CustomerFeeListActivity.class, SignInActivity.class};
        int[] buttons = {R.id.tv_xsxd, R.id.tv_khfy, R.id.tv_qd};
        for (int i = 0; i < buttons.length; i++) {
            Intent next = tap(detail, buttons[i]);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals("1", ((StoresDetailBean) next.getSerializableExtra("intent_object")).getCustomerId());
        }

        Intent browser = tap(detail, R.id.tv_dpdh);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // With no map app installed, the button falls back to a web navigation link whose
        // destination is written longitude first: 120.142900 then 30.278300.
        assertTrue(browser.getDataString().startsWith("https://uri.amap.com/navigation?to=120.142900,30.278300,"));
        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        shadowOf(detail.getPackageManager()).installPackage(map);
        // The second tap comes after the package is installed and a fix is given, and the route
        // link then carries the store as destination with latitude before longitude.
        Host.locate(30.2741, 120.1551, "浙江省杭州市西湖区曙光路1号");
        Intent route = tap(detail, R.id.tv_dpdh);
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString(), route.getDataString().startsWith("amapuri://route/plan/?"));
        assertTrue(route.getDataString().contains("&dlat=30.278300&dlon=120.142900&"));
    }

    @Test
    public void dealerDetailShowsDebt() throws Exception {
        TempJXSDetailActivity detail = Customers.open(Customers.cell("admin", 1), TempJXSFragmentAdapter.class, "杭州百川商贸有限公司");
        assertEquals("店主姓名：赵老板", Customers.text(detail, R.id.tv_name));
        assertEquals("5000.0", Customers.text(detail, R.id.tv_khfy_type));
        Host.click(detail, R.id.tv_mdxz);
        // Instead of opening a screen, this dealer button only shows a toast.
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
    }
}
