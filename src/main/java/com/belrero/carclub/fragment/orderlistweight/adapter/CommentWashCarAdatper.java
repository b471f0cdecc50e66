/*
 * Backs a grid of photo tiles for a wash-car comment, where each entry shows a picture decoded
 * from its url, an upload-failure image, or an add icon. getView binds each tile from its bean and
 * wires the tile's delete area to remove that entry from the list and refresh. The list is kept by
 * reference, so deletions change the same list passed to the constructor or to resetDatas, and
 * getDatas returns that list.
 */
package com.belrero.carclub.fragment.orderlistweight.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.belrero.carclub.R;
import com.belrero.carclub.fragment.orderlistweight.bean.CommentWashCarBean;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.common.widget.RoundImageView;

import java.io.IOException;
import java.util.List;

public class CommentWashCarAdatper extends BaseAdapter {
    private List<CommentWashCarBean> datas;
    private Context mContext;
    /**
     * Created once, so each re-append in the delete handler inserts this same instance.
     */
    private CommentWashCarBean addBean;
    /**
     * Read only in getView, so a change made through setDeleteImageState reaches each row when it
     * is next bound.
     */
    private boolean isCanDelete=true;
    public CommentWashCarAdatper(Context context,List<CommentWashCarBean> datas){
        this.mContext=context;
        this.datas=datas;
        addBean=new CommentWashCarBean(false,"",true,4);
    }

    @Override
    public int getCount() {
        return datas!=null?datas.size():0;
    }

    @Override
    public Object getItem(int i) {
        return datas!=null&&i<datas.size()?datas.get(i):null;
    }

    @Override
    public long getItemId(int i) {
        return datas!=null?i:0;
    }

    @Override
    public View getView(final int positon, View contentview, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if(contentview==null){
            viewHolder=new ViewHolder();
            contentview= LayoutInflater.from(mContext).inflate(R.layout.item_washcar_gridview,viewGroup,false);
            viewHolder.washcar_gridview_iv=(RoundImageView) contentview.findViewById(R.id.washcar_gridview_iv);
            viewHolder.washcar_gridview_del_rl=(RelativeLayout)contentview.findViewById(R.id.washcar_gridview_del_rl);
            contentview.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) contentview.getTag();
        }
        // Indexes datas directly, so the list must be non-null and positon must be in range.
        final CommentWashCarBean bean=datas.get(positon);
        if(bean!=null){
            // The same isShow flag also gates the delete click below, so a hidden delete area
            // never removes anything.
            viewHolder.washcar_gridview_del_rl.setVisibility(bean.isShow()?View.VISIBLE:View.GONE);
            if(!bean.isShowAdd()){
                // Upload state 3 shows the failure image with square corners. Any other state
                // decodes the bean's url through FileUtils and sets a corner radius of 3.
                if(bean.getUploadState()==3){
                    viewHolder.washcar_gridview_iv.setImageResource(R.drawable.washcar_commentupload_fail);
                    viewHolder.washcar_gridview_iv.setCornerRadius(0);
                }else {
                    // On IOException the stack trace is printed and the image view is cleared.
                    try {
                        Bitmap bt=FileUtils.
                            revitionImageSize(StringUtils.getStringText(bean.getUrl()));
                        viewHolder.washcar_gridview_iv.setImageBitmap(bt);
                        viewHolder.washcar_gridview_iv.setCornerRadius(3);
                    } catch (IOException e) {
                        e.printStackTrace();
                        viewHolder.washcar_gridview_iv.setImageDrawable(null);
                    }
                }
            }else{
                viewHolder.washcar_gridview_iv.setImageResource(R.drawable.washcar_comment_addicon);
                viewHolder.washcar_gridview_iv.setCornerRadius(0);

            }
        }
        viewHolder.washcar_gridview_del_rl.setEnabled(isCanDelete);
        // A fresh listener is set on each bind and captures this bind's positon and bean, so a
        // recycled view deletes the entry it currently shows.
        viewHolder.washcar_gridview_del_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bean!=null){
                    if(bean.isShow()){
                        // Example: six entries end in a photo and index 2 is deleted, which leaves
                        // five, then addBean is appended to give six again with the add entry
                        // last. If the last entry is already an add entry, the list just drops to
                        // five. Other sizes only remove, and a null last entry removes nothing.
                        if(datas.size()==6){
                            CommentWashCarBean bean2=datas.get(datas.size()-1);
                            if(bean2!=null){
                                if(bean2.isShowAdd()){
                                    datas.remove(positon);
                                }else {
                                    datas.remove(positon);
                                    datas.add(addBean);
                                }
                            }
                        }else {
                            datas.remove(positon);
                        }
                        notifyDataSetChanged();
                    }
                }

            }
        });
        return contentview;
    }

    public List<CommentWashCarBean> getDatas() {
        return datas;
    }
    /**
     * Passing true enables the delete areas and false disables them; nothing is refreshed here.
     */
    public void setDeleteImageState(boolean disable){
        isCanDelete=disable;
    }
    public void resetDatas(List<CommentWashCarBean> list){
        datas=list;
        notifyDataSetChanged();
    }
    private class ViewHolder{
        private RoundImageView washcar_gridview_iv;
        private RelativeLayout washcar_gridview_del_rl;
    }
}
