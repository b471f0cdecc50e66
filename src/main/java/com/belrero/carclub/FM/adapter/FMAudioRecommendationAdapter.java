/*
 * Shows recommended audio entries as rows with an icon and a name. The list is empty until
 * notifyDataSetChanged(List) supplies data. Each bind installs a click listener. It logs an
 * analytics event with the content id and row position and posts a click count tagged 1 with the
 * bean id. When the bean's type parses to 1, it also opens FmPublicNumActivity with the content id
 * and name.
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
import com.belrero.carclub.FM.activity.FmPublicNumActivity;
import com.belrero.carclub.FM.bean.RecommendedAudioBean;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;

import java.util.HashMap;
import java.util.List;

//推荐音频adapter
public class FMAudioRecommendationAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until notifyDataSetChanged(List) is called. getCount and getItem treat null the same as
     * empty.
     */
    private List<RecommendedAudioBean> mRecommendedAudios;

    public FMAudioRecommendationAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
        if (mRecommendedAudios != null && mRecommendedAudios.size() > 0){
            return mRecommendedAudios.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Only null and empty lists are guarded; any position is otherwise passed straight to get.
        if (mRecommendedAudios != null && mRecommendedAudios.size() > 0){
            return mRecommendedAudios.get(position);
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
        // Views are looked up once per inflated row and cached in the tag for reuse.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fm_audio_recommendation, parent, false);
            viewHolder.audioImgIV = (ImageView) convertView.findViewById(R.id.audio_img_iv);
            viewHolder.audioTitleTV = (TextView) convertView.findViewById(R.id.audio_title_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Position is kept in range by getCount. A null entry clears the row's image, title and
        // click listener and returns it.
        final RecommendedAudioBean audioBean = mRecommendedAudios.get(position);
        if(audioBean == null){
            viewHolder.audioImgIV.setImageDrawable(null);
            viewHolder.audioTitleTV.setText("");
            convertView.setOnClickListener(null);
            return convertView;
        }
        // The icon and title are set on every bind, replacing whatever a recycled row showed.
        ImageLoader.load(mContext,viewHolder.audioImgIV,audioBean.getIconUrl());
        viewHolder.audioTitleTV.setText(audioBean.getName());
        // A new listener is created per bind and captures this bind's bean and position, so a
        // recycled row never fires for its previous item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //推荐音频埋点
                HashMap<String,String> map = new HashMap<>();
                map.put("audioId",audioBean.getContentId());
                // The zero-based row index is sent as text, for example "0" for the first row.
                map.put("position",""+position);
                MobclickAgent.onEvent(mContext,"FMBJTJ_186", map);
                //推荐音频点击量接口
                CountClickManager.getInstance().doPostFMRecommendIconClick(mContext, 1, audioBean.getId());

                //1=公众号
                if(StringUtils.stringToInt(audioBean.getType()) == 1){
                    Intent intent = new Intent(mContext, FmPublicNumActivity.class);
                    intent.putExtra("accountID", audioBean.getContentId());
                    intent.putExtra("accountName", audioBean.getName());
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }
    /**
     * 刷新数据集合
     */
    public void notifyDataSetChanged(List<RecommendedAudioBean> recommendedAudios){
        // Keeps the given list reference and asks the list view to rebind its visible rows.
        this.mRecommendedAudios = recommendedAudios;
        notifyDataSetChanged();
    }
    private static class ViewHolder{
        private ImageView audioImgIV;
        private TextView audioTitleTV;
    }
}
