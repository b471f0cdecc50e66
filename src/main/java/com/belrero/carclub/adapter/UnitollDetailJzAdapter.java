/*
 * Shows a list of card records as rows in one of three layouts, picked from each record's nature
 * code. getItemViewType maps the code, and getView inflates a row and stores a holder in its tag,
 * or reads the holder back from a recycled row. It then fills in labels, the amount from
 * getRealfee coloured through HTML, and times reformatted with mFormat. There is no case for the
 * "a" codes, so any code other than "00", "01" or "02" is drawn with the TYPE_QT layout. setmList
 * replaces the list reference only, so the caller must call notifyDataSetChanged afterwards.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.model.JzCardMDL;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class UnitollDetailJzAdapter extends BaseAdapter {
	private List<JzCardMDL> mList;
	private LayoutInflater mInflater;
	private Context mContext;

	/**
	 * The same pattern is used to parse the incoming time strings and to format them for display.
	 */
	private SimpleDateFormat mFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");

	/**
	 * There is no type 3. TYPE_QT keeps the value 4, and that value sets the lower bound for
	 * getViewTypeCount.
	 */
	final int TYPE_TXF = 1;
	final int TYPE_CP = 2;
	final int TYPE_QT = 4;

	public UnitollDetailJzAdapter(Context context, List<JzCardMDL> list) {
		this.mList = list;
		this.mContext = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getItemViewType(int position) {
		int type = 0;
		JzCardMDL cardMDL = mList.get(position);
		String nature = cardMDL.getNature();
		// "00" and "02" map to TYPE_TXF and "01" maps to TYPE_CP. Everything else, including a
		// null nature, maps to TYPE_QT, because equals is called on the literal.
		if ("00".equals(nature) || "02".equals(nature)) {
			type = TYPE_TXF;
		} else if ("01".equals(nature)) {
			type = TYPE_CP;
		} else {
			type = TYPE_QT;
		}
		return type;
	}

	public void setmList(List<JzCardMDL> list) {
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// view types must lie below this count, and TYPE_QT is 4
		return 5;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderTxf holderTxf = null;
		ViewHolderCp holderCp = null;
		ViewHolderQt holderQt = null;
		int type = getItemViewType(position);
		if (convertView == null) {
			// A null convertView means a new row must be inflated and its holder attached through
			// setTag for later reuse.
			switch (type) {
			case TYPE_TXF:
				convertView = mInflater.inflate(
						R.layout.list_unitoll_detail_jz_txf, null);
				holderTxf = new ViewHolderTxf();
				holderTxf.tvInstation = (TextView) convertView
						.findViewById(R.id.tvInstation);
				holderTxf.tvIntime = (TextView) convertView
						.findViewById(R.id.tvIntime);
				holderTxf.tvOutstation = (TextView) convertView
						.findViewById(R.id.tvOutstation);
				holderTxf.tvOuttime = (TextView) convertView
						.findViewById(R.id.tvOuttime);
				holderTxf.tvRealfee = (TextView) convertView
						.findViewById(R.id.tvRealfee);
				convertView.setTag(holderTxf);
				break;
			case TYPE_CP:
				convertView = mInflater.inflate(
						R.layout.list_unitoll_detail_jz_cp, null);
				holderCp = new ViewHolderCp();
				holderCp.tvOutstation = (TextView) convertView
						.findViewById(R.id.tvOutstation);
				holderCp.tvOuttime = (TextView) convertView
						.findViewById(R.id.tvOuttime);
				holderCp.tvRealfee = (TextView) convertView.findViewById(R.id.tvRealfee);
				convertView.setTag(holderCp);
				break;
			case TYPE_QT:
				convertView = mInflater.inflate(
						R.layout.list_unitoll_detail_jz_qt, null);
				holderQt = new ViewHolderQt();
				holderQt.tvInstation = (TextView) convertView
						.findViewById(R.id.tvInstation);
				holderQt.tvOutstation = (TextView) convertView
						.findViewById(R.id.tvOutstation);
				holderQt.tvOuttime = (TextView) convertView
						.findViewById(R.id.tvOuttime);
				holderQt.tvRealfee = (TextView) convertView
						.findViewById(R.id.tvRealfee);
				convertView.setTag(holderQt);
				break;
			}
		} else {
			// ListView hands back only rows of the same view type, so the tag always holds the
			// holder class for this type.
			switch (type) {
			case TYPE_TXF:
				holderTxf = (ViewHolderTxf) convertView.getTag();
				break;
			case TYPE_CP:
				holderCp = (ViewHolderCp) convertView.getTag();
				break;
			case TYPE_QT:
				holderQt = (ViewHolderQt) convertView.getTag();
				break;
			}
		}
		// Only the holder that matches type was set above, and each case reads only its own
		// holder.
		JzCardMDL cardMDL = mList.get(position);
		switch (type) {
		case TYPE_TXF:

			holderTxf.tvInstation.setText("入口站点：" + cardMDL.getInstation());
			holderTxf.tvOutstation.setText("出口站点：" + cardMDL.getOutstation());

			// All three row types show getRealfee as their amount. The label in front of it
			// changes with the type.
			Spanned out = Html.fromHtml("通行费用:<font color=\"#FD834C\">"
					+ cardMDL.getRealfee() + "元</font>");
			holderTxf.tvRealfee.setText(out);

			// When the time is null or fails to parse, the field is left empty.
			holderTxf.tvIntime.setText("");
			if (cardMDL.getIntime() != null) {
				try {
					// The parse-then-format round trip drops anything past the minutes. For
					// example, "2020-01-05 08:30:45" is shown as "2020-01-05 08:30".
					String intime = mFormat
							.format(mFormat.parse(cardMDL.getIntime()));
					holderTxf.tvIntime.setText(intime);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			// The field is reset first so that a recycled row cannot keep the previous record's
			// time.
			holderTxf.tvOuttime.setText("");
			if (cardMDL.getOuttime() != null) {
				try {
					String outtime = mFormat.format(mFormat.parse(cardMDL.getOuttime()));
					holderTxf.tvOuttime.setText(outtime);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			break;
		case TYPE_CP:
			holderCp.tvOutstation.setText("充值地点:" + cardMDL.getOutstation());

			Spanned out1 = Html.fromHtml("充值金额:<font color=\"#FD834C\">"
					+ cardMDL.getRealfee() + "元</font>");
			holderCp.tvRealfee.setText(out1);

			holderCp.tvOuttime.setText("");
			if (cardMDL.getOuttime() != null) {
				try {
					String outtime = mFormat.format(mFormat.parse(cardMDL
							.getOuttime()));
					holderCp.tvOuttime.setText("充值时间:" + outtime);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			break;
		case TYPE_QT:
			// TYPE_QT is the fallback layout, and its labels describe a payment receiver and a
			// payment place.
			holderQt.tvInstation.setText("收取方:" + cardMDL.getInstation());
			holderQt.tvOutstation.setText("支付地点:" + cardMDL.getOutstation());

			Spanned out2 = Html.fromHtml("消费金额:<font color=\"#FD834C\">"
					+ cardMDL.getRealfee() + "元</font>");
			holderQt.tvRealfee.setText(out2);

			holderQt.tvOuttime.setText("");
			if (cardMDL.getOuttime() != null) {
				try {
					String outtime = mFormat.format(mFormat.parse(cardMDL
							.getOuttime()));
					holderQt.tvOuttime.setText("消费时间：" + outtime);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			break;
		}

		return convertView;
	}

	/**
	 * Each holder class mirrors the view ids of its layout. Adding a view to a layout needs a
	 * field here and a findViewById call in getView.
	 */
	class ViewHolderTxf {
		TextView tvInstation;
		TextView tvIntime;
		TextView tvOutstation;
		TextView tvOuttime;
		TextView tvRealfee;
	}

	class ViewHolderCp {
		TextView tvOutstation;
		TextView tvOuttime;
		TextView tvRealfee;
	}

	class ViewHolderQt {
		TextView tvInstation;
		TextView tvOutstation;
		TextView tvOuttime;
		TextView tvRealfee;
	}
}
