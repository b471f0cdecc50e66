/*
 * Shows a just-recorded video for review and reports the outcome through the preview-finish
 * callback. The owner sets the path, the record time and the callback before the fragment resumes.
 * onResume then either plays the file in a loop or reports it unusable, and the confirm button
 * pauses playback and reports the path as accepted.
 */
package cn.com.solrinix.kaihu.fragment;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import cn.com.solrinix.kaihu.camera.IOnPreviewVideoFinish;
import cn.com.solrinix.kaihu.log.AppLog;
import cn.com.solrinix.sdk.kaihu.R;

import java.io.File;

public class WebViewPreviewVideoFragment extends Fragment {
    private View view;
    private Context mContext;
    private RelativeLayout choosePage;
    private VideoView videoView;
    private LinearLayout confirm;
    private TextView confirmIcon;
    private String videoAbsolutePath = null;
    private IOnPreviewVideoFinish onPreviewVideoFinish;
    private MediaPlayer mp;
    private long recordTime = 0;
    private long minRecordTime = 3000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.ax_fragment_previewvideo, null);
        mContext = getActivity();
        choosePage = (RelativeLayout) view.findViewById(R.id.choosePage);
        videoView = (VideoView) view.findViewById(R.id.videoView);
        confirm = (LinearLayout) view.findViewById(R.id.confirm);
        confirmIcon = (TextView) view.findViewById(R.id.confirmIcon);
        confirm.setOnClickListener(confirmOnClickListener);

        // The confirm icon is drawn with the icon font loaded from the bundled assets.
        Typeface icontf = Typeface.createFromAsset(mContext.getAssets(), "fonts/axiconfont.ttf");
        confirmIcon.setTypeface(icontf);
        confirmIcon.setText(R.string.confirmRecorderVideo);
        return view;
    }

    private View.OnClickListener confirmOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no callback set, a tap does nothing, not even pausing.
            if (onPreviewVideoFinish != null) {
                videoView.pause();
                onPreviewVideoFinish.onPreviewVideoFinish(videoAbsolutePath, true);
            }
        }
    };

    private void setVideoView() {
        // The path must be set before onResume, because a null path makes the File constructor
        // throw.
        File file = new File(videoAbsolutePath);
        // Plays only when the file exists and the recording lasted strictly more than 3000 ms; for
        // example, 4500 plays and 3000 does not.
        if (file.exists() && recordTime > minRecordTime) {
            videoView.setVideoPath(videoAbsolutePath);
            videoView.start();
            videoView.requestFocus();
        } else {
            // A recording that is too short (for example 2500 ms) shows a toast before rejection
            // is reported. A missing file, a time of 0 or exactly 3000 reports rejection silently.
            // Both branches call the callback unchecked, so it must be set before the fragment
            // resumes.
            if (file.exists() && recordTime < minRecordTime && recordTime != 0) {
                Toast.makeText(mContext, "录制时间过短", Toast.LENGTH_SHORT).show();
                onPreviewVideoFinish.onPreviewVideoFinish(videoAbsolutePath, false);
            } else {
                onPreviewVideoFinish.onPreviewVideoFinish(videoAbsolutePath, false);
            }
        }
        // Restarting the player on completion makes the preview loop.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                WebViewPreviewVideoFragment.this.mp = mp;
                mp.start();
            }
        });
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
        AppLog.i("ogj", "recordTime==" + this.recordTime);
    }

    public void setVideoAbsolutePath(String videoAbsolutePath) {
        this.videoAbsolutePath = videoAbsolutePath;
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the play-or-reject check on every resume, so coming back to the fragment sets the
        // path and starts playback again.
        setVideoView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setOnPreviewVideoFinish(IOnPreviewVideoFinish onPreviewVideoFinish) {
        this.onPreviewVideoFinish = onPreviewVideoFinish;
    }
}
