/*
 * Shows a grid of photos picked for a comment, where each entry is either an add tile, a
 * failed-upload tile, or a local image decoded from its url path. The adapter keeps the caller's
 * list by reference, so the delete button edits that same list in place, and getDatas hands it
 * back. When a full list of six loses a photo, the add tile is appended again so the grid keeps a
 * slot for adding. setDeleteImageState switches every delete button on or off, and resetDatas
 * swaps in a new list.
 */
package com.belrero.carclub.personal.orders.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.personal.orders.bean.CommentWashCarBean;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.StringUtils;

import java.io.IOException;
import java.util.List;

/**
 * 发表评论的洗车图片适配器
 */

public class CommentWashCarAdapter extends BaseAdapter {
    private Context mContext;
    private List<CommentWashCarBean> datas;
    /**
     * One placeholder instance, built once, that is appended whenever a deletion from a full list
     * must bring the add tile back.
     */
    private CommentWashCarBean addBean;
    /**
     * Read each time a row binds, so a change made through setDeleteImageState reaches a row only
     * when that row is next bound.
     */
    private boolean isCanDelete = true;

    public CommentWashCarAdapter(Context context, List<CommentWashCarBean> datas) {
        this.mContext = context;
        this.datas = datas;
        this.addBean = new CommentWashCarBean(false, "", true,4);
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Indexes at or past the end give null instead of throwing.
        if (datas != null && i < datas.size()) {
            return datas.get(i);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        return datas != null ? i : 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_washcar_gridview, viewGroup, false);
            holder.washcar_gridview_iv = view.findViewById(R.id.washcar_gridview_iv);
            holder.washcar_gridview_del = view.findViewById(R.id.washcar_gridview_del);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // datas is not null here, because getCount returns 0 for a null list and no row is then
        // requested.
        final CommentWashCarBean bean = datas.get(i);

        showItemPicture(holder, bean);
        handleClickListener(i, holder, bean);

        return view;
    }

    /**
     * The index is captured when the row binds; the listener removes by that index, and
     * notifyDataSetChanged then rebinds every row with fresh indexes.
     */
    private void handleClickListener(final int i, final ViewHolder holder, final CommentWashCarBean bean) {
        holder.washcar_gridview_del.setEnabled(isCanDelete);
        holder.washcar_gridview_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only tiles whose delete button is shown can delete, so an add tile with isShow
                // false does nothing even if clicked.
                if (bean != null && bean.isShow()) {
                    // Example: six entries whose last is a photo; deleting index 2 leaves five
                    // photos, then addBean is appended, giving six entries with the add tile last.
                    // If the last entry is already the add tile, only the removal happens.
                    if (datas.size() == 6) {//满6张图片的处理
                        CommentWashCarBean beanTemp = datas.get(datas.size() - 1);
                        if (beanTemp == null) return;
                        if (beanTemp.isShowAdd()){
                            datas.remove(i);//删除当前角标

                        } else {//补一张添加按钮图片
                            datas.remove(i);//删除当前角标
                            datas.add(addBean);
                        }
                    } else {//5张图片以下的处理
                        datas.remove(i);//删除当前角标
                    }

                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 填充图片
     */
    private void showItemPicture(ViewHolder holder, CommentWashCarBean bean) {
        if (bean == null) return;
        // The delete icon's visibility follows the same isShow flag that the click handler checks.
        holder.washcar_gridview_del.setVisibility(bean.isShow() ? View.VISIBLE : View.GONE);
        if (bean.isShowAdd()) {//添加图标
            holder.washcar_gridview_iv.setImageResource(R.drawable.washcar_comment_addicon);
            // Icon tiles use square corners, while decoded photos below use a radius of 3.
            holder.washcar_gridview_iv.setCornerRadius(0.0F);
        } else {
            if (bean.getUploadState() == 3) {//上传失败状态的图片处理
                holder.washcar_gridview_iv.setImageResource(R.drawable.washcar_commentupload_fail);
                holder.washcar_gridview_iv.setCornerRadius(0.0F);
            } else {
                // On IOException the image view is cleared.
                try {
                    // The bitmap is decoded from the file path in the bean's url on every bind,
                    // with no caching in this adapter.
                    Bitmap bitmap = FileUtils.revitionImageSize(StringUtils.getStringText(bean.getUrl()));
                    holder.washcar_gridview_iv.setImageBitmap(bitmap);
                    holder.washcar_gridview_iv.setCornerRadius(3.0F);
                } catch (IOException e) {
                    e.printStackTrace();
                    holder.washcar_gridview_iv.setImageDrawable(null);
                }
            }
        }
    }

    public List<CommentWashCarBean> getDatas() {
        return this.datas;
    }

    public void setDeleteImageState(boolean isCanDelete) {
        this.isCanDelete = isCanDelete;
    }

    public void resetDatas(List<CommentWashCarBean> commentWashCarBeanList) {
        this.datas = commentWashCarBeanList;
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        private RoundImageView washcar_gridview_iv;
        private ImageView washcar_gridview_del;
    }
}
