/*
 * Bare RecyclerView holder that wraps an item view with no extra fields.
 */
package com.belrero.carclub.homepage.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    public CommonViewHolder(View itemView) {
        super(itemView);
    }
}
