package com.belrero.carclub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J32 (first version): my orders and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    static final String CYY = TabHostActivityTest.CYY;

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void loggedIn() throws Exception {
        MyCreditActivityTest.firstVersionLogin();
    }

    @Test
    public void payingAnUnpaidOrderWhoseDetailDidNotLoadSaysSo() throws Exception {
        servers.answer(CYY + "order/getMyOrders", "{\"status\":true,\"data\":[{\"id\":\"5\",\"orderno\":\"N5\","
                + "\"price\":\"30\",\"status\":\"1\",\"productname\":\"洗车\",\"product\":[]}]}")
                .answer(CYY + "order/getOrderById", "{\"status\":false,\"msg\":\"系统繁忙\"}");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ListView unpaid = orders.findViewById(R.id.lvUnfinish);
        LocalServers.await(() -> unpaid.getAdapter().getCount() == 1);

        unpaid.performItemClick(null, 0, 0);
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        LocalServers.await(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));

        detail.findViewById(R.id.tvOK).performClick();
        assertEquals("缺少订单详情", ShadowToast.getTextOfLatestToast());
    }
}
