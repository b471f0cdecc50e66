/*
 * Exercises the dashcam album under Robolectric. The Dashcam rule plays the camera's file server,
 * answering by path, and JavaScript commands name the device and open the screens. The usual order
 * is: theAlbumOfDashcamD1 logs in, names the device and builds the album; joinTheDashcamsWifi then
 * joins the camera's network and broadcasts the change, which makes the device tab list the
 * camera's files. Saving a file writes it under the app's external files folder and records it
 * through FileInfoDao. Tests read the device tab's adapter and progress dialog directly from the
 * fragment.
 */
package com.belrero.carclub.tachograph.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.belrero.carclub.DVR.Dashcam;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.tachograph.fragment.AlbumDeviceFragmentAbstract;
import com.belrero.carclub.tachograph.utils.MabangPullToRefresh;
import com.belrero.library.db.dao.FileInfoDao;
import com.belrero.library.ftp.bean.FileInfo;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;

/**
 * J46 and J57: the album's device tab lists the dashcam's files over its Wi-Fi (library.ftp) and saves the
 * chosen ones into the app's folder, recording them for the local tab (library.db).
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumsActivityTest {

    /**
     * One photo name serves as the listed file, the download path and the name of the saved file.
     */
    private static final String PHOTO = "2024-05-01_083000.jpg";

    /**
     * Both rules run per test, so each test starts with no answers from either.
     */
    @Rule
    public LocalServers servers = new LocalServers();
    @Rule
    public Dashcam dashcam = new Dashcam();

    /**
     * The session is static, so it is cleared before each test; only the tests that build the
     * album through theAlbumOfDashcamD1 log in again.
     */
    @Before
    public void loggedOut() {
        LoginManager.cleanLoginInfo(); // the session is static
    }

    @Test
    public void theAlbumNeedsALogin() {
        Intent intent = Dashcam.command("toDeviceAlbum", "isShare==0");
        AlbumsActivity album = Robolectric.buildActivity(AlbumsActivity.class, intent).setup().get();

        // Without a login, the album finishes as it is created and sends the user to log in.
        assertTrue(album.isFinishing());
        assertEquals(LoginMainActivity.class.getName(),
                shadowOf(album).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDashcamsPhotosAreListedAndAChosenOneIsSavedToThePhone() throws Exception {
        // The photo listing holds one 5-byte jpg, the keypoint listing is empty, and the photo's
        // own path returns the five bytes JPEG!.
        dashcam.answer(":2017/photo/frontPic/", "{\"files\":[{\"file_name\":\"" + PHOTO + "\",\"file_type\":\"jpg\","
                        + "\"file_date\":\"2024-05-01 08:30:00\",\"file_len\":5}]}")
                .answer(":2017/camera/protect/keypoint/", "{\"files\":[]}")
                .answer(":2017/photo/frontPic/" + PHOTO, "JPEG!");
        Context app = RuntimeEnvironment.getApplication();
        // Reports 100 blocks in total, free and available for the external files folder, so a
        // free-space query on it does not see a full disk.
        ShadowStatFs.registerStats(app.getExternalFilesDir(""), 100, 100, 100);
        AlbumsActivity album = theAlbumOfDashcamD1();

        joinTheDashcamsWifi(album);
        ListView list = ((MabangPullToRefresh) album.findViewById(R.id.fragment_albums_freshlistview)).getRefreshableView();
        LocalServers.await(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1); // a date
        // The keypoint folder is listed too, exactly once, even though it is empty.
        assertEquals(1, dashcam.requests(":2017/camera/protect/keypoint/").size());

        album.findViewById(R.id.device_album_screen_status).performClick(); // 编辑
        album.findViewById(R.id.chk_all).performClick(); // 全选
        album.findViewById(R.id.albums_preview_detail_save).performClick(); // 保存

        // The saved copy is expected under the app's external files folder, in a fixed subfolder,
        // keeping the camera's file name.
        File saved = new File(app.getExternalFilesDir("") + "/com.belrero.carclub/etc/" + PHOTO);
        // The database record is written when the save is done, so the test waits for it before
        // reading the file.
        LocalServers.await(() -> FileInfoDao.queryPic() != null && !FileInfoDao.queryPic().isEmpty());
        assertEquals("JPEG!", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
        FileInfo local = FileInfoDao.queryPic().get(0);
        // The record keeps the saved file's absolute path and the original name, which is what the
        // local tab reads.
        assertEquals(saved.getAbsolutePath(), local.getFile_path());
        assertEquals(PHOTO, local.getFile_name());
    }

    @Test
    public void aFileTickedInEditModeStaysTickedWhenTheGridIsRedrawn() throws Exception {
        dashcam.answer(":2017/photo/frontPic/", "{\"files\":[{\"file_name\":\"" + PHOTO + "\",\"file_type\":\"jpg\","
                        + "\"file_date\":\"2024-05-01 08:30:00\",\"file_len\":5}]}")
                .answer(":2017/camera/protect/keypoint/", "{\"files\":[]}");
        AlbumsActivity album = theAlbumOfDashcamD1();
        AlbumDeviceFragmentAbstract deviceTab = joinTheDashcamsWifi(album);
        ListView list = ((MabangPullToRefresh) album.findViewById(R.id.fragment_albums_freshlistview)).getRefreshableView();
        LocalServers.await(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1); // a date

        album.findViewById(R.id.device_album_screen_status).performClick(); // 编辑
        // Select boxes appear only in edit mode, so the test waits for the box before clicking it.
        LocalServers.await(() -> album.findViewById(R.id.item_album_gridview_selectbox).getVisibility() == View.VISIBLE);
        album.findViewById(R.id.item_album_gridview_selectbox).performClick(); // ticks the photo
        // Rebinding the adapter must not clear a tick made in edit mode.
        deviceTab.albumsAdapter.notifyDataSetChanged(); // the grid is bound again
        // Runs the queued main-thread work so that the redraw has happened before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(((CheckBox) album.findViewById(R.id.item_album_gridview_selectbox)).isChecked());
    }

    @Test
    public void aDashcamOutOfReachLeavesNoLoadingDialogOpen() throws Exception {
        AlbumsActivity album = theAlbumOfDashcamD1();
        // The setting is global to the JVM, so it stays in place for the rest of this test.
        System.setProperty("http.proxyPort", "9"); // nothing listens there: the dashcam doesn't answer

        AlbumDeviceFragmentAbstract deviceTab = joinTheDashcamsWifi(album);
        View files = deviceTab.getView().findViewById(R.id.device_album_screen_rl);
        // The dialog existing and the file area gone mean loading was tried and failed.
        LocalServers.await(() -> deviceTab.progressDialog != null && files.getVisibility() == View.GONE); // loaded, failed

        // A failed load must close its loading dialog and show the not-connected view instead.
        assertFalse(deviceTab.progressDialog.isShowing());
        assertEquals(View.VISIBLE, deviceTab.getView().findViewById(R.id.albums_not_connect).getVisibility());
    }

    @Test
    public void aDashcamWithNoFilesShowsTheEmptyAlbum() throws Exception {
        // Replies with no files array at all must still lead to the empty view rather than an
        // error.
        dashcam.answer(":2017/photo/frontPic/", "{}").answer(":2017/camera/protect/keypoint/", "{}");
        AlbumsActivity album = theAlbumOfDashcamD1();

        AlbumDeviceFragmentAbstract deviceTab = joinTheDashcamsWifi(album);
        View empty = deviceTab.getView().findViewById(R.id.nodata_interface);
        LocalServers.await(() -> empty.getVisibility() == View.VISIBLE); // 没有找到任何内容！
    }

    @Test
    public void theVideoListsSortToggleTurnsOnATap() {
        // The video list opens from its own command, with an mp_id argument.
        Intent intent = Dashcam.command("toVideoList", "mp_id==1");
        MyVideoListActivity videos = Robolectric.buildActivity(MyVideoListActivity.class, intent).setup().get();
        ToggleButton sort = videos.findViewById(R.id.myvideo_list_sort_tb);
        // The starting state is read first, so the check holds whatever the default is.
        boolean before = sort.isChecked();

        sort.performClick();
        assertEquals(!before, sort.isChecked());
    }

    /** Logs in, names dashcam D1 as the device and opens its album. */
    private static AlbumsActivity theAlbumOfDashcamD1() {
        // Saves a login with only a token, which is enough for the album to open.
        LoginManager.saveLoginInfo(new Gson().fromJson("{\"token\":\"tk1\"}", LoginInfo.class));
        // The device must be named before the album opens, with its id D1 and the camera's address
        // given in the command's key==value pairs.
        Dashcam.command("sendDeviceId2Native", "deviceId==D1||url==192.168.43.1");
        Intent intent = Dashcam.command("toDeviceAlbum", "isShare==0");
        return Robolectric.buildActivity(AlbumsActivity.class, intent).setup().get();
    }

    /** Joins the dashcam's Wi-Fi, tells the album so, and returns its device tab. */
    private static AlbumDeviceFragmentAbstract joinTheDashcamsWifi(AlbumsActivity album) {
        // Joins a network named like the camera's, then sends the network-state broadcast carrying
        // the current network info, which is what makes the album react.
        Dashcam.joinWifi("ETCBOX-12345");
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, connectivity.getActiveNetworkInfo()));
        // Returns the first fragment of the device-tab type; get() throws if the album has not
        // added one.
        return (AlbumDeviceFragmentAbstract) album.getSupportFragmentManager()
                .getFragments().stream().filter(AlbumDeviceFragmentAbstract.class::isInstance).findFirst().get();
    }
}
