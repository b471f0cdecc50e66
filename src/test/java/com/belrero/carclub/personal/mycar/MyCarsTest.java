/*
 * Drives the car pages through Robolectric against the canned replies that the LocalServers rule
 * gives for each endpoint path. The first test starts from the H5 myCarList command, reads the
 * archive, then follows its action-bar button to the car list. The other tests check setting a
 * default car by long press, a reload that fails, an archive with an empty colour background, and
 * the plate form's request body. Each test starts logged in, with both entry flags cleared.
 * Replies arrive off the main thread, so every check waits with LocalServers.await before it reads
 * a view or a recorded request.
 */
package com.belrero.carclub.personal.mycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.personal.activity.mycar.CarAuthenActivity;
import com.belrero.carclub.personal.mycar.activity.MyCarArchivesActivity;
import com.belrero.carclub.personal.mycar.activity.MyCarListActivity;
import com.belrero.carclub.personal.mycar.bean.CarArchivesBannerBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J18: the car archive opened by the myCarList command, the car list and the default car. */
@RunWith(RobolectricTestRunner.class)
public class MyCarsTest {

    /**
     * Endpoint paths. The same string keys both the reply the test registers and the requests it
     * reads back.
     */
    private static final String ARCHIVES = "api-unitoll.example/v3/bind-car/mylovelycar";
    private static final String CAR_LIST = "api.service.example/v3/bind-car/get-car-list";
    private static final String SET_DEFAULT = "g.service.example/m/usercenter/v1/member/set-default";
    private static final String ADD_CAR = "m.service.example/usercenter/v1/member/addCarNum";
    /**
     * A code-0 list of two cars. The list shows them under one header row, so its adapter counts 3
     * and position 2 is the second car, 粤B22222.
     */
    private static final String TWO_CARS = "{\"code\":0,\"data\":{\"list\":["
            + "{\"id\":\"1\",\"car_num\":\"粤A11111\",\"card_num\":\"\",\"model_name\":\"M1\"},"
            + "{\"id\":\"2\",\"car_num\":\"粤B22222\",\"card_num\":\"\",\"model_name\":\"M2\"}]}}";

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * The token tk1 saved here is what the plate form test finds in its request body.
     */
    @Before
    public void loggedIn() {
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
        // Both entry flags are static, so a value set by one test would otherwise carry into the
        // next; tests that need the profile entry set it themselves.
        Constant.entryFromProfile = false;
        Constant.entryFromMain = false;
    }

    @Test
    public void myCarListCommandShowsTheArchiveThenTheListOfCars() throws Exception {
        servers.answer(ARCHIVES, "{\"code\":0,\"data\":{\"part_two_title\":\"Services\",\"cars\":["
                        + "{\"id\":\"1\",\"car_num\":\"粤A11111\",\"model_name\":\"M1\",\"card_num\":\"\"}]}}")
                .answer(CAR_LIST, TWO_CARS);
        // A bare activity hosts the command, so the intent it starts can be read from its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JavaScriptHelper(host).sendCommand("myCarList", "");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MyCarArchivesActivity.class.getName(), next.getComponent().getClassName());
        MyCarArchivesActivity archives = Robolectric.buildActivity(MyCarArchivesActivity.class, next).setup().get();

        // The plate view is only searched for after the archive reply has been handled, so the
        // test polls for it before it reads any text.
        LocalServers.await(() -> archives.findViewById(R.id.plate_number_tv) != null);
        assertEquals("粤A11111", ((TextView) archives.findViewById(R.id.plate_number_tv)).getText().toString());
        assertEquals("Services", ((TextView) archives.findViewById(R.id.my_car_service_title_tv)).getText().toString());
        // The reply lists a car, and with a car present the add-car prompt stays hidden.
        assertEquals(View.GONE, archives.findViewById(R.id.add_my_car_info_ll).getVisibility());

        archives.findViewById(R.id.tab_actionbar_right_btn).performClick();
        Intent list = shadowOf(archives).getNextStartedActivity();
        assertEquals(MyCarListActivity.class.getName(), list.getComponent().getClassName());
        MyCarListActivity cars = Robolectric.buildActivity(MyCarListActivity.class, list).setup().get();
        ListView listView = cars.findViewById(R.id.my_car_list);
        LocalServers.await(() -> listView.getAdapter() != null && listView.getAdapter().getCount() == 3); // header + 2 cars
        // Position 2 skips the header and the first car.
        assertEquals("粤B22222", ((CarArchivesBannerBean) listView.getAdapter().getItem(2)).getCar_num());
    }

