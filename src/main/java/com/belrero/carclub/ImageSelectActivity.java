/*
 * Shows the gallery's image paths in a three-column grid, each cell with a checkbox. Taps toggle a
 * path in an ordered selection bounded by the given maximum. A background task fills the path list
 * from the media store, and the adapter redraws from images and selected. The title-bar action
 * returns the selection in the order it was tapped.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.ImageLoadHelper;
import com.belrero.util.DensityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to "max_count" pictures of the phone's gallery, newest first; "完成" returns their file
 * paths in "put_img_path" (RESULT_OK).
 */
public class ImageSelectActivity extends BaseActivity {
	/**
	 * Defaults to 1 when the caller gives no limit.
	 */
	private int maxCount;
	/**
	 * All gallery paths, newest first; it stays empty until the background query finishes.
	 */
	private final List<String> images = new ArrayList<String>();
	/**
	 * Chosen paths in tap order; it never holds more than maxCount entries.
	 */
	private final List<String> selected = new ArrayList<String>();
	private ImageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Keeps the title bar (for "完成"); the grid is put in below.
		setBaseContentLayout(0);
		// The base activity is created after the content choice above and before the title bar is
		// configured.
		super.onCreate(savedInstanceState);
		setCenterTitle("选择图片");
		setrightstyle("完成", 0);
		maxCount = getIntent().getIntExtra("max_count", 1);
		GridView gridView = new GridView(this);
		gridView.setNumColumns(3);
		int spacing = DensityHelper.dip2px(this, 2);
		gridView.setHorizontalSpacing(spacing);
		gridView.setVerticalSpacing(spacing);
		adapter = new ImageAdapter();
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A tap toggles the path. A chosen path is removed. A new one is added only below
				// the limit; otherwise a toast reports the limit, so with maxCount 3 and three
				// chosen, a fourth tap shows "最多选择3张图片".
				String path = images.get(position);
				if (selected.contains(path)) {
					selected.remove(path);
				} else if (selected.size() < maxCount) {
					selected.add(path);
				} else {
					DialogHelper.showTost(ImageSelectActivity.this, "最多选择" + maxCount + "张图片");
				}
				// Redraws so every visible checkbox matches the selection again.
				adapter.notifyDataSetChanged();
			}
		});
		setBaseContentLayout(gridView);
		// The media query runs off the main thread, and the grid stays empty until it returns.
		new LoadImages().execute();
	}

	@Override
	public void rightclicklistener() {
		Intent data = new Intent();
		// The array keeps tap order. An empty selection still returns RESULT_OK with an empty
		// array.
		data.putExtra("put_img_path", selected.toArray(new String[selected.size()]));
		setResult(RESULT_OK, data);
		finish();
	}

	private class LoadImages extends AsyncTask<Void, Void, List<String>> {
		@Override
		protected List<String> doInBackground(Void... params) {
			List<String> paths = new ArrayList<String>();
			Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[]{MediaStore.Images.Media.DATA}, null, null,
					MediaStore.Images.Media.DATE_ADDED + " DESC");
			if (cursor != null) {
				try {
					while (cursor.moveToNext()) {
						// Index 0 is the one projected column, the path.
						paths.add(cursor.getString(0));
					}
				} finally {
					// The cursor is closed even if reading throws.
					cursor.close();
				}
			}
			return paths;
		}

		@Override
		protected void onPostExecute(List<String> paths) {
			// The list is replaced on the main thread, where the adapter reads it.
			images.clear();
			images.addAll(paths);
			adapter.notifyDataSetChanged();
		}
	}

	private class ImageAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public Object getItem(int position) {
			return images.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A cell is built only when none is recycled. getView relies on its child order: image
			// at 0, checkbox at 1.
			if (convertView == null) {
				FrameLayout cell = new FrameLayout(ImageSelectActivity.this);
				// Each cell is a third of the screen width tall, so cells come out roughly square.
				// On a 1080 px wide screen that is 360 px, ignoring spacing.
				cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						DensityHelper.getScreenWidth(ImageSelectActivity.this) / 3));
				ImageView imageView = new ImageView(ImageSelectActivity.this);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				CheckBox checkBox = new CheckBox(ImageSelectActivity.this);
				// The checkbox ignores touches and focus so taps reach the grid's item click
				// listener.
				checkBox.setClickable(false);
				checkBox.setFocusable(false);
				cell.addView(checkBox, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
				convertView = cell;
			}
			FrameLayout cell = (FrameLayout) convertView;
			String path = images.get(position);
			ImageLoader.getInstance().displayImage("file://" + path, (ImageView) cell.getChildAt(0),
					ImageLoadHelper.getoptions(ImageSelectActivity.this));
			((CheckBox) cell.getChildAt(1)).setChecked(selected.contains(path));
			// The checked state is set on every bind because recycled cells carry the previous
			// item's state.
			return convertView;
		}
	}
}
