/*
 * Checks hot-patch updating as MainActivity starts. The patch version saved in SharedPreferences
 * is posted to PLUGINS, and every listed patch is downloaded. UpdateManager keeps the patches
 * ordered by jsVersion, oldest at index 0, and installs from there. A successful Tinker result
 * passed to SampleResultService records that patch's jsVersion as patchVersion, marks the patch
 * installed and deletes its raw file. The tests reach the manager only through getInstance, after
 * resetting it.
 */
package com.quabenia.sample.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.quabenia.sample.android.bean.AppPatchVersion;
import com.quabenia.sample.android.service.SampleResultService;
import com.tencent.tinker.lib.service.PatchResult;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

/** J56: the main screen asks for hot patches; the listed patches are downloaded, oldest first. */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    private static final String PLUGINS = "api.example/app/updatePlugins";

    @Rule
    public LocalServers servers = new LocalServers();

    /** The manager is a singleton that outlives a test. */
    @Before
    public void freshManager() throws Exception {
        // Setting the private static field to null, using a null target because it is static,
        // makes getInstance build a fresh manager with an empty patch list.
        Field instance = UpdateManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void theMainScreenAsksForPatchesAndDownloadsThem() throws Exception {
        // The saved version 2 must appear in the request as jsVersion=2.
        SharedPreferencesUtils.getInstance().saveData("patchVersion", 2); // installed before
        servers.answer(PLUGINS, "{\"code\":0,\"data\":[{\"jsVersion\":3,\"url\":\"https://api.example/patch/p3.apk\"},"
                        + "{\"jsVersion\":4,\"url\":\"https://api.example/patch/p4.apk\"}]}")
                .answer("api.example/patch/p3.apk", "patch three")
                .answer("api.example/patch/p4.apk", "patch four");
        Robolectric.buildActivity(MainActivity.class).setup();

        LocalServers.await(() -> servers.requests(PLUGINS).size() == 1);
        String body = servers.requests(PLUGINS).get(0).getBody().readUtf8();
        // The form body carries the installed version together with platform=1.
        assertTrue(body, body.contains("jsVersion=2") && body.contains("platform=1"));

        UpdateManager manager = UpdateManager.getInstance();
        // Index 1 existing and both entries marked as downloaded means both files are in place.
        LocalServers.await(() -> manager.getAppPatchVersion(1) != null && manager.getAppPatchVersion(0).isDownload()
                && manager.getAppPatchVersion(1).isDownload());
        AppPatchVersion oldest = manager.getAppPatchVersion(0);
        assertEquals(3, oldest.getJsVersion());
        // The file at the save path holds exactly the body served for p3.
        assertEquals("patch three", new String(java.nio.file.Files.readAllBytes(new File(oldest.getSavePath()).toPath())));
        // The current index 0 is the oldest patch, the first to be installed.
        assertEquals(0, manager.getCurrentVersionIndex()); // installing starts with the oldest
    }

    @Test
    public void aPatchTinkerInstalledIsRecordedAsTheAppsPatchVersion() throws Exception {
        servers.answer(PLUGINS, "{\"code\":0,\"data\":[{\"jsVersion\":5,\"url\":\"https://api.example/patch/p5.apk\"},"
                        + "{\"jsVersion\":6,\"url\":\"https://api.example/patch/p6.apk\"}]}")
                .answer("api.example/patch/p5.apk", "patch five")
                .answer("api.example/patch/p6.apk", "patch six");
        Robolectric.buildActivity(MainActivity.class).setup();
        UpdateManager manager = UpdateManager.getInstance();
        // Index 0 becoming current shows the patch list has been loaded.
        LocalServers.await(() -> manager.getCurrentVersionIndex() == 0);
        File raw = new File(manager.getAppPatchVersion(0).getSavePath());

        PatchResult result = new PatchResult();
        result.isSuccess = true;
        result.rawPatchFilePath = raw.getPath();
        // onPatchResult is called directly with a successful result for the first patch's raw
        // file.
        Robolectric.buildService(SampleResultService.class).create().get().onPatchResult(result);
        // Advancing the main looper by one second runs the work that handling the result posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The default of 1 would mean nothing was saved; 5 is the jsVersion at index 0.
        assertEquals(5, SharedPreferencesUtils.getInstance().getInt("patchVersion", 1));
        assertTrue(manager.getAppPatchVersion(0).isInstallSuccess());
        // The raw download must be gone once the patch is installed.
        assertTrue(!raw.exists());
    }

    @Test
    public void afterEveryPatchIsInstalledTheNewestIsTheAppsPatchVersion() throws Exception {
        // The server lists 8 before 7, so the final result of 8 only holds if the manager reorders
        // them oldest first.
        servers.answer(PLUGINS, "{\"code\":0,\"data\":[{\"jsVersion\":8,\"url\":\"https://api.example/patch/p8.apk\"},"
                        + "{\"jsVersion\":7,\"url\":\"https://api.example/patch/p7.apk\"}]}")
                .answer("api.example/patch/p7.apk", "patch seven")
                .answer("api.example/patch/p8.apk", "patch eight");
        Robolectric.buildActivity(MainActivity.class).setup();
        UpdateManager manager = UpdateManager.getInstance();
        LocalServers.await(() -> manager.getCurrentVersionIndex() == 0);
        // Reports index i as installed and then idles the looper: i=0 is version 7, then i=1 is
        // version 8.
        for (int i = 0; i < 2; i++) {
            PatchResult result = new PatchResult();
            result.isSuccess = true;
            result.rawPatchFilePath = manager.getAppPatchVersion(i).getSavePath();
            Robolectric.buildService(SampleResultService.class).create().get().onPatchResult(result);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        // Version 8 is recorded because it was installed last, even though the server listed it
        // first.
        assertEquals(8, SharedPreferencesUtils.getInstance().getInt("patchVersion", 1));
    }
}
