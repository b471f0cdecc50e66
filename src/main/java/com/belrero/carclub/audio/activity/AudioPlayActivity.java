/*
 * Shows a now-playing screen for audiobook sections and drives playback through a
 * MediaBrowserCompat connection to MusicService. When started with a book id and section id, it
 * pauses whatever the session is playing, fetches the book detail over HTTP, fills QueueManager's
 * shared list with one metadata entry per section and asks the session to play the chosen one,
 * then seeks once to the saved position when playback reports PLAYING. Otherwise it only mirrors
 * the session's current metadata and state. A single-thread scheduler posts progress ticks to the
 * main thread while playing. Play and seek are refused for sections that are neither bought nor
 * free, which shows a dialog that opens the buy page.
 */
package com.belrero.carclub.audio.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.audio.MusicService;
import com.belrero.carclub.audio.bean.BookDetailBean;
import com.belrero.carclub.audio.model.MusicProvider;
import com.belrero.carclub.audio.playback.QueueManager;
import com.belrero.carclub.audio.utils.LogHelper;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

public class AudioPlayActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {
    public static final String EXTRA_CURRENT_MEDIA_DESCRIPTION =
            "CURRENT_MEDIA_DESCRIPTION";
    public static final String TAG = "AudioPlayActivity";
    public static final String EXTRA_SECTION_ID = "sectionId";
    public static final String EXTRA_BOOK_ID = "bookId";
    public static final String EXTRA_PLAY_RECORD = "playRecord";
    /**
     * Request code carried in the CallbackMessage so onSuccess and onFailure can tell the
     * book-detail response apart from other requests.
     */
    private static final int REQUEST_BOOK_DETAIL = 0x112;

    private String mBookId;
    private String mSectionId;
    /**
     * Held in milliseconds: initData multiplies the seconds value from the intent by 1000, and 0
     * means there is nothing to resume.
     */
    private int mPlayRecord;//上次播放的进度

    private ImageView mBackIv;

    private RelativeLayout mAudioCoverRl;
    private RoundedCornerImageView mAudioCoverIv;
    private TextView mAudioNameTv;
    private TextView mAudioDescTv;
    private SeekBar mPlayProgressSb;
    private TextView mStartTimeTv;
    private TextView mEndTimeTv;

    private RelativeLayout mPlayControlRl;
    private RelativeLayout mPlayOrPauseRl;
    private ImageView mPlayOrPauseIv;
    private ImageView mPlayOrPauseIvPressed;
    private ImageView mPreAudioIv;
    private ImageView mPreAudioIvPressed;
    private ImageView mNextAudioIv;
    private ImageView mNextAudioIvPressed;

    private MediaBrowserCompat mMediaBrowser;
    /**
     * Latest state from the session; updateProgress extrapolates the seek bar position from it, so
     * nothing moves until the first state arrives.
     */
    private PlaybackStateCompat mLastPlaybackState;
    /**
     * Set only in onMetadataChanged, and read by the seek and play handlers to gate access; while
     * it is null those gates let every action through.
     */
    private MediaMetadataCompat mMetadata;

    private String mBuyUrl;
    private UnifiedPromptDialog mDialog;

