/*
 * Shows album entries as rows with a cover image and a name. notifyDataSetChanged(List) supplies
 * the list, and the list is empty before that. On each bind the adapter loads the cover, sets the
 * title and installs a click listener. The listener logs an analytics event with the album content
 * id and row position, and posts a click count tagged 2 with the bean id.
 */
package com.belrero.carclub.FM.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.FM.bean.AlbumBean;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;

import java.util.HashMap;
import java.util.List;

//电台头部专辑adapter
public class FMAudioStationHeaderAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until notifyDataSetChanged(List) is called, and counted as zero rows while null.
     */
    private List<AlbumBean> mAlbums;

    public FMAudioStationHeaderAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
        if (mAlbums != null && mAlbums.size() > 0){
            return mAlbums.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (mAlbums != null && mAlbums.size() > 0){
            return mAlbums.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are found once per inflated row and kept in the tag for recycled rows.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_audio_station_header, parent, false);
            viewHolder.albumCoverIV = (ImageView) convertView.findViewById(R.id.album_cover_iv);
            viewHolder.albumTitleTV = (TextView) convertView.findViewById(R.id.album_title_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final AlbumBean albumBean = mAlbums.get(position);
        // A null entry returns the row without rebinding it, so it keeps the image, title and
        // listener it showed last.
        if(albumBean == null){
            return convertView;
        }
        ImageLoader.load(mContext,viewHolder.albumCoverIV,albumBean.getIconUrl());
        viewHolder.albumTitleTV.setText(albumBean.getName());
        // Each bind creates a listener over this bind's album and position, replacing any listener
        // left on a recycled row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //专辑广播埋点
                HashMap<String,String> map = new HashMap<>();
                map.put("albumId",albumBean.getContentId());
                // The zero-based index is sent as text, for example "2" for the third album.
                map.put("position",""+position);
                MobclickAgent.onEvent(mContext,"FMZJTJ_186", map);
                //专辑广播点击量接口
                CountClickManager.getInstance().doPostFMRecommendIconClick(mContext, 2, albumBean.getId());
                StringUtils.stringToInt(albumBean.getType());
            }
        });
        return convertView;
    }
    /**
     * 刷新数据集合
     */
    public void notifyDataSetChanged(List<AlbumBean> albums){
        // Stores the given list reference and triggers a rebind of visible rows.
        this.mAlbums = albums;
        notifyDataSetChanged();
    }
    private static class ViewHolder{
        private ImageView albumCoverIV;
        private TextView albumTitleTV;
    }
}
