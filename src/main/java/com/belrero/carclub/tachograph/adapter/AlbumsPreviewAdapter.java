/*
 * Pages through micturePreviewBean.datas in a ViewPager, inflating one page per FileInfo.
 * instantiateItem loads the picture URL through Imageloader and, for mp4 files, shows a play
 * button. That button's click gets a playback path from getVideoPath and starts HPlayerActivity
 * with it and the thumbnail URL. The bean is public and read on every call, so a caller may change
 * its list; returning POSITION_NONE then makes the pager rebuild every page after
 * notifyDataSetChanged. This adapter adds each page to the container and removes it again.
 */
package com.belrero.carclub.tachograph.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.belrero.carclub.R;
import com.belrero.carclub.tachograph.activity.HPlayerActivity;
import com.belrero.carclub.tachograph.bean.PicturePreviewBean;
import com.belrero.library.ftp.bean.Constant;
import com.belrero.library.ftp.bean.FileInfo;
import com.belrero.library.ftp.util.Imageloader;
import com.belrero.library.ftp.util.NetUtil;

import java.io.File;

/**
 * One page per file of micturePreviewBean.datas: the picture (or the video's thumbnail) with a play
 * button for mp4 files, which opens HPlayerActivity.
 */
public class AlbumsPreviewAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Public so callers can edit the list; getCount and instantiateItem read it live rather than
     * keeping a copy.
     */
    public PicturePreviewBean micturePreviewBean;

    public AlbumsPreviewAdapter(Context context, PicturePreviewBean picturePreviewBean) {
        this.mContext = context;
        this.micturePreviewBean = picturePreviewBean;
    }

    @Override
    public int getCount() {
        // A null bean or a null list gives zero pages, so instantiateItem is not called in that
        // state.
        return micturePreviewBean == null || micturePreviewBean.datas == null ? 0 : micturePreviewBean.datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison
        // matches a page to its key.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after a file is deleted from datas.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_albums_picturepreview_layout, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_albums_picturepreview_iv);
        ImageButton ibPlay = (ImageButton) view.findViewById(R.id.ibPlay);
        // position must be below datas.size(), otherwise get throws. The variable is final so the
        // click listener can capture it.
        final FileInfo fileInfo = micturePreviewBean.datas.get(position);
        Imageloader.display2(imageView, Imageloader.getImageUrl(mContext, fileInfo, false), R.drawable.albums_gridview_defualt_icon);
        // Calling equals on the literal also covers a null file type. The match is case-sensitive,
        // so a type of "MP4" shows no play button.
        if ("mp4".equals(fileInfo.getFile_type())) {
            ibPlay.setVisibility(View.VISIBLE);
            ibPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HPlayerActivity.class);
                    // The path is resolved at click time, not when the page is built, so a
                    // download finished in between is played from the local copy.
                    intent.putExtra("path", getVideoPath(fileInfo));
                    intent.putExtra("thumb", Imageloader.getImageUrl(mContext, fileInfo, false));
                    mContext.startActivity(intent);
                }
            });
        } else {
            // Set explicitly so a non-video page never depends on the layout's default visibility.
            ibPlay.setVisibility(View.GONE);
        }
        container.addView(view);
        return view;
    }

    /**
     * A device file (isLocal 0) plays from its downloaded copy if there is one, else from the
     * device; other files play from their stored path.
     */
    private String getVideoPath(FileInfo fileInfo) {
        if (fileInfo.isLocal == 0) {
            // The base directory and file name are joined by plain concatenation, so the directory
            // string must end with a separator for this to name a file inside it.
            File file = new File(Constant.getInstance().getBaseDir(mContext) + fileInfo.getFile_name());
            if (file.exists()) {
                return file.getAbsolutePath();
            }
            // With no local copy, the remote address is NetUtil.HOSTNAME followed directly by the
            // file path.
            return NetUtil.HOSTNAME + fileInfo.getFile_path();
        }
        // Any isLocal value other than 0 uses file_path unchanged.
        return fileInfo.getFile_path();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view that instantiateItem returned and added.
        container.removeView((View) object);
    }
}
