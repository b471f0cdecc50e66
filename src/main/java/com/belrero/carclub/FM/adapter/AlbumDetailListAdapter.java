/*
 * Lists an album's tracks, marks the one the Ximalaya player is on, and turns row taps into player
 * commands. getView compares each track with the player's current sound to choose the playing or
 * idle style and the progress. The left part of a row toggles or starts playback; the right part
 * starts playback and opens the play screen. Both click paths may first switch off the global
 * one-click listening flag, and then set the queue's play mode from mIsOneClickListening after
 * playback is requested. The track list is held by reference and handed whole to the player as the
 * queue.
 */
package com.belrero.carclub.FM.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.FM.activity.XmAudioPlayActivity;
import com.belrero.carclub.FM.manager.PlayerManager;
import com.belrero.carclub.FM.view.RoundProgressBar;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.util.DateUtils;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MathUtil;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;

import java.util.HashMap;
import java.util.List;

public class AlbumDetailListAdapter extends BaseAdapter {
    private Context mContext;
    private List<Track> mTracks;
    /**
     * Player instance from XmPlayerManager.getInstance. Every playing state a row shows is read
     * from it while the row is drawn, so rows change only when the list is redrawn.
     */
    private XmPlayerManager mPlayerServiceManager;

    private boolean mIsOneClickListening; //是否是一键收听

    public AlbumDetailListAdapter(Context context, List<Track> tracks, boolean isOneClickListening) {
        this.mContext = context;
        this.mTracks = tracks;
        mPlayerServiceManager = XmPlayerManager.getInstance(mContext);
        mIsOneClickListening = isOneClickListening;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows, so getView is not asked for any position in that
        // case.
        if (mTracks != null && mTracks.size() > 0) {
            return mTracks.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (mTracks != null && mTracks.size() > 0) {
            // Only a null or empty list gives null; a position outside a non-empty list still
            // throws from List.get.
            return mTracks.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell tracks apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // A row is inflated only when there is no recycled view. Its child views are looked up
        // once and kept in the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_album_detail_list, parent, false);

            viewHolder.wholeRL = convertView.findViewById(R.id.whole_rl);
            viewHolder.leftRL = convertView.findViewById(R.id.track_left_rl);
            viewHolder.playProgressPB = convertView.findViewById(R.id.play_progress_pb);
            viewHolder.playOrPauseIV = convertView.findViewById(R.id.play_or_pause_iv);
            viewHolder.trackCoverIV = convertView.findViewById(R.id.track_cover_iv);
            viewHolder.trackNameTV = convertView.findViewById(R.id.track_name_tv);
            viewHolder.trackPlayCountTV = convertView.findViewById(R.id.track_play_count_tv);
            viewHolder.trackUpdateTimeTV = convertView.findViewById(R.id.track_update_time_tv);
            viewHolder.trackDurationTV = convertView.findViewById(R.id.track_duration_tv);
            viewHolder.rightRL = convertView.findViewById(R.id.track_right_rl);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A null entry returns the row untouched, so a recycled row keeps whatever it last showed.
        final Track track = mTracks.get(position);
        if (track == null) {
            return convertView;
        }

        //设置是否在播放的样式
        if (track.equals(mPlayerServiceManager.getCurrSound())) {
            viewHolder.playOrPauseIV.setVisibility(View.VISIBLE);
            viewHolder.playProgressPB.setVisibility(View.VISIBLE);

            //设置进度
            int duration = mPlayerServiceManager.getDuration();
            if (duration != 0) {
                int currentPosition = mPlayerServiceManager.getPlayCurrPositon();
                // Progress is a percentage. For example, position 30000 and duration 120000 give
                // 30000*100/120000f = 25. A zero duration skips this, and the bar keeps its
                // earlier value.
                viewHolder.playProgressPB.setProgress((int) (currentPosition * 100 / (float) duration));
            }

            //设置 播放或暂停（状态 5 为暂停）
            if (mPlayerServiceManager.getPlayerStatus() == 5) {
                // Only the icon differs between the two branches; the highlighted background is
                // the same colour in both.
                viewHolder.playOrPauseIV.setImageResource(R.drawable.track_play_img);
                viewHolder.wholeRL.setBackgroundColor(ContextCompat.getColor(mContext, R.color.my_f4f0ed));
            } else {
                viewHolder.playOrPauseIV.setImageResource(R.drawable.track_pause_img);
                viewHolder.wholeRL.setBackgroundColor(ContextCompat.getColor(mContext, R.color.my_f4f0ed));
            }

        } else {
            // Rows that are not current hide the icon and bar and reset the progress to 0, so a
            // recycled row that was once current loses its highlight.
            viewHolder.playOrPauseIV.setVisibility(View.GONE);
            viewHolder.playProgressPB.setVisibility(View.GONE);
            viewHolder.playProgressPB.setProgress(0);
            viewHolder.wholeRL.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }

        //音频封面
        ImageLoader.load(mContext, viewHolder.trackCoverIV, track.getCoverUrlSmall());

        viewHolder.trackNameTV.setText(track.getTrackTitle()); //音频名称
        viewHolder.trackPlayCountTV.setText(MathUtil.getPlayCount(track.getPlayCount())); //播放量
        viewHolder.trackUpdateTimeTV.setText(DateUtils.timeStampMillisToDate(track.getUpdatedAt())); //更新时间
        viewHolder.trackDurationTV.setText(DateUtils.getTimeStr(track.getDuration(), true)); //播放时长

        //设置音频列表左侧布局的点击事件  点击后 正在播放，或者停止
        viewHolder.leftRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击了列表声音，关闭一键收听
                setOneClickListening();

                // Tapping the current track toggles between pause and play. Tapping any other
                // track replaces the queue with this list and starts at position.
                if (track.equals(mPlayerServiceManager.getCurrSound())) {
                    //正在播放状态
                    if (mPlayerServiceManager.isPlaying()) {
                        mPlayerServiceManager.pause();
                    } else {
                        //不在播放状态
                        mPlayerServiceManager.play();
                    }
                } else {
                    //播放点击的音频
                    mPlayerServiceManager.playList(mTracks, position);
                }

                // The play mode is set after the play request, on every tap.
                setPlayMode();
            }
        });

