/*
 * Shows and controls one audio item played through the shared XmPlayerManager. The item is an
 * album track (mAudioType 1), a live radio schedule (mAudioType 2), or a server-supplied
 * one-click-listening list. onCreate binds the views, then initData uses the intent extras and the
 * player's current sound to pick a chain of async requests: track, then album info, then last-play
 * page, then album page and playList; or radio by id and playLiveRadioForSDK. Those callbacks and
 * the player status listener write the shared fields and call updateUI and updateButtonStatus to
 * redraw. While a live program plays, a WeakHandler ticks once a second to move the seek bar, and
 * both handleBack and onDestroy unregister the listener and cancel that tick.
 */
package com.belrero.carclub.FM.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.FM.bean.OneClickListeningBean;
import com.belrero.carclub.FM.manager.PlayerManager;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.util.DateUtils;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MathUtil;
import com.belrero.carclub.util.StringUtils;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.BatchAlbumList;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;
import com.ximalaya.ting.android.opensdk.model.live.program.Program;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioList;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioListById;
import com.ximalaya.ting.android.opensdk.model.live.schedule.LiveAnnouncer;
import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule;
import com.ximalaya.ting.android.opensdk.model.track.BatchTrackList;
import com.ximalaya.ting.android.opensdk.model.track.LastPlayTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * @description 音频播放
 */
public class XmAudioPlayActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, IDataCallBack<RadioList>, OKHttpUtil.CustomRequestCallback {
    /**
     * Each album "page" holds exactly one track, so a page number is also the track's 1-based
     * position, which prev/next step through.
     */
    private static final int PAGE_SIZE = 1;
    /**
     * Message id for the once-per-second live-program progress tick; GET_ONE_CLICK_LISTENING (100)
     * tags an HTTP callback instead, so the two never meet.
     */
    private static final int UPDATE_SCHEDULE_PROGRESS = 2;
    @BindView(R.id.back_ll)
    RelativeLayout backLL;
    @BindView(R.id.pre_audio_iv)
    ImageView preAudioIV;
    @BindView(R.id.next_audio_iv)
    ImageView nextAudioIV;
    @BindView(R.id.audio_cover_bottom_iv)
    ImageView audioCoverBottomIV;
    @BindView(R.id.audio_name_bottom_tv)
    TextView audioNameBottomTV;
    @BindView(R.id.audio_desc_bottom_tv)
    TextView audioDescBottomTV;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRL;
    @BindView(R.id.audio_cover_iv)
    ImageView audioCoverIV;
    @BindView(R.id.audio_cover_rl)
    RelativeLayout audioCoverRL;
    @BindView(R.id.radio_cover_iv)
    ImageView radioCoverIV;
    @BindView(R.id.radio_cover_rl)
    RelativeLayout radioCoverRL;
    @BindView(R.id.play_progress_sb)
    SeekBar playProgressSB;
    @BindView(R.id.start_time_tv)
    TextView startTimeTV;
    @BindView(R.id.end_time_tv)
    TextView endTimeTV;
    @BindView(R.id.play_count_tv)
    TextView playCountTV;
    @BindView(R.id.play_or_pause_iv)
    ImageView playOrPauseIV;
    @BindView(R.id.play_or_pause_rl)
    RelativeLayout playOrPauseRL;
    @BindView(R.id.audio_name_tv)
    TextView audioNameTV;
    @BindView(R.id.audio_desc_tv)
    TextView audioDescTV;
    @BindView(R.id.play_or_pause_iv_pressed)
    ImageView playOrPauseIVPressed;
    @BindView(R.id.pre_audio_iv_pressed)
    ImageView preAudioIVPressed;
    @BindView(R.id.next_audio_iv_pressed)
    ImageView nextAudioIVPressed;