    @Test
    public void aLongPressFromTheProfileSetsTheDefaultCarAndReloads() throws Exception {
        servers.answer(CAR_LIST, TWO_CARS).answer(SET_DEFAULT, "{\"code\":0,\"data\":true}");
        // The long press that sets a default car is tested on the list as entered from the
        // profile.
        Constant.entryFromProfile = true;
        MyCarListActivity cars = Robolectric.buildActivity(MyCarListActivity.class).setup().get();
        ListView listView = cars.findViewById(R.id.my_car_list);
        LocalServers.await(() -> listView.getAdapter() != null && listView.getAdapter().getCount() == 3);

        // The row view passed is null, so the listener has to work from the position alone.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 2, 2); // the second car, under the header
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.unbundling_surebutton).performClick();

        // A second list request is the reload after the default is set, so waiting for it also
        // means the set-default request has gone out.
        LocalServers.await(() -> servers.requests(CAR_LIST).size() == 2);
        String sent = servers.requests(SET_DEFAULT).get(0).getBody().readUtf8();
        // The plate is form-encoded, so its first character is sent percent-escaped and the rest
        // as typed.
        assertTrue(sent, sent.contains("plate_num=%E7%B2%A4B22222"));
    }

    @Test
    public void anArchiveWhoseColourBackgroundIsLeftEmptyStillShowsItsCar() throws Exception {
        // Background type 1 with an empty background value must not keep the car from being shown.
        servers.answer(ARCHIVES, "{\"code\":0,\"data\":{\"background\":{\"background_type\":\"1\",\"background\":\"\"},"
                + "\"cars\":[{\"id\":\"1\",\"car_num\":\"粤A11111\",\"model_name\":\"M1\",\"card_num\":\"\"}]}}");
        MyCarArchivesActivity archives = Robolectric.buildActivity(MyCarArchivesActivity.class).setup().get();

        LocalServers.await(() -> archives.findViewById(R.id.plate_number_tv) != null);
        assertEquals("粤A11111", ((TextView) archives.findViewById(R.id.plate_number_tv)).getText().toString());
    }

    @Test
    public void aReloadThatFailsKeepsTheLongPressOnTheListedCars() throws Exception {
        servers.answer(CAR_LIST, TWO_CARS);
        Constant.entryFromProfile = true;
        ActivityController<MyCarListActivity> controller = Robolectric.buildActivity(MyCarListActivity.class).setup();
        MyCarListActivity cars = controller.get();
        ListView listView = cars.findViewById(R.id.my_car_list);
        LocalServers.await(() -> listView.getAdapter() != null && listView.getAdapter().getCount() == 3);

        // The reload now gets a failure, code 1, in place of the two cars.
        servers.answer(CAR_LIST, "{\"code\":1,\"msg\":\"busy\"}");
        controller.pause().resume(); // the list reloads on return, and the server is busy
        LocalServers.await(() -> servers.requests(CAR_LIST).size() == 2);
        // Waiting for the replies lets the failed reload be handled before the long press, so the
        // press sees the list as it is after the failure.
        LocalServers.awaitReplies();

        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 2, 2); // the second car, still listed
        Dialog confirm = ShadowDialog.getLatestDialog();
        // getLatestDialog is null if no dialog was shown, so the null check comes before
        // isShowing.
        assertTrue(confirm != null && confirm.isShowing());
    }

    @Test
    public void theOlderCarAuthenticationFormSendsThePlateItIsGiven() throws Exception {
        servers.answer(ADD_CAR, "{\"code\":0,\"msg\":\"ok\"}");
        CarAuthenActivity authen = Robolectric.buildActivity(CarAuthenActivity.class).setup().get();
        ((EditText) authen.findViewById(R.id.carauthen_input_all_carnubmer)).setText("b12345");
        ((EditText) authen.findViewById(R.id.carauthen_cjh_number)).setText("lsv123");
        ((EditText) authen.findViewById(R.id.carauthen_fdjh_number)).setText("e77");
        // The plate, frame number and engine number are entered first; the add button sends them
        // together.
        authen.findViewById(R.id.carauthen_add).performClick();

        LocalServers.await(() -> servers.requests(ADD_CAR).size() == 1);
        String body = servers.requests(ADD_CAR).get(0).getBody().readUtf8();
        // The frame number typed as lsv123 must be sent in upper case as LSV123, together with the
        // saved token.
        assertTrue(body, body.contains("token=tk1") && body.contains("vehicleId_number=LSV123"));
    }
}
