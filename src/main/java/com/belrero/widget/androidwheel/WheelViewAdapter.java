package com.belrero.widget.androidwheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface.
 */
public interface WheelViewAdapter {
	/**
	 * Gets items count
	 * @return the count of wheel items
	 */
	public abstract int getItemsCount();

	/**
	 * Returns view for an item with specified index
	 * @param index the item index
	 * @param convertView the old view to reuse. May be null
	 * @param parent the parent wheel view
	 * @return the item view
	 */
	public abstract View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * Returns view for an empty item.
	 * @param convertView the old view to reuse if possible. May be null
	 * @param parent the parent wheel view
	 * @return the empty item view
	 */
	public abstract View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * Registers an observer for the adapter data changes.
	 * @param observer the observer being registered
	 */
	public abstract void registerDataSetObserver(DataSetObserver observer);

	/**
	 * Unregisters an observer from the adapter for data changes.
	 * @param observer the observer object being unregistered
	 */
	public abstract void unregisterDataSetObserver(DataSetObserver observer);

}
