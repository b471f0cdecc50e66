/*
 * Exercises the settings page through the H5 profile commands and its own buttons: the nickname
 * editor, a camera or gallery avatar, logging out and clearing the cache. Each test starts logged
 * in as user 9 with token tk-9 and a saved nickname, and sends its commands from a bare host
 * activity. Dialogs are found among those Robolectric has shown, and toast text is read by walking
 * the toast's view. A content provider with no rows stands in as the gallery for the case of a
 * picture that cannot be found.
 */
package com.belrero.carclub.personal.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.common.activity.UseCameraActivity;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.personal.setting.view.MyMessageTakePhotoDialog;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;

/** J13: the settings page (profile, nickname, cache, log out), opened by the H5 commands. */
@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * The activity the commands are sent from. Intents it starts are read from its shadow.
     */
    private Activity h5;

    @Before
    public void loggedIn() {
        // The username 13812345678 is the phone number the page shows masked as 138****5678. The
        // token tk-9 is checked in the request bodies and after logging out.
        LoginManager.saveLoginInfo(StringUtils.getObjFromJsonString(
                "{\"token\":\"tk-9\",\"username\":\"13812345678\",\"userid\":\"9\",\"expire_in\":7200}", LoginInfo.class));
        // The nickname is read from shared preferences under nick_name, so this is what the page
        // shows before any edit.
        SharedPreferencesUtils.getInstance().saveData("nick_name", "老王");
        h5 = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void completeNameOpensTheSettingsAndTheNicknameEditorWhichSavesTheNewName() throws Exception {
        servers.answer("g.service.example/m/usercenter/member/setNickName", "{\"code\":0}");
        new JavaScriptHelper(h5).sendCommand("completeName", "");
        Intent settingsIntent = shadowOf(h5).getNextStartedActivity();
        // completeName opens the settings with h5Click set to 2.
        assertEquals(2, settingsIntent.getIntExtra("h5Click", 0));
        ActivityController<MyMessageActivity> controller = Robolectric.buildActivity(MyMessageActivity.class, settingsIntent).setup();
        MyMessageActivity settings = controller.get();
        assertEquals("138****5678", ((TextView) settings.findViewById(R.id.mymessage_phone)).getText().toString());
        assertEquals("老王", ((TextView) settings.findViewById(R.id.mymessage_nickname)).getText().toString());

        // No click comes before this: opened with h5Click 2, the settings page starts the nickname
        // editor on its own.
        Intent editIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(EditNicknameActivity.class.getName(), editIntent.getComponent().getClassName());
        EditNicknameActivity edit = Robolectric.buildActivity(EditNicknameActivity.class, editIntent).setup().get();
        ((EditText) edit.findViewById(R.id.edit_nickname_text)).setText("  小王 ");
        edit.findViewById(R.id.modify_nickname_btn).performClick();

        // The editor finishes once the save reply has been handled, which means the request has
        // been recorded.
        LocalServers.await(edit::isFinishing);
        // Wrapping the decoded body in & makes each contains check match a whole key=value pair,
        // never a prefix or a suffix of another one.
        String sent = "&" + URLDecoder.decode(servers.requests("g.service.example/m/usercenter/member/setNickName").get(0)
                .getBody().readUtf8(), "UTF-8") + "&";
        assertTrue(sent, sent.contains("&nickName=小王&"));
        assertTrue(sent, sent.contains("&token=tk-9&"));
        // The page rereads the nickname on resume, so the saved name shows without reopening it.
        controller.pause().resume();
        assertEquals("小王", ((TextView) settings.findViewById(R.id.mymessage_nickname)).getText().toString());
    }

    @Test
    public void completeHeadTakesAPhotoUploadsItAndSetsItAsTheAvatar() throws Exception {
        // The upload reply returns the image path, which the avatar request must then send on.
        servers.answer("g.carclub.example/m/usercenter/upload", "{\"code\":0,\"data\":{\"path\":\"https://img.example/u/9.jpg\"}}")
                .answer("g.carclub.example/m/usercenter/member/setAvatar", "{\"code\":0}");
        File photo = new File(h5.getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 64×48 JPEG, so the photo returned from the camera can be read and compressed.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // With the camera permission already granted, the take-photo button goes straight to the
        // camera page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        new JavaScriptHelper(h5).sendCommand("completeHead", "");
        MyMessageActivity settings = Robolectric.buildActivity(MyMessageActivity.class,
                shadowOf(h5).getNextStartedActivity()).setup().get();

        shown(MyMessageTakePhotoDialog.class).findViewById(R.id.carinsure_take_photo_btn).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(UseCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The camera result hands the photo back by path in the image_path extra.
        shadowOf(settings).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("image_path", photo.getAbsolutePath()));

        // The success toast comes only after both the upload and the avatar replies.
        LocalServers.await(() -> "设置成功".equals(latestToastText()));
        // The photo is uploaded as a compressed copy named carinsure_compress.jpg, not under its
        // own name.
        assertTrue(servers.requests("g.carclub.example/m/usercenter/upload").get(0).getBody().readUtf8()
                .contains("filename=\"carinsure_compress.jpg\""));
        // The path from the upload reply is form-encoded into the url field.
        assertTrue(servers.requests("g.carclub.example/m/usercenter/member/setAvatar").get(0).getBody().readUtf8()
                .contains("url=https%3A%2F%2Fimg.example%2Fu%2F9.jpg"));
    }

    @Test
    public void loggingOutAfterConfirmingEndsTheSession() throws Exception {
        servers.answer("passport.carclub.example/passport/user/logout", "{\"code\":0}");
        MyMessageActivity settings = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        settings.findViewById(R.id.mymessage_exit).performClick();
        // Logging out only goes ahead once the prompt has been confirmed.
        confirm();

        LocalServers.await(settings::isFinishing);
        // client_type=1 is sent in the query, which is why the path is checked and not the body.
        assertTrue(servers.requests("passport.carclub.example/passport/user/logout").get(0).getPath().contains("client_type=1"));
        // Both the token in memory and the copy in preferences must end up empty.
        assertEquals("", LoginManager.token);
        assertEquals("", SharedPreferencesUtils.getInstance().getString("token", ""));
        assertFalse(LoginManager.isLogin(settings));
    }

    @Test
    public void aRefusedLogoutKeepsTheSession() throws Exception {
        // A refusal carries code 500, and its msg is what the page shows as a toast.
        servers.answer("passport.carclub.example/passport/user/logout", "{\"code\":500,\"msg\":\"稍后再试\"}");
        MyMessageActivity settings = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        settings.findViewById(R.id.mymessage_exit).performClick();
        confirm();

        LocalServers.await(() -> "稍后再试".equals(latestToastText()));
        // On a refusal the token and the page both stay as they were.
        assertEquals("tk-9", LoginManager.token);
        assertFalse(settings.isFinishing());
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws Exception {
        // The cache folder holds 4096 bytes before the page opens.
        File cached = new File(h5.getCacheDir(), "img/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        MyMessageActivity settings = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.myapp_cache_num);
        // 4096 bytes over 1024 gives 4.00KB, read when the page opens.
        assertEquals("4.00KB", size.getText().toString());
        settings.findViewById(R.id.mymessage_cache_clean).performClick();
        confirm();

        // After clearing, the size reads 0MB, and the file must be gone from disk.
        LocalServers.await(() -> "0MB".equals(size.getText().toString()));
        assertFalse(cached.exists());
    }

    @Test
    public void withoutALoginTheProfileCommandsOpenNothing() {
        LoginManager.cleanLoginInfo();
        new JavaScriptHelper(h5).sendCommand("completeHead", "");
        // Without a login the command starts nothing.
        assertNull(shadowOf(h5).getNextStartedActivity());
    }

    /** A gallery whose picture is gone: its query finds no row. */
    public static class EmptyGallery extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                                             String[] args, String order) {
            return new android.database.MatrixCursor(projection);
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/jpeg";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void completeHeadWithAPictureTheGalleryNoLongerHasSaysItWasNotFound() {
        // Any URI under gallery.test now reaches EmptyGallery.
        Robolectric.setupContentProvider(EmptyGallery.class, "gallery.test");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new JavaScriptHelper(h5).sendCommand("completeHead", "");
        MyMessageActivity settings = Robolectric.buildActivity(MyMessageActivity.class,
                shadowOf(h5).getNextStartedActivity()).setup().get();

        shown(MyMessageTakePhotoDialog.class).findViewById(R.id.carinsure_xiangce_choose_btn).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(settings).getNextStartedActivityForResult();
        // A URI in the empty gallery, so looking up the picture finds no row.
        shadowOf(settings).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://gallery.test/images/5")));

        // A picture whose lookup finds no row is reported with the not-found toast.
        assertEquals("图片没有找到", latestToastText());
    }

    @Test
    public void completeHeadWithAGalleryReplyThatNamesNoPictureKeepsTheSettingsOpen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new JavaScriptHelper(h5).sendCommand("completeHead", "");
        MyMessageActivity settings = Robolectric.buildActivity(MyMessageActivity.class,
                shadowOf(h5).getNextStartedActivity()).setup().get();

        shown(MyMessageTakePhotoDialog.class).findViewById(R.id.carinsure_xiangce_choose_btn).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(settings).getNextStartedActivityForResult();
        // A result with no data names no picture; the page must stay open and upload nothing.
        shadowOf(settings).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent());

        assertFalse(settings.isFinishing());
        assertTrue(servers.requests("g.carclub.example/m/usercenter/upload").isEmpty());
    }

    /** The text the latest toast shows. */
    static String latestToastText() {
        // Returns null when no toast has been shown; otherwise the text comes from the toast's
        // view.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : shownText(toast.getView());
    }

    /**
     * Depth-first search for the first visible TextView with text, skipping a hidden view together
     * with all its children. Returns null if none is found.
     */
    private static String shownText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = shownText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * Confirms the prompt shown last. If no prompt is showing, shown returns null and the click
     * throws.
     */
    private static void confirm() {
        shown(UnifiedPromptDialog.class).findViewById(R.id.unbundling_surebutton).performClick();
    }

    /**
     * Walks every dialog shown so far and keeps the last one of the given type that is still
     * showing, or null if there is none.
     */
    private static Dialog shown(Class<? extends Dialog> type) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = dialog;
            }
        }
        return found;
    }
}
