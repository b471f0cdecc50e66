/*
 * Covers the receiving address screens against local servers keyed by path. The cases are a list
 * reached by command, an edit saved through the update path, a new address added after picking a
 * region, a province list that loads after an earlier refusal, a delete the server declines, and
 * the login gate on the address command. Each test starts with a saved login and a plain host
 * activity from which commands are sent. Form bodies are read from the recorded requests, and
 * Chinese values appear form-encoded in them.
 */
package com.belrero.carclub.personal.address;

import static com.belrero.carclub.unitollrecharge.EtcTestKit.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.LatestToast;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.personal.address.activity.MyAddressEditActivity;
import com.belrero.carclub.personal.address.activity.MyAddressListActivity;
import com.belrero.carclub.personal.address.bean.AddressBean;
import com.belrero.carclub.washcar.LocationManager;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J34: the receiving addresses: list, edit, add with the region picker, delete; the login gate. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Answered with has_new_address 0 in the list test, alongside the list itself.
     */
    private static final String MATCH = "g.shop.example/m/msg/addr";
    private static final String LIST = "api-mall.shop.example/receiveraddress/getAddressList";
    private static final String ADD = "api-mall.shop.example/receiveraddress/addAddress";
    private static final String UPDATE = "api-mall.shop.example/receiveraddress/updateAddress";
    private static final String DELETE = "api-mall.shop.example/receiveraddress/delAddress";
    /**
     * Serves both the province list and the cities of a picked province. Tests re-answer it
     * between steps to change what the next request receives.
     */
    private static final String REGION = "api-mall.shop.example/core/data/region";

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * Plain activity that JavaScriptHelper sends commands from.
     */
    private Activity host;

    @Before
    public void loggedIn() {
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
        // Built after the login is stored, and built again for each test.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theListCommandShowsTheAddressesAndAnEditIsSaved() throws Exception {
        // One address, id 31 with type 1; the update path answers with data true.
        servers.answer(MATCH, "{\"code\":0,\"data\":{\"has_new_address\":0}}")
                .answer(LIST, "{\"code\":0,\"data\":[{\"id\":\"31\",\"name\":\"Wang\",\"telephone\":\"13800000000\","
                        + "\"province\":\"广东省\",\"city\":\"广州市\",\"area\":\"天河区\",\"detail\":\"1 Road\","
                        + "\"address\":\"广东省广州市天河区1 Road\",\"type\":\"1\"}]}")
                .answer(UPDATE, "{\"code\":0,\"data\":true}");
        new JavaScriptHelper(host).sendCommand("toMyAddressList", "");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MyAddressListActivity.class.getName(), next.getComponent().getClassName());
        MyAddressListActivity list = Robolectric.buildActivity(MyAddressListActivity.class, next).setup().get();

        // The row views exist only after the list answer has been applied, so a non-null name view
        // marks the list as loaded.
        LocalServers.await(() -> list.findViewById(R.id.item_my_address_list_name) != null);
        assertEquals("Wang", ((TextView) list.findViewById(R.id.item_my_address_list_name)).getText().toString());
        assertEquals("广东省广州市天河区1 Road",
                ((TextView) list.findViewById(R.id.item_my_address_list_detail)).getText().toString());
        // The edit button starts the editor with this address, whose area line then shows
        // province, city and area joined as 广东省广州市天河区.
        list.findViewById(R.id.item_my_address_list_edit).performClick();

        Intent edit = shadowOf(list).getNextStartedActivity();
        MyAddressEditActivity editor = Robolectric.buildActivity(MyAddressEditActivity.class, edit).setup().get();
        assertEquals("广东省广州市天河区", ((TextView) editor.findViewById(R.id.my_address_area)).getText().toString());
        assertTrue(shows(editor.getWindow().getDecorView(), "设为默认地址"));
        ((EditText) editor.findViewById(R.id.my_address_name)).setText("Li");
        // Only the name is changed; the other fields are submitted as they were loaded.
        editor.findViewById(R.id.submit_my_address).performClick();

        // The body is read only once the editor is finishing, by which point the update request
        // has been recorded.
        LocalServers.await(editor::isFinishing);
        String sent = servers.requests(UPDATE).get(0).getBody().readUtf8();
        // The body must keep id 31 and type 1, carry the new name, and include the area
        // form-encoded.
        assertTrue(sent, sent.contains("id=31") && sent.contains("name=Li") && sent.contains("type=1")
                && sent.contains("area=%E5%A4%A9%E6%B2%B3%E5%8C%BA"));
    }

    @Test
    public void aNewAddressTakesTheRegionPickedAndIsAdded() throws Exception {
        // The province list holds a single entry, code 44.
        servers.answer(REGION, "{\"code\":0,\"data\":[{\"provinceCode\":\"44\",\"provinceName\":\"广东省\"}]}")
                .answer(ADD, "{\"code\":0,\"data\":{\"id\":\"32\"}}");
        // receiveAddress opens an empty editor for a new address.
        new JavaScriptHelper(host).sendCommand("receiveAddress", "");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MyAddressEditActivity.class.getName(), next.getComponent().getClassName());
        MyAddressEditActivity editor = Robolectric.buildActivity(MyAddressEditActivity.class, next).setup().get();
        ((EditText) editor.findViewById(R.id.my_address_name)).setText("Li");
        ((EditText) editor.findViewById(R.id.my_address_phone)).setText("13900000000");
        ((EditText) editor.findViewById(R.id.my_address_detail)).setText("2 Road");
        // With name, phone and detail filled but no region picked, submit stays disabled.
        assertFalse(editor.findViewById(R.id.submit_my_address).isEnabled());

        // Tapping the area row opens the picker dialog, whose list fills from the region answer.
        editor.findViewById(R.id.my_address_area_ll).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView areas = picker.findViewById(R.id.areaListView);
        LocalServers.await(() -> areas.getAdapter() != null && areas.getAdapter().getCount() == 1);
        // the province has no cities (the region request for "44" is answered with an empty list)
        servers.answer(REGION, "{\"code\":0,\"data\":[]}");
        // Picks the only province. With no cities returned, the area line holds just the province
        // and submit becomes enabled.
        areas.performItemClick(null, 0, 0);
        LocalServers.await(() -> "广东省".equals(((TextView) editor.findViewById(R.id.my_address_area)).getText().toString()));
        assertTrue(editor.findViewById(R.id.submit_my_address).isEnabled());
        editor.findViewById(R.id.submit_my_address).performClick();

        LocalServers.await(editor::isFinishing);
        // A successful add shows this toast. The body must carry the picked province form-encoded
        // and the typed phone.
        assertEquals("添加地址成功", LatestToast.text());
        String sent = servers.requests(ADD).get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("province=%E5%B9%BF%E4%B8%9C%E7%9C%81") && sent.contains("telephone=13900000000"));
    }

    @Test
    public void aRegionListTheServerRefusedOnceLoadsWhenThePickerOpensAgain() throws Exception {
        LocationManager.saveAddressProvinceData(host, ""); // no province list kept from an earlier picker
        // The first region request is refused with code 1 and a msg.
        servers.answer(REGION, "{\"code\":1,\"msg\":\"busy\"}");
        MyAddressEditActivity editor = Robolectric.buildActivity(MyAddressEditActivity.class).setup().get();
        editor.findViewById(R.id.my_address_area_ll).performClick();
        // Waits for the request and its reply before dismissing the dialog, so the refusal has
        // been handled first.
        LocalServers.await(() -> servers.requests(REGION).size() == 1);
        LocalServers.awaitReplies();
        ShadowDialog.getLatestDialog().dismiss();

        // Opening the picker again must request the list anew, and this time one province comes
        // back.
        servers.answer(REGION, "{\"code\":0,\"data\":[{\"provinceCode\":\"44\",\"provinceName\":\"广东省\"}]}");
        editor.findViewById(R.id.my_address_area_ll).performClick();
        ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.areaListView);
        LocalServers.await(() -> areas.getAdapter() != null && areas.getAdapter().getCount() == 1);
    }

    @Test
    public void aRefusedDeleteKeepsTheEditorOpen() throws Exception {
        // A code of 0 with data 0 counts as a failed delete.
        servers.answer(DELETE, "{\"code\":0,\"data\":0}");
        // The editor opens on an existing address, id 31, passed as the modifyAddress extra.
        Intent intent = new Intent().putExtra("modifyAddress",
                new Gson().fromJson("{\"id\":\"31\",\"name\":\"Wang\"}", AddressBean.class));
        MyAddressEditActivity editor = Robolectric.buildActivity(MyAddressEditActivity.class, intent).setup().get();
        // The action bar's right text starts the delete, and the dialog's confirm button sends it.
        editor.findViewById(R.id.tab_actionbar_right_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.unbundling_surebutton).performClick();

        LocalServers.await(() -> "删除失败,请重新删除!".equals(LatestToast.text()));
        assertTrue(servers.requests(DELETE).get(0).getBody().readUtf8().contains("id=31"));
        // After the failure toast, the editor has not been finished.
        assertFalse(editor.isFinishing());
    }

    @Test
    public void withoutLoginTheAddressCommandAsksForLogin() {
        // Clears the login saved in setup, so the command starts the login screen rather than the
        // editor.
        LoginManager.cleanLoginInfo();
        new JavaScriptHelper(host).sendCommand("receiveAddress", "");

        assertEquals(LoginMainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
