/*
 * Lists video items in a ListView and plays the sound of one row at a time through a single shared
 * MediaPlayer. getView binds each row through a ViewHolder kept in the view's tag, and each row's
 * play button drives a small state machine held in play_status. playPosition records which row
 * owns the player. Tapping another row releases the player, redraws the list and moves ownership
 * before the state switch runs. Inside the adapter, cancelMediaPlayer runs only when switching
 * rows; it is public so the owning screen can release the player too.
 */
package com.belrero.carclub.tachograph.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.tachograph.bean.VideoListItemBean;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class MyVideoListAdapter extends BaseAdapter {
	private List<VideoListItemBean> dataList;
	private Context context;
	private MediaPlayer mediaPlayer;
	/**
	 * Shared by all rows because there is one player: 1 stopped (initial), 2 playing, 3 paused, 4
	 * finished.
	 */
	private int play_status = 1;
	//播放条目
	private int playPosition = -1;

	public MyVideoListAdapter(Context context, List<VideoListItemBean> dataList) {
		this.dataList = dataList;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getView is never asked for one.
		if (dataList != null) {
			return dataList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end return null instead of throwing.
		if (dataList != null && position < dataList.size()) {
			return dataList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		if (dataList != null) {
			// The row index itself serves as the id.
			return position;
		}
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder ;
		// Views are found once when a row is inflated and cached in the holder; a recycled row
		// reuses the holder from its tag.
		if (convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_video_list_layout,parent,false);
			holder.item_my_video_num = (TextView) convertView.findViewById(R.id.item_my_video_num);
			holder.item_my_video_checked_cb = (CheckBox) convertView.findViewById(R.id.item_my_video_checked_cb);
			holder.item_my_video_checked_layout =(LinearLayout) convertView.findViewById(R.id.item_my_video_checked_layout);
			holder.item_my_video_name = (TextView) convertView.findViewById(R.id.item_my_video_name);
			holder.item_my_video_time = (TextView) convertView.findViewById(R.id.item_my_video_time);
			holder.item_my_video_play_layout = (LinearLayout) convertView.findViewById(R.id.item_my_video_play_layout);
			holder.item_my_video_play_img = (ImageView) convertView.findViewById(R.id.item_my_video_play_img);

			holder.item_my_video_downloaded = (TextView) convertView.findViewById(R.id.item_my_video_downloaded);
			holder.item_my_video_downloaded_progressbar = (ProgressBar) convertView.findViewById(R.id.item_my_video_downloaded_progressbar);
			holder.item_my_video_downloaded_progress = (TextView) convertView.findViewById(R.id.item_my_video_downloaded_progress);

			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}

		// dataList is indexed without a guard; getView is only called for positions below
		// getCount.
		final VideoListItemBean videoBean = dataList.get(position);
		// Appending "" turns the numbers into strings, so a display_order of 7 shows "7" and a
		// voice_length of 12.5 shows "12.5".
		holder.item_my_video_num.setText(StringUtils.getStringText(videoBean.getDisplay_order()+""));
		holder.item_my_video_name.setText(StringUtils.getStringText(videoBean.getMp_name()));
		holder.item_my_video_time.setText(StringUtils.getStringText(videoBean.getVoice_length()+""));
		// The progress text is fixed and does not depend on the item.
		holder.item_my_video_downloaded_progress.setText(StringUtils.getStringText("0.00/1.50M"));
		// Both branches set the icon because a recycled row may still show the icon of the row it
		// last displayed.
		if (getPlayPosition() == position){
			holder.item_my_video_play_img.setBackgroundResource(R.drawable.item_my_video_play_icon);
		}else{
			holder.item_my_video_play_img.setBackgroundResource(R.drawable.item_my_video_pause_icon);
		}
		// Final copy so the click listener and the player callbacks update this row's views.
		final ViewHolder  viewHolder = holder;
		holder.item_my_video_play_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Tapping a different row first stops the old player. cancelMediaPlayer resets
				// play_status to 1 whenever a player exists.
				if (getPlayPosition() != position){
					cancelMediaPlayer();
					// The redraw runs after this handler returns, so every row is redrawn with the
					// new playPosition.
					notifyDataSetChanged();
					setPlayPosition(position);
				}
				// Example: row 1 is playing (status 2) and row 3 is tapped; cancelMediaPlayer sets
				// status 1, playPosition becomes 3, and case 1 starts row 3.
				switch (play_status){
					case 1://停止

						startPlayVideo(position,videoBean, viewHolder);
						break;
					case 2://播放
						pause();
						viewHolder.item_my_video_play_img.setBackgroundResource(R.drawable.item_my_video_pause_icon);
						break;
					case 3://暂停中
						continuePlay();
						viewHolder.item_my_video_play_img.setBackgroundResource(R.drawable.item_my_video_play_icon);
						break;
					// Returning to 1 makes the next tap take case 1 and start the item again.
					case  4://播放结束
						play_status = 1;
						break;
				}
			}
		});
		return convertView;
	}

	/**
	 * Reuses the player after reset() when one exists, otherwise creates one. prepareAsync returns
	 * at once, and the prepared listener starts playback and sets status 2. Until that point
	 * status stays 1, so another tap first calls this method again and resets the player.
	 */
	private void startPlayVideo(final int position, final VideoListItemBean videoBean, final ViewHolder viewHolder) {
		if (mediaPlayer == null){
			mediaPlayer = new MediaPlayer();
		}else{
			mediaPlayer.reset();
		}
		String video_path = videoBean.getSource_url();
		try {
			mediaPlayer.setDataSource(video_path);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设音量为多媒体声音
			mediaPlayer.prepareAsync();// 进行缓冲
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {// 注册一个监听器
				@Override
				public void onPrepared(MediaPlayer player) {
					player.start();
					play_status = 2;
					viewHolder.item_my_video_play_img.setBackgroundResource(R.drawable.item_my_video_play_icon);
				}
			});
			// Status 4 lets the next tap reset the state to stopped.
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer player) {
					viewHolder.item_my_video_play_img.setBackgroundResource(R.drawable.item_my_video_pause_icon);
					play_status = 4;
				}
			});
			// While the player is still playing, the handler rewinds and restarts the same item.
			// Returning false makes MediaPlayer also call the completion listener.
			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer player, int arg1, int arg2) {
					if (player != null && player.isPlaying()) {
						player.seekTo(0);
						startPlayVideo(position, videoBean, viewHolder);
					}
					return false;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
				
	}

	/**
	 * 暂停播放
	 */
	private void pause(){
		// When nothing is playing, status is left unchanged.
		if (mediaPlayer != null && mediaPlayer.isPlaying()){
			mediaPlayer.pause();
			play_status = 3;
		}
	}

	/**
	 * 继续播放
	 */
	private void continuePlay(){
		// Resumes from the point where pause stopped; without a player it does nothing.
		if (mediaPlayer != null){
			mediaPlayer.start();
			play_status = 2;
		}
	}

	/**
	 * 获取播放的位置
	 * @return
	 */
	private int getPlayPosition(){
		return playPosition;
	}
	private void setPlayPosition(int psition){
		playPosition = psition;
	}

	/**
	 * Swaps the list reference only; playPosition keeps its index and is now checked against the
	 * new list.
	 */
	public void changeDatas(List<VideoListItemBean> datas){
		dataList = datas;
		notifyDataSetChanged();
	}

	/**
	 * Releases the player in any state and resets its status to stopped.
	 */
	public void cancelMediaPlayer(){
		if (mediaPlayer != null){
			// stop() is called only while playing; release() is then called in any state and the
			// reference is cleared.
			if (mediaPlayer.isPlaying()){
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			mediaPlayer = null;
			play_status = 1;
		}
	}

	/**
	 * Caches the row's views so findViewById runs once per inflated row.
	 */
	private class ViewHolder{
		private TextView item_my_video_num,item_my_video_name,item_my_video_time,item_my_video_downloaded,item_my_video_downloaded_progress;
		private CheckBox item_my_video_checked_cb;
		private LinearLayout item_my_video_checked_layout,item_my_video_play_layout;
		private ImageView item_my_video_play_img;
		private ProgressBar item_my_video_downloaded_progressbar;
	}
}