    /**
     * True only when the intent carried both ids; it makes the connection fetch the book detail
     * and allows one seek to mPlayRecord, after which the state callback clears it.
     */
    private boolean mContinueToPlay;
    private boolean mBookDetailRequested;//已请求书细节

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_play);
        setPageEventName("Audiobooks_Play");
        initView();
        setListener();
        initData(savedInstanceState);
    }

    private void initView() {
        isShowTabActionBar(false);

        mBackIv = (ImageView) findViewById(R.id.back_iv);

        mAudioCoverRl = (RelativeLayout) findViewById(R.id.audio_cover_rl);
        mAudioCoverIv = (RoundedCornerImageView) findViewById(R.id.audio_cover_iv);
        mAudioNameTv = (TextView) findViewById(R.id.audio_name_tv);
        mAudioDescTv = (TextView) findViewById(R.id.audio_desc_tv);
        mPlayProgressSb = (SeekBar) findViewById(R.id.play_progress_sb);
        mStartTimeTv = (TextView) findViewById(R.id.start_time_tv);
        mEndTimeTv = (TextView) findViewById(R.id.end_time_tv);

        mPlayControlRl = (RelativeLayout) findViewById(R.id.play_control_rl);
        mPlayOrPauseRl = (RelativeLayout) findViewById(R.id.play_or_pause_rl);
        mPlayOrPauseIv = (ImageView) findViewById(R.id.play_or_pause_iv);
        mPlayOrPauseIvPressed = (ImageView) findViewById(R.id.play_or_pause_iv_pressed);
        mPreAudioIv = (ImageView) findViewById(R.id.pre_audio_iv);
        mPreAudioIvPressed = (ImageView) findViewById(R.id.pre_audio_iv_pressed);
        mNextAudioIv = (ImageView) findViewById(R.id.next_audio_iv);
        mNextAudioIvPressed = (ImageView) findViewById(R.id.next_audio_iv_pressed);
    }

    private void setListener() {
        mBackIv.setOnClickListener(this);
        mPlayOrPauseRl.setOnClickListener(this);
        mPlayOrPauseIvPressed.setOnClickListener(this);
        mPreAudioIv.setOnClickListener(this);
        mPreAudioIvPressed.setOnClickListener(this);
        mNextAudioIv.setOnClickListener(this);
        mNextAudioIvPressed.setOnClickListener(this);

        // The bar works in milliseconds because updateDuration sets its max to the duration in
        // milliseconds.
        mPlayProgressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for setProgress from updateProgress alike, so the left
                // label always follows the bar; for example 125000 becomes 125 seconds and shows
                // as 02:05.
                mStartTimeTv.setText(DateUtils.formatElapsedTime(progress / 1000));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the periodic ticks during the drag, or updateProgress would pull the thumb
                // back to the playing position under the user's finger.
                stopSeekbarUpdate();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mMetadata != null) {
                    String isBuy = mMetadata.getString("isBuy");
                    String isFree = mMetadata.getString("isFree");
                    // Seeking is only allowed for bought or free sections
                    if (!"1".equals(isBuy) && !"2".equals(isBuy) && !"1".equals(isFree)) {
                        // Returns without seeking and without restarting the ticks, so the bar
                        // stays where it was dropped.
                        return;
                    }
                }
                MediaControllerCompat.TransportControls controls = getControls();
                if (controls == null) {
                    return;
                }
                controls.seekTo(seekBar.getProgress());
                // Restarts the ticks that onStartTrackingTouch stopped.
                scheduleSeekbarUpdate();
            }
        });
    }

    private void initData(Bundle savedInstanceState) {
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            mBookId = arguments.getString(EXTRA_BOOK_ID);
            mSectionId = arguments.getString(EXTRA_SECTION_ID);
            // Both ids must be non-empty to count as a request to resume a specific section; with
            // only one, the activity just mirrors the session.
            if (!TextUtils.isEmpty(mBookId) && !TextUtils.isEmpty(mSectionId)) {
                mContinueToPlay = true;
            }
            // Bundle.getInt gives 0 for a missing key, so no record means no resume seek; 90
            // seconds becomes 90000.
            mPlayRecord = arguments.getInt(EXTRA_PLAY_RECORD) * 1000;
        }
        if (savedInstanceState == null) {
            // Only on a fresh start is the passed metadata shown at once; a recreated activity
            // waits for the session instead.
            updateFromParams(getIntent());
        }
        // Only built here; connecting happens in onStart and disconnecting in onStop.
        mMediaBrowser = new MediaBrowserCompat(this,
                new ComponentName(this, MusicService.class), mConnectionCallback, null);
    }

    private final MediaBrowserCompat.ConnectionCallback mConnectionCallback =
            new MediaBrowserCompat.ConnectionCallback() {
                @Override
                public void onConnected() {
                    try {
                        connectToSession(mMediaBrowser.getSessionToken());
                    } catch (RemoteException e) {
                        LogHelper.e(TAG, e, "could not connect media controller");
                    }
                }
            };

    /**
     * Binds a controller to the session token, registers mCallback for later changes, then
     * branches. In resume mode it pauses any loaded item so it does not play while the detail
     * request runs. Otherwise it copies the session's current state, text, duration and position
     * into the views and starts ticks only while playing or buffering. With no metadata in the
     * session, the non-resume path leaves the screen as it is.
     */
    private void connectToSession(MediaSessionCompat.Token token) throws RemoteException {
        MediaControllerCompat mediaController = new MediaControllerCompat(this, token);
        MediaControllerCompat.setMediaController(this, mediaController);
        mediaController.registerCallback(mCallback);
        MediaMetadataCompat metadata = mediaController.getMetadata();
        if (mContinueToPlay) {
            if (metadata != null) {
                // Pausing only makes sense when the session already has an item loaded.
                mediaController.getTransportControls().pause();
            }
            getBookDetail();
        } else {
            if (metadata == null) {
                return;
            }
            PlaybackStateCompat state = mediaController.getPlaybackState();
            updatePlaybackState(state);
            updateMediaDescription(metadata);
            updateDuration(metadata);
            updateProgress();
            if (state != null && (state.getState() == PlaybackStateCompat.STATE_PLAYING ||
                    state.getState() == PlaybackStateCompat.STATE_BUFFERING)) {
                scheduleSeekbarUpdate();
            }
        }
    }

    private void pause() {
        MediaControllerCompat.TransportControls controls = getControls();
        if (controls == null) {
            return;
        }
        controls.pause();
    }

    private void updateFromParams(Intent intent) {
        if (intent != null) {
            MediaMetadataCompat description = intent.getParcelableExtra(EXTRA_CURRENT_MEDIA_DESCRIPTION);
            if (description != null) {
                updateMediaDescription(description);
            }
        }
    }

    /**
     * Ticks start 100 ms after scheduling and then repeat every 1000 ms.
     */
    public static final long PROGRESS_UPDATE_INTERNAL = 1000;
    public static final long PROGRESS_UPDATE_INITIAL_INTERVAL = 100;
    private final Handler mHandler = new Handler();
    private ScheduledFuture<?> mScheduleFuture;
    private final Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };
    private final ScheduledExecutorService mExecutorService =
            Executors.newSingleThreadScheduledExecutor();

    /**
     * Cancels any running schedule first so two tick sources never run together. The scheduler
     * thread only posts to mHandler, which was created on the main thread, because the seek bar
     * must be updated on the UI thread. The isShutdown check matters after onDestroy, since
     * scheduling on a shut-down executor throws RejectedExecutionException.
     */
    private void scheduleSeekbarUpdate() {
        stopSeekbarUpdate();
        if (!mExecutorService.isShutdown()) {
            mScheduleFuture = mExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    mHandler.post(mUpdateProgressTask);
                }
            }, PROGRESS_UPDATE_INITIAL_INTERVAL, PROGRESS_UPDATE_INTERNAL,
                    TimeUnit.MILLISECONDS);
        }
    }

    private void stopSeekbarUpdate() {
        if (mScheduleFuture != null) {
            // cancel(false) lets a tick that is already running finish; only later ticks are
            // dropped.
            mScheduleFuture.cancel(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                handleBack();
                break;
            case R.id.play_or_pause_rl:
            case R.id.play_or_pause_iv_pressed:
                playOrPause();
                break;
            case R.id.pre_audio_iv:
            case R.id.pre_audio_iv_pressed:
                skipPre();
                break;
            case R.id.next_audio_iv:
            case R.id.next_audio_iv_pressed:
                skipNext();
                break;
            default:
                break;
        }
    }

    private void playOrPause() {
        // A locked section shows the buy dialog and goes no further; with no metadata yet, the
        // toggle is allowed.
        if (mMetadata != null && !checkPlayFree(mMetadata)) {
            return;
        }
        MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(this);
        if (controllerCompat == null) {
            return;
        }
        PlaybackStateCompat stateObj = controllerCompat.getPlaybackState();
        if (stateObj != null) {
            final MediaControllerCompat.TransportControls transportControls =
                    controllerCompat.getTransportControls();
            if (transportControls == null) {
                return;
            }
            // Playing or buffering toggles to pause, and paused or stopped toggles to play. Other
            // states such as NONE or CONNECTING only log, so a click before anything is loaded
            // does nothing.
            switch (stateObj.getState()) {
                case PlaybackStateCompat.STATE_PLAYING: // fall through
                case PlaybackStateCompat.STATE_BUFFERING:
                    transportControls.pause();
                    stopSeekbarUpdate();
                    break;
                case PlaybackStateCompat.STATE_PAUSED:     // fall through
                case PlaybackStateCompat.STATE_STOPPED:
                    transportControls.play();
                    scheduleSeekbarUpdate();
                    break;
                default:
                    LogHelper.d(TAG, "onClick with state ", stateObj.getState());
            }
        }
    }

    private void skipNext() {
        MediaControllerCompat.TransportControls controls = getControls();
        if (controls == null) {
            return;
        }
        // Pauses first so the current section stops before the session moves to the next entry in
        // its queue.
        controls.pause();
        controls.skipToNext();
    }

    private void skipPre() {
        MediaControllerCompat.TransportControls controls = getControls();
        if (controls == null) {
            return;
        }
        controls.pause();
        controls.skipToPrevious();
    }

    /**
     * Returns null until connectToSession has attached a controller, or when no controller is
     * attached; every caller must check for null.
     */
    private MediaControllerCompat.TransportControls getControls() {
        MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(this);
        if (controllerCompat == null) {
            return null;
        }
        return controllerCompat.getTransportControls();
    }

    private void handleBack() {
        finish();
    }

    private void updateMediaDescription(MediaMetadataCompat metadata) {
        if (metadata == null) {
            return;
        }
        // Overwrites the ids taken from the intent, so later book-detail handling uses the ids of
        // whatever the session last reported.
        mBookId = metadata.getString("bookId");
        mSectionId = metadata.getString("sectionId");

        LogHelper.d(TAG, "updateMediaDescription called ");
        String title = metadata.getString("sectionName");
        mAudioNameTv.setText(title);

        String listenNum = metadata.getString("listenerNum");
        // A null listener count shows as "null" followed by the suffix, because string
        // concatenation does not skip null.
        mAudioDescTv.setText(listenNum + "人正在听");

        String iconUrl = metadata.getString("bookCoverUrl");
        ImageLoader.load(this, mAudioCoverIv, iconUrl);

        // Keeps the buy link for the dialog; handleBookDetail may also replace it with the
        // book-level link.
        mBuyUrl = metadata.getString("buyUrl");
    }

    /**
     * Returns true when metadata is null or when isBuy is "1" or "2" or isFree is "1". In any
     * other case it resets the bar to 0, shows the play icon, stops the ticks and opens the buy
     * dialog, so calling it has visible side effects even when the result is not used.
     */
    private boolean checkPlayFree(MediaMetadataCompat metadata) {
        boolean result = true;
        if (metadata == null) {
            return result;
        }
        String isBuy = metadata.getString("isBuy");
        String isFree = metadata.getString("isFree");
        if (!"1".equals(isBuy) && !"2".equals(isBuy) && !"1".equals(isFree)) {
            result = false;
            mPlayProgressSb.setProgress(0);
            mPlayOrPauseIv.setImageResource(R.drawable.play_btn);
            stopSeekbarUpdate();
            showBuyDialog();
        }
        return result;
    }

    private void updateDuration(MediaMetadataCompat metadata) {
        if (metadata == null) {
            return;
        }

        LogHelper.d(TAG, "updateDuration called ");
        // The duration key holds milliseconds in a long; the cast to int is what the SeekBar max
        // accepts.
        int duration = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        mPlayProgressSb.setMax(duration);
        mEndTimeTv.setText(DateUtils.formatElapsedTime(duration / 1000));
    }

    private void updatePlaybackState(PlaybackStateCompat state) {
        if (state == null) {
            return;
        }
        // Stored before the switch so that updateProgress, triggered through
        // scheduleSeekbarUpdate, reads this new state.
        mLastPlaybackState = state;

        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                mPlayOrPauseIv.setImageResource(R.drawable.pause_btn);
                scheduleSeekbarUpdate();
                break;
            case PlaybackStateCompat.STATE_PAUSED:   //fall through
            case PlaybackStateCompat.STATE_NONE:     //fall through
            case PlaybackStateCompat.STATE_STOPPED:
                mPlayOrPauseIv.setImageResource(R.drawable.play_btn);
                stopSeekbarUpdate();
                break;
            // Buffering leaves the icon unchanged and halts the ticks, because the extrapolated
            // position would run ahead of audio that is not playing.
            case PlaybackStateCompat.STATE_BUFFERING:
                stopSeekbarUpdate();
                break;
            default:
                LogHelper.d(TAG, "Unhandled state ", state.getState());
        }
        // Skip buttons are hidden, though they still take up layout space, when the session does
        // not advertise the matching action bit; only these two image views are toggled, not the
        // pressed variants.
        mNextAudioIv.setVisibility((state.getActions() & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) == 0
                ? View.INVISIBLE : View.VISIBLE);
        mPreAudioIv.setVisibility((state.getActions() & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) ==
                0 ? View.INVISIBLE : View.VISIBLE);
    }

    private final MediaControllerCompat.Callback mCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            if (state == null) {
                return;
            }
            // With no saved progress there is nothing to seek to, so the flag is cleared.
            if (state.getState() == PlaybackStateCompat.STATE_PLAYING && mContinueToPlay
                    && mPlayRecord <= 0) {
                mContinueToPlay = false;
            }
            // The resume seek happens on the first PLAYING report after playFromMediaId, since a
            // seek sent before the section is loaded could apply to the wrong item. The flag is
            // cleared right after, so later PLAYING reports do not jump back to the saved
            // position.
            if (state.getState() == PlaybackStateCompat.STATE_PLAYING && mContinueToPlay
                    && mPlayRecord > 0) {
                MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(AudioPlayActivity.this);
                if (mediaController != null) {
                    MediaControllerCompat.TransportControls controls = mediaController.getTransportControls();
                    if (controls == null) {
                        // With no transport controls the callback returns early, which also skips
                        // updatePlaybackState for this report.
                        return;
                    }
                    controls.seekTo(mPlayRecord);
                    mContinueToPlay = false;
                }
            }
            updatePlaybackState(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            if (metadata != null) {
                // Text and duration are refreshed before the access check, so a locked section
                // still shows its title and length while checkPlayFree resets the bar and prompts
                // to buy.
                updateMediaDescription(metadata);
                updateDuration(metadata);
                checkPlayFree(metadata);
                // Stored after the check, and only here, so the seek and play gates always use the
                // newest metadata.
                mMetadata = metadata;
            }
        }
    };

    private void getBookDetail() {
        // The request goes out at most once per activity instance unless it fails. The flag is
        // cleared only on failure, so reconnecting in onStart repeats it only then.
        if (mBookDetailRequested) {
            return;
        }
        if (TextUtils.isEmpty(mBookId)) {
            return;
        }
        // Set before sending, so a reconnect while the response is still pending does not send a
        // second request.
        mBookDetailRequested = true;

        HashMap<String, String> args = new HashMap<>();
        args.put("bookId", mBookId);
        sendRequest("https://api-story.example/jinke/book-detail/detail", args, OKHttpUtil.HttpMethod.GET, REQUEST_BOOK_DETAIL);
    }

    private void sendRequest(String url, HashMap<String, String> args, OKHttpUtil.HttpMethod type, int typeCode) {
        // The typeCode travels in the message and comes back as msg.type in onSuccess or
        // onFailure.
        CallbackMessage message = new CallbackMessage(typeCode, this, this);
        OKHttpUtil.sendRequest(url, type, args, message);
    }

    /**
     * When paused or buffering, the bar shows the stored position as it is. When playing, it adds
     * the time since the session last updated, times the speed: a stored position of 30000 updated
     * 2000 ms ago at speed 1.0 shows 32000.
     */
    private void updateProgress() {
        if (mLastPlaybackState == null) {
            return;
        }
        long currentPosition = mLastPlaybackState.getPosition();
        if (mLastPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
            long timeDelta = SystemClock.elapsedRealtime() -
                    mLastPlaybackState.getLastPositionUpdateTime();
            currentPosition += (int) timeDelta * mLastPlaybackState.getPlaybackSpeed();
        }
        mPlayProgressSb.setProgress((int) currentPosition);
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mMediaBrowser != null) {
            // Connecting on each start means the resume path in connectToSession can run again,
            // but getBookDetail's flag keeps it from sending a second request unless the first
            // failed.
            mMediaBrowser.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMediaBrowser != null) {
            mMediaBrowser.disconnect();
        }
        MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(this);
        if (controllerCompat != null) {
            // Unregisters so the callback does not change views while the activity is not visible;
            // onStart registers it again through connectToSession.
            controllerCompat.unregisterCallback(mCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSeekbarUpdate();
        // Shutting down the executor is final; scheduleSeekbarUpdate checks isShutdown for this
        // reason.
        mExecutorService.shutdown();
        UIUtil.cancelDialog(mDialog);
    }

    @Override
    public void onSuccess(String response, CallbackMessage msg) {
        if (msg.type == REQUEST_BOOK_DETAIL) {
            handleBookDetail(response);
        }
    }

    private void handleBookDetail(String json) {
        // A non-zero code shows the server message as a toast-style prompt and stops, so no queue
        // is built.
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }

        String result = StringUtils.getStringFromJson(json, "data");
        BookDetailBean data = StringUtils.getObjFromJsonString(result, BookDetailBean.class);
        if (data == null) {
            return;
        }

        BookDetailBean.BookInfoBean bookInfo = data.getBookInfo();
        List<BookDetailBean.BookListBean> bookList = data.getBookList();
        if (bookList != null && bookList.size() > 0) {
            // The section id is treated as a 1-based position in bookList: "3" becomes index 2,
            // and out-of-range ids stop here.
            int selection = StringUtils.stringToInt(mSectionId);
            selection -= 1;
            if (selection < 0 || selection >= bookList.size()) {
                return;
            }
            String buyUrl = data.getBuyUrl();
            String isBuy = data.getIsBuy();
            mBuyUrl = buyUrl;
            List<MediaMetadataCompat> metaDataList = new ArrayList<>();
            int target = -1;
            // Entries that MusicProvider cannot build are skipped, so target maps the chosen
            // bookList index to its position in the shorter list. For example, if entry 0 is null
            // and index 2 is chosen, target becomes 1.
            for (int i = 0; i < bookList.size(); i++) {
                MediaMetadataCompat e = MusicProvider.buildMediaMetaCompatList(mBookId,
                        bookList.get(i), bookInfo.getBooklogo(), isBuy, buyUrl);
                if (e != null) {
                    if (i == selection) {
                        target = metaDataList.size();
                    }
                    metaDataList.add(e);
                }
            }
            selection = target;

            // Fails when the chosen entry itself could not be built, since target then stays -1.
            if (selection < 0 || selection >= metaDataList.size()) {
                return;
            }
            MediaBrowserCompat.MediaItem mediaItem = MusicProvider.createMediaItem(metaDataList.get(selection));
            // The shared static queue is replaced in full, and this happens before the play
            // request is sent.
            QueueManager.mMediaMetaDataCompatList.clear();
            QueueManager.mMediaMetaDataCompatList.addAll(metaDataList);

            // The seek to mPlayRecord follows later in mCallback, once the session reports
            // PLAYING.
            playFormMediaId(mediaItem);
        }
    }

    private void playFormMediaId(MediaBrowserCompat.MediaItem item) {
        // Items that are not marked playable are ignored without feedback.
        if (!item.isPlayable()) {
            return;
        }
        MediaControllerCompat.TransportControls controls = getControls();
        if (controls == null) {
            return;
        }
        String mediaId = item.getMediaId();
        controls.playFromMediaId(mediaId, null);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage msg) {
        if (msg != null && msg.type == REQUEST_BOOK_DETAIL) {
            // Other request types are ignored here; only the book-detail flag is reset.
            mBookDetailRequested = false;
        }
    }

    private void showBuyDialog() {
        // The dialog and its listener are created once and reused; the texts are set again on
        // every call, after it is shown.
        if (mDialog == null) {
            mDialog = new UnifiedPromptDialog(this);
            mDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
                @Override
                public void doConfirm() {
                    UIUtil.dismissDialog(AudioPlayActivity.this, mDialog);
                    // Confirm dismisses the dialog before buyBook hands mBuyUrl on, so the dialog
                    // is not left over this screen.
                    buyBook();
                }

                @Override
                public void doCancel() {
                    UIUtil.dismissDialog(AudioPlayActivity.this, mDialog);
                }
            });
        }
        UIUtil.showDialog(this, mDialog);
        mDialog.setTitleText(getString(R.string.buy_first));
        mDialog.setFirstbtnText(getString(R.string.str_btn_cancel));
        mDialog.setSecondbtnText(getString(R.string.buy));
    }

    private void buyBook() {
        // Uses whichever buy link was stored last, from metadata or from the book detail; it may
        // be null if neither has arrived.
        UIUtil.gotoJpWeb(this, mBuyUrl, null, null);
    }
}
