/*
 * Tests sharing a cloud video to the video square from the editor, against local servers that
 * answer the label list and the share request. Each publishing test runs through publish, which
 * loads the labels, picks the first one, types text and confirms in the share dialog. It then
 * waits for exactly one share request before the test checks the outcome. A separate test checks
 * that the place picker clears its listener from the shared location service when it is destroyed.
 */
package com.belrero.carclub.tachograph.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.tachograph.utils.CacheUtil;
import com.belrero.carclub.tachograph.utils.LocationService;
import com.belrero.library.CarDeviceSdk;
import com.belrero.library.ftp.bean.FileInfo;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** J49: a cloud video is shared to the video square with the user's text and the chosen label. */
@RunWith(RobolectricTestRunner.class)
public class ShareVideoPlazaEditorActivityTest {

    private static final String LABELS = "api.cloud.example/video/tag-list";
    private static final String SHARE = "api.cloud.example/video/share";

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void comingFromTheAlbum() {
        CacheUtil.getInstance().mShareLabels = null; // the cache outlives a test
        CarDeviceSdk.init(RuntimeEnvironment.getApplication(), false); // as the album does before a video is shared
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\"}", LoginInfo.class));
    }

    /**
     * Runs the whole publish flow and returns the editor once one share request has been recorded;
     * reply is the share answer, so each test chooses success or refusal.
     */
    private ShareVideoPlazaEditorActivity publish(String reply) throws Exception {
        servers.answer(LABELS, "{\"code\":1000,\"data\":[{\"id\":\"3\",\"name\":\"Jam\"},{\"id\":\"4\",\"name\":\"Rain\"}]}")
                .answer(SHARE, reply);
        // The video's second argument is its cloud path, which later shows up URL-encoded in the
        // share body as url=cloud%2Fv1.mp4.
        FileInfo video = new FileInfo("v1.mp4", "cloud/v1.mp4", "2024-05-01 08:30:00", "mp4", 2048, "", "", "12", 2);
        ShareVideoPlazaEditorActivity editor = Robolectric.buildActivity(ShareVideoPlazaEditorActivity.class,
                new Intent().putExtra("data", video)).setup().get();
        GridView labels = editor.findViewById(R.id.gv_label);
        // The grid is filled only after the label reply arrives, so the click below must wait for
        // both labels ("Jam" and "Rain").
        LocalServers.await(() -> labels.getAdapter() != null && labels.getAdapter().getCount() == 2);

        // Choosing position 0 selects "Jam" with id 3, which the success test expects as tag_id=3
        // and as the prefix of the content.
        labels.performItemClick(labels.getAdapter().getView(0, null, labels), 0, 0);
        ((EditText) editor.findViewById(R.id.album_share_video_plaza_edit)).setText("hello");
        editor.findViewById(R.id.tab_actiobar_right_texttrue).performClick(); // 发布
        // Publishing first opens a dialog; the share-to-square option in it is what sends the
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.album_detail_share_video_plaza).performClick();
        LocalServers.await(() -> servers.requests(SHARE).size() == 1);
        return editor;
    }

    @Test
    public void theVideoIsSharedWithItsLabelAndTheSquareOpens() throws Exception {
        ShareVideoPlazaEditorActivity editor =
                publish("{\"code\":1000,\"data\":{\"jump_url\":\"https://web.example/video/index?id=9\"}}");

        LocalServers.await(editor::isFinishing);
        String body = servers.requests(SHARE).get(0).getBody().readUtf8();
        // %23 is an encoded '#', so the content is the chosen label wrapped in '#' followed by the
        // typed text: "#Jam#hello"; the token comes from the login saved in setUp.
        assertTrue(body, body.contains("content=%23Jam%23hello") && body.contains("tag_id=3")
                && body.contains("url=cloud%2Fv1.mp4") && body.contains("token=tk1") && body.contains("sign="));
        // The square opens in a web screen whose url extra is the jump_url from the share reply,
        // unchanged.
        Intent square = shadowOf(editor).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), square.getComponent().getClassName());
        assertEquals("https://web.example/video/index?id=9", square.getStringExtra("url"));
    }

    @Test
    public void aRefusalIsShownAndTheEditorStays() throws Exception {
        ShareVideoPlazaEditorActivity editor = publish("{\"code\":1005,\"msg\":\"busy\"}");

        LocalServers.await(() -> ShadowToast.getLatestToast() != null);
        // The toast joins the refusal's code and msg with a comma, so code 1005 and msg "busy"
        // give "1005,busy" after the prefix.
        assertEquals("分享失败：1005,busy", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void aClosedPlacePickerLeavesNoListenerOnTheLocationService() throws Exception {
        // The picker is set up and destroyed at once; nothing else touches the location service in
        // between.
        Robolectric.buildActivity(GeographicalPositionActivity.class).setup().destroy();

        // The field is private, so reflection is the only way to read it; a listener still held
        // after destroy would outlive the screen in the shared instance.
        Field listener = LocationService.class.getDeclaredField("onChangeLocListener"); // the shared service keeps it
        listener.setAccessible(true);
        assertNull(listener.get(LocationService.getInstance(RuntimeEnvironment.getApplication())));
    }
}
