/*
 * Lets the user choose nine optional car-insurance add-ons with checkboxes and stores each choice
 * as a string in the "automobile_insurance" SharedPreferences store. The value is "0" for not
 * bought and "1" for bought; the glass and scratch add-ons instead store the position picked in a
 * CarinsureInsuranceTypeDialog. On first view creation the fragment registers a broadcast receiver
 * and fills the boxes from CarinsureManager's parity data if it has any, otherwise from its detail
 * data, which also disables every control. Checkbox listeners react to changes made by code as
 * well as by the user. Five of them refuse an add-on while its prerequisite key holds "0" and no
 * detail data exists. Broadcasts reset all boxes, reload the data, or check and uncheck single
 * add-ons.
 */
package com.belrero.carclub.fragment.carinsurefragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.carinsure.bean.CarinsuerDetailBean;
import com.belrero.carclub.activity.shopparity.bean.ParityMessage;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.manager.CarinsureManager;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtil;
import com.belrero.carclub.widget.CarinsureInsuranceTypeDialog;

public class CarinsureInsuranceTypeThreeFragment extends BaseFragment implements View.OnClickListener, RefreshInsureListener {

	@ViewInject(R.id.insurance_type_three_glass_breakage_checkbox)
	private CheckBox insurance_type_three_glass_breakage_checkbox;// 玻璃破损险

	@ViewInject(R.id.insurance_type_three_glass_breakage_text)
	private TextView insurance_type_three_glass_breakage_text;// 玻璃破损险状态

	@ViewInject(R.id.insurance_type_three_glass_breakage_text_ll)
	private LinearLayout insurance_type_three_glass_breakage_text_ll;// 玻璃破损险点击事件

	@ViewInject(R.id.insurance_type_three_car_body_scratches_checkbox)
	private CheckBox insurance_type_three_car_body_scratches_checkbox;// 车身划痕险

	@ViewInject(R.id.insurance_type_three_car_body_scratches_text)
	private TextView insurance_type_three_car_body_scratches_text;// 车身划痕险状态

	@ViewInject(R.id.insurance_type_three_car_body_scratches_text_ll)
	private LinearLayout insurance_type_three_car_body_scratches_text_ll;// 车身划痕险点击事件

	@ViewInject(R.id.insurance_type_three_car_loss_checkbox)
	private CheckBox insurance_type_three_car_loss_checkbox;// 不计免赔车损险

	@ViewInject(R.id.insurance_type_three_car_third_party_checkbox)
	private CheckBox insurance_type_three_car_third_party_checkbox;// 不计免赔三者险

	@ViewInject(R.id.insurance_type_three_robbery_checkbox)
	private CheckBox insurance_type_three_robbery_checkbox;// 不计免赔盗抢险

	@ViewInject(R.id.insurance_type_three_car_people_sear_checkbox)
	private CheckBox insurance_type_three_car_people_sear_checkbox;// 不计免赔车上人员险

	/**
	 * This add-on depends on the scratch add-on: its listener refuses it while
	 * carinsure_add_scratch is "0", and the scratch listener and dialog check or uncheck it along
	 * with scratch.
	 */
	@ViewInject(R.id.insurance_type_cheshen_checkbox)
	private CheckBox insurance_type_cheshen_checkbox;

	@ViewInject(R.id.insurance_type_zrx_checkbox)
	private CheckBox insurance_type_zrx_checkbox;// 自燃险

	@ViewInject(R.id.insurance_type_ssxsssx_checkbox)
	private CheckBox insurance_type_ssxsssx_checkbox;// 涉水行驶损失险

	private View view;

	/**
	 * Holds the dialog currently being built so that its own callback can dismiss it; each
	 * showDialog or showDialogCshhx call replaces it.
	 */
	private CarinsureInsuranceTypeDialog dialog;

	private SharedPreferencesUtil spUtils;

