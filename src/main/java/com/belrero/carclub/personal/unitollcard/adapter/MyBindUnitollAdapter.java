/*
 * Binds a list of BindUnitollBean to editable card-number rows. Each row's ViewHolder is also its
 * TextWatcher and points at the bean it currently shows, so every edit lands in that bean at once.
 * When a row view is recycled, getView repoints the holder to the new position's bean. resetDatas
 * swaps the whole list and redraws.
 */
package com.belrero.carclub.personal.unitollcard.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belrero.carclub.databinding.ItemBindUnitollBinding;
import com.belrero.carclub.personal.unitollcard.bean.BindUnitollBean;

import java.util.List;

/**
 * One editable card-number row per card to bind. What the user types is written back into the
 * row's bean, so getDatas returns the numbers as edited; the clear icon empties a row.
 */
public class MyBindUnitollAdapter extends BaseAdapter {
    private Context mContext;
    private List<BindUnitollBean> mDatas;

    public MyBindUnitollAdapter(Context context, List<BindUnitollBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public List<BindUnitollBean> getDatas() {
        return mDatas;
    }

    /**
     * Replaces the list reference, so later edits go into the new list and getDatas returns it.
     */
    public void resetDatas(List<BindUnitollBean> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            holder.binding = ItemBindUnitollBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = holder.binding.getRoot();
            // The watcher is added only when the view is first inflated, so a recycled row never
            // gets a second watcher.
            holder.binding.itemBoundunitollEditText.addTextChangedListener(holder);
            holder.binding.itemCleanCardNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing goes through afterTextChanged, which stores "" in the bean and
                    // hides the clear icon.
                    holder.binding.itemBoundunitollEditText.setText("");
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Detach the row from its bean while the recycled text is replaced.
        holder.bean = null;
        BindUnitollBean bean = mDatas.get(position);
        // setText calls afterTextChanged right away; with bean null here, the bean the recycled
        // view held keeps its own number instead of taking this row's text.
        holder.binding.itemBoundunitollEditText.setText(bean.getCard_num());
        // Attached only after the text is set, so only later user edits write into this bean.
        holder.bean = bean;
        // The line under the last row is hidden.
        holder.binding.itemBoundunitollLine.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter; bean is the only link to the data.
     */
    private static class ViewHolder implements TextWatcher {
        ItemBindUnitollBinding binding;
        BindUnitollBean bean;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (bean != null) {
                // The stored number is trimmed, e.g. " 4401 " becomes "4401".
                bean.setCard_num(s.toString().trim());
            }
            // The clear icon follows the untrimmed length, so a row of only spaces still shows it.
            binding.itemCleanCardNum.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
