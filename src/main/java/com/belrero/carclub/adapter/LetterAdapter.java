package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;

/**
 * The A to Z index beside the brand list; each item is its letter, which the brand list uses to
 * find that letter's header row.
 */
public class LetterAdapter extends BaseAdapter {
	private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
	private LayoutInflater inflater;

	public LetterAdapter(Context ct) {
		inflater = LayoutInflater.from(ct);
	}

	@Override
	public int getCount() {
		return LETTERS.length;
	}

	@Override
	public Object getItem(int position) {
		return LETTERS[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.letter, parent, false);
		}
		((TextView) convertView.findViewById(R.id.letterTextView)).setText(LETTERS[position]);
		return convertView;
	}
}
