/*
 * Draws a twelve-key pad in a three-column RecyclerView grid, one cell per entry of KEYS, and
 * reports taps to the single OnKeyClickListener set on it. Each cell shows either the key's text
 * or, for the delete entry, a delete image instead. Taps on delete go to onDeleteClick and all
 * others go to onKeyClick with the key's text. The back bar hides the whole view.
 */
package com.belrero.carclub.businessloan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.databinding.ItemKeyBoardBinding;

/**
 * Numeric keypad for the payment password: 1-9, a blank key, 0 and delete in a 3-column grid.
 * The back bar hides the keypad.
 */
public class KeyboardView extends LinearLayout {
    private static final String KEY_DELETE = "del";
    /**
     * An entry's index is its cell position; with three columns, index 9 (the empty string) sits
     * bottom-left and delete sits bottom-right.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", KEY_DELETE};

    /**
     * Null until set; taps are dropped while it is null.
     */
    private OnKeyClickListener mListener;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // Inflates into this view itself, so the findViewById calls below search the inflated
        // layout.
        LayoutInflater.from(context).inflate(R.layout.layout_key_board, this);
        RecyclerView recyclerView = findViewById(R.id.keyboard_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(new KeyAdapter());
        findViewById(R.id.keyboard_view_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
    }

    public void setOnKeyClickListener(OnKeyClickListener listener) {
        mListener = listener;
    }

    public interface OnKeyClickListener {
        void onKeyClick(String key);

        void onDeleteClick();
    }

    private class KeyAdapter extends RecyclerView.Adapter<KeyHolder> {

        @Override
        public KeyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new KeyHolder(ItemKeyBoardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(KeyHolder holder, int position) {
            final String key = KEYS[position];
            boolean isDelete = KEY_DELETE.equals(key);
            holder.binding.rlDel.setVisibility(isDelete ? VISIBLE : GONE);
            holder.binding.tvKey.setVisibility(isDelete ? GONE : VISIBLE);
            holder.binding.tvKey.setText(key);
            // An empty key disables its cell, so the blank cell performs no click even though a
            // listener is attached below.
            holder.itemView.setEnabled(key.length() > 0);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener == null) {
                        return;
                    }
                    // Compares the key captured at this bind, so a recycled holder reports the key
                    // of its latest position.
                    if (KEY_DELETE.equals(key)) {
                        mListener.onDeleteClick();
                    } else {
                        mListener.onKeyClick(key);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return KEYS.length;
        }
    }

    private static class KeyHolder extends RecyclerView.ViewHolder {
        ItemKeyBoardBinding binding;

        KeyHolder(ItemKeyBoardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