	/**
	 * Set before the checkbox is checked from the dialog callback, so that the resulting listener
	 * call sees true and does not open the dialog again.
	 */
	private boolean isBuyBlpsx = false;// 是否购买玻璃破损险

	private boolean isBuyCshhx = false;// 是否购买车身划痕险

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The inflated view is cached for the fragment's lifetime, so init runs and the receiver
		// is registered only once per instance.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_carinsure_insurance_type_three, container, false);
			init();
		} else {
			// A reused view may still be attached to the previous container, and Android will not
			// add a view that already has a parent, so it is detached first.
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		}

		return view;
	}

	private void init() {

		// Injection must come before the other init steps, because they all use the @ViewInject
		// fields, which are null until then.
		ViewUtils.inject(this, view);

		initView();

		// Data is loaded before listeners are attached, so the initial setChecked calls do not run
		// any listener.
		initDatas();

		initListener();
	}
	
	private void initView() {

		// 注册广播，接收勾选状态变化等
		IntentFilter filter = new IntentFilter();
		filter.addAction("CARINSURE_UPLOAD_SUCCESS_ACTION");
		filter.addAction("CARINSURE_UPLOAD_SUCCESS_TO_DETAIL_ACTION");
		filter.addAction("CHEXIAN_INSURE_TO_CHECH_THREE_CHECKBOX_CSX");
		filter.addAction("CHEXIAN_INSURE_TO_CHECH_THREE_CHECKBOX_SYDSZ");
		filter.addAction("CHEXIAN_INSURE_TO_CHECH_THREE_CHECKBOX_DQX");
		filter.addAction("CHEXIAN_INSURE_TO_CHECH_THREE_CHECKBOX_CSRYX");
		filter.addAction("CHEXIAN_INSURE_TO_CHECH_THREE_UNCHECKBOX_CSX");
		filter.addAction("CHEXIAN_INSURE_TO_CHECH_THREE_UNCHECKBOX_SYDSZ");
		filter.addAction("CHEXIAN_INSURE_TO_CHECH_THREE_UNCHECKBOX_DQX");
		filter.addAction("CHEXIAN_INSURE_TO_CHECH_THREE_UNCHECKBOX_CSRYX");

		// Not exported, so broadcasts from other apps are not delivered to this receiver; it is
		// unregistered on the activity in onDestroy.
		ContextCompat.registerReceiver(getActivity(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

		// 实例化保存
		spUtils = new SharedPreferencesUtil(getActivity(), "automobile_insurance");

	}

	private void initDatas() {

		// Parity data takes priority, and detail data is read only when there is no parity
		// message.
		ParityMessage message = CarinsureManager.getInstance().getParityData();

		if (message == null) {
			refreshUIFromDetail();
		} else {
			refreshUIFromParity(message);
		}

	}

	private void initListener() {

		insurance_type_three_glass_breakage_text_ll.setOnClickListener(this);
		insurance_type_three_car_body_scratches_text_ll.setOnClickListener(this);

		// Checking the box does not save anything itself; the dialog callback saves the chosen
		// position. Unchecking saves "0" and resets the label.
		insurance_type_three_glass_breakage_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {// 勾选
					// The flag blocks a second dialog when the dialog callback checks the box, or
					// when a refresh checks it after a tier has been chosen.
					if (!isBuyBlpsx) {
						showDialog(insurance_type_three_glass_breakage_text, 4, "carinsure_add_fracture",
								insurance_type_three_glass_breakage_checkbox);
						isBuyBlpsx = true;
					}
				} else {// 取消勾选
					isBuyBlpsx = false;
					saveCarinsureMessage("carinsure_add_fracture", "0");// 未购买 传0
					insurance_type_three_glass_breakage_text.setText("未买");
				}
			}

		});

		// Works like the glass listener, but unchecking also clears the dependent cheshen box,
		// which in turn stores "0" for carinsure_add_cheshen.
		insurance_type_three_car_body_scratches_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {// 勾选
					if (!isBuyCshhx) {
						showDialogCshhx(insurance_type_three_car_body_scratches_text, 5,
								"carinsure_add_scratch", insurance_type_three_car_body_scratches_checkbox);
						isBuyCshhx = true;
					}
				} else {// 取消勾选
					isBuyCshhx = false;
					saveCarinsureMessage("carinsure_add_scratch", "0");// 未购买 传0
					insurance_type_three_car_body_scratches_text.setText("未买");
					insurance_type_cheshen_checkbox.setChecked(false);
				}
			}

		});

		insurance_type_three_car_loss_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Like the other add-ons, this main-insurance check runs only without detail
				// data.
				if (isChecked) {
					// getStringText turns null into "", so a missing or empty basic-loss value is
					// not "0" and the add-on is allowed.
					String msg = findCarinsureMessage("carinsure_basic_loss");
					if (isToast() && getStringText(msg).equals("0")) {
						MyToast.getInstance(getActivity()).show("亲，同时购买相应主险，才可购买该附加险哦", Toast.LENGTH_SHORT);
						// Unchecking here re-enters this listener with isChecked false, which also
						// saves "0"; the explicit save on the next line repeats that.
						insurance_type_three_car_loss_checkbox.setChecked(false);
						saveCarinsureMessage("carinsure_add_loss", "0");// 未购买 传0
					} else {// 勾选 传1
						saveCarinsureMessage("carinsure_add_loss", "1");
					}
				} else {// 取消勾选 传0
					saveCarinsureMessage("carinsure_add_loss", "0");
				}

			}
		});

		// Same prerequisite pattern as car loss, keyed on carinsure_basic_third_party. The early
		// return keeps the "1" save from running after a refusal.
		insurance_type_three_car_third_party_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					if (isToast()) {
						String msg = findCarinsureMessage("carinsure_basic_third_party");
						if (getStringText(msg).equals("0")) {
							MyToast.getInstance(getActivity()).show("亲，同时购买相应主险，才可购买该附加险哦", Toast.LENGTH_SHORT);
							insurance_type_three_car_third_party_checkbox.setChecked(false);
							saveCarinsureMessage("carinsure_add_third_party", "0");
							return;
						}
					}
					saveCarinsureMessage("carinsure_add_third_party", "1");
				} else {
					saveCarinsureMessage("carinsure_add_third_party", "0");
				}

			}
		});

		insurance_type_three_robbery_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					if (isToast()) {
						String msg = findCarinsureMessage("carinsure_basic_robbery");
						if (getStringText(msg).equals("0")) {
							MyToast.getInstance(getActivity()).show("亲，同时购买相应主险，才可购买该附加险哦", Toast.LENGTH_SHORT);
							insurance_type_three_robbery_checkbox.setChecked(false);
							saveCarinsureMessage("carinsure_add_robbery", "0");
							return;
						}
					}
					saveCarinsureMessage("carinsure_add_robbery", "1");
				} else {
					saveCarinsureMessage("carinsure_add_robbery", "0");
				}

			}
		});

		// The seat add-on needs at least one of the two seat main coverages. It is refused only
		// when both the driver and passenger values are exactly "0".
		insurance_type_three_car_people_sear_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					if (isToast()) {
						String driver = findCarinsureMessage("carinsure_basic_seat_responsibility_driver");
						String passenger = findCarinsureMessage("carinsure_basic_seat_responsibility_passenger");

						if (getStringText(driver).equals("0") && getStringText(passenger).equals("0")) {
							MyToast.getInstance(getActivity()).show("亲，同时购买相应主险，才可购买该附加险哦", Toast.LENGTH_SHORT);
							insurance_type_three_car_people_sear_checkbox.setChecked(false);
							saveCarinsureMessage("carinsure_add_seat_responsibility_of_car", "0");
							return;
						}
					}
					saveCarinsureMessage("carinsure_add_seat_responsibility_of_car", "1");
				} else {
					saveCarinsureMessage("carinsure_add_seat_responsibility_of_car", "0");
				}

			}
		});

		// The prerequisite here is the scratch add-on stored by this fragment, not a main
		// coverage. After a dialog choice, showDialogCshhx sets carinsure_add_scratch before it
		// checks this box.
		insurance_type_cheshen_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					if (isToast()) {
						String msg = findCarinsureMessage("carinsure_add_scratch");
						if (getStringText(msg).equals("0")) {
							MyToast.getInstance(getActivity()).show("亲，同时购买相应主险，才可购买该附加险哦", Toast.LENGTH_SHORT);
							saveCarinsureMessage("carinsure_add_cheshen", "0");
							insurance_type_cheshen_checkbox.setChecked(false);
							return;
						}
					}
					saveCarinsureMessage("carinsure_add_cheshen", "1");
				} else {
					saveCarinsureMessage("carinsure_add_cheshen", "0");
				}

			}

		});

		// The two remaining add-ons have no prerequisite; they only mirror the checkbox state as
		// "1" or "0".
		insurance_type_zrx_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				if (isChecked) {
					saveCarinsureMessage("carinsure_add_zrx", "1");
				} else {
					saveCarinsureMessage("carinsure_add_zrx", "0");
				}

			}

		});

		insurance_type_ssxsssx_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					saveCarinsureMessage("carinsure_add_ssxsssx", "1");
				} else {
					saveCarinsureMessage("carinsure_add_ssxsssx", "0");
				}

			}

		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.insurance_type_three_glass_breakage_text_ll:// 玻璃破损险
			// The flag is cleared before the dialog opens, so if the dialog is closed without a
			// choice, checking the box later still opens it.
			isBuyBlpsx = false;
			showDialog(insurance_type_three_glass_breakage_text, 4, "carinsure_add_fracture",
					insurance_type_three_glass_breakage_checkbox);
			break;
		case R.id.insurance_type_three_car_body_scratches_text_ll:// 车身划痕险
			isBuyCshhx = false;
			showDialogCshhx(insurance_type_three_car_body_scratches_text, 5, "carinsure_add_scratch",
					insurance_type_three_car_body_scratches_checkbox);
			break;
		}
	}

	/**
	 * Builds the tier dialog for the glass add-on; flag is passed straight to the dialog. The
	 * dialog is shown only when no detail data exists, so when a detail refresh checks the box,
	 * the listener builds the dialog but never shows it.
	 */
	private void showDialog(View v, final int flag, final String key, final View checkbox) {

		final TextView tv = (TextView) v;
		final CheckBox cb = (CheckBox) checkbox;

		dialog = null;

		dialog = new CarinsureInsuranceTypeDialog(getActivity(), new CarinsureInsuranceTypeDialog.MyOnCallBackListener() {

			@Override
			public void onClick(String text, int position) {
				if (text != null) {
					tv.setText(text);
					// The position is stored as a decimal string, for example 2 becomes "2", and
					// refreshCheckDatas later uses it as the index into the string array.
					saveCarinsureMessage(key, position + "");
				}
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}

				// The flag is set before setChecked so that the listener call this triggers does
				// not reopen the dialog. A null text skips the save, but because "" is not "未买" it
				// still leaves the box checked.
				if (getStringText(text).equals("未买")) {
					isBuyBlpsx = false;
					cb.setChecked(false);
				} else {
					isBuyBlpsx = true;
					cb.setChecked(true);
				}
			}

		}, flag);

		CarinsuerDetailBean.CarinsuerDetailData data = CarinsureManager.getInstance().getDetailData();

		if (data == null) {
			dialog.show();
		}
	}

	/**
	 * Same as showDialog but for the scratch add-on and its own flag. The chosen tier also checks
	 * or unchecks the dependent cheshen box.
	 */
	private void showDialogCshhx(View v, final int flag, final String key, final View chechbox) {

		final TextView tv = (TextView) v;
		final CheckBox cb = (CheckBox) chechbox;

		dialog = null;

		dialog = new CarinsureInsuranceTypeDialog(getActivity(), new CarinsureInsuranceTypeDialog.MyOnCallBackListener() {

			@Override
			public void onClick(String text, int position) {
				if (text != null) {
					tv.setText(text);
					saveCarinsureMessage(key, position + "");
				}
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}

				// Scratch is saved before cheshen is checked, so the cheshen listener's
				// prerequisite read sees the new scratch value instead of "0".
				if (getStringText(text).equals("未买")) {
					isBuyCshhx = false;
					cb.setChecked(false);
					insurance_type_cheshen_checkbox.setChecked(false);
				} else {
					isBuyCshhx = true;
					cb.setChecked(true);
					insurance_type_cheshen_checkbox.setChecked(true);
				}
			}

		}, flag);

		CarinsuerDetailBean.CarinsuerDetailData data = CarinsureManager.getInstance().getDetailData();

		if (data == null) {
			dialog.show();
		}
	}

	/**
	 * Creates the preferences helper lazily in case this is called before initView has set it;
	 * both branches then write the same key.
	 */
	private void saveCarinsureMessage(String key, String text) {
		if (spUtils == null) {
			spUtils = new SharedPreferencesUtil(getActivity(), "automobile_insurance");
			spUtils.setString(key, text);
		} else {
			spUtils.setString(key, text);
		}
	}

	/**
	 * Does nothing here; the CARINSURE_UPLOAD_SUCCESS_TO_DETAIL_ACTION broadcast reloads the data
	 * through initDatas instead.
	 */
	@Override
	public void refreshData() {

	}

	/**
	 * Maps a stored tier value to the checkbox and label. For example, type "2" checks the box and
	 * shows res[2]. "0" unchecks the box and shows "未买", a non-numeric type checks the box but
	 * leaves the label unchanged, and an index past the end of res also leaves the label
	 * unchanged.
	 */
	private void refreshCheckDatas(String type, String[] res, View textView, View checkBox) {
		TextView tv = (TextView) textView;
		CheckBox cb = (CheckBox) checkBox;
		if (type.equals("0")) {
			cb.setChecked(false);
			tv.setText("未买");
		} else {
			// Checking the box runs its listener, which may build the tier dialog and set the
			// bought flag; the label is set afterwards, so it overrides any text the listener
			// wrote.
			cb.setChecked(true);
			int index = 0;
			try {
				index = Integer.parseInt(type);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				return;
			}

			if (index < res.length) {
				String text = res[index];
				if (text != null) {
					tv.setText(text);
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		getActivity().unregisterReceiver(receiver);

	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Clears every box. Each unchecking runs its listener, which stores "0" for that
			// add-on; the glass and scratch labels are then reset explicitly.
			if (intent.getAction().equals("CARINSURE_UPLOAD_SUCCESS_ACTION")) {
				insurance_type_three_glass_breakage_checkbox.setChecked(false);
				insurance_type_three_car_body_scratches_checkbox.setChecked(false);
				insurance_type_three_car_loss_checkbox.setChecked(false);
				insurance_type_three_car_third_party_checkbox.setChecked(false);
				insurance_type_three_robbery_checkbox.setChecked(false);
				insurance_type_three_car_people_sear_checkbox.setChecked(false);

				insurance_type_cheshen_checkbox.setChecked(false);
				insurance_type_zrx_checkbox.setChecked(false);
				insurance_type_ssxsssx_checkbox.setChecked(false);

				insurance_type_three_glass_breakage_text.setText("未买");
				insurance_type_three_car_body_scratches_text.setText("未买");
			} else if (intent.getAction().equals("CARINSURE_UPLOAD_SUCCESS_TO_DETAIL_ACTION")) {
				try {
					// Re-reads parity or detail data; with detail data this also disables the
					// controls. Any exception is printed and then ignored.
					initDatas();
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (intent.getAction().equals("CHEXIAN_INSURE_TO_CHECH_THREE_CHECKBOX_CSX")) {
				// Checking the box runs the car-loss listener first, including its prerequisite
				// check and save, before this line stores "1".
				insurance_type_three_car_loss_checkbox.setChecked(true);
				saveCarinsureMessage("carinsure_add_loss", "1");
			} else if (intent.getAction().equals("CHEXIAN_INSURE_TO_CHECH_THREE_CHECKBOX_SYDSZ")) {
				insurance_type_three_car_third_party_checkbox.setChecked(true);
				saveCarinsureMessage("carinsure_add_third_party", "1");
			} else if (intent.getAction().equals("CHEXIAN_INSURE_TO_CHECH_THREE_CHECKBOX_DQX")) {
				insurance_type_three_robbery_checkbox.setChecked(true);
				saveCarinsureMessage("carinsure_add_robbery", "1");
			} else if (intent.getAction().equals("CHEXIAN_INSURE_TO_CHECH_THREE_CHECKBOX_CSRYX")) {
				insurance_type_three_car_people_sear_checkbox.setChecked(true);
				saveCarinsureMessage("carinsure_add_seat_responsibility_of_car", "1");
			} else if (intent.getAction().equals("CHEXIAN_INSURE_TO_CHECH_THREE_UNCHECKBOX_CSX")) {
				insurance_type_three_car_loss_checkbox.setChecked(false);
				saveCarinsureMessage("carinsure_add_loss", "0");
			} else if (intent.getAction().equals("CHEXIAN_INSURE_TO_CHECH_THREE_UNCHECKBOX_SYDSZ")) {
				insurance_type_three_car_third_party_checkbox.setChecked(false);
				saveCarinsureMessage("carinsure_add_third_party", "0");
			} else if (intent.getAction().equals("CHEXIAN_INSURE_TO_CHECH_THREE_UNCHECKBOX_DQX")) {
				insurance_type_three_robbery_checkbox.setChecked(false);
				saveCarinsureMessage("carinsure_add_robbery", "0");
			} else if (intent.getAction().equals("CHEXIAN_INSURE_TO_CHECH_THREE_UNCHECKBOX_CSRYX")) {
				// Unlike the other uncheck actions, this one takes effect only when both seat main
				// coverages are stored as "0".
				boolean isUnAllChecked = isUnCheck();
				if (isUnAllChecked) {// 车上人员座位险去掉勾选并传0
					insurance_type_three_car_people_sear_checkbox.setChecked(false);
					saveCarinsureMessage("carinsure_add_seat_responsibility_of_car", "0");
				}
			}
		}

	};

	/**
	 * 司机座位险和乘客座位险均为未购买（"0"）时返回true，反之false
	 */
	private boolean isUnCheck() {
		// Stays false when either value is null or empty, so with driver "0" and passenger "" the
		// seat add-on is left checked.
		boolean isUnAllChecked = false;
		String driver = findCarinsureMessage("carinsure_basic_seat_responsibility_driver");
		String passenger = findCarinsureMessage("carinsure_basic_seat_responsibility_passenger");

		if (TextUtils.isEmpty(driver)) {

		} else {
			if (TextUtils.isEmpty(passenger)) {

			} else {
				if (driver.equals("0") && passenger.equals("0")) {
					isUnAllChecked = true;
				}
			}
		}
		return isUnAllChecked;
	}

	/**
	 * The two tier add-ons are applied whenever their value is non-empty, including "0", and the
	 * raw value is saved. The other seven change only on "1", so "0" or empty leaves their box and
	 * stored value untouched.
	 */
	private void refreshUIFromParity(ParityMessage message) {
		String blpsx_baoe = message.getCarinsure_add_fracture();
		String cshhx_baoe = message.getCarinsure_add_scratch();
		String bjmp_csx_baoe = message.getCarinsure_add_loss();
		String bjmp_dxzrx_baoe = message.getCarinsure_add_third_party();
		String bjmp_dqx_baoe = message.getCarinsure_add_robbery();
		String bjmp_csryx_baoe = message.getAdd_seat_responsibility_of_car();
		String waiver_of_deductible = message.getCarinsure_add_cheshen();
		String spontaneous_combustion = message.getCarinsure_add_zrx();
		String wading_driving = message.getCarinsure_add_ssxsssx();

		if (!TextUtils.isEmpty(blpsx_baoe)) {
			String[] res = getActivity().getResources().getStringArray(R.array.carinsure_xianzhong_glass_breakage);
			refreshCheckDatas(blpsx_baoe, res, insurance_type_three_glass_breakage_text,
					insurance_type_three_glass_breakage_checkbox);
			saveCarinsureMessage("carinsure_add_fracture", blpsx_baoe);
		}

		if (!TextUtils.isEmpty(cshhx_baoe)) {
			String[] res = getActivity().getResources().getStringArray(R.array.carinsure_xianzhong_car_body_scratchese);
			refreshCheckDatas(cshhx_baoe, res, insurance_type_three_car_body_scratches_text,
					insurance_type_three_car_body_scratches_checkbox);

			// Saved after refreshCheckDatas because checking the box runs the scratch listener;
			// the raw parity value is written last.
			saveCarinsureMessage("carinsure_add_scratch", cshhx_baoe);
		}

		setOrdinaryText(bjmp_csx_baoe, "carinsure_add_loss", insurance_type_three_car_loss_checkbox);
		setOrdinaryText(bjmp_dxzrx_baoe, "carinsure_add_third_party",
				insurance_type_three_car_third_party_checkbox);
		setOrdinaryText(bjmp_dqx_baoe, "carinsure_add_robbery", insurance_type_three_robbery_checkbox);
		setOrdinaryText(bjmp_csryx_baoe, "carinsure_add_seat_responsibility_of_car",
				insurance_type_three_car_people_sear_checkbox);
		setOrdinaryText(waiver_of_deductible, "carinsure_add_cheshen", insurance_type_cheshen_checkbox);
		setOrdinaryText(spontaneous_combustion, "carinsure_add_zrx", insurance_type_zrx_checkbox);
		setOrdinaryText(wading_driving, "carinsure_add_ssxsssx", insurance_type_ssxsssx_checkbox);
	}

	/**
	 * Makes every control read-only and copies the record's values onto the boxes, without saving
	 * them directly. Nothing happens if there is no detail data or no record.
	 */
	private void refreshUIFromDetail() {
		CarinsuerDetailBean.CarinsuerDetailData data = CarinsureManager.getInstance().getDetailData();

		if (data != null) {
			// setEnabled only blocks user taps; the setChecked calls below still run the
			// listeners. Those listeners store "1" because isToast is false here, and for glass
			// and scratch they build a tier dialog without showing it.
			insurance_type_three_glass_breakage_text.setEnabled(false);
			insurance_type_three_car_body_scratches_text.setEnabled(false);
			insurance_type_three_glass_breakage_checkbox.setEnabled(false);
			insurance_type_three_car_body_scratches_checkbox.setEnabled(false);
			insurance_type_three_car_loss_checkbox.setEnabled(false);
			insurance_type_three_car_third_party_checkbox.setEnabled(false);
			insurance_type_three_robbery_checkbox.setEnabled(false);
			insurance_type_three_car_people_sear_checkbox.setEnabled(false);
			insurance_type_cheshen_checkbox.setEnabled(false);
			insurance_type_zrx_checkbox.setEnabled(false);
			insurance_type_ssxsssx_checkbox.setEnabled(false);
			CarinsuerDetailBean.Record record = data.getRecord();

			if (record != null) {
				String blpsx_baoe = record.getGlass_breakage();
				String cshhx_baoe = record.getCar_body_scratches();
				String bjmp_csx_baoe = record.getWaiver_of_car_damage();
				String bjmp_dxzrx_baoe = record.getWaiver_of_third_part_liability();
				String bjmp_dqx_baoe = record.getWaiver_of_theft_robbery();
				String bjmp_csryx_baoe = record.getWaiver_of_passenger();
				String waiver_of_deductible = record.getWaiver_of_deductible();
				String spontaneous_combustion = record.getSpontaneous_combustion();
				String wading_driving = record.getWading_driving();

				if (!TextUtils.isEmpty(blpsx_baoe)) {
					String[] res = getActivity().getResources().getStringArray(
							R.array.carinsure_xianzhong_glass_breakage);
					refreshCheckDatas(blpsx_baoe, res, insurance_type_three_glass_breakage_text,
							insurance_type_three_glass_breakage_checkbox);
				}

				if (!TextUtils.isEmpty(cshhx_baoe)) {
					String[] res = getActivity().getResources().getStringArray(
							R.array.carinsure_xianzhong_car_body_scratchese);
					refreshCheckDatas(cshhx_baoe, res, insurance_type_three_car_body_scratches_text,
							insurance_type_three_car_body_scratches_checkbox);
				}

				setXianzhongStatus(bjmp_csx_baoe, insurance_type_three_car_loss_checkbox);
				setXianzhongStatus(bjmp_dxzrx_baoe, insurance_type_three_car_third_party_checkbox);
				setXianzhongStatus(bjmp_dqx_baoe, insurance_type_three_robbery_checkbox);
				setXianzhongStatus(bjmp_csryx_baoe, insurance_type_three_car_people_sear_checkbox);
				setXianzhongStatus(waiver_of_deductible, insurance_type_cheshen_checkbox);
				setXianzhongStatus(spontaneous_combustion, insurance_type_zrx_checkbox);
				setXianzhongStatus(wading_driving, insurance_type_ssxsssx_checkbox);
			}

		}
	}

	/**
	 * Reads share the helper with saveCarinsureMessage and create it lazily in the same way; an
	 * absent key yields whatever the helper's getString returns.
	 */
	private String findCarinsureMessage(String key) {
		String text;
		if (spUtils == null) {
			spUtils = new SharedPreferencesUtil(getActivity(), "automobile_insurance");
			text = spUtils.getString(key);
		} else {
			text = spUtils.getString(key);
		}
		return text;
	}

	/**
	 * Makes null and "" compare safely with equals; both become "", which matches neither "0" nor
	 * "1".
	 */
	private String getStringText(String text) {
		if (TextUtils.isEmpty(text)) {
			return "";
		} else {
			return text;
		}
	}

	/**
	 * Only a value of exactly "1" changes the box, and only to checked. Any other value leaves the
	 * current state, so this never unchecks.
	 */
	private void setXianzhongStatus(String text, CheckBox checbox) {
		if (!TextUtils.isEmpty(text)) {
			if (text.equals("1")) {
				checbox.setChecked(true);
			}
		}
	}

	/**
	 * 没有保单详情数据时需要提示，返回true；展示详情时不提示
	 */
	private boolean isToast() {
		CarinsuerDetailBean.CarinsuerDetailData data = CarinsureManager.getInstance().getDetailData();

		if (data == null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Like setXianzhongStatus, but also stores the "1" explicitly, so the key is written even when
	 * the box was already checked and its listener did not run.
	 */
	private void setOrdinaryText(String text, String key, CheckBox cb) {
		if (!TextUtils.isEmpty(text)) {
			if (text.equals("1")) {
				cb.setChecked(true);
				saveCarinsureMessage(key, text);
			}
		}
	}

}
