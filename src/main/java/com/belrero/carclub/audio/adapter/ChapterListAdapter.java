/*
 * Binds a book's chapters, given as media browser items whose description extras carry the chapter
 * fields, to rows showing name, number, listener count, duration, a free or paid label, a download
 * icon and a play control. For each row it checks the on-disk cache and any OkDownload task for
 * the chapter's source URL to choose the download icon, and asks the media controller whether the
 * chapter is playing to choose between the static play icon and the Lottie animation. Clicks are
 * passed to the item listener or to OnPlayBtnClickListener, and play and download clicks are also
 * reported through the click-count manager.
 */
package com.belrero.carclub.audio.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.belrero.carclub.R;
import com.belrero.carclub.audio.utils.MediaIDHelper;
import com.belrero.carclub.common.listener.OnItemClickListener;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.DownloadManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 音频详情下章节列表Adapter
 *
 */
public class ChapterListAdapter extends RecyclerView.Adapter<ChapterListAdapter.ChapterViewHolder> {

    /**
     * An Activity is needed, not a plain Context, because getMediaItemState looks up the media
     * controller attached to this Activity.
     */
    private Activity mContext;
    private List<MediaBrowserCompat.MediaItem> mData;
    private OnItemClickListener<ChapterViewHolder> mOnItemClickListener;
    private OnPlayBtnClickListener mOnPlayBtnClickListener;

    /**
     * Row playback states returned by getMediaItemState and passed to onPlayBtnClick.
     */
    public static final int STATE_INVALID = -1;
    public static final int STATE_NONE = 0;
    public static final int STATE_PLAYABLE = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 3;

