/*
 * Shows share posters in a RecyclerView: each row loads its URL as a bitmap through Glide and,
 * once the bitmap is ready, sizes the image to the picture's aspect ratio and the surrounding
 * scroll view to at most a maximum height, so taller posters scroll inside their row. The maximum
 * starts at 440 dp and can be changed with updateItemMaxHeightInDp, which affects any load that
 * finishes afterwards.
 */
package com.belrero.carclub.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belrero.carclub.R;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.GlideApp;

import java.util.List;

public class PosterShareAdapter extends RecyclerView.Adapter<PosterShareAdapter.ViewHolder>{
    private List<String> mData;
    private Context mContext;

    private int mItemMaxHeightInDp;

    public PosterShareAdapter( Context context){
        this.mContext = context;
        mItemMaxHeightInDp = 440;
    }

    public void setData(List<String> data) {
        // Only stores the list; the caller has to notify the adapter before rows are rebound.
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster_share, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final String url = mData.get(position);
        // The callback compares this tag by reference, against the same String object stored here.
        holder.imageView.setTag(url);

        GlideApp.with(mContext).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if(resource == null || mContext == null){
                    return;
                }

                // The holder may since have been bound to another row.
                if (holder.imageView.getTag() != url) {
                    return;
                }

                // A load that finishes after the Activity starts finishing, or in a non-Activity
                // context, is dropped without showing the picture.
                if(mContext instanceof Activity) {
                    if (((Activity) mContext).isFinishing()) {
                        return;
                    }
                }else {
                    return;
                }

                // Height in dp the picture needs at 213.5 dp wide with its ratio kept: a 1080x1920
                // bitmap gives 1920*213.5/1080, about 379.6 dp.
                float imgHeight = (float) (resource.getHeight() * 213.5 / resource.getWidth());
                holder.imageView.getLayoutParams().height = DisplayUtil.formatDipToPx(mContext, imgHeight);

                ViewGroup.LayoutParams scrollLP = holder.scrollView.getLayoutParams();
                // The viewport is capped at the maximum: a 1080x2400 bitmap makes the image about
                // 474.4 dp tall, but the scroll view stays at 440 dp, so the rest scrolls.
                scrollLP.height = DisplayUtil.formatDipToPx(mContext, Math.min(imgHeight, mItemMaxHeightInDp));
                holder.scrollView.setLayoutParams(scrollLP);

                try{
                    holder.imageView.setImageBitmap(resource);
                }catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView imageView;
        private NestedScrollView scrollView;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            scrollView = itemView.findViewById(R.id.scroll_view);

        }
    }


    public void updateItemMaxHeightInDp(int maxHeightValueInDp){
        this.mItemMaxHeightInDp = maxHeightValueInDp;
    }
}
