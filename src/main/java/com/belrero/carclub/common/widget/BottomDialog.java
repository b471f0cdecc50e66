/*
 * Bottom-anchored, full-width dialog that lists strings in a RecyclerView, one row per item. Row
 * clicks are forwarded to the caller's listener with the holder and position. The dialog itself
 * does not dismiss on a click.
 */
package com.belrero.carclub.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.listener.OnItemClickListener;

import java.util.List;

public class BottomDialog extends AlertDialog {

    private Context mContext;
    private List<String> mItems;
    private OnItemClickListener<Holder> mItemClickListener;

    /**
     * The items list is held by reference, not copied, and it is read each time rows are bound.
     */
    public BottomDialog(@NonNull Context context, List<String> items, OnItemClickListener<Holder> itemClickListener) {
        super(context, R.style.viewDialog);
        this.mContext = context;
        this.mItems = items;
        this.mItemClickListener = itemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom);

        Window window = getWindow();

        //获取屏幕的宽
        int windowWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // 设置Diaolog的对齐方式和宽高
        window.setGravity(Gravity.BOTTOM);
        // The width is set to the screen width in pixels, and the height wraps the list.
        window.setLayout(windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        BottomDialogAdapter adapter=new BottomDialogAdapter();
        recyclerView.setAdapter(adapter);

    }

    private class BottomDialogAdapter extends RecyclerView.Adapter<BottomDialog.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_bottom_dialog, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String item = mItems.get(position);

            // Only the last row shows the split line and gets a different text colour; every other
            // row hides the line.
            holder.splitLine.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);

            TextView contentTv = holder.contentTv;
            int contentColor = position == getItemCount() - 1 ? ContextCompat.getColor(mContext, R.color.my_d1a86a) : ContextCompat.getColor(mContext, R.color.my_222222);
            contentTv.setTextColor(contentColor);
            contentTv.setText(item);
            contentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // The position is the one captured at bind time and goes to the listener
                        // together with the holder.
                        mItemClickListener.onItemClick(holder, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null items list yields zero rows rather than an exception.
            return mItems == null ? 0 : mItems.size();
        }
    }

    /**
     * Public because it is the type parameter of the OnItemClickListener that callers supply.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private View splitLine;
        private TextView contentTv;

        public Holder(@NonNull View itemView) {
            super(itemView);
            splitLine = itemView.findViewById(R.id.split_line);
            contentTv = itemView.findViewById(R.id.content_tv);
        }
    }
}
