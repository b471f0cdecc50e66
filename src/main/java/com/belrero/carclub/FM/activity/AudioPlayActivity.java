/*
 * Shows a playback screen for either an album track (audio type 1) or a live radio schedule (type
 * 2) on top of the Ximalaya SDK's XmPlayerManager. initData chooses what to load from the
 * "audioId"/"audioType" intent extras, or else from the player's current sound, or else from the
 * id held by the app's PlayerManager. For tracks, loadTrack leads to loadAlbum and
 * loadLastPlayTracks, which then calls loadAlbumTracks to start playback one single-track page at
 * a time. For radio, loadRadioById or loadRadioByPosition starts live playback and fills the radio
 * views. Player status callbacks keep the play icon, seek bar and previous/next buttons in step,
 * and a WeakHandler posts a once-a-second message that advances a live program's progress until
 * handleBack or onDestroy cancels it.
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

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.FM.manager.PlayerManager;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.DateUtils;
import com.belrero.carclub.util.MathUtil;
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
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also serves as the RadioList callback, so the onSuccess and onError at the bottom receive the
 * results of loadRadioByPosition.
 */
public class AudioPlayActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,IDataCallBack<RadioList> {
    /**
     * The only message id handleMessage2 acts on; each delivery updates the live progress and
     * posts the next one a second later.
     */
    private static final int UPDATE_SCHEDULE_PROGRESS = 2;
    private XmPlayerManager mPlayerManager;
    private Schedule mCurrentSchedule;
    private Radio mCurrentRadio;
    private Track mCurrentTrack;
    private BitmapUtils mBitmapUtils;
    private WeakHandler mHandler;
    /**
     * Holds a track id when mAudioType is 1 and a radio id otherwise; it is -1 when the intent
     * carries no id.
     */
    private long mAudioId;
    /**
     * 1 means an album track and 2 a live schedule; initData treats any value other than 1 that
     * arrives with an id as a radio.
     */
    private int mAudioType;
    /**
     * Cleared while the user drags the seek bar so that onPlayProgress does not move the thumb
     * under their finger.
     */
    private boolean mUpdateProgress=true;
    /**
     * mCurrentPosition is the 1-based page of the current track in the album's ascending listing,
     * which is its position because each page holds one track; mTotalCount is the album's track
     * count. Both stay -1 until loadLastPlayTracks answers.
     */
    private int mCurrentPosition=-1,mTotalCount=-1;
    /**
     * Start and end of the current live program in epoch milliseconds, parsed in updateUI.
     */
    private long mStartTimeStamp;
    private long mEndTimeStamp;
    /**
     * End minus start; updateScheduleProgress does nothing unless this is positive, so a program
     * whose times did not parse never divides by zero.
     */
    private long mProgramDuration;
    /**
     * Set before the album request goes out, so the request is sent at most once per activity,
     * even after an error.
     */
    private boolean hasGetAlbumInfo=false;
    private long mCurrentAlbumId;
    /**
     * 每次请求的数量
     */
    private static final int PAGE_SIZE = 1;

    @ViewInject(R.id.back_ll)
    private RelativeLayout backLL;
    @ViewInject(R.id.radio_cover_iv)
    private ImageView radioCoverIV;
    @ViewInject(R.id.audio_name_tv)
    private TextView audioNameTV;
    @ViewInject(R.id.audio_name_bottom_tv)
    private TextView audioNameBottomTV;
    @ViewInject(R.id.play_count_tv)
    private TextView playCountTV;
    @ViewInject(R.id.pre_audio_iv)
    private ImageView preAudioIV;

