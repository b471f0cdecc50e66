/*
 * Lists Violation records, one item_violation row each, showing date, area, act, fine and points.
 * The constructor keeps the context, an inflater and the list. changeStatue swaps the list and
 * redraws. getView inflates rows only when there is none to recycle, caches the five text views in
 * a ViewHodler tag, and writes all five on every call, so reused rows show only the current
 * record.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.bean.Violation;

import java.util.List;

public class ViolationAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Violation> violationList;
	Context context;

	public ViolationAdapter(Context context,
			List<Violation> violationList) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.violationList = violationList;
	}

	public void changeStatue(List<Violation> violationList) {
		this.violationList = violationList;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list yields 0 rows; a list of 4 records yields 4.
		return violationList != null && violationList.size() > 0 ? violationList
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return violationList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions and shift when the list is replaced.
		return position;
	}

	@SuppressWarnings("unused")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Violation violation = violationList.get(position);
		ViewHodler viewHodler = null;
		// Inflating with attachToRoot false leaves adding the row to the AdapterView; the holder
		// is stored as the tag for later reuse.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_violation, parent, false);
			viewHodler = new ViewHodler();
			viewHodler.timeTextView = (TextView) convertView.findViewById(R.id.time_textView);
			viewHodler.areaTextView = (TextView) convertView.findViewById(R.id.area_textView);
			viewHodler.actTextView = (TextView) convertView.findViewById(R.id.act_textView);
			viewHodler.moneyTextView = (TextView) convertView.findViewById(R.id.money_textView);
			viewHodler.pointsTextView = (TextView) convertView.findViewById(R.id.points_textView);
			

			convertView.setTag(viewHodler);
		} else {
			// Recycled rows get their cached views back from the tag instead of searching again.
			viewHodler = (ViewHodler) convertView.getTag();
		}
	    viewHodler.timeTextView.setText(violation.getDate());
	    viewHodler.areaTextView.setText(violation.getArea());
	    viewHodler.actTextView.setText(violation.getAct());
	    // A fixed label goes in front of the value, so a fine of 200 reads 罚款200; the points line
	    // is built the same way, e.g. 扣分3 for 3 points.
	    viewHodler.moneyTextView.setText("罚款" + violation.getMoney());
	    viewHodler.pointsTextView.setText("扣分" + violation.getFen());
		return convertView;
	}

	public class ViewHodler {
	public TextView timeTextView;
	public TextView areaTextView;
	public TextView actTextView;
	public TextView moneyTextView;
	public TextView pointsTextView;

	}

}
