package com.belrero.carclub.homepage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.unitollrecharge.EtcTestKit;
import com.belrero.carclub.yuetongbao.util.YTBManager;
import com.google.gson.Gson;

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
        assertTrue(EtcTestKit.shows(main.getWindow().getDecorView(), "消息")); // the message centre's word
        assertEquals(0, main.findViewById(R.id.mine_vip_layout).getHeight()); // logged out: no empty member pill
        assertEquals("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC", YTBManager.getInstance().getYTBPublicKey());
        main.findViewById(R.id.tab_lottie_anim_layout_1).performClick();
        main.findViewById(R.id.tab_lottie_anim_layout_4).performClick();
        LocalServers.await(() -> servers.requests("api-growup.example/mr/getOrderInfo").size() == 2);
        assertEquals(1, servers.requests(PUBLIC_KEY).size()); // held: not asked for again

        // The pay-password screens encrypt with it next; SetPayPwdActivity loads PassGuard's native
        // library first, which a JVM can't load, so the run stops at the key.
    }

    @Test
    public void theSignInDialogsMoreRewardsTextOpensItsPage() throws Exception {
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\",\"userid\":\"7\"}", LoginInfo.class));
        try {
            servers.answer("api-growup.example/coin/sign", "{\"code\":0,\"data\":{\"flag\":0,\"integral\":\"5\","
                    + "\"more_jump\":{\"jump_type\":\"H5\",\"jump_url\":\"https://act.example/rewards\"}}}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.tab_lottie_anim_layout_4).performClick();
            LocalServers.await(() -> main.getSupportFragmentManager().findFragmentByTag("SignInSuccessDialog") != null);
            while (shadowOf(main).getNextStartedActivity() != null) {
                // the screens started so far are not the dialog's
            }

            ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SignInSuccessDialog"))
                    .getView().findViewById(R.id.more_reward_tv).performClick();

            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("https://act.example/rewards", page.getStringExtra("url"));
        } finally {
            LoginManager.cleanLoginInfo();
        }
    }
}
