/*
 * Builds OrderInfoConfirmActivity with a ProductDetailMDL parsed from JSON and passed as the
 * pdetailmdl extra, then reads the total after each choice. The price is 100: the first coupon,
 * type 2 with discount 10, gives 90; picking the second from lvcoupon, type 1 with 0.8, gives 80;
 * ticking cbzk with canusemaxgold 50 gives 75. No server rule is used, so nothing is awaited.
 */
package com.belrero.carclub;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.model.ProductDetailMDL;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J33 (first version): the order confirmation that a product's 购买 opens (FoundDetailActivity), with coupons and U-coin. */
@RunWith(RobolectricTestRunner.class)
public class OrderInfoConfirmActivityTest {

    @Before
    public void loggedIn() throws Exception {
        MyCreditActivityTest.firstVersionLogin();
    }

    @Test
    public void theTotalShownFollowsTheChosenCouponAndTheUCoinDeduction() {
        ProductDetailMDL product = new Gson().fromJson("{\"id\":\"9\",\"price1\":\"100\",\"canusemaxgold\":\"50\","
                + "\"coupon\":[{\"couponid\":\"1\",\"name\":\"减10元\",\"discounttype\":\"2\",\"discount\":\"10\"},"
                + "{\"couponid\":\"2\",\"name\":\"八折\",\"discounttype\":\"1\",\"discount\":\"0.8\"}]}",
                ProductDetailMDL.class);
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), OrderInfoConfirmActivity.class)
                .putExtra("pdetailmdl", product);
        OrderInfoConfirmActivity confirm = Robolectric.buildActivity(OrderInfoConfirmActivity.class, buy).setup().get();
        TextView total = confirm.findViewById(R.id.tvtotalmoney);
        // Setup already applies the first coupon: 100 - 10 = 90.0.
        assertEquals("总金额:90.0", total.getText().toString()); // the first coupon: 10 off

        confirm.findViewById(R.id.tvyhj).performClick();
        ((ListView) confirm.findViewById(R.id.lvcoupon)).performItemClick(null, 1, 1);
        // The second row of lvcoupon is picked: 100 × 0.8 = 80.0.
        assertEquals("总金额:80.0", total.getText().toString()); // 20% off instead

        ((CheckBox) confirm.findViewById(R.id.cbzk)).setChecked(true); // 50 U-coin take 5 off
        // 80 - 5 = 75.0, with the deduction applied on top of the chosen coupon.
        assertEquals("总金额:75.0", total.getText().toString());
    }
}
