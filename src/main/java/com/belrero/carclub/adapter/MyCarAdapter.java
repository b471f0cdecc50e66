/*
 * Lists the user's bound car plates for MyCarActivity. A tap asks the activity to make that plate
 * the default. A long press opens a shared confirmation dialog whose listener unbinds the plate.
 * The adapter holds one dialog for its whole life and gives it a new listener on each long press.
 */
package com.belrero.carclub.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.bean.Plate;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.personal.activity.mycar.MyCarActivity;
import com.belrero.carclub.personal.listener.UnBindCarNumberListener;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.UnifiedPromptDialog;

import java.util.List;

public class MyCarAdapter extends BaseAdapter {
	private List<Plate> mPlates;
	private LayoutInflater inflater;
	private MyCarActivity context;
	/**
	 * A single dialog is created with the adapter and reused by every row, so only one unbind
	 * prompt exists at a time.
	 */
	private UnifiedPromptDialog dialogMessage;
	/**
	 * Replaced on each long press, so the dialog's confirm button acts on the plate that was
	 * pressed most recently.
	 */
	private UnBindCarNumberListener bundListener;

	public MyCarAdapter(MyCarActivity context, List<Plate> mPlates) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.mPlates = mPlates;
		this.context = context;
		dialogMessage = new UnifiedPromptDialog(context);
	}

	public void changeStatue(List<Plate> mPlates) {
		this.mPlates = mPlates;
		MyCarAdapter.this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list gives a count of 0.
		return (mPlates != null && mPlates.size() > 0) ? mPlates.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mPlates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Plate plate = mPlates.get(position);
		ViewHodler viewHodler = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_mycar_item_list,
					parent, false);
			viewHodler = new ViewHodler();
			viewHodler.mycaritem_text = (TextView) convertView
					.findViewById(R.id.mycaritem_text);
			convertView.setTag(viewHodler);
		} else {
			viewHodler = (ViewHodler) convertView.getTag();
		}
		if (plate.getMark_default().equals("1")) {
			viewHodler.mycaritem_text.setText(StringUtils
					.getStringText(plate.getPlate_num()));
		}
		// The plate number is always written whatever the default mark is, so recycled rows never
		// keep an earlier plate.
		viewHodler.mycaritem_text.setText(StringUtils.getStringText(plate
				.getPlate_num()));

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Passes the login globals and "1" together with this row's plate, so the activity
				// sends the set-default request for it.
				context.doPostCarDefault(LoginManager.userID, LoginManager.token,
						"1", plate.getPlate_num());
			}
		});
		convertView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View arg0) {
				bundListener = new UnBindCarNumberListener(plate.getPlate_num(),
						dialogMessage, context, 0);
				// The dialog is shown before its title, button text and listener are set, so all
				// three are applied to the dialog that is already showing.
				if (dialogMessage != null) {
					dialogMessage.show();
					dialogMessage.setTitleText("是否解绑该车辆");
					dialogMessage.setSecondbtnText("确定");
					dialogMessage.setClicklistener(bundListener);
				}
				// Returning true consumes the long press, so the tap listener does not also fire
				// and set the plate as default.
				return true;
			}
		});

		return convertView;

	}

	public class ViewHodler {
		public TextView mycaritem_text;
	}
}
