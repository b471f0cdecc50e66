/*
 * Opens CarAgeActivity for chooseCarType and checks both sides of its stored brand list. A VERSION
 * reply of 1 makes it fetch CAR_LIST; a reply of 0 makes it read back the list it kept, and the
 * check sends the kept car_list_version. pickFirstModel taps a brand in the nested list for one
 * letter and then a model in the popup that opens, and the chosen names and id come back in the
 * result intent. The second test draws the letter index of a reopened screen onto a canvas to see
 * which letters it shows.
 */
package com.belrero.carclub.peccancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.widget.ContactView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.List;

/** J18: choosing the car's brand and model for the H5 car form (chooseCarType), from a stored or fetched brand list. */
@RunWith(RobolectricTestRunner.class)
public class CarTypeTest {

    private static final String VERSION = "usercenter.app.example/app/carLibVersion";
    private static final String CAR_LIST = "g.app.example/m/app/getCarList";

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * Waits for the brand adapter, which is set once the list has been fetched or read back.
     */
    private CarAgeActivity open() throws Exception {
        Intent intent = new Intent().putExtra("activityName", "chooseCarType");
        CarAgeActivity carAge = Robolectric.buildActivity(CarAgeActivity.class, intent).setup().get();
        ListView brands = ((ContactView) carAge.findViewById(R.id.carage_contactview)).getListView();
        LocalServers.await(() -> brands.getAdapter() != null);
        return carAge;
    }

    /** Taps the first brand of the first letter, then the first model in the panel that opens. */
    private void pickFirstModel(CarAgeActivity carAge) {
        ListView brands = ((ContactView) carAge.findViewById(R.id.carage_contactview)).getListView();
        // Row 0 is the first letter, and its row holds its own list of that letter's brands.
        View letterRow = brands.getAdapter().getView(0, null, brands);
        ListView brandList = letterRow.findViewById(R.id.carageitemone_list);
        brandList.performItemClick(brandList.getAdapter().getView(0, null, brandList), 0, 0);
        // The model panel is the latest popup window the application has shown.
        PopupWindow models = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView modelList = models.getContentView().findViewById(R.id.carageitemthree_list);
        modelList.performItemClick(modelList.getAdapter().getView(0, null, modelList), 0, 0);
    }

    @Test
    public void theChosenModelGoesBackToTheCarFormAndTheListIsKeptForNextTime() throws Exception {
        // Version result 1, then list v7 with one letter, A, one brand, Audi, and one model, A4L.
        servers.answer(VERSION, "{\"code\":0,\"data\":{\"result\":\"1\"}}")
                .answer(CAR_LIST, "{\"code\":0,\"data\":{\"car\":{\"car_list_version\":\"v7\",\"list\":[{\"brand_type\":\"A\","
                        + "\"brand_list\":[{\"brand_id\":\"3\",\"brand_name\":\"Audi\",\"model_list\":["
                        + "{\"model_id\":\"31\",\"model_name\":\"A4L\"}]}]}]}}}");
        CarAgeActivity carAge = open();
        pickFirstModel(carAge);

        assertTrue(carAge.isFinishing());
        assertEquals(WebViewActivity.CHOOSE_CAR_TYPE_RESULT_CODE, shadowOf(carAge).getResultCode());
        Intent result = shadowOf(carAge).getResultIntent();
        assertEquals("Audi", result.getStringExtra("brandName"));
        assertEquals("A4L", result.getStringExtra("modelName"));
        assertEquals("31", result.getStringExtra("modelId"));

        // the server now says the stored list is current: it is read back, not fetched again
        servers.answer(VERSION, "{\"code\":0,\"data\":{\"result\":\"0\"}}");
        CarAgeActivity again = open();
        // The second version request, at index 1, carries v7 from the first fetch, and CAR_LIST
        // still has only its single request.
        assertTrue(servers.requests(VERSION).get(1).getBody().readUtf8().contains("carVersion=v7"));
        assertEquals(1, servers.requests(CAR_LIST).size());
        pickFirstModel(again);
        assertEquals("A4L", shadowOf(again).getResultIntent().getStringExtra("modelName"));
    }

    @Test
    public void theLetterIndexOfAScreenOpenedAgainShowsOnlyTheNewListsLetters() throws Exception {
        // Format slots are the version, then two letters, each with an empty brand list.
        String list = "{\"code\":0,\"data\":{\"car\":{\"car_list_version\":\"%s\",\"list\":["
                + "{\"brand_type\":\"%s\",\"brand_list\":[]},{\"brand_type\":\"%s\",\"brand_list\":[]}]}}}";
        servers.answer(VERSION, "{\"code\":0,\"data\":{\"result\":\"1\"}}")
                .answer(CAR_LIST, String.format(list, "v1", "A", "B"));
        open();
        // the brand list has changed since: B and C now
        servers.answer(CAR_LIST, String.format(list, "v2", "B", "C"));
        // VERSION still answers 1, so this second screen fetches v2 with the letters B and C.
        ContactView contacts = open().findViewById(R.id.carage_contactview);

        Canvas canvas = new Canvas();
        // Draws child 1 of the ContactView; the shadow canvas records every text it draws.
        contacts.getChildAt(1).draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            letters.add(drawn.getDrawnTextEvent(i).text);
        }
        // Exactly B and C in that order, so an A left over from the first screen would show up
        // here.
        assertEquals(List.of("B", "C"), letters);
    }
}
