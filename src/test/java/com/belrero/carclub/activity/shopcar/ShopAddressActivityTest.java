/*
 * Checks that the shop address screen fills its province, city and district pickers from the
 * bundled database and sends the chosen names when the address is submitted. pick drives one
 * picker: it taps a row, finds the latest popup's list, collects every item's name and clicks the
 * one asked for. Each choice sets what the next picker lists. The test then fills in name, phone
 * and street, submits, and reads the three names back from the query string of the add-address
 * request.
 */
package com.belrero.carclub.activity.shopcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.personal.address.bean.Area;
import com.belrero.carclub.personal.address.bean.City;
import com.belrero.carclub.personal.address.bean.Province;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J34: the older shop address screen picks province, city and district from the bundled china_city.db. */
@RunWith(RobolectricTestRunner.class)
public class ShopAddressActivityTest {

    private static final String ADD = "m.shop.example/unitoll/receiveraddress/addAddress";

    @Rule
    public LocalServers servers = new LocalServers();

    /** Taps the row, then the item named in the list the popup shows; returns the names the popup listed. */
    private StringBuilder pick(ShopAddressActivity page, int row, String name) {
        page.findViewById(row).performClick();
        // The popup is taken as the most recent one the application shadow saw, so each call reads
        // the popup that this tap opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.list_view);
        ListAdapter items = list.getAdapter();
        StringBuilder names = new StringBuilder();
        int chosen = -1;
        for (int i = 0; i < items.getCount(); i++) {
            Object item = items.getItem(i);
            // Items are Province, City or Area depending on the row tapped. Anything that is not a
            // Province or a City is cast to Area, so an unexpected type fails with
            // ClassCastException.
            String n = item instanceof Province ? ((Province) item).getProvinceName()
                    : item instanceof City ? ((City) item).getCityName() : ((Area) item).getAreaName();
            // Each name is followed by one space, so split(" ") on the result yields the item
            // count.
            names.append(n).append(' ');
            if (n.equals(name)) {
                chosen = i;
            }
        }
        // The full list of names is the assertion message, so a missing name shows what the popup
        // offered.
        assertTrue(names.toString(), chosen >= 0);
        // The view is passed as null; position and id are both the chosen index.
        list.performItemClick(null, chosen, chosen);
        return names;
    }

    @Test
    public void guangdongsCitiesAndDistrictsArePickedAndSent() throws Exception {
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
        servers.answer(ADD, "{\"code\":0,\"data\":true}");
        ShopAddressActivity page = Robolectric.buildActivity(ShopAddressActivity.class).setup().get();
        assertFalse(page.findViewById(R.id.layout_tab_action_bar).isShown()); // one title bar: the page's own
        assertTrue(page.findViewById(R.id.tab_actiobar_title).isShown());

        // The province list holds 34 names, and choosing one also sets the province label.
        assertEquals(34, pick(page, R.id.shopcar_address_provincell, "广东省").toString().split(" ").length);
        assertEquals("广东省", ((TextView) page.findViewById(R.id.shopcar_address_province)).getText().toString());
        String cities = pick(page, R.id.shopcar_address_cityll, "深圳市").toString();
        // Choosing 广东省 leaves 21 cities, listed in database order and starting with 广州市 韶关市 深圳市.
        assertEquals(21, cities.split(" ").length);
        assertTrue(cities, cities.startsWith("广州市 韶关市 深圳市 "));
        assertTrue(pick(page, R.id.shopcar_address_areall, "南山区").toString().contains("福田区 "));
        assertEquals("南山区", ((TextView) page.findViewById(R.id.shopcar_address_areaname)).getText().toString());

        ((EditText) page.findViewById(R.id.shopcar_address_name)).setText("Li");
        ((EditText) page.findViewById(R.id.shopcar_address_phone)).setText("13800000000");
        ((EditText) page.findViewById(R.id.shopcar_address_address)).setText("5 Road");
        page.findViewById(R.id.btn_tijiao).performClick();
        LocalServers.await(() -> !servers.requests(ADD).isEmpty());
        // The fields travel in the URL query, not the body. queryParameter decodes them, so the
        // Chinese names compare directly.
        okhttp3.HttpUrl sent = servers.requests(ADD).get(0).getRequestUrl();
        assertEquals("广东省", sent.queryParameter("province"));
        assertEquals("深圳市", sent.queryParameter("city"));
        assertEquals("南山区", sent.queryParameter("area"));
    }
}
