/*
 * Shows a list of card records as rows, choosing one of four row layouts from each record's nature
 * code. getItemViewType turns the code into a type, and getView uses that same type in three
 * steps. It builds a new row and caches its views in a holder, or takes the holder back from a
 * recycled row. It then fills the views with labelled text, an amount coloured through HTML, and
 * times reformatted with mFormat. The adapter keeps the caller's list by reference, and setList
 * only swaps that reference, so the caller must call notifyDataSetChanged before the rows change.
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
import com.belrero.carclub.model.CzCardMDL;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class UnitollDetailCzAdapter extends BaseAdapter {
	private List<CzCardMDL> mList;
	private LayoutInflater mInflater;
	private Context mContext;

	/**
	 * Used both to parse the record's time strings and to format them again, so every shown time
	 * ends up in this one pattern.
	 */
	private SimpleDateFormat mFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");

	/**
	 * Row type codes run from 1 to 4. getItemViewType never returns 0, and getViewTypeCount must
	 * stay above the largest code.
	 */
	final int TYPE_TXF = 1;
	final int TYPE_CP = 2;
	final int TYPE_CZ_WXF_ZJZY = 3;
	final int TYPE_QT = 4;

	public UnitollDetailCzAdapter(Context context, List<CzCardMDL> list) {
		this.mList = list;
		this.mContext = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getItemViewType(int position) {
		int type = 0;
		CzCardMDL cardMDL = mList.get(position);
		String nature = cardMDL.getNature();
		// The mapping is "00" or "02" to TYPE_TXF, "01" to TYPE_CP, and "a1", "a2", "a3" or "a5"
		// to TYPE_CZ_WXF_ZJZY. Any other code goes to TYPE_QT. Because equals is called on the
		// literals, a null nature also falls through to TYPE_QT.
		if ("00".equals(nature) || "02".equals(nature)) {
			type = TYPE_TXF;
		} else if ("01".equals(nature)) {
			type = TYPE_CP;
		} else if ("a1".equals(nature) || "a2".equals(nature) || "a3".equals(nature) || "a5".equals(nature)) {
			type = TYPE_CZ_WXF_ZJZY;
		} else {
			type = TYPE_QT;
		}
		return type;
	}

	public void setList(List<CzCardMDL> list) {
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
		// ListView needs each type returned by getItemViewType to be below this count. The largest
		// type is 4, so the count is 5.
		return 5;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderTxf holderTxf = null;
		ViewHolderCp holderCp = null;
		ViewHolderCWZ holderCWZ = null;
		ViewHolderQt holderQt = null;
		int type = getItemViewType(position);
		// A recycled row handed in by ListView always has the same view type as this position.
		// That is why the else branch can cast its tag to the holder class for that type.
		if (convertView == null) {
			switch (type) {
			case TYPE_TXF:
				convertView = mInflater.inflate(
						R.layout.list_unitoll_detail_cz_txf, null);
				holderTxf = new ViewHolderTxf();
				holderTxf.tvInstation = (TextView) convertView
						.findViewById(R.id.tvInstation);
				holderTxf.tvIntime = (TextView) convertView
						.findViewById(R.id.tvIntime);
				holderTxf.tvOutstation = (TextView) convertView
						.findViewById(R.id.tvOutstation);
				holderTxf.tvOuttime = (TextView) convertView
						.findViewById(R.id.tvOuttime);
				holderTxf.tvOut = (TextView) convertView
						.findViewById(R.id.tvOut);
				convertView.setTag(holderTxf);
				break;
			case TYPE_CP:
				convertView = mInflater.inflate(
						R.layout.list_unitoll_detail_cz_cp, null);
				holderCp = new ViewHolderCp();
				holderCp.tvOutstation = (TextView) convertView
						.findViewById(R.id.tvOutstation);
				holderCp.tvOuttime = (TextView) convertView
						.findViewById(R.id.tvOuttime);
				holderCp.tvOut = (TextView) convertView
						.findViewById(R.id.tvOut);
				convertView.setTag(holderCp);
				break;
			case TYPE_CZ_WXF_ZJZY:
				convertView = mInflater.inflate(
						R.layout.list_unitoll_detail_cz_cz_wxf_zjzy, null);
				holderCWZ = new ViewHolderCWZ();
				holderCWZ.tvNature = (TextView) convertView
						.findViewById(R.id.tvNature);
				holderCWZ.tvOutstation = (TextView) convertView
						.findViewById(R.id.tvOutstation);
				holderCWZ.tvOuttime = (TextView) convertView
						.findViewById(R.id.tvOuttime);
				holderCWZ.tvIn = (TextView) convertView.findViewById(R.id.tvIn);
				convertView.setTag(holderCWZ);
				break;
			case TYPE_QT:
				convertView = mInflater.inflate(
						R.layout.list_unitoll_detail_cz_qt, null);
				holderQt = new ViewHolderQt();
				holderQt.tvInstation = (TextView) convertView
						.findViewById(R.id.tvInstation);
				holderQt.tvOutstation = (TextView) convertView
						.findViewById(R.id.tvOutstation);
				holderQt.tvOuttime = (TextView) convertView
						.findViewById(R.id.tvOuttime);
				holderQt.tvOut = (TextView) convertView.findViewById(R.id.tvOut);
				convertView.setTag(holderQt);
				break;
			}
		} else {
			switch (type) {
			case TYPE_TXF:
				holderTxf = (ViewHolderTxf) convertView.getTag();
				break;
			case TYPE_CP:
				holderCp = (ViewHolderCp) convertView.getTag();
				break;
			case TYPE_CZ_WXF_ZJZY:
				holderCWZ = (ViewHolderCWZ) convertView.getTag();
				break;
			case TYPE_QT:
				holderQt = (ViewHolderQt) convertView.getTag();
				break;
			}
		}
		// At this point only the holder that matches type is non-null. Each case below must use
		// only that holder.
		CzCardMDL cardMDL = mList.get(position);
		switch (type) {
		case TYPE_TXF:

			holderTxf.tvInstation.setText("入口站点：" + cardMDL.getInstation());
			holderTxf.tvOutstation
					.setText("出口站点：" + cardMDL.getOutstation());

			// The amount is spliced into HTML so that only the number and its unit take the orange
			// colour, while the label keeps the default colour.
			Spanned out = Html
					.fromHtml("通行费用:<font color=\"#FD834C\">"
							+ cardMDL.getOut() + "元</font>");
			holderTxf.tvOut.setText(out);

			// A null or unparseable time leaves the field empty.
			holderTxf.tvIntime.setText("");
			if (cardMDL.getIntime() != null) {
				try {
					// Parsing and then formatting again normalises the time. For example,
					// "2020-01-05 08:30:45" parses up to the minutes, because parse ignores
					// trailing text, and is shown as "2020-01-05 08:30".
					String intime = mFormat
							.format(mFormat.parse(cardMDL.getIntime()));
					holderTxf.tvIntime.setText(intime);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			// The field is cleared first because a recycled row still holds the previous item's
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

			Spanned out1 = Html
					.fromHtml("充值金额:<font color=\"#FD834C\">"
							+ cardMDL.getOut() + "元</font>");
			holderCp.tvOut.setText(out1);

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
		case TYPE_CZ_WXF_ZJZY:
		 	// The type for this row was only chosen for a1, a2, a3 and a5, so str always gets one
		 	// of the three labels below. a1 and a5 share the same label.
		 	String nature = cardMDL.getNature();
		 	String str = "";
			if ("a1".equals(nature) || "a5".equals(nature)) {
			 	str = "充值";
			}
			else if ("a2".equals(nature)) {
				str = "伪消费";
			}
			else if ("a3".equals(nature)) {
				str = "资金转移";
			}
			holderCWZ.tvNature.setText(str);
			holderCWZ.tvOutstation.setText("充值地点:" + cardMDL.getOutstation());
			// Unlike the other row types, this one shows getIn as its amount, not getOut.
			Spanned in1 = Html
					.fromHtml("充值金额:<font color=\"#FD834C\">"
							+ cardMDL.getIn() + "元</font>");
			holderCWZ.tvIn.setText(in1);

			holderCWZ.tvOuttime.setText("");
			if (cardMDL.getOuttime() != null) {
				try {
					String outtime = mFormat.format(mFormat.parse(cardMDL
							.getOuttime()));
					holderCWZ.tvOuttime.setText("充值时间:" + outtime);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			break;
		case TYPE_QT:
			// TYPE_QT covers every nature code not matched above, so this layout is the fallback
			// for unknown records.
			holderQt.tvInstation.setText("收取方:" + cardMDL.getInstation());
			holderQt.tvOutstation
					.setText("支付地点:" + cardMDL.getOutstation());

			Spanned out2 = Html
					.fromHtml("消费金额:<font color=\"#FD834C\">"
							+ cardMDL.getOut() + "元</font>");
			holderQt.tvOut.setText(out2);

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
	 * Each holder class keeps the views of one layout, so findViewById runs only once, when a row
	 * is first inflated.
	 */
	class ViewHolderTxf {
		TextView tvInstation;
		TextView tvIntime;
		TextView tvOutstation;
		TextView tvOuttime;
		TextView tvOut;
	}

	class ViewHolderCp {
		TextView tvOutstation;
		TextView tvOuttime;
		TextView tvOut;
	}

	class ViewHolderCWZ {
		TextView tvNature;
		TextView tvOutstation;
		TextView tvOuttime;
		TextView tvIn;
	}

	class ViewHolderQt {
		TextView tvInstation;
		TextView tvOutstation;
		TextView tvOuttime;
		TextView tvOut;
	}
}
