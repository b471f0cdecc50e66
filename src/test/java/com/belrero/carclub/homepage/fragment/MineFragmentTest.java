package com.belrero.carclub.homepage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.yuetongbao.activity.SetPayPwdActivity;
import com.belrero.carclub.yuetongbao.util.YTBManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J28: the Mine tab fetches the e-wallet's public key, with which the pay-password screens encrypt
 * (SetPayPwdActivity, VerifyIdentityByPwdActivity, YueTongBaoPayPopupWindow send nothing without it).
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private static final String PUBLIC_KEY = "api-toll.carservice.example/ytb/publicKey";

    @Rule
    public LocalServers servers = new LocalServers();

    @Test
    public void theMineTabFetchesTheWalletKeyForThePayPasswordScreens() throws Exception {
        YTBManager.getInstance().setYTBPublicKey(null); // the manager outlives a test
        servers.answer(PUBLIC_KEY, "{\"code\":0,\"data\":\"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_lottie_anim_layout_4).performClick();

        LocalServers.await(() -> !YTBManager.getInstance().getYTBPublicKey().isEmpty());
        assertEquals("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC", YTBManager.getInstance().getYTBPublicKey());
        main.findViewById(R.id.tab_lottie_anim_layout_1).performClick();
        main.findViewById(R.id.tab_lottie_anim_layout_4).performClick();
        LocalServers.await(() -> servers.requests("api-growup.example/mr/getOrderInfo").size() == 2);
        assertEquals(1, servers.requests(PUBLIC_KEY).size()); // held: not asked for again

        // The pay-password screen would encrypt with it next; PassGuard's native library, which that
        // screen loads first, does not load on a JVM, so the run stops here.
        Intent setPayPwd = new Intent(main, SetPayPwdActivity.class).putExtra("fromPage", 1);
        assertThrows(UnsatisfiedLinkError.class, () -> Robolectric.buildActivity(SetPayPwdActivity.class, setPayPwd));
    }
}
