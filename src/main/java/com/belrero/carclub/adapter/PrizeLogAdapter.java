/*
 * Binds a list of PrizeLogMDL records to list rows, one viewprizeloglayout per item. getView
 * reuses a recycled row through the ViewHolder kept in its tag, then fills the content, type,
 * value and date fields from the record at that position. The adapter reads the caller's list
 * directly, so count and items follow whatever that list holds when the widget asks.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.model.PrizeLogMDL;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PrizeLogAdapter extends BaseAdapter {
	private List<PrizeLogMDL> data;
	private Context ct;
	private LayoutInflater lflter;

	public PrizeLogAdapter(Context ct, List<PrizeLogMDL> data) {
		this.ct = ct;
		this.data = data;
		// The inflater is built once from the context and reused for every new row.
		this.lflter = LayoutInflater.from(ct);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an id follows the slot, not the record in it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vholder = null;
		// Only a freshly inflated row looks up its child views; a recycled row gets them back from
		// the tag set below.
		if (convertView == null) {
			convertView = lflter.inflate(R.layout.viewprizeloglayout, null);
			vholder = new ViewHolder();
			vholder.tvcontent = (TextView) convertView
					.findViewById(R.id.tvcontent);
			vholder.tvtype = (TextView) convertView.findViewById(R.id.tvtype);
			vholder.tvnumval = (TextView) convertView
					.findViewById(R.id.tvnumval);
			vholder.tvintime = (TextView) convertView
					.findViewById(R.id.tvintime);
			convertView.setTag(vholder);
		} else {
			vholder = (ViewHolder) convertView.getTag();
		}
		// A null entry skips every field assignment below.
		PrizeLogMDL prizeLogmdl = data.get(position);
		if (prizeLogmdl != null) {
			if (prizeLogmdl.getContent() != null) {
				vholder.tvcontent.setText(prizeLogmdl.getContent());
			} else {
				vholder.tvcontent.setText("");
			}

			if (prizeLogmdl.getIntime() != null) {
				// parse reads only the leading date and ignores any trailing time text, and format
				// writes just year-month-day, so the shown value is cut back to the date part.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
				Date nowTime;
				try {
					nowTime = dateFormat.parse(prizeLogmdl.getIntime());
					String intime = dateFormat.format(nowTime);
					vholder.tvintime.setText(intime);

				} catch (ParseException e) {
					// When the value does not start with a date, the exception is only printed and
					// tvintime is not written.
					e.printStackTrace();
				}

			} else {
				vholder.tvintime.setText("");
			}

			if (prizeLogmdl.getNumval() != null) {
				// Values of zero or more get a leading plus: "5" shows "+5", "0" shows "+0", while
				// "-3" keeps its own sign.
				if(Integer.parseInt(prizeLogmdl.getNumval())>=0){
					vholder.tvnumval.setText("+"+prizeLogmdl.getNumval());
				}else{
					vholder.tvnumval.setText(prizeLogmdl.getNumval());
				}
			} else {
				vholder.tvnumval.setText("");
			}

			if (prizeLogmdl.getType() != null) {
				vholder.tvtype.setText(prizeLogmdl.getType());
			} else {
				vholder.tvtype.setText("");
			}
		}
		return convertView;
	}

	class ViewHolder {
		TextView tvcontent;
		TextView tvtype;
		TextView tvnumval;
		TextView tvintime;
	}

}