        //右侧详情布局点击事件进入播放页
        viewHolder.rightRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击了列表声音，关闭一键收听
                setOneClickListening();

                //列表点击声音统计
                NewDataCountManager.getInstance(mContext).clickCount("AudioList_List_FM_Other_254_Audio_click", "audio_id", track.getDataId() + "");

                //友盟统计
                HashMap<String,String> hashMap = new HashMap<>();
                hashMap.put("trackId",track.getDataId() + "");
                MobclickAgent.onEvent(mContext,"FMZJDJ_186",hashMap);

                // Always asks the player to play this list from this position before the play
                // screen opens, even if the track is already current.
                mPlayerServiceManager.playList(mTracks, position);
                setPlayMode();
                //进入播放页
                Intent intent = new Intent(mContext, XmAudioPlayActivity.class);
                // If a play screen is already in the task, the activities above it are closed
                // instead of a second copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("audioId", track.getDataId()); //音频id
                intent.putExtra("audioType", 1); //音频类型
                intent.putExtra("oneClickListening", mIsOneClickListening);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    //停止一键收听
    private void setOneClickListening(){
        // The global flag is switched off only when this list was not opened in one-click mode; in
        // one-click mode a tap leaves it as it is.
        if (!mIsOneClickListening) {
            PlayerManager.getInstance().setOneClickListening(false);
        }
    }

    //设置播放模式
    private void setPlayMode() {
        XmPlayListControl.PlayMode playMode;
        // One-click listening loops the whole list; otherwise PLAY_MODEL_LIST is used, which does
        // not loop.
        if (mIsOneClickListening) {
            playMode = XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP;
        } else {
            playMode = XmPlayListControl.PlayMode.PLAY_MODEL_LIST;
        }

        mPlayerServiceManager.setPlayMode(playMode);
    }

    /**
     * Caches one row's child views; it is stored as the row view's tag and filled once, when the
     * row is inflated.
     */
    public static class ViewHolder {
        private RelativeLayout wholeRL;
        private RelativeLayout leftRL;
        public RoundProgressBar playProgressPB;
        private ImageView playOrPauseIV;
        private RoundedCornerImageView trackCoverIV;
        private TextView trackNameTV;
        private TextView trackPlayCountTV;
        private TextView trackUpdateTimeTV;
        private TextView trackDurationTV;
        private RelativeLayout rightRL;
    }
}
