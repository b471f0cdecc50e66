/*
 * Sends the illegalSite command, fills in the plate and decision number on the site screen and
 * queries a local server on the detail path. A payable answer must start the detail screen with
 * the record and car packed in a nested Bundle, under the same keys PayPeccancyTest builds by
 * hand. A refusal must show the server's message and start nothing.
 */
package com.belrero.carclub.peccancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.belrero.carclub.LatestToast;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.peccancy.bean.PeccancyRecordBean;
import com.belrero.carclub.peccancy.bean.PeccancyRecordCarInfo;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J16: a fine looked up by plate and decision number on the illegalSite screen opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class PeccancySiteTest {

    /**
     * Path of the single lookup; the query parameters checked below are read from its recorded
     * URL.
     */
    private static final String DETAIL = "peccancy.app-service.example/native/query/detail";

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * Shared steps: the command opens the site screen, both fields are filled in lower case, and
     * the query button is clicked. Callers wait for the lookup's effect themselves.
     */
    private PeccancySiteActivity openAndQuery() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JavaScriptHelper(host).sendCommand("illegalSite", "");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PeccancySiteActivity.class.getName(), next.getComponent().getClassName());
        PeccancySiteActivity site = Robolectric.buildActivity(PeccancySiteActivity.class, next).setup().get();
        ((EditText) site.findViewById(R.id.violation_plate_numbe)).setText("b12345");
        ((EditText) site.findViewById(R.id.violation_identification_number)).setText("4401x");
        site.findViewById(R.id.violation_query_btn).performClick();
        return site;
    }

    @Test
    public void aPayableFineOpensItsDetailWithThePlate() throws Exception {
        servers.answer(DETAIL, "{\"code\":0,\"data\":{\"decisionnumber\":\"4401X\",\"payable\":\"2\","
                + "\"fine\":\"200\",\"violationpoints\":\"3\",\"number_type\":2}}");
        PeccancySiteActivity site = openAndQuery();

        // The started activity is peeked until it appears, so it is still there for
        // getNextStartedActivity below.
        LocalServers.await(() -> shadowOf(site).peekNextStartedActivity() != null);
        HttpUrl sent = servers.requests(DETAIL).get(0).getRequestUrl();
        // The entries are sent normalised. b12345 goes out as 粤AB12345, with 粤A ahead of the typed
        // letters upper-cased, and 4401x goes out as 4401X.
        assertEquals("粤AB12345", sent.queryParameter("plate_num"));
        assertEquals("4401X", sent.queryParameter("number"));
        assertEquals("2", sent.queryParameter("number_type"));
        Intent detail = shadowOf(site).getNextStartedActivity();
        assertEquals(PeccancyRecordDelActivity.class.getName(), detail.getComponent().getClassName());
        // The record and car travel as Serializable values in the nested Bundle, next to
        // entranceType 0.
        Bundle bundle = detail.getBundleExtra("PeccancyRecordDelBundle");
        assertEquals("0", bundle.getString("entranceType"));
        assertEquals("粤AB12345", ((PeccancyRecordCarInfo) bundle.getSerializable("PeccancyRecordCarInfoData")).getPlate_num());
        assertEquals("200", ((PeccancyRecordBean) bundle.getSerializable("PeccancyRecordItemBean")).getFine());
    }

    @Test
    public void aRefusedLookupShowsTheServersMessageAndStaysPut() throws Exception {
        // A non-zero code with a msg makes the lookup fail.
        servers.answer(DETAIL, "{\"code\":1,\"msg\":\"no such fine\"}");
        PeccancySiteActivity site = openAndQuery();

        LocalServers.await(() -> "no such fine".equals(LatestToast.text()));
        // Once the message has shown, nothing has been started and the site screen is where the
        // user remains.
        assertNull(shadowOf(site).getNextStartedActivity());
    }
}
