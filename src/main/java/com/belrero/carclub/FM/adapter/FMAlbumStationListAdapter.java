/*
 * Shows Ximalaya albums as rows with cover, title, intro, play count and track count, and opens
 * the album detail screen when a row is tapped. getView reuses recycled rows through a holder kept
 * in the row's tag and fills it from the album at that position. It also sets a click listener
 * that logs an analytics event and starts the detail activity with the album's id and title.
 */
package com.belrero.carclub.FM.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.FM.activity.XmAlbumDetailActivity;
import com.belrero.carclub.R;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MathUtil;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.HashMap;
import java.util.List;

public class FMAlbumStationListAdapter extends BaseAdapter {
    private Context mContext;
    private List<Album> mAlbumList;

    public FMAlbumStationListAdapter(Context context, List<Album> albumList) {
        this.mContext = context;
        this.mAlbumList = albumList;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows, so getView is not asked for any position in that
        // case.
        if (mAlbumList != null && mAlbumList.size() > 0) {
            return mAlbumList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Only a null or empty list gives null; a position outside a non-empty list still throws
        // from List.get.
        if (mAlbumList != null && mAlbumList.size() > 0) {
            return mAlbumList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell albums apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // Child views are looked up only when a row is first inflated; recycled rows take them
        // from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fm_audio_station_list, parent, false);
            viewHolder.albumCoverIV = convertView.findViewById(R.id.album_cover_iv);
            viewHolder.albumTitleTV = convertView.findViewById(R.id.album_title_tv);
            viewHolder.albumDescTV = convertView.findViewById(R.id.album_desc_tv);
            viewHolder.albumPlayCountTV = convertView.findViewById(R.id.album_play_count_tv);
            viewHolder.albumContentCountTv = convertView.findViewById(R.id.album_content_count_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Album album = mAlbumList.get(position);
        // A null album returns the row unchanged, so a recycled row keeps its previous content and
        // click listener.
        if (album == null) {
            return convertView;
        }

        //专辑封面
        ImageLoader.load(mContext, viewHolder.albumCoverIV, album.getCoverUrlMiddle());
        viewHolder.albumTitleTV.setText(album.getAlbumTitle()); //专辑标题
        viewHolder.albumDescTV.setText(album.getAlbumIntro()); //专辑介绍
        viewHolder.albumPlayCountTV.setText(MathUtil.getPlayCount(album.getPlayCount())); //播放量
        // Puts the track count between 共 and 集; for example, 24 tracks gives 共24集.
        viewHolder.albumContentCountTv.setText("共" + album.getIncludeTrackCount() + "集"); //内容数

        // The listener is replaced on each bind, so a tap opens the album this row shows now,
        // captured through the final album variable.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //友盟统计
                HashMap<String,String> hashMap = new HashMap<>();
                hashMap.put("albumId",album.getId() + "");
                MobclickAgent.onEvent(mContext,"FMZJLBDJ_186",hashMap);

                //进入专辑详情
                Intent intent = new Intent(mContext, XmAlbumDetailActivity.class);
                intent.putExtra("albumId", album.getId()); //albumId  专辑id
                intent.putExtra("albumName", album.getAlbumTitle()); //albumName 专辑名称
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Holds one row's child views, cached in the tag so they are looked up once per inflated row.
     */
    private static class ViewHolder {
        private ImageView albumCoverIV;
        private TextView albumTitleTV;
        private TextView albumDescTV;
        private TextView albumPlayCountTV;
        private TextView albumContentCountTv;
    }
}
