/*
 * Sends a command that needs a login through JavaScriptHelper from a plain activity, first with no
 * session and then after saving a LoginInfo parsed from JSON. The same helper and activity are
 * reused, so the started activities are read in order: the login screen first, then the address
 * editor, and last the values saveLoginInfo wrote to shared preferences.
 */
package com.belrero.carclub.login.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.personal.address.activity.MyAddressEditActivity;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J58: the login gate (checkLogin) as an H5 page meets it, and the session a login keeps. */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    @Test
    public void aGatedCommandAsksForTheLoginThenOpensItsScreenOnceTheSessionIsKept() {
        // Clears any session an earlier test saved, because the login state lasts beyond one test
        // and the first command must meet a logged-out gate.
        LoginManager.cleanLoginInfo();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        JavaScriptHelper h5 = new JavaScriptHelper(page);

        // With no session, receiveAddress is expected to start LoginMainActivity instead of its
        // own screen.
        h5.sendCommand("receiveAddress", "");
        assertEquals(LoginMainActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        LoginManager.saveLoginInfo(new Gson().fromJson(
                "{\"token\":\"tk9\",\"username\":\"u\",\"userid\":\"9\",\"expire_in\":7200}", LoginInfo.class));
        h5.sendCommand("receiveAddress", "");
        assertEquals(MyAddressEditActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // kept under the keys the application reads back at its next start
        SharedPreferencesUtils saved = SharedPreferencesUtils.getInstance();
        // Each read uses a default that cannot match the saved value, so a key that was never
        // written fails the assertion.
        assertEquals("tk9", saved.getString("token", ""));
        assertEquals("9", saved.getString("userid", ""));
        assertEquals(7200, saved.getInt("expire_in", -1));
    }
}
