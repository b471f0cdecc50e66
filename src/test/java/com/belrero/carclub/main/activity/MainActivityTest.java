/*
 * Starts MainActivity under Robolectric against LocalServers, which answers the top-tab request
 * (navigationBar) and the home index with canned JSON. The tests check what the bottom bar, the
 * top ViewPager and the tab fragments make of those replies. Tabs are switched by clicking the
 * animation layouts over the radio buttons, and the shown page is reached through the fragment
 * managers. Replies are handled asynchronously, so each test waits with LocalServers.await before
 * it asserts. One test sends a page command through JavaScriptHelper and hands the intent it
 * started back to the same activity through the controller.
 */
package com.belrero.carclub.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.audio.activity.AudioPlayActivity;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.homepage.fragment.MineFragment;
import com.belrero.carclub.homepage.fragment.SCHPFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** J03: the main screen's five bottom tabs, configured by the server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Home-index reply with six bottom_tab entries; only the first two carry jump_type and
     * jump_url, and the Mall entry's H5 address is the one the mall tab must load.
     */
    private static final String TABS = "{\"code\":0,\"data\":{\"operating\":{\"bottom_tab\":["
            + "{\"name\":\"Home\",\"jump_type\":\"APP\",\"jump_url\":\"jumpCmd==backHome:-1\"},"
            + "{\"name\":\"Mall\",\"jump_type\":\"H5\",\"jump_url\":\"https://store.mallhost.example/index.html\"},"
            + "{\"name\":\"FM\"},{\"name\":\"Mine\"},{\"name\":\"Top\"},{\"name\":\"Fifth\"}]}}}";

    /**
     * Answers each request whose address matches a registered path with that path's JSON, and
     * records the requests for the checks that follow.
     */
    @Rule
    public LocalServers servers = new LocalServers();

    @Test
    public void serverTabsLabelTheBarAndTheMallTabLoadsItsPage() throws Exception {
        // The top-tab list is answered empty, so only the bottom tabs come from the server.
        servers.answer("g.example/api-home/navigationBar", "{\"code\":0,\"data\":[]}")
                .answer("gateway.carapp.example/v33/merge/home/index", TABS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        RadioButton mall = main.findViewById(R.id.main_shopping_mall_btn);
        // Waits for the mall label, which is only set once the home index reply has been handled;
        // the other labels are checked right after it.
        LocalServers.await(() -> "Mall".contentEquals(mall.getText()));
        assertEquals("Home", ((RadioButton) main.findViewById(R.id.main_chebao_btn)).getText().toString());
        assertEquals("Mine", ((RadioButton) main.findViewById(R.id.main_personal_btn)).getText().toString());
        // six entries: the fifth button shows tab[5]
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_fifth_btn).getVisibility());
        assertEquals("Fifth", ((RadioButton) main.findViewById(R.id.main_fifth_btn)).getText().toString());

        // The click lands on the second tab's animation layout, which is expected to check the
        // mall radio button.
        main.findViewById(R.id.tab_lottie_anim_layout_2).performClick();
        assertTrue(mall.isChecked());
        Fragment mallTab = main.getSupportFragmentManager().findFragmentById(R.id.shopping_mall_fragment);
        // The H5 page is added as a child fragment of the mall tab, so the wait needs both the tab
        // shown and exactly one child present.
        LocalServers.await(() -> mallTab.isVisible() && mallTab.getChildFragmentManager().getFragments().size() == 1);
        Fragment page = mallTab.getChildFragmentManager().getFragments().get(0);
        assertTrue(page instanceof SCHPFragment);
        // The Mall entry's jump_url reaches the page unchanged as its pageLoadUrl argument.
        assertEquals("https://store.mallhost.example/index.html", page.getArguments().getString("pageLoadUrl"));
    }

    @Test
    public void aCameraRefusedForTheMallPagesFilePickerAnswersThePageWithNoFile() throws Exception {
        servers.answer("g.example/api-home/navigationBar", "{\"code\":0,\"data\":[]}")
                .answer("gateway.carapp.example/v33/merge/home/index", TABS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocalServers.await(() -> "Mall".contentEquals(((RadioButton) main.findViewById(R.id.main_shopping_mall_btn)).getText()));
        main.findViewById(R.id.tab_lottie_anim_layout_2).performClick();
        Fragment mallTab = main.getSupportFragmentManager().findFragmentById(R.id.shopping_mall_fragment);
        LocalServers.await(() -> mallTab.isVisible() && mallTab.getChildFragmentManager().getFragments().size() == 1);
        Fragment page = mallTab.getChildFragmentManager().getFragments().get(0);

        WebView web = page.getView().findViewById(R.id.shopping_mall_jump);
        List<Uri[]> answers = new ArrayList<>();
        // Calls the chooser callback of the mall page's WebView directly; answers::add records
        // every value the page passes back.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 拍照
        // Request code 100 with the camera denied: the page must answer the chooser exactly once,
        // with null, because a WebView expects a reply to every file chooser it opened.
        page.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    @Test
    public void aTopTabThisVersionCannotOpenIsLeftOutAndEachPageKeepsItsTitle() throws Exception {
        // Three top tabs, the middle one naming a page command, aNewerPage, that this build is
        // expected to drop.
        servers.answer("g.example/api-home/navigationBar", "{\"code\":0,\"data\":["
                + "{\"name\":\"Home\",\"jumpType\":\"APP\",\"jumpUrl\":\"jumpCmd==backHome:-1\"},"
                + "{\"name\":\"Later\",\"jumpType\":\"APP\",\"jumpUrl\":\"jumpCmd==aNewerPage:-1\"},"
                + "{\"name\":\"Mall\",\"jumpType\":\"H5\",\"jumpUrl\":\"https://store.mallhost.example/index.html\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the request to go out and then for its reply to be handled, before the adapter
        // is read.
        LocalServers.await(() -> !servers.requests("g.example/api-home/navigationBar").isEmpty());
        LocalServers.awaitReplies();

        ViewPager pages = main.findViewById(R.id.hp_view_pager);
        // Two pages remain and the titles move with them: Mall goes from index 2 to 1, so each
        // title must come from the kept entry, not from its old position.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals("Home", pages.getAdapter().getPageTitle(0).toString());
        assertEquals("Mall", pages.getAdapter().getPageTitle(1).toString());
    }

    @Test
    public void aPageCommandForThePersonalCentreSwitchesToTheMineTab() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        // toPersonal starts MainActivity again with pos 4 instead of switching tabs in place;
        // newIntent then delivers that intent to the running activity, and idling the main looper
        // runs the work it posts.
        new JavaScriptHelper(main).sendCommand("toPersonal", "");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(4, next.getIntExtra("pos", 0));
        controller.newIntent(next);
        shadowOf(Looper.getMainLooper()).idle();

        RadioButton personal = main.findViewById(R.id.main_personal_btn);
        assertTrue(personal.isChecked());
        // without the server's bottom_tab the tabs keep their placeholder icon and the current one its colour
        assertNotNull(personal.getCompoundDrawables()[1]);
        // The checked tab's text colour must differ from the colour of an unchecked one.
        assertTrue(personal.getCurrentTextColor() != ((RadioButton) main.findViewById(R.id.main_chebao_btn)).getCurrentTextColor());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.personal_fragment) instanceof MineFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.personal_fragment).isVisible());
        // The other tab's fragment stays added but hidden, so tabs are switched by showing and
        // hiding fragments.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.chebao_fragment).isHidden());
    }

    @Test
    public void theFmTabsPlayButtonOpensTheMusicServicePlayer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // No server replies are registered in this test; the FM tab is opened through the third
        // animation layout.
        main.findViewById(R.id.tab_lottie_anim_layout_3).performClick();
        Fragment fm = main.getSupportFragmentManager().findFragmentById(R.id.fm_fragment);
        assertNotNull(((ImageView) fm.getView().findViewById(R.id.tab_actionbar_play)).getDrawable());
        fm.getView().findViewById(R.id.tab_actionbar_play).performClick();

        // Clicking play is expected to start AudioPlayActivity from the main activity.
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), player.getComponent().getClassName());
    }
}