    public ChapterListAdapter(Activity context, List<MediaBrowserCompat.MediaItem> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_chapter_list, parent, false);
        return new ChapterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder holder, int position) {
        // Each early return below leaves the recycled holder's views as an earlier bind left them,
        // because nothing is reset first.
        MediaBrowserCompat.MediaItem item = mData.get(position);

        if (null == item) {
            return;
        }

        final MediaDescriptionCompat description = item.getDescription();
        if (null == description) {
            return;
        }
        final Bundle extras = description.getExtras();
        if (null == extras) {
            return;
        }
        final String bookId = extras.getString("bookId");
        final String sectionId = extras.getString("sectionId");

        holder.chapterNameTv.setText(extras.getString("sectionName"));
        // The chapter number column shows the raw section id string from the extras.
        holder.chapterNumberTv.setText(sectionId);
        holder.playCountTv.setText(extras.getString("listenerNum"));

        long duration = extras.getLong("duration");
        // Duration is read in milliseconds and converted to seconds, e.g. 185000 becomes 185 and
        // is shown as "03:05"; a missing key reads as 0 and shows "00:00".
        holder.durationTv.setText(DateUtils.formatElapsedTime(duration / 1000));

        String isBuy = extras.getString("isBuy");
        // Purchase values "1" and "2" hide the label entirely; any other value, including null,
        // shows it, with the first label when isFree is "1" and the paid label otherwise.
        if ("1".equals(isBuy) || "2".equals(isBuy)) {
            holder.freeListenerTv.setVisibility(View.GONE);
        } else {
            holder.freeListenerTv.setVisibility(View.VISIBLE);
            String isFree = extras.getString("isFree");
            holder.freeListenerTv.setText("1".equals(isFree) ? "免费试听" : "付费");
        }

        final String url = extras.getString("sourceUrl");
        // 是否缓存完毕
        DownloadManager manager = DownloadManager.getInstance();
        String parentDir = manager.getAudioCacheDir(mContext, "audio");
        // The same key, the current user name joined to the source URL, is used both to build the
        // cache file name and to check whether that file is complete.
        String bookKey = LoginManager.userName + url;
        String fileName = parentDir + File.separator + manager.getCacheFileName(mContext, bookKey);
        final boolean isCacheCompletely = DownloadManager.getInstance().isFileCacheCompletely(mContext, bookKey, fileName);

        // Tasks are looked up by the source URL, the same string passed to onDownloadBtnClick.
        DownloadTask task = OkDownload.getInstance().getTask(url);
        if (null != task) {
            // Any status other than these two is treated as still downloading.
            int downloadStatus = task.progress.status;
            // 5：下载完成，4：下载出错
            if (downloadStatus == 5 || downloadStatus == 4) {
                // 移除下载任务
                holder.downloadIv.setImageResource(isCacheCompletely ? R.drawable.download_success_icon : R.drawable.audio_download_icon);
                holder.downloadIv.clearAnimation();
                // Removing the finished or failed task means a later bind finds no task for this
                // URL and falls back to the cache check alone.
                OkDownload.getInstance().removeTask(url);
            } else {
                // 下载中
                holder.downloadIv.setImageResource(R.drawable.audio_download);
                // Starting the rotation only when none is attached keeps rebinds from restarting
                // it.
                if (null == holder.downloadIv.getAnimation()) {
                    Animation rowAnimation = AnimationUtils.loadAnimation(mContext, R.anim.audio_play_btn_rotate);
                    rowAnimation.setInterpolator(new LinearInterpolator());
                    holder.downloadIv.startAnimation(rowAnimation);
                }
            }
        } else {
            holder.downloadIv.setImageResource(isCacheCompletely ? R.drawable.download_success_icon : R.drawable.audio_download_icon);
            holder.downloadIv.clearAnimation();
        }

        // 点击整个Item
        holder.wholeItemCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(holder, position);
                }
            }
        });

        // 播放按钮
        holder.playIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == mOnPlayBtnClickListener) {
                    return;
                }

                // The click is counted only when a play listener is set, and the state is computed
                // at click time, not reused from the bind.
                count("BooksDetail_Middle_Audiobooks_Play_207_Icon_click", bookId, sectionId);

                int state = getMediaItemState(mContext, item);
                mOnPlayBtnClickListener.onPlayBtnClick(position, state);
            }
        });

        // 播放按钮
        holder.playAnimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == mOnPlayBtnClickListener) {
                    return;
                }

                int state = getMediaItemState(mContext, item);
                mOnPlayBtnClickListener.onPlayBtnClick(position, state);
            }
        });

        // 下载按钮
        holder.downloadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored when the file is already cached or a task for this URL
                // exists; otherwise the click is counted before the listener check, so it is
                // counted even with no listener set.
                if (isCacheCompletely) {
                    return;
                }

                DownloadTask task = OkDownload.getInstance().getTask(url);
                if (null != task) {
                    return;
                }
                count("BooksDetail_Middle_Audiobooks_Download_207_Icon_click", bookId, sectionId);

                if (null == mOnPlayBtnClickListener) {
                    return;
                }
                mOnPlayBtnClickListener.onDownloadBtnClick(position, url);
            }
        });

        // Recomputed here so the row's look matches the playback state at bind time; only
        // STATE_PLAYING swaps in the animation and the gray background.
        int state = getMediaItemState(mContext, item);
        // 设置播放按钮动画
        holder.playIv.setVisibility(state == STATE_PLAYING ? View.GONE : View.VISIBLE);
        holder.playAnimView.setVisibility(state == STATE_PLAYING ? View.VISIBLE : View.GONE);
        // 设置背景色
        int grayBgColor = ContextCompat.getColor(mContext, R.color.my_f9f9f9);
        int whiteBgColor = ContextCompat.getColor(mContext, R.color.white);
        holder.wholeItemCl.setBackgroundColor(state == STATE_PLAYING ? grayBgColor : whiteBgColor);
    }

    @Override
    public int getItemCount() {
        if (null == mData) {
            return 0;
        }
        return mData.size();
    }

    /**
     * Caches the row's child views once so binding avoids repeated findViewById calls.
     */
    static class ChapterViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout wholeItemCl;
        private View splitLine;
        private TextView chapterNumberTv;
        private TextView chapterNameTv;
        private TextView freeListenerTv;
        private TextView playCountTv;
        private TextView durationTv;
        private ImageView downloadIv;
        private ImageView playIv;
        private LottieAnimationView playAnimView;

        public ChapterViewHolder(@NonNull View itemView) {
            super(itemView);
            wholeItemCl = itemView.findViewById(R.id.whole_item_cl);
            splitLine = itemView.findViewById(R.id.split_line);
            chapterNumberTv = itemView.findViewById(R.id.chapter_number_tv);
            chapterNameTv = itemView.findViewById(R.id.chapter_name_tv);
            freeListenerTv = itemView.findViewById(R.id.free_listener_tv);
            playCountTv = itemView.findViewById(R.id.play_count_tv);
            durationTv = itemView.findViewById(R.id.duration_tv);
            downloadIv = itemView.findViewById(R.id.download_iv);
            playIv = itemView.findViewById(R.id.play_iv);
            playAnimView = itemView.findViewById(R.id.play_anim_view);
        }
    }

    /**
     * Sends the event tag with the book and section ids under the keys book_id and section_id.
     */
    private void count(String tag, String bookId, String sectionId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("book_id", bookId);
        map.put("section_id", sectionId);
        NewDataCountManager.getInstance(mContext).doPostClickCount(tag, map);
    }

    /**
     * Accepts a raw listener type, which is stored into the ChapterViewHolder-typed field
     * unchecked.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnPlayBtnClickListener(OnPlayBtnClickListener onPlayBtnClickListener) {
        mOnPlayBtnClickListener = onPlayBtnClickListener;
    }

    /**
     * onPlayBtnClick gets one of the STATE constants; onDownloadBtnClick gets the chapter's source
     * URL.
     */
    public interface OnPlayBtnClickListener {
        void onPlayBtnClick(int position, int state);
        void onDownloadBtnClick(int position, String url);
    }

    /**
     * Non-playable items are STATE_NONE and playable items default to STATE_PLAYABLE; only the
     * item the helper reports as current asks the controller, e.g. a current item whose session is
     * playing becomes STATE_PLAYING.
     */
    public static int getMediaItemState(Activity activity, MediaBrowserCompat.MediaItem mediaItem) {
        int state = ChapterListAdapter.STATE_NONE;
        // Set state to playable first, then override to playing or paused state if needed
        if (mediaItem.isPlayable()) {
            state = ChapterListAdapter.STATE_PLAYABLE;
            if (MediaIDHelper.isMediaItemPlaying(activity, mediaItem)) {
                state = getStateFromController(activity);
            }
        }
        return state;
    }

    /**
     * Maps the session state: no state or an error gives STATE_NONE, playing gives STATE_PLAYING,
     * and every other state, such as buffering or stopped, gives STATE_PAUSED.
     */
    public static int getStateFromController(Activity activity) {
        MediaControllerCompat controller =
                MediaControllerCompat.getMediaController(activity);
        PlaybackStateCompat pbState = controller.getPlaybackState();
        if (pbState == null ||
                pbState.getState() == PlaybackStateCompat.STATE_ERROR) {
            return ChapterListAdapter.STATE_NONE;
        } else if (pbState.getState() == PlaybackStateCompat.STATE_PLAYING) {
            return ChapterListAdapter.STATE_PLAYING;
        } else {
            return ChapterListAdapter.STATE_PAUSED;
        }
    }
}
