/*
 * Checks that the fast price comparison sends the last-year claim count as a number. The earlier
 * answers are written into the activity's preferences, and the last row of the count dialog is
 * picked. Pressing next on both pages then sends the quote request, whose URL-decoded body is
 * searched. The quote is answered with a non-zero code, so nothing after the request is checked.
 */
package com.belrero.carclub.activity.shopparity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.util.SharedPreferencesUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;

/** J51: the fast price comparison (极速比价) sends the picked answers for a quote. */
@RunWith(RobolectricTestRunner.class)
public class ParityContrastPriceActivityTest {

    private static final String QUOTE = "m.quote-service.example/insurance/order/fastQuote";

    @Rule
    public LocalServers servers = new LocalServers();

    @Test
    public void theLastYearsClaimCountIsSentAsACount() throws Exception {
        servers.answer(QUOTE, "{\"code\":1,\"msg\":\"暂无报价\"}");
        ParityContrastPriceActivity parity = Robolectric.buildActivity(ParityContrastPriceActivity.class).setup().get();
        // the answers picked from the server's lists, as the first page keeps them
        SharedPreferencesUtil kept = new SharedPreferencesUtil(parity, "automobile_insurance");
        // Written after setup but before any button is pressed, so they are in place when the
        // request is built.
        kept.setString("parity_car_model", "大众朗逸");
        kept.setString("parity_first_date", "2015-3-8");
        kept.setString("carinsure_date", "2016-5-1");
        kept.setString("carinsure_area", "广州");
        kept.setString("carinsure_old_company", "平安");
        kept.setString("carinsure_travel", "省内");
        kept.setString("carinsure_forced_one", "1");

        parity.findViewById(R.id.chexian_contrast_price_going_count_ll).performClick();
        ListView counts = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview);
        // The last row is the highest count; its label is checked in the view and its number in
        // the request.
        counts.performItemClick(null, counts.getCount() - 1, 0);
        assertEquals("5次及以上", ((TextView) parity.findViewById(R.id.chexian_contrast_price_going_count_text)).getText().toString());

        parity.findViewById(R.id.fragment_chexian_contrast_price_one_next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager) parity.findViewById(R.id.chexian_contrast_price_two_viewpager)).setCurrentItem(2);
        parity.findViewById(R.id.fragment_chexian_contrast_price_two_next_btn).performClick();

        LocalServers.await(() -> !servers.requests(QUOTE).isEmpty());
        // The body is form-encoded, so it is decoded before searching for the parameter.
        String sent = URLDecoder.decode(servers.requests(QUOTE).get(0).getBody().readUtf8(), "UTF-8");
        // The ampersands on both sides stop a value such as 50, or a longer key ending in
        // risk_out, from matching.
        assertTrue(sent, sent.contains("&risk_out=5&"));
    }
}
