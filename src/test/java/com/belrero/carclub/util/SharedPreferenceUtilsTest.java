/*
 * Checks that the static preference helper, once initialised with the application context, writes
 * into the private preference file named StoreManagerCommunicator, and that clear empties that
 * file so later reads fall back to their defaults.
 */
package com.belrero.carclub.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceUtilsTest {

    @Test
    public void storesValuesInTheAppsPreferenceFile() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferenceUtils.initSharedPreference(context);
        SharedPreferenceUtils.putString("token", "t-1");
        SharedPreferenceUtils.putInt("count", 3);

        // Reads the file directly rather than through the helper, which proves the file name and
        // mode the helper writes to.
        assertEquals("t-1", context.getSharedPreferences("StoreManagerCommunicator", Context.MODE_PRIVATE)
                .getString("token", null));
        assertEquals(3, SharedPreferenceUtils.getInt("count", 0));

        SharedPreferenceUtils.clear();
        assertEquals("", SharedPreferenceUtils.getString("token", ""));
        // Getting 7, the default, instead of the stored 3 shows the key is gone after clear.
        assertEquals(7, SharedPreferenceUtils.getInt("count", 7));
    }
}