    /**
     * Created in initData; the tick methods and status callbacks post to it, so they rely on
     * initData having run.
     */
    private WeakHandler mHandler;
    private XmPlayerManager mPlayerManager;
    /**
     * Track shown while mAudioType is 1; replaced by loadTrack, loadAlbumTracks and onSoundSwitch.
     */
    private Track mCurrentTrack;
    /**
     * Schedule shown while mAudioType is 2; its start and end strings become mStartTimeStamp and
     * mEndTimeStamp in updateUI.
     */
    private Schedule mCurrentSchedule;
    /**
     * Cleared while the user drags the seek bar so onPlayProgress does not move it under the
     * finger; set again in onStopTrackingTouch.
     */
    private boolean mUpdateProgress = true;
    /**
     * Stays -1 when the intent has no "audioId"; for radio it holds the radio id sent to
     * getRadiosByIds.
     */
    private long mAudioId;
    /**
     * 1 for a track and 2 for a live schedule; any other value makes updateUI draw nothing and
     * sends initData down the radio path.
     */
    private int mAudioType;
    /**
     * 1-based page, and so position, of the current track in its album; stays -1 until
     * loadLastPlayTracks answers, and -1 with mTotalCount -1 disables both prev and next.
     */
    private int mCurrentPosition = -1;
    private int mTotalCount = -1;
    private long mCurrentAlbumId;
    private Radio mCurrentRadio;
    /**
     * Program start in epoch milliseconds, parsed in updateUI; elapsed live time is measured from
     * it.
     */
    private long mStartTimeStamp;
    /**
     * Program end in epoch milliseconds; handleClickPlayOrPauseBtn compares the clock with it to
     * tell whether the program is over.
     */
    private long mEndTimeStamp;
    /**
     * Makes loadAlbum send its request at most once per activity, even though loadTrack and the
     * no-id path in initData can both call it.
     */
    private boolean hasGetAlbumInfo = false;
    /**
     * mEndTimeStamp minus mStartTimeStamp; zero or negative stops updateScheduleProgress from
     * drawing and from dividing by it.
     */
    private long mProgramDuration;
    private boolean mIsOneClickListening;
    private static final int GET_ONE_CLICK_LISTENING = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound and mPlayerManager is fetched before initView reads
        // isPlaying and setListener attaches handlers, and initData runs last because its request
        // callbacks write to those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xm_audio_play);
        ButterKnife.bind(this);
        mPlayerManager = XmPlayerManager.getInstance(this);
        initView();
        setListener();
        initData();
    }

    private void initView() {
        // Shows the real player state on the button and disables prev/next until a position is
        // known; updateButtonStatus turns them back on later.
        isShowTabActionBar(false);
        if (mPlayerManager.isPlaying()) {
            playOrPauseIV.setImageResource(R.drawable.xm_pause_btn);
        } else {
            playOrPauseIV.setImageResource(R.drawable.xm_play_btn);
        }
        preAudioIV.setEnabled(false);
        nextAudioIV.setEnabled(false);
    }

    private void setListener() {
        backLL.setOnClickListener(this);
        preAudioIV.setOnClickListener(this);
        preAudioIVPressed.setOnClickListener(this);
        nextAudioIV.setOnClickListener(this);
        nextAudioIVPressed.setOnClickListener(this);
        playOrPauseRL.setOnClickListener(this);
        playOrPauseIVPressed.setOnClickListener(this);
        playProgressSB.setOnSeekBarChangeListener(this);
        bottomRL.setOnClickListener(this);
    }

    private void initData() {
        // Picks a start path from the extras. In one-click mode it resumes the sound already
        // playing, but only while PlayerManager still flags one-click, and fetches the list just
        // for the header; otherwise it fetches the list with isRefresh true to build a new
        // playlist. Outside one-click it clears the shared flag and loads by id, or with no id
        // falls back to the player's current sound, or to the id PlayerManager remembers.
        mHandler = new WeakHandler(this);
        // Removed again in handleBack and onDestroy; until then every player event redraws this
        // page.
        mPlayerManager.addPlayerStatusListener(mPlayerStatusListener);
        mAudioId = getIntent().getLongExtra("audioId", -1);
        mAudioType = getIntent().getIntExtra("audioType", -1);
        mIsOneClickListening = getIntent().getBooleanExtra("oneClickListening", false);
        HashMap<String, String> params = new HashMap<>();
        params.put("audio_id", mAudioId + "");
        NewDataCountManager.getInstance(this).doPostPageCount("FM_AudioDetail", params);
        // Runs after mIsOneClickListening is read, because the play mode depends on it.
        setPlayMode();
        if (mIsOneClickListening) {
            updateButtonStatus();
            PlayableModel soundInfo = mPlayerManager.getCurrSound();
            // The player may still hold a sound from an earlier normal session, so the shared
            // one-click flag must confirm it before the sound is taken as a one-click Track.
            if (soundInfo != null && PlayerManager.getInstance().isOneClickListening()) {
                if (!mPlayerManager.isPlaying()) mPlayerManager.play();
                mCurrentTrack = (Track) soundInfo;
                mAudioType = 1;
                updateUI();
                // false only refreshes the header text and keeps the player's current list.
                getOneAudioList(false);
            } else {
                // true makes handleOneAudioList go on to fetch the tracks and start a new
                // playlist.
                getOneAudioList(true);
            }
            return;
        }
        // Clears the shared one-click flag before normal playback starts, so a later one-click
        // open will not resume this session's sound.
        setOneClickListening(false);
        if (mAudioId != -1) {
            // Any type other than 1, including a missing extra (-1), is handled as radio.
            if (mAudioType == 1) {
                loadTrack();
            } else {
                loadRadioById(true, true);
                updateButtonStatus();
            }
            setPlayCountLeftDrawable();
        } else {
            // With no id, the page acts as a view of whatever the player is already playing.
            PlayableModel soundInfo = mPlayerManager.getCurrSound();
            if (soundInfo != null) {
                if (soundInfo instanceof Track) {
                    mCurrentTrack = (Track) soundInfo;
                    mAudioType = 1;
                    // The cached Track is drawn at once; loadAlbum adds the title and intro, and
                    // loadLastPlayTracks finds the position used by prev/next.
                    mCurrentAlbumId = mCurrentTrack.getAlbum().getAlbumId();
                    loadAlbum();
                    updateUI();
                    loadLastPlayTracks();
                } else if (soundInfo instanceof Schedule) {
                    mCurrentSchedule = (Schedule) soundInfo;
                    mAudioId = mCurrentSchedule.getRadioId();
                    mAudioType = 2;
                    updateButtonStatus();
                    loadRadioById(true, true);
                }
            } else {
                // With neither an id nor a current sound, it loads the id PlayerManager remembers,
                // as a track.
                mAudioId = PlayerManager.getInstance().getAudioId();
                mAudioType = 1;
                loadTrack();
            }
            setPlayCountLeftDrawable();
        }
    }

    private void setPlayMode() {
        // One-click mode loops the server list, so playNext and playPre keep working at its ends;
        // normal mode plays the list once.
        XmPlayListControl.PlayMode mode = mIsOneClickListening ? XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP : XmPlayListControl.PlayMode.PLAY_MODEL_LIST;
        mPlayerManager.setPlayMode(mode);
    }

    /**
     * 获取一键听音频列表
     */
    private void getOneAudioList(boolean isRefresh) {
        // Posts with no body. The answer arrives in onSuccess(String, CallbackMessage) tagged
        // GET_ONE_CLICK_LISTENING, and isRefresh travels inside the CallbackMessage to decide
        // whether the playlist is rebuilt.
        OKHttpUtil.post("https://fm-new.example/fm/oneAudioList", null, new CallbackMessage(GET_ONE_CLICK_LISTENING, XmAudioPlayActivity.this, this, isRefresh));
    }

    /**
     * 根据id获取专辑信息
     */
    private void loadAlbum() {
        if (hasGetAlbumInfo) {
            return;
        }
        // The flag is set before the request, so a failed request is not retried while this
        // activity lives.
        hasGetAlbumInfo = true;
        Map<String, String> param = new HashMap<>();
        param.put("ids", "" + mCurrentAlbumId);
        // Batch call with a single id; only the first album returned is used, and errors leave the
        // header as it was.
        CommonRequest.getBatch(param, new IDataCallBack<BatchAlbumList>() {
            @Override
            public void onSuccess(BatchAlbumList album) {
                if (album == null) {
                    return;
                }
                List<Album> albumList = album.getAlbums();
                if (albumList != null && albumList.size() > 0) {
                    Album mCurrentAlbum = albumList.get(0);
                    if (mCurrentAlbum != null) {
                        updateAlbumInfo(mCurrentAlbum);
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    /**
     * 更新专辑信息
     */
    public void updateAlbumInfo(Album currentAlbum) {
        if (currentAlbum == null) {
            return;
        }
        // Writes the album title to both the top and bottom names, the intro to the bottom line,
        // and MathUtil's formatted count plus the play_count string to the counter.
        audioNameTV.setText(currentAlbum.getAlbumTitle());
        audioNameBottomTV.setText(currentAlbum.getAlbumTitle());
        audioDescBottomTV.setText(currentAlbum.getAlbumIntro());
        String playCountText = MathUtil.getPlayCount(currentAlbum.getPlayCount());
        playCountTV.setText(playCountText + XmAudioPlayActivity.this.getString(R.string.play_count));
    }

    /**
     * Player events drive the page: onSoundSwitch reloads the shown item, start, pause and stop
     * swap the button icon and start or stop the live tick, and onPlayProgress moves the seek bar
     * for tracks only.
     */
    private IXmPlayerStatusListener mPlayerStatusListener = new IXmPlayerStatusListener() {
        @Override
        public void onSoundPrepared() {
            // A prepared sound is not yet playing, so the play icon shows until onPlayStart swaps
            // in the pause icon.
            playOrPauseIV.setImageResource(R.drawable.xm_play_btn);
        }

        @Override
        public void onSoundSwitch(PlayableModel lastModel, PlayableModel currentModel) {
            // Reads the player's current sound rather than currentModel and redraws from it, so
            // the page follows whatever the player actually switched to.
            PlayableModel curSoundInfo = mPlayerManager.getCurrSound();
            if (curSoundInfo != null) {
                if (curSoundInfo instanceof Track) {
                    mCurrentTrack = (Track) curSoundInfo;
                    mAudioType = 1;
                    // The +1 turns the track's order number into the 1-based position that
                    // updateButtonStatus compares, where position 1 disables "previous".
                    mCurrentPosition = mCurrentTrack.getOrderNum() + 1;
                    updateButtonStatus();
                } else if (curSoundInfo instanceof Schedule) {
                    mCurrentSchedule = (Schedule) curSoundInfo;
                    mAudioType = 2;
                    mAudioId = mCurrentSchedule.getRadioId();
                }
                updateUI();
            }
        }

        @Override
        public void onPlayStop() {
            // Only schedules use the tick; tracks get their progress from onPlayProgress.
            if (mPlayerManager.getCurrSound() instanceof Schedule) {
                mHandler.removeMessages(UPDATE_SCHEDULE_PROGRESS);
            }
            playOrPauseIV.setImageResource(R.drawable.xm_play_btn);
        }

        @Override
        public void onPlayStart() {
            if (mPlayerManager.getCurrSound() instanceof Schedule) {
                // Removing before sending keeps a single tick chain, so repeated starts do not
                // make the bar update faster.
                mHandler.removeMessages(UPDATE_SCHEDULE_PROGRESS);
                mHandler.sendEmptyMessage(UPDATE_SCHEDULE_PROGRESS);
            }
            playOrPauseIV.setImageResource(R.drawable.xm_pause_btn);
        }

        @Override
        public void onPlayProgress(int currPos, int duration) {
            // Live schedules are skipped here; updateScheduleProgress draws their progress from
            // the clock.
            if (mAudioType != 1) {
                return;
            }
            startTimeTV.setText(DateUtils.formatTime(currPos));
            // duration != 0 prevents dividing by zero before the length is known.
            if (mUpdateProgress && duration != 0) {
                // Scales to the 0–100 bar set in updateUI: currPos 30000 and duration 120000 give
                // 3000000 / 120000 = 25.
                int position = (int) ((float) (currPos * 100) / duration);
                playProgressSB.setProgress(position);
            }
        }

        @Override
        public void onPlayPause() {
            if (mPlayerManager.getCurrSound() instanceof Schedule) {
                mHandler.removeMessages(UPDATE_SCHEDULE_PROGRESS);
            }
            playOrPauseIV.setImageResource(R.drawable.xm_play_btn);
        }

        @Override
        public void onSoundPlayComplete() {
            playOrPauseIV.setImageResource(R.drawable.xm_play_btn);
        }

        @Override
        public boolean onError(XmPlayerException e) {
            playOrPauseIV.setImageResource(R.drawable.xm_play_btn);
            return false;
        }

        @Override
        public void onBufferingStart() {
            // Seeking is blocked while buffering; onBufferingStop allows it again only for tracks,
            // so live radio stays locked.
            playProgressSB.setEnabled(false);
        }

        @Override
        public void onBufferingStop() {
            if (mAudioType == 1) {
                playProgressSB.setEnabled(true);
            }
        }

        @Override
        public void onBufferProgress(int i) {

        }
    };

    /**
     * 设置播放次数左侧图标
     */
    private void setPlayCountLeftDrawable() {
        boolean is_track = mAudioType == 1;
        // Tracks get a play icon and radio an earphone icon; setCompoundDrawables draws with the
        // bounds already set on the drawable, so setBounds must come first.
        Drawable drawable = getResources().getDrawable(is_track ? R.drawable.play_flag_img : R.drawable.earphone);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        playCountTV.setCompoundDrawables(drawable, null, null, null);
    }

    private void updateScheduleProgress() {
        // Guards the division below when the program length is zero or negative.
        if (mProgramDuration <= 0) return;
        startTimeTV.setText(DateUtils.formatTime(System.currentTimeMillis() - mStartTimeStamp));
        // Elapsed live time over program length, on the 0–1000 bar: started 900000 ms ago in a
        // 3600000 ms program gives 900000 * 1000 / 3600000 = 250.
        playProgressSB.setProgress((int) ((System.currentTimeMillis() - mStartTimeStamp) * 1000 / mProgramDuration));
    }

    private void loadTrack() {
        // Fetches the track for mAudioId, draws it, then chains loadAlbum and loadLastPlayTracks
        // with its album id; playback itself starts later, in loadAlbumTracks.
        Map<String, String> param = new HashMap<>();
        param.put("ids", "" + mAudioId);
        CommonRequest.getBatchTracks(param, new IDataCallBack<BatchTrackList>() {
            @Override
            public void onSuccess(BatchTrackList batchTrack) {
                if (batchTrack == null || batchTrack.getTracks() == null) {
                    return;
                }
                List<Track> trackList = batchTrack.getTracks();
                if (trackList.size() > 0) {
                    Track track = trackList.get(0);
                    if (track != null) {
                        // mCurrentTrack and mCurrentAlbumId are set before loadLastPlayTracks,
                        // which reads both.
                        mCurrentTrack = track;
                        updateUI();
                        SubordinatedAlbum album = mCurrentTrack.getAlbum();
                        mCurrentAlbumId = album.getAlbumId();
                        loadAlbum();
                        loadLastPlayTracks();
                    }
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * 加载最后播放的trackId专辑信息
     */
    private void loadLastPlayTracks() {
        // Asks which page, at PAGE_SIZE 1, holds the current track; the page id becomes
        // mCurrentPosition and the total becomes mTotalCount, so the buttons can be set before the
        // page is loaded and played.
        Map<String, String> param = new HashMap<>();
        param.put("album_id", "" + mCurrentAlbumId);
        param.put("track_id", "" + mCurrentTrack.getDataId());
        param.put("count", "" + PAGE_SIZE);
        CommonRequest.getLastPlayTracks(param, new IDataCallBack<LastPlayTrackList>() {
            @Override
            public void onSuccess(LastPlayTrackList trackList) {
                if (trackList == null || trackList.getTracks() == null) {
                    return;
                }
                mCurrentPosition = trackList.getPageid();
                mTotalCount = trackList.getTotalCount();
                updateButtonStatus();
                loadAlbumTracks(mCurrentPosition);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * 加载专辑的tracks
     */
    private void loadAlbumTracks(int page) {
        // Loads one ascending page, which is one track, and gives that one-entry list to the
        // player at index 0. The player's list therefore holds only this track, and next/prev load
        // neighbouring pages when the player has no next or previous sound: from position 5,
        // "next" loads page 6.
        Map<String, String> param = new HashMap<>();
        param.put("album_id", "" + mCurrentAlbumId);
        param.put("sort", "asc");
        param.put("page", "" + page);
        param.put("count", "" + PAGE_SIZE);
        CommonRequest.getTracks(param, new IDataCallBack<TrackList>() {
            @Override
            public void onSuccess(TrackList trackList) {
                if (trackList == null) {
                    return;
                }
                List<Track> list = trackList.getTracks();
                if (list != null && list.size() > 0) {
                    Track track = list.get(0);
                    if (track != null) {
                        // Playback starts before the fields are updated; onSoundSwitch will redraw
                        // from the player's current sound as well.
                        mPlayerManager.playList(trackList, 0);
                        mCurrentTrack = track;
                        updateUI();
                        updateButtonStatus();
                    }
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * 加载正在直播的节目
     */
    private void loadRadioById(boolean needToUpdateRadioInfo, boolean needToUpdateScheduleInfo) {
        // Fetches the radio for mAudioId and starts its live stream. The first flag redraws the
        // radio header and the second adopts the player's current Schedule;
        // handleClickPlayOrPauseBtn passes false for both just to restart a program that has
        // ended.
        Map<String, String> params = new HashMap<>();
        params.put("ids", "" + mAudioId);
        CommonRequest.getRadiosByIds(params, new IDataCallBack<RadioListById>() {
            @Override
            public void onSuccess(RadioListById object) {
                if (object == null || object.getRadios() == null) {
                    return;
                }
                List<Radio> radios = object.getRadios();
                if (radios.size() <= 0) {
                    return;
                }
                Radio radio = radios.get(0);
                if (radio == null) {
                    return;
                }
                mCurrentRadio = radio;
                mPlayerManager.playLiveRadioForSDK(mCurrentRadio, -1, -1);
                if (needToUpdateRadioInfo) {
                    updateRadioInfo();
                }
                if (!needToUpdateScheduleInfo) {
                    return;
                }
                // Read straight after playLiveRadioForSDK; a Schedule is adopted only when its
                // radio id matches this radio, so a schedule from another station is never shown
                // here.
                PlayableModel mCurrentSound = mPlayerManager.getCurrSound();
                if (mCurrentSound instanceof Schedule) {
                    Schedule schedule = (Schedule) mCurrentSound;
                    long dataId = mCurrentRadio.getDataId();
                    if (dataId == schedule.getRadioId()) {
                        mCurrentSchedule = schedule;
                        updateUI();
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    public void loadRadioByPosition() {
        // Requests one radio at 1-based page position+1 from the station list type stored in
        // PlayerManager: 0 filters by city, 1 to 3 by radio_type, and 2 also by province. The
        // result comes back to onSuccess(RadioList); any other type sends nothing. A stored
        // position of 4 requests page 5, count 1.
        PlayerManager playerManager = PlayerManager.getInstance();
        Map<String, String> params = new HashMap<>();
        int currentPosition = playerManager.getCurrentRadioPosition();
        params.put("page", "" + (currentPosition + 1));
        params.put("count", "" + 1);
        switch (playerManager.getCurrentStationType()) {
            case 0:
                params.put("city_code", "" + playerManager.getCurrentCityCode());
                CommonRequest.getRadiosByCity(params, XmAudioPlayActivity.this);
                break;
            case 1:
                params.put("radio_type", "" + 1);
                CommonRequest.getRadios(params, this);
                break;
            case 2:
                params.put("radio_type", "" + 2);
                params.put("province_code", "" + playerManager.getCurrentProvinceCode());
                CommonRequest.getRadios(params, this);
                break;
            case 3:
                params.put("radio_type", "" + 3);
                CommonRequest.getRadios(params, this);
                break;
            default:
                break;
        }
    }

    private void updateUI() {
        // Type 1 draws duration, covers and title on a 0–100 bar. Type 2 turns the schedule times
        // into timestamps, shows elapsed and total time, restarts the tick and uses a 0–1000 bar
        // for finer live steps. A missing track, schedule or program returns early and leaves the
        // old display.
        switch (mAudioType) {
            case 1:
                if (mCurrentTrack == null) {
                    return;
                }
                String time = DateUtils.getTimeStr(mCurrentTrack.getDuration(), true);
                endTimeTV.setText(time);
                loadImage(audioCoverIV, mCurrentTrack.getCoverUrlLarge());
                // In one-click mode the bottom cover shows the list image set by
                // handleOneAudioList, so the track cover must not replace it.
                if (!mIsOneClickListening) {
                    loadImage(audioCoverBottomIV, mCurrentTrack.getCoverUrlMiddle());
                }
                audioDescTV.setText(mCurrentTrack.getTrackTitle());
                audioCoverRL.setVisibility(View.VISIBLE);
                radioCoverRL.setVisibility(View.INVISIBLE);
                playProgressSB.setMax(100);
                break;
            case 2:
                if (mCurrentSchedule == null) {
                    return;
                }
                Program program = mCurrentSchedule.getRelatedProgram();
                if (program == null) {
                    return;
                }
                audioDescTV.setText(program.getProgramName());
                String programStartTime = mCurrentSchedule.getStartTime();
                String programEndTime = mCurrentSchedule.getEndTime();
                String formatStartTime = DateUtils.getFormatTime(programStartTime);
                String formatEndTime = DateUtils.getFormatTime(programEndTime);
                // Both ends are parsed with the same pattern, so mProgramDuration is their
                // difference in milliseconds.
                mStartTimeStamp = DateUtils.getTimestamp(formatStartTime, "yy-MM-dd HH:mm:ss");
                mEndTimeStamp = DateUtils.getTimestamp(formatEndTime, "yy-MM-dd HH:mm:ss");
                startTimeTV.setText(DateUtils.formatTime(System.currentTimeMillis() - mStartTimeStamp));
                mProgramDuration = mEndTimeStamp - mStartTimeStamp;
                endTimeTV.setText(DateUtils.formatTime(mProgramDuration));
                // Removing then sending with a delay keeps one tick chain, with the first tick
                // after one second.
                mHandler.removeMessages(UPDATE_SCHEDULE_PROGRESS);
                mHandler.sendEmptyMessageDelayed(UPDATE_SCHEDULE_PROGRESS, 1000);
                playProgressSB.setMax(1000);
                List<LiveAnnouncer> announcerList = program.getAnnouncerList();
                if (announcerList != null && announcerList.size() > 0) {
                    // Nicknames are joined with a trailing space each, such as "A B "; null or
                    // empty names are skipped, and with no announcers the bottom text is left as
                    // it was.
                    String programHost = "";
                    for (LiveAnnouncer liveAnnouncer : announcerList) {
                        if (liveAnnouncer != null && !TextUtils.isEmpty(liveAnnouncer.getNickName())) {
                            programHost += liveAnnouncer.getNickName() + " ";
                        }
                    }
                    audioDescBottomTV.setText(programHost);
                }
                break;
            default:
                break;
        }
    }

    private void loadImage(ImageView imageView, String coverUrl) {
        ImageLoader.load(XmAudioPlayActivity.this, imageView, coverUrl);
    }

    /**
     * 更新电台信息
     */
    private void updateRadioInfo() {
        // Shows the radio cover layout and blocks the seek bar for live radio by consuming every
        // touch on it.
        if (mCurrentRadio == null) {
            return;
        }
        loadImage(radioCoverIV, mCurrentRadio.getCoverUrlLarge());
        loadImage(audioCoverBottomIV, mCurrentRadio.getCoverUrlSmall());
        audioNameTV.setText(mCurrentRadio.getRadioName());
        audioNameBottomTV.setText(mCurrentRadio.getRadioName());
        int radioPlayCount = mCurrentRadio.getRadioPlayCount();
        playCountTV.setText(MathUtil.getPlayCount(radioPlayCount) + getString(R.string.play_count));
        audioCoverRL.setVisibility(View.INVISIBLE);
        radioCoverRL.setVisibility(View.VISIBLE);
        playProgressSB.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    private void updateButtonStatus() {
        // One-click mode always enables both buttons. Otherwise tracks use the album page and
        // total, and radio uses PlayerManager's 0-based position + 1 and its total. "Previous" is
        // on when position > 1 and "next" when position < total: position 3 of 3 turns "previous"
        // on and "next" off.
        if (mIsOneClickListening) {
            preAudioIV.setEnabled(true);
            preAudioIV.setImageResource(R.drawable.pre_audio_btn);
            nextAudioIV.setEnabled(true);
            nextAudioIV.setImageResource(R.drawable.next_audio_btn);
            return;
        }
        int currentPosition;
        int totalCount;
        if (mAudioType == 1) {
            currentPosition = mCurrentPosition;
            totalCount = mTotalCount;
        } else {
            currentPosition = PlayerManager.getInstance().getCurrentRadioPosition() + 1;
            totalCount = PlayerManager.getInstance().getRadioTotalCount();
        }
        if (currentPosition > 1) {
            preAudioIV.setEnabled(true);
            preAudioIV.setImageResource(R.drawable.pre_audio_btn);
        } else {
            preAudioIV.setEnabled(false);
            preAudioIV.setImageResource(R.drawable.pre_audio_btn_off);
        }
        if (currentPosition < totalCount) {
            nextAudioIV.setEnabled(true);
            nextAudioIV.setImageResource(R.drawable.next_audio_btn);
        } else {
            nextAudioIV.setEnabled(false);
            nextAudioIV.setImageResource(R.drawable.next_audio_btn_off);
        }
    }

    @Override
    public void onClick(View v) {
        // Each button and its pressed-state image share one handler.
        switch (v.getId()) {
            case R.id.back_ll:
                handleBack();
                break;
            case R.id.pre_audio_iv:
            case R.id.pre_audio_iv_pressed:
                handleClickPreBtn();
                break;
            case R.id.next_audio_iv:
            case R.id.next_audio_iv_pressed:
                handleClickNextBtn();
                break;
            case R.id.play_or_pause_rl:
            case R.id.play_or_pause_iv_pressed:
                handleClickPlayOrPauseBtn();
                break;
            case R.id.bottom_rl:
                // The click is logged for radio too, before the type check returns.
                NewDataCountManager.getInstance(XmAudioPlayActivity.this).clickCount("AudioDetail_Bottom_FM_Other_253_Audio_click", "audio_id", mAudioId + "");
                if (mAudioType != 1) {
                    return;
                }
                // One-click passes only the list name; a normal track also needs a known album id
                // and album before the detail page can open.
                if (mIsOneClickListening) {
                    Intent intent = new Intent(this, XmAlbumDetailActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP brings back an album detail page already in the task
                    // instead of stacking a second one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("oneClickListening", true);
                    intent.putExtra("albumName", audioNameBottomTV.getText().toString());
                    startActivity(intent);
                } else {
                    if (mCurrentAlbumId <= 0 || mCurrentTrack == null || mCurrentTrack.getAlbum() == null) {
                        return;
                    }
                    MobclickAgent.onEvent(XmAudioPlayActivity.this, "FMBOZJ_187");
                    toAlbumDetailActivity();
                }
                break;
        }
    }

    private void toAlbumDetailActivity() {
        Intent intent = new Intent(this, XmAlbumDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("albumId", mCurrentAlbumId);
        intent.putExtra("albumName", mCurrentTrack.getAlbum().getAlbumTitle());
        startActivity(intent);
    }

    private void handleClickPlayOrPauseBtn() {
        // When resuming, the pause icon is set at once and the listener confirms it later. A live
        // program whose end has passed is reloaded so the player moves to the current program.
        if (mPlayerManager.isPlaying()) {
            mPlayerManager.pause();
        } else {
            playOrPauseIV.setImageResource(R.drawable.xm_pause_btn);
            PlayableModel mCurrentSound = mPlayerManager.getCurrSound();
            if (mCurrentSound == null) {
                return;
            }
            mPlayerManager.play();
            if (mCurrentSound instanceof Schedule) {
                long cur = System.currentTimeMillis();
                // If mEndTimeStamp was never set it is 0, so any current time is past it and the
                // radio reloads.
                if (cur > mEndTimeStamp) {
                    loadRadioById(false, false);
                }
            }
        }
    }

    private void handleClickNextBtn() {
        // One-click delegates to the looping player list. Tracks use the player's list when it has
        // a next sound and otherwise load the next album page. Radio moves the stored position,
        // updates the buttons at once and then fetches.
        if (mIsOneClickListening) {
            mPlayerManager.playNext();
        } else {
            if (mAudioType == 1) {
                if (mPlayerManager.hasNextSound()) {
                    mPlayerManager.playNext();
                } else {
                    mCurrentPosition = mCurrentPosition + 1;
                    loadAlbumTracks(mCurrentPosition);
                }
            } else {
                PlayerManager playerManager = PlayerManager.getInstance();
                //电台数据位置+1
                playerManager.setCurrentRadioPosition(playerManager.getCurrentRadioPosition() + 1);
                updateButtonStatus();
                loadRadioByPosition();
            }
        }
    }

    private void handleClickPreBtn() {
        // Mirror of handleClickNextBtn in the other direction.
        if (mIsOneClickListening) {
            mPlayerManager.playPre();
        } else {
            if (mAudioType == 1) {
                if (mPlayerManager.hasPreSound()) {
                    mPlayerManager.playPre();
                } else {
                    mCurrentPosition = mCurrentPosition - 1;
                    loadAlbumTracks(mCurrentPosition);
                }
            } else {
                PlayerManager playerManager = PlayerManager.getInstance();
                playerManager.setCurrentRadioPosition(playerManager.getCurrentRadioPosition() - 1);
                updateButtonStatus();
                loadRadioByPosition();
            }
        }
    }

    private void handleBack() {
        // The listener and the tick are removed before finish so no callback writes to a closing
        // page; playback itself is not stopped.
        if (mPlayerManager != null) {
            mPlayerManager.removePlayerStatusListener(mPlayerStatusListener);
        }
        mHandler.removeMessages(UPDATE_SCHEDULE_PROGRESS);
        finish();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onDestroy() {
        // Repeated here because the activity can be destroyed without passing through handleBack;
        // removing twice does no harm.
        if (mPlayerManager != null) {
            mPlayerManager.removePlayerStatusListener(mPlayerStatusListener);
        }
        if (mHandler != null) {
            mHandler.removeMessages(UPDATE_SCHEDULE_PROGRESS);
        }
        super.onDestroy();
    }

    /**
     * Static, holding the activity only through a WeakReference, so pending delayed ticks do not
     * keep a finished activity alive; ticks that arrive after it is collected are dropped.
     */
    private static class WeakHandler extends Handler {
        private WeakReference<XmAudioPlayActivity> outerRef;

        public WeakHandler(XmAudioPlayActivity context) {
            this.outerRef = new WeakReference(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            XmAudioPlayActivity outer = outerRef.get();
            if (outer != null) {
                outer.handleMessage2(msg);
            }
        }
    }

    private void handleMessage2(Message msg) {
        // Each tick schedules the next one a second later; the chain ends only when removeMessages
        // runs on pause, stop, back or destroy.
        if (msg.what == UPDATE_SCHEDULE_PROGRESS) {
            updateScheduleProgress();
            mHandler.sendEmptyMessageDelayed(UPDATE_SCHEDULE_PROGRESS, 1000);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops onPlayProgress from moving the bar while the user drags it.
        mUpdateProgress = false;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks by the fraction of the bar: 40 of max 100 seeks to 0.4 of the track.
        mPlayerManager.seekToByPercent((float) seekBar.getProgress() / seekBar.getMax());
        mUpdateProgress = true;
    }

    @Override
    public void onSuccess(RadioList radioList) {
        // Result of loadRadioByPosition: plays the first radio and redraws the header, leaving the
        // schedule display to onSoundSwitch.
        if (radioList == null || radioList.getRadios() == null || radioList.getRadios().size() <= 0) {
            return;
        }
        Radio radio = radioList.getRadios().get(0);
        if (radio == null) {
            return;
        }
        mCurrentRadio = radio;
        mPlayerManager.playLiveRadioForSDK(mCurrentRadio, -1, -1);
        updateRadioInfo();
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        // Sorts HTTP answers by CallbackMessage.type; the one-click list is the only request this
        // page makes.
        switch (message.type) {
            case GET_ONE_CLICK_LISTENING:
                handleOneAudioList(result, message.isRefresh);
                break;
            default:
                break;
        }
    }

    /**
     * 处理一键听音频列表
     */
    private void handleOneAudioList(String result, boolean isRefresh) {
        // A non-zero code ends here with nothing changed. Otherwise the bottom bar and
        // PlayerManager get the list name and title; with isRefresh false it stops there, and with
        // true it joins the audio ids with commas, skipping null entries (ids 11, 22, 33 give
        // "11,22,33"), and fetches those tracks.
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        OneClickListeningBean bean = StringUtils.getObjFromJsonString(data, OneClickListeningBean.class);
        List<OneClickListeningBean.AudioBean> audioBeanList = bean.getVoiceList();
        ImageLoader.load(this, audioCoverBottomIV, bean.getImageUrl());
        audioNameBottomTV.setText(bean.getName());
        audioDescBottomTV.setText(bean.getTitle());
        PlayerManager.getInstance().setOneClickListeningAlbumName(bean.getName());
        PlayerManager.getInstance().setOneClickListeningAlbumDesc(bean.getTitle());
        if (!isRefresh) return;
        if (audioBeanList != null && audioBeanList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < audioBeanList.size(); i++) {
                if (audioBeanList.get(i) == null) continue;
                builder.append(audioBeanList.get(i).getAudioId());
                if (i < audioBeanList.size() - 1) {
                    builder.append(",");
                }
            }
            getTrackList(builder.toString());
        }
    }

    /**
     * 获取一键听音频详情
     */
    private void getTrackList(String ids) {
        // Fetches all listed tracks at once. Only when at least one exists does it set the shared
        // one-click flag and loop mode and play the whole list from index 0, so a later open of
        // this page resumes this list instead of rebuilding it.
        Map<String, String> map = new HashMap<>();
        map.put("ids", ids);
        CommonRequest.getBatchTracks(map, new IDataCallBack<BatchTrackList>() {
            @Override
            public void onSuccess(BatchTrackList trackList) {
                if (trackList == null || trackList.getTracks() == null) return;
                List<Track> list = trackList.getTracks();
                if (list.size() > 0 && list.get(0) != null) {
                    setOneClickListening(true);
                    setPlayMode();
                    mPlayerManager.playList(list, 0);
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * 设置是否是一键听
     */
    private void setOneClickListening(boolean isOneClickListening) {
        // Stored in PlayerManager, so the flag outlives this activity and is the one initData
        // checks.
        PlayerManager.getInstance().setOneClickListening(isOneClickListening);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {

    }
}
