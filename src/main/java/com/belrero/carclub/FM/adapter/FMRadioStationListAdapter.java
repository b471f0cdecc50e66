/*
 * Backs a list of live radio stations. Each row shows the cover, name, current program and play
 * count, and highlights the station that the shared XmPlayerManager reports as its current sound.
 * Tapping the row starts live playback of that station and opens XmAudioPlayActivity. Tapping the
 * play button pauses or resumes the current station's schedule, or starts the tapped station if it
 * is a different one. Before acting, both taps record the position, plus the fragment's station
 * type and total count if setFragment was called, in PlayerManager. They also clear one-click
 * listening and send an analytics event.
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

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.FM.activity.XmAudioPlayActivity;
import com.belrero.carclub.FM.fragment.FMRadioStationFragment;
import com.belrero.carclub.FM.manager.PlayerManager;
import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MathUtil;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.HashMap;
import java.util.List;

public class FMRadioStationListAdapter extends BaseAdapter {
    private Context context;
    private List<Radio> radioList;
    /**
     * Player singleton for this context, read at bind time to mark the current row and called on
     * taps to control playback.
     */
    private XmPlayerManager mPlayerServiceManager;
    /**
     * Optional; while null, a tap stores only the row position in PlayerManager.
     */
    private FMRadioStationFragment mFragment;

    public FMRadioStationListAdapter(Context context, List<Radio> radioList) {
        this.context = context;
        this.radioList = radioList;
        mPlayerServiceManager = XmPlayerManager.getInstance(context);
    }

    public void setFragment(FMRadioStationFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
        if (radioList != null && radioList.size() > 0) {
            return radioList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // A null or empty list yields null; otherwise List.get throws for positions out of range.
        if (radioList != null && radioList.size() > 0) {
            return radioList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Holder pattern: the layout is inflated and its children are looked up only once per row
        // view, then cached in the tag so recycled views skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fm_radio_station_list, parent, false);
            viewHolder.wholeRL = (RelativeLayout) convertView.findViewById(R.id.whole_rl);
            viewHolder.radioImgIV = (RoundImageView) convertView.findViewById(R.id.radio_img_iv);
            viewHolder.radioTitleTV = (TextView) convertView.findViewById(R.id.radio_title_tv);
            viewHolder.radioDescTV = (TextView) convertView.findViewById(R.id.radio_desc_tv);
            viewHolder.radioPlayCountTV = (TextView) convertView.findViewById(R.id.radio_play_count_tv);
            viewHolder.radioPlayRB = (ImageView) convertView.findViewById(R.id.radio_play_rb);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final Radio radio = radioList.get(position);
        // A null entry returns the row without rebinding, so it shows whatever was last bound to
        // that view.
        if (radio == null) {
            return convertView;
        }
        ImageLoader.load(context, viewHolder.radioImgIV, radio.getCoverUrlLarge(), R.drawable.default_img_140);
        viewHolder.radioTitleTV.setText(radio.getRadioName());
        // Description is the localized "living" prefix followed directly by the program name.
        viewHolder.radioDescTV.setText(context.getString(R.string.living) + radio.getProgramName());
        viewHolder.radioPlayCountTV.setText(MathUtil.getPlayCount(radio.getRadioPlayCount()));

        PlayableModel currSound = mPlayerServiceManager.getCurrSound();
        // During live playback the current sound can be a Schedule rather than the Radio, so a
        // radio id match also counts. For example, a Schedule with radio id 42 marks the station
        // whose data id is 42.
        boolean isPlayingItem = radio.equals(currSound)
                || (currSound instanceof Schedule && ((Schedule) currSound).getRadioId() == radio.getDataId());
        if (isPlayingItem) {
            // Player status 5 shows the play icon and plain background, the same as a row that is
            // not current; any other status shows the pause icon and the highlighted background.
            if (mPlayerServiceManager.getPlayerStatus() == 5) {
                viewHolder.radioPlayRB.setImageResource(R.drawable.fm_radio_station_play_btn);
                viewHolder.wholeRL.setBackgroundResource(R.drawable.selector_bg_common);
            } else {
                viewHolder.radioPlayRB.setImageResource(R.drawable.fm_radio_station_pause_btn);
                viewHolder.wholeRL.setBackgroundResource(R.drawable.selector_bg_fm_radio_station);
            }
        } else {
            // The icon and background are reset explicitly because a recycled view may still carry
            // another row's highlight.
            viewHolder.radioPlayRB.setImageResource(R.drawable.fm_radio_station_play_btn);
            viewHolder.wholeRL.setBackgroundResource(R.drawable.selector_bg_common);
        }
        // Listeners are replaced on every bind so they capture this row's radio and position, not
        // those of a recycled view's previous row.
        viewHolder.wholeRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap always restarts live playback, even for the station already playing,
                // then opens the player screen with audioType 2 and the station's data id.
                mPlayerServiceManager.playLiveRadioForSDK(radio, -1, -1);
                setCurrentStationInfo(position);
                itemClickCount(radio);
                setOneClickListener();
                Intent intent = new Intent(context, XmAudioPlayActivity.class);
                intent.putExtra("audioId", radio.getDataId());
                intent.putExtra("audioType", 2);
                context.startActivity(intent);
            }
        });
        viewHolder.radioPlayRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickCount(radio);
                setOneClickListener();
                setCurrentStationInfo(position);
                // Stays 0 unless the current sound is a Schedule, so a Radio current sound takes
                // the else branch and restarts playback.
                long radioId = 0;
                PlayableModel currSound = mPlayerServiceManager.getCurrSound();
                if (currSound instanceof Schedule) {
                    radioId = ((Schedule) currSound).getRadioId();
                }
                // Same station toggles by live playing state; a different station starts fresh.
                if (radio.getDataId() == radioId) {
                    if (mPlayerServiceManager.isPlaying()) {
                        mPlayerServiceManager.pause();
                    } else {
                        mPlayerServiceManager.play();
                    }
                } else {
                    mPlayerServiceManager.playLiveRadioForSDK(radio, -1, -1);
                }
            }
        });
        return convertView;
    }

    private void setOneClickListener() {
        PlayerManager.getInstance().setOneClickListening(false);
    }

    /**
     * Station type and total count come from the fragment only when it is set; otherwise those
     * PlayerManager values are left untouched.
     */
    private void setCurrentStationInfo(int position) {
        PlayerManager manager = PlayerManager.getInstance();
        manager.setCurrentRadioPosition(position);
        if (mFragment != null) {
            manager.setCurrentStationType(mFragment.getCurrentStationType());
            manager.setRadioTotalCount(mFragment.getTotalCount());
        }
    }

    /**
     * Sends one analytics event per tap, carrying the station's data id as a string.
     */
    private void itemClickCount(Radio radio) {
        if (radio == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("radioId", "" + radio.getDataId());
        MobclickAgent.onEvent(context, "FMDTDJ_186", map);
    }

    /**
     * Cached child views of one inflated row, stored in the row's tag.
     */
    private static class ViewHolder {
        private RelativeLayout wholeRL;
        private RoundImageView radioImgIV;
        private TextView radioTitleTV;
        private TextView radioDescTV;
        private TextView radioPlayCountTV;
        private ImageView radioPlayRB;
    }
}