    @ViewInject(R.id.play_or_pause_iv)
    private ImageView playOrPauseIV;
    @ViewInject(R.id.next_audio_iv)
    private ImageView nextAudioIV;
    @ViewInject(R.id.audio_desc_tv)
    private TextView audioDescTV;
    @ViewInject(R.id.start_time_tv)
    private TextView startTimeTV;
    @ViewInject(R.id.end_time_tv)
    private TextView endTimeTV;
    @ViewInject(R.id.play_progress_sb)
    private SeekBar playProgressSB;
    @ViewInject(R.id.audio_cover_bottom_iv)
    private ImageView audioCoverBottomIV;
    @ViewInject(R.id.audio_desc_bottom_tv)
    private TextView audioDescBottomTV;
    @ViewInject(R.id.audio_cover_iv)
    private ImageView audioCoverIV;
    @ViewInject(R.id.radio_cover_rl)
    private RelativeLayout radioCoverRL;
    @ViewInject(R.id.audio_cover_rl)
    private RelativeLayout audioCoverRL;
    @ViewInject(R.id.bottom_rl)
    private RelativeLayout bottomRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be injected before initView touches them, and mPlayerManager must exist
        // before initView asks isPlaying.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_play);
        ViewUtils.inject(this);
        mPlayerManager = XmPlayerManager.getInstance(this);
        initView();
        setListener();
        initData();
    }


    private void initView() {
        if (mPlayerManager.isPlaying()) {
            playOrPauseIV.setImageResource(R.drawable.pause_btn);
        } else {
            playOrPauseIV.setImageResource(R.drawable.play_btn);
        }
        // Previous and next stay disabled until updateButtonStatus learns the position and total.
        preAudioIV.setEnabled(false);
        nextAudioIV.setEnabled(false);
    }


    private void setListener() {
        backLL.setOnClickListener(this);
        preAudioIV.setOnClickListener(this);
        nextAudioIV.setOnClickListener(this);
        playOrPauseIV.setOnClickListener(this);
        playProgressSB.setOnSeekBarChangeListener(this);
        bottomRL.setOnClickListener(this);
    }


    private void initData() {
        // Created before any load, because updateUI for a schedule posts messages to this handler.
        mHandler = new WeakHandler(this);
        mPlayerManager.addPlayerStatusListener(mPlayerStatusListener);
        mBitmapUtils=new BitmapUtils(this);
        // A missing extra yields -1, which sends control to the "resume what is playing" branch
        // below.
        mAudioId = getIntent().getLongExtra("audioId", -1);
        mAudioType = getIntent().getIntExtra("audioType", -1);
        // With an explicit id, type 1 fetches that track; any other type treats the id as a radio
        // id.
        if (mAudioId != -1) {
            if(mAudioType==1){
                loadTrack();
            }else{
                loadRadioById(true,true);
                // Radio buttons depend only on PlayerManager's stored position and total, so they
                // can be set before the network answers.
                updateButtonStatus();
            }
            setPlayCountLeftDrawable();
        } else {
            // With no id passed, the screen adopts whatever the player is already playing.
            PlayableModel currentModel = mPlayerManager.getCurrSound();
            if (currentModel != null) {
                if (currentModel instanceof Track) {
                    mCurrentTrack = (Track)currentModel;
                    mAudioType = 1;
                    // The album id must be set before loadAlbum and loadLastPlayTracks, since both
                    // send it.
                    mCurrentAlbumId = mCurrentTrack.getAlbum().getAlbumId();
                    loadAlbum();
                    updateUI();
                    loadLastPlayTracks();
                } else if (currentModel instanceof Schedule) {
                    mCurrentSchedule = (Schedule) currentModel;
                    mAudioId = mCurrentSchedule.getRadioId();
                    mAudioType = 2;
                    updateButtonStatus();
                    loadRadioById(true,true);
                }
            }else{
                // Nothing is playing, so the track id stored in PlayerManager is loaded as a
                // track.
                mAudioId = PlayerManager.getInstance().getAudioId();
                mAudioType = 1;
                loadTrack();
            }
            setPlayCountLeftDrawable();
        }
    }

    /**
     * 获得专辑信息
     */
    private void loadAlbum(){
        if(!hasGetAlbumInfo){
            hasGetAlbumInfo=true;
            Map<String,String>map=new HashMap<>();
            // A single id goes in the "ids" parameter, and only the first album of the batch is
            // used.
            map.put("ids",""+mCurrentAlbumId);
            CommonRequest.getBatch(map, new IDataCallBack<BatchAlbumList>() {
                @Override
                public void onSuccess(BatchAlbumList batchAlbumList) {
                    if(batchAlbumList!=null ){
                        List<Album>albumList=batchAlbumList.getAlbums();
                        if(albumList!=null && albumList.size()>0 && albumList.get(0)!=null){
                            Album album=albumList.get(0);
                            updateAlbumInfo(album);
                        }
                    }
                }
                @Override
                public void onError(int i, String s) {
                }
            });
        }
    }

    /**
     * Writes the album title to both the top and bottom names, the intro to the bottom
     * description, and the formatted play count followed by the play_count suffix.
     */
    public void updateAlbumInfo(Album album){
        if(album!=null) {
            audioNameTV.setText(album.getAlbumTitle());
            audioNameBottomTV.setText(album.getAlbumTitle());
            audioDescBottomTV.setText(album.getAlbumIntro());
            String playCount= MathUtil.getPlayCount(album.getPlayCount());
            playCountTV.setText(playCount+ getString(R.string.play_count));
        }
    }

    /**
     * 设置播放次数的图标
     */
    private void setPlayCountLeftDrawable(){
        Drawable drawable;
        boolean isTrack=(mAudioType==1);
        // Tracks get the play flag icon and radios the earphone icon.
        drawable=getResources().getDrawable(isTrack?R.drawable.play_flag_img:R.drawable.earphone);
        // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon would
        // have zero size and not show.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        playCountTV.setCompoundDrawables(drawable,null,null,null);
    }
    /**
     * 更新节目进度时间
     */
    private void updateScheduleProgress(){
        // Only live programs reach here, via handleMessage2.
        if(mProgramDuration>0) {
            startTimeTV.setText(DateUtils.formatTime(System.currentTimeMillis() - mStartTimeStamp));
            // Progress is in thousandths, matching the max of 1000 set for schedules. For example,
            // 30 minutes into a 60-minute program gives 1800000*1000/3600000 = 500, which is
            // halfway. The multiplication happens first in long arithmetic, so no precision is
            // lost.
            playProgressSB.setProgress((int) (1000 * (System.currentTimeMillis() - mStartTimeStamp) / mProgramDuration));
        }
    }

    /**
     * 获取track
     */
    private void loadTrack(){
        Map<String, String> map = new HashMap<>();
        map.put("ids", "" + mAudioId);
        CommonRequest.getBatchTracks(map, new IDataCallBack<BatchTrackList>() {
            @Override
            public void onSuccess(BatchTrackList batchTrackList) {
                // Only the first track of the batch response is used; an empty or null list leaves
                // the screen unchanged.
                if (batchTrackList != null && batchTrackList.getTracks() != null) {
                    List<Track> trackList = batchTrackList.getTracks();
                    if (trackList.size()>0 && trackList.get(0) != null) {
                        mCurrentTrack = trackList.get(0);
                        updateUI();
                        SubordinatedAlbum album = mCurrentTrack.getAlbum();
                        // Taken from the fetched track so that the album and position requests
                        // below know which album to query.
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
     * 获取最后一次播放track
     */
    private void loadLastPlayTracks(){
        Map<String,String> map=new HashMap<>();
        map.put("album_id",""+mCurrentAlbumId);
        // With count 1, the page the SDK reports for this track is its 1-based position, which
        // drives the previous/next buttons.
        map.put("track_id",""+mCurrentTrack.getDataId());
        map.put("count",""+PAGE_SIZE);
        CommonRequest.getLastPlayTracks(map, new IDataCallBack<LastPlayTrackList>() {
            @Override
            public void onSuccess(LastPlayTrackList lastPlayTrackList) {
                if (lastPlayTrackList!=null && lastPlayTrackList.getTracks()!=null){
                    mCurrentPosition=lastPlayTrackList.getPageid();
                    mTotalCount=lastPlayTrackList.getTotalCount();
                    updateButtonStatus();
                    // Loading that page hands the track to the player and starts playback.
                    loadAlbumTracks(mCurrentPosition);
                }
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    /**
     * 获取专辑的track列表
     */
    private void loadAlbumTracks(final int pageId){
        // pageId is final because the callback stores it as the new position.
        Map<String, String> map = new HashMap<String, String>();
        map.put("album_id", ""+ mCurrentAlbumId);
        map.put("sort", "asc");
        map.put("page", ""+ pageId);
        map.put("count", ""+ PAGE_SIZE);
        CommonRequest.getTracks(map, new IDataCallBack<TrackList>() {
            @Override
            public void onSuccess(TrackList trackList) {
                if(trackList != null){
                    List<Track> tracks= trackList.getTracks();
                    if(tracks!=null && tracks.size()>0 && tracks.get(0)!=null){
                        // Gives the player this one-track list starting at index 0; when the
                        // player later reports no next or previous sound, the button handlers load
                        // the neighbouring page instead.
                        mPlayerManager.playList(trackList, 0);
                        mCurrentTrack=tracks.get(0);
                        // The position changes only on success, so a failed or empty page keeps
                        // the old position and buttons.
                        mCurrentPosition=pageId;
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
     * 获得radio
     */
    private void loadRadioById(final boolean needToUpdateRadioInfo, final boolean needToUpdateScheduleInfo){
        // initData passes true,true to fill both radio and schedule views; the play button passes
        // false,false just to restart the stream.
        Map<String, String> map = new HashMap<>();
        map.put("ids", "" + mAudioId);
        CommonRequest.getRadiosByIds(map, new IDataCallBack<RadioListById>() {
            @Override
            public void onSuccess(RadioListById radioListById) {
                if(radioListById!=null && radioListById.getRadios()!=null){
                    List<Radio>radios=radioListById.getRadios();
                    if(radios.size()>0){
                        Radio radio=radios.get(0);
                        if(radio!=null){
                            mCurrentRadio=radio;
                            mPlayerManager.playLiveRadioForSDK(mCurrentRadio,-1,-1);
                            if(needToUpdateRadioInfo) {
                                updateRadioInfo();
                            }
                            if(needToUpdateScheduleInfo) {
                                // The player's current schedule is adopted only if it belongs to
                                // this radio, so a program from the previously playing station is
                                // not shown.
                                PlayableModel currentModel = mPlayerManager.getCurrSound();
                                if (currentModel instanceof Schedule) {
                                    Schedule schedule = (Schedule) currentModel;
                                    if (mCurrentRadio.getDataId() == schedule.getRadioId()) {
                                        mCurrentSchedule = schedule;
                                        updateUI();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    public void loadRadioByPosition(){
        PlayerManager playerManager = PlayerManager.getInstance();
        Map<String, String> map = new HashMap<>();
        // PlayerManager keeps a 0-based position while the API pages are 1-based, so with count 1,
        // position 4 asks for page 5 and gets that single radio.
        map.put("page", "" + (playerManager.getCurrentRadioPosition()+1));
        map.put("count", ""+PAGE_SIZE);

        // Type 0 lists by city code; types 1 to 3 use getRadios with matching radio_type, and type
        // 2 also sends the province code. Any other type sends no request.
        switch (playerManager.getCurrentStationType()){
            case 0:
                map.put("city_code", ""+ playerManager.getCurrentCityCode());
                CommonRequest.getRadiosByCity(map, this);
                break;
            case 1:
                map.put("radio_type", "1");
                CommonRequest.getRadios(map, this);
                break;
            case 2:
                map.put("radio_type", "2");
                map.put("province_code", ""+ playerManager.getCurrentProvinceCode());
                CommonRequest.getRadios(map, this);
                break;
            case 3:
                map.put("radio_type", "3");
                CommonRequest.getRadios(map, this);
                break;
        }
    }

    /**
     * 根据音频类型更新UI
     */
    private void updateUI(){
        // Type 1 fills the track views and type 2 the schedule views; other values change nothing.
        switch (mAudioType){
            case 1:
                if(mCurrentTrack!=null) {
                    String duration=DateUtils.getTimeStr(mCurrentTrack.getDuration(), true);
                    endTimeTV.setText(duration);
                    mBitmapUtils.display(audioCoverIV,mCurrentTrack.getCoverUrlLarge());
                    mBitmapUtils.display(audioCoverBottomIV,mCurrentTrack.getCoverUrlMiddle());
                    audioDescTV.setText(mCurrentTrack.getTrackTitle());
                    audioCoverRL.setVisibility(View.VISIBLE);
                    radioCoverRL.setVisibility(View.INVISIBLE);
                    // Track progress is a percentage, matching the currPos*100/duration computed
                    // in onPlayProgress.
                    playProgressSB.setMax(100);
                }
                break;
            case 2:
                if(mCurrentSchedule!=null) {
                    Program program = mCurrentSchedule.getRelatedProgram();
                    if (program != null ) {
                        audioDescTV.setText(program.getProgramName());
                        String startTime = mCurrentSchedule.getStartTime();
                        String endTime = mCurrentSchedule.getEndTime();
                        // The schedule's time strings are reformatted by DateUtils.getFormatTime
                        // and then parsed with the "yy-MM-dd HH:mm:ss" pattern into milliseconds.
                        mStartTimeStamp = DateUtils.getTimestamp(DateUtils.getFormatTime(startTime), "yy-MM-dd HH:mm:ss");
                        mEndTimeStamp = DateUtils.getTimestamp(DateUtils.getFormatTime(endTime), "yy-MM-dd HH:mm:ss");
                        startTimeTV.setText(DateUtils.formatTime(System.currentTimeMillis()-mStartTimeStamp));
                        mProgramDuration = mEndTimeStamp - mStartTimeStamp;
                        endTimeTV.setText(DateUtils.formatTime(mProgramDuration));
                        // Removing first keeps a single tick loop; otherwise each updateUI would
                        // start another self-reposting loop and progress would update several
                        // times a second.
                        mHandler.removeMessages(UPDATE_SCHEDULE_PROGRESS);
                        mHandler.sendEmptyMessageDelayed(UPDATE_SCHEDULE_PROGRESS,1000);
                        // Non-blank nicknames are joined, each followed by a space; an empty list
                        // leaves the bottom text as it was.
                        List<LiveAnnouncer> announcerList = program.getAnnouncerList();
                        if (announcerList != null && announcerList.size() > 0) {
                            String announcer = "";
                            for (LiveAnnouncer liveAnnouncer : announcerList) {
                                if (liveAnnouncer != null && !TextUtils.isEmpty(liveAnnouncer.getNickName())) {
                                    announcer += (liveAnnouncer.getNickName()+" ");
                                }
                            }
                            audioDescBottomTV.setText(announcer);
                        }
                        // Live programs use a max of 1000, for thousandths of their length.
                        playProgressSB.setMax(1000);
                    }
                }
                break;
        }
    }

    private void updateRadioInfo(){
        if(mCurrentRadio!=null) {
            mBitmapUtils.display(radioCoverIV,mCurrentRadio.getCoverUrlLarge());
            mBitmapUtils.display(audioCoverBottomIV,mCurrentRadio.getCoverUrlSmall());
            audioNameTV.setText(mCurrentRadio.getRadioName());
            audioNameBottomTV.setText(mCurrentRadio.getRadioName());
            int playCount=mCurrentRadio.getRadioPlayCount();
            playCountTV.setText(MathUtil.getPlayCount(playCount)+ getString(R.string.play_count));
            // Swaps the visible cover area from the track layout to the radio layout.
            audioCoverRL.setVisibility(View.INVISIBLE);
            radioCoverRL.setVisibility(View.VISIBLE);
            // Consuming every touch makes the seek bar undraggable for live radio; nothing shown
            // removes this listener, so it stays in place for the rest of this activity.
            playProgressSB.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    /**
     * 更新上一首下一首按钮是否可点击
     */
    private void updateButtonStatus() {
        // Tracks use the album paging position; radios use PlayerManager's 0-based position plus
        // one, so both compare a 1-based index with the total.
        int currentPosition=-1,totalCount=-1;
        if(mAudioType==1) {
            currentPosition=mCurrentPosition;
            totalCount=mTotalCount;
        }else{
            currentPosition=PlayerManager.getInstance().getCurrentRadioPosition()+1;
            totalCount=PlayerManager.getInstance().getRadioTotalCount();
        }
        // For example, radio position 0 of 10 gives 1, so previous is off and next is on. Tracks
        // still at -1/-1 fail both tests, so both buttons stay off.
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


    /**
     * Keeps the screen in step with the player and starts or stops the schedule tick loop.
     */
    private IXmPlayerStatusListener mPlayerStatusListener = new IXmPlayerStatusListener() {
        @Override
        public void onPlayStart() {
            // Live progress ticks immediately on start, and pause or stop cancel the loop, so the
            // bar freezes while audio is stopped.
            if(mPlayerManager.getCurrSound() instanceof Schedule) {
                mHandler.removeMessages(UPDATE_SCHEDULE_PROGRESS);
                mHandler.sendEmptyMessage(UPDATE_SCHEDULE_PROGRESS);
            }
            playOrPauseIV.setImageResource(R.drawable.pause_btn);
        }

        @Override
        public void onPlayPause() {
            if(mPlayerManager.getCurrSound() instanceof Schedule) {
                mHandler.removeMessages(UPDATE_SCHEDULE_PROGRESS);
            }
            playOrPauseIV.setImageResource(R.drawable.play_btn);
        }

        @Override
        public void onPlayStop() {
            if(mPlayerManager.getCurrSound() instanceof Schedule) {
                mHandler.removeMessages(UPDATE_SCHEDULE_PROGRESS);
            }
            playOrPauseIV.setImageResource(R.drawable.play_btn);
        }

        @Override
        public void onSoundPlayComplete() {
            playOrPauseIV.setImageResource(R.drawable.play_btn);
        }


        @Override
        public void onSoundPrepared() {
            playOrPauseIV.setImageResource(R.drawable.pause_btn);
        }

        @Override
        public void onSoundSwitch(PlayableModel laModel, PlayableModel curModel) {
            // Reads the player's current sound rather than the curModel argument.
            PlayableModel model=mPlayerManager.getCurrSound();
            if(model!=null) {
                if (model instanceof Track) {
                    mCurrentTrack = (Track)model;
                    mAudioType = 1;
                    // The order number plus one gives the same 1-based position that the paging
                    // and button logic use.
                    mCurrentPosition=mCurrentTrack.getOrderNum()+1;
                    updateButtonStatus();
                } else if (model instanceof Schedule) {
                    mCurrentSchedule = (Schedule) model;
                    mAudioType = 2;
                    // Radio buttons are not refreshed here; they follow PlayerManager's position
                    // instead.
                    mAudioId=mCurrentSchedule.getRadioId();
                }
                updateUI();
            }
        }


        @Override
        public boolean onError(XmPlayerException e) {
            playOrPauseIV.setImageResource(R.drawable.play_btn);
            return false;
        }

        @Override
        public void onBufferingStart() {
            // The bar is disabled while buffering; afterwards only tracks re-enable it, so a
            // radio's bar stays disabled.
            playProgressSB.setEnabled(false);
        }

        @Override
        public void onBufferingStop() {
            if(mAudioType==1) {
                playProgressSB.setEnabled(true);
            }
        }

        @Override
        public void onBufferProgress(int position) {
        }

        @Override
        public void onPlayProgress(int currPos, int duration) {
            if(mAudioType==1) {
                startTimeTV.setText(DateUtils.formatTime(currPos));
                if (mUpdateProgress) {
                    if (duration != 0) {
                        // Percentage of duration, for example 45000 of 180000 gives 25; a zero
                        // duration is skipped to avoid dividing by zero.
                        playProgressSB.setProgress((int) (((float) (currPos * 100)) / duration));
                    }
                }
            }
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                handleBack();
                break;
            case R.id.pre_audio_iv:
                handleClickPreBtn();
                break;
            case R.id.play_or_pause_iv:
                handleClickPlayOrPauseBtn();
                break;
            case R.id.next_audio_iv:
                handleClickNextBtn();
                break;
            case R.id.bottom_rl:
                // Opens album details only for a track whose album is known, because the intent
                // needs both the album id and its title.
                if(mAudioType==1 && mCurrentAlbumId>0 && mCurrentTrack!=null && mCurrentTrack.getAlbum()!=null) {
                    MobclickAgent.onEvent(this,"FMBOZJ_187");
                    toAlbumDetailActivity();
                }
                break;
        }
    }


    /**
     * 跳转到专辑详情界面
     */
    private void toAlbumDetailActivity(){
        Intent intent = new Intent(this, AlbumDetailActivity.class);
        // If AlbumDetailActivity is already on the back stack, this flag clears the activities
        // above it, this one included.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("albumId", mCurrentAlbumId);
        intent.putExtra("albumName",mCurrentTrack.getAlbum().getAlbumTitle());
        startActivity(intent);
    }

    /**
     * 播放和暂停按钮
     */
    private void handleClickPlayOrPauseBtn() {
        // Pausing leaves the icon to the onPlayPause callback, while playing sets the pause icon
        // right away.
        if (mPlayerManager.isPlaying()) {
            mPlayerManager.pause();
        } else {
             playOrPauseIV.setImageResource(R.drawable.pause_btn);
            PlayableModel currSound=mPlayerManager.getCurrSound();
            if(currSound!=null) {
                mPlayerManager.play();
                // A live program past its end time is re-requested without UI updates so the
                // stream restarts on the current program.
                if (currSound instanceof Schedule && System.currentTimeMillis() > mEndTimeStamp) {
                    //重新获取节目单进度
                    loadRadioById(false,false);
                }
            }
        }
    }

    /**
     * 下一首按钮
     */
    private void handleClickNextBtn() {
        if(mAudioType==1) {
            if (mPlayerManager.hasNextSound()) {
                mPlayerManager.playNext();
            }else{
                // With no queued next sound, the page after the current one is loaded; with one
                // track per page, position 3 loads page 4.
                loadAlbumTracks(mCurrentPosition+1);
            }
        }else{
            PlayerManager playerManager=PlayerManager.getInstance();
            // The stored radio position is moved first so that both the button refresh and the
            // request use the new index.
            playerManager.setCurrentRadioPosition(playerManager.getCurrentRadioPosition()+1);
            updateButtonStatus();
            loadRadioByPosition();
        }
    }

    /**
     * 上一首按钮
     */
    private void handleClickPreBtn() {
        if(mAudioType==1) {
            if (mPlayerManager.hasPreSound()) {
                mPlayerManager.playPre();
            }else{
                // Mirrors next: with no queued previous sound, the page before the current
                // position is loaded.
                loadAlbumTracks(mCurrentPosition-1);
            }
        }else{
            PlayerManager playerManager=PlayerManager.getInstance();
            // Mirrors next, stepping the stored radio position back by one.
            playerManager.setCurrentRadioPosition(playerManager.getCurrentRadioPosition()-1);
            updateButtonStatus();
            loadRadioByPosition();
        }
    }

    /**
     * 返回按钮
     */
    private void handleBack() {
        if (mPlayerManager != null) {
            // Unregisters before finishing so callbacks stop touching this activity's views.
            mPlayerManager.removePlayerStatusListener(mPlayerStatusListener);
        }
        // Stops the tick loop so no progress message arrives after finish.
        mHandler.removeMessages(UPDATE_SCHEDULE_PROGRESS);
        finish();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onDestroy() {
        mPlayerManager.removePlayerStatusListener(mPlayerStatusListener);
        // Cancels any pending tick; the handler itself holds the activity only weakly.
        mHandler.removeMessages(UPDATE_SCHEDULE_PROGRESS);
        super.onDestroy();
    }

    private void handleMessage2(Message message){
        switch (message.what){
            case UPDATE_SCHEDULE_PROGRESS:
                updateScheduleProgress();
                // Reposts itself each second until pause, stop, back, destroy or the next updateUI
                // removes it.
                mHandler.sendEmptyMessageDelayed(UPDATE_SCHEDULE_PROGRESS,1000);
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops onPlayProgress from overwriting the thumb during the drag.
        mUpdateProgress = false;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeking by fraction of max works for both scales: 50 of 100 and 500 of 1000 both give
        // 0.5.
        mPlayerManager.seekToByPercent((float) seekBar.getProgress() / seekBar.getMax());
        mUpdateProgress = true;
    }

    /**
     * Handles loadRadioByPosition's result. Unlike loadRadioById, it does not adopt a schedule
     * here; schedule views follow when the player reports a sound switch.
     */
    @Override
    public void onSuccess(RadioList radioList) {
        if(radioList!=null && radioList.getRadios()!=null && radioList.getRadios().size()>0){
            Radio radio=radioList.getRadios().get(0);
            if(radio!=null) {
                mCurrentRadio = radio;
                mPlayerManager.playLiveRadioForSDK(mCurrentRadio,-1,-1);
                updateRadioInfo();
            }
        }
    }

    @Override
    public void onError(int i, String s) {
    }

    /**
     * Holds the activity through a weak reference so that queued tick messages do not keep a
     * finished activity alive; messages that arrive after it is collected are dropped.
     */
    private static class WeakHandler extends Handler {
        private WeakReference<AudioPlayActivity> outerRef;

        public WeakHandler(AudioPlayActivity context) {
            outerRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AudioPlayActivity activity;
            if ((activity = outerRef.get()) != null) {
                activity.handleMessage2(msg);
            }
        }
    }

}
