/*
 * Plays one media file with the ijkplayer PlayerView, taking its source path and an optional
 * thumbnail URL from the launching intent's "path" and "thumb" extras. onCreate builds and starts
 * the player. The lifecycle callbacks pass pause, resume, destroy, configuration and back events
 * on to it, and pair audio-focus muting and the screen wake lock with pause and resume. When the
 * path is empty, the activity finishes before the player is created, which is why every callback
 * checks player for null.
 */
package com.belrero.carclub.tachograph.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.dou361.ijkplayer.widget.PlayerView;
import com.belrero.carclub.R;
import com.belrero.carclub.tachograph.utils.MediaUtils;
import com.belrero.library.ftp.util.Imageloader;

public class HPlayerActivity extends Activity {

    private PlayerView player;
    private PowerManager.WakeLock wakeLock;
    View rootView;
    String path;
    String thumbnail;
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = HPlayerActivity.this;
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_vedio_player, null);
        setContentView(rootView);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Keeps the screen bright while playing. It is acquired here and again in every onResume,
        // and released in onPause, onDestroy and onBackPressed.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "liveTAG");
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire();
        path = getIntent().getStringExtra("path");
        // A missing or empty path shows a toast and finishes. The wake lock acquired just above is
        // still released later by onPause and onDestroy.
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(HPlayerActivity.this, "播放地址为空", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // The title is the text after the last slash: "/sdcard/DCIM/a.mp4" gives "a.mp4". A path
        // with no slash gives lastIndexOf -1, so the whole path is kept.
        String title = path.substring(path.lastIndexOf("/") + 1);
        thumbnail = getIntent().getStringExtra("thumb");
        player = new PlayerView(this, rootView) {
            @Override
            public PlayerView toggleProcessDurationOrientation() {
                // Always keep the progress/duration bar in portrait layout
                return hideSteam(true).setProcessDurationOrientation(1);

            }
        }
                .setTitle(title)
                .setProcessDurationOrientation(1)
                .setScaleType(0)
                .forbidTouch(false)
                .hideSteam(true)
                .hideCenterPlayer(true)
                .setPlaySource(path)
                .showThumbnail(new OnShowThumbnailListener() {
                    @Override
                    public void onShowThumbnail(ImageView ivThumbnail) {
                        Imageloader.display(ivThumbnail, thumbnail, R.drawable.albums_gridview_defualt_icon);
                    }
                })
                .startPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null)
            player.onPause();
        // Passes true here and false in onResume, so the muting follows whether the activity is in
        // the foreground.
        MediaUtils.muteAudioFocus(mContext,true);
        if (wakeLock != null)
            wakeLock.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null)
            player.onResume();
        MediaUtils.muteAudioFocus(mContext,false);
        if (wakeLock != null)
            wakeLock.acquire();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null)
            player.onDestroy();
        if (wakeLock != null)
            wakeLock.release();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null)
            player.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // When the player reports that it consumed the press, the activity stays open and the wake
        // lock stays held.
        if (player != null && player.onBackPressed()) {
            return;
        }
        super.onBackPressed();
        if (wakeLock != null)
            wakeLock.release();
    }
}
