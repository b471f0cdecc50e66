/*
 * Item click callback that passes the clicked RecyclerView holder and its adapter position.
 */
package com.belrero.carclub.common.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener<T extends RecyclerView.ViewHolder> {

  void onItemClick(T vh, int position);
}
