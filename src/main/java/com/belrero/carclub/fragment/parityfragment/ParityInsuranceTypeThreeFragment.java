/*
 * Shows a panel of insurance add-on checkboxes and keeps each one's state as a "1"/"0" (or dialog
 * position) string in the "automobile_insurance" preferences store, through saveCarinsureMessage
 * and findParityMessage, which share one lazily created spUtils. Checking a guarded add-on first
 * reads its matching basic-cover key and, when that holds "0", shows a toast, unchecks the box and
 * stores "0". A broadcast receiver, registered once when the view is first built, lets other
 * screens tick or untick four of the boxes. Two rows open a CarinsureInsuranceTypeDialog whose
 * chosen text and position are saved, and the isBuyBlpsx/isBuyCshhx flags stop the checkbox
 * listeners from reopening that dialog when its own callback checks the box.
 */
package com.belrero.carclub.fragment.parityfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtil;
import com.belrero.carclub.widget.CarinsureInsuranceTypeDialog;
import com.belrero.carclub.widget.CarinsureInsuranceTypeDialog.MyOnCallBackListener;

public class ParityInsuranceTypeThreeFragment extends BaseFragment implements OnClickListener {

	/**
	 * Root view kept across onCreateView calls, so injection, listeners and receiver registration
	 * happen only on the first inflate.
	 */
	private View view;
	@ViewInject(R.id.parity_insurance_three_bjmp_csx_checkbox)
	private CheckBox parity_insurance_three_bjmp_csx_checkbox;
	@ViewInject(R.id.parity_insurance_three_bjmp_dszrx_checkbox)
	private CheckBox parity_insurance_three_bjmp_dszrx_checkbox;
	@ViewInject(R.id.parity_insurance_three_bjmp_dqx_checkbox)
	private CheckBox parity_insurance_three_bjmp_dqx_checkbox;
	@ViewInject(R.id.parity_insurance_three_bjmp_csryzwx_checkbox)
	private CheckBox parity_insurance_three_bjmp_csryzwx_checkbox;
	@ViewInject(R.id.parity_insurance_three_blps_checkbox)
	private CheckBox parity_insurance_three_blps_checkbox;
	@ViewInject(R.id.parity_insurance_three_blps_text_ll)
	private LinearLayout parity_insurance_three_blps_text_ll;
	@ViewInject(R.id.parity_insurance_three_blps_text)
	private TextView parity_insurance_three_blps_text;
	@ViewInject(R.id.parity_insurance_three_cshh_checkbox)
	private CheckBox parity_insurance_three_cshh_checkbox;
	@ViewInject(R.id.parity_insurance_three_cshh_text_ll)
	private LinearLayout parity_insurance_three_cshh_text_ll;
	@ViewInject(R.id.parity_insurance_three_cshh_text)
	private TextView parity_insurance_three_cshh_text;
	@ViewInject(R.id.parity_insurance_three_bjmp_cshh_checkbox)
	private CheckBox parity_insurance_three_bjmp_cshh_checkbox;
	@ViewInject(R.id.parity_insurance_three_ssxsssx_checkbox)
	private CheckBox parity_insurance_three_ssxsssx_checkbox;
	@ViewInject(R.id.parity_insurance_three_zrx_checkbox)
	private CheckBox parity_insurance_three_zrx_checkbox;

	/**
	 * Shared by both dialog helpers; each call replaces it, and the callback reads this field to
	 * dismiss whichever dialog is current.
	 */
	private CarinsureInsuranceTypeDialog dialog;
	/**
	 * Created on first use by saveCarinsureMessage or findParityMessage, whichever runs first.
	 */
	private SharedPreferencesUtil spUtils;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// On a later call the cached view may still be attached to the previous container, and a
		// View can have only one parent, so it is detached before being returned for reattachment.
		if (view == null) {
			view = inflater.inflate(
					R.layout.fragment_parity_insurance_type_three, container,
					false);
			init();
		} else {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		}
		return view;
	}

	private void init() {
		ViewUtils.inject(this, view);
		initView();
		initListener();
	}

	/**
	 * Despite the name, this only registers the receiver; the injected widgets are already bound
	 * by ViewUtils.inject in init.
	 */
	private void initView() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("CHEXIAN_TO_CHECH_THREE_CHECKBOX_CSX");
		filter.addAction("CHEXIAN_TO_CHECH_THREE_CHECKBOX_SYDSZ");
		filter.addAction("CHEXIAN_TO_CHECH_THREE_CHECKBOX_DQX");
		filter.addAction("CHEXIAN_TO_CHECH_THREE_CHECKBOX_CSRYX");
		filter.addAction("CHEXIAN_TO_CHECH_THREE_UNCHECKBOX_CSX");
		filter.addAction("CHEXIAN_TO_CHECH_THREE_UNCHECKBOX_SYDSZ");
		filter.addAction("CHEXIAN_TO_CHECH_THREE_UNCHECKBOX_DQX");
		filter.addAction("CHEXIAN_TO_CHECH_THREE_UNCHECKBOX_CSRYX");
		// Not exported, so only broadcasts sent from within this app reach the receiver; onDestroy
		// removes it.
		ContextCompat.registerReceiver(getActivity(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Each CHECKBOX action ticks a box and stores "1"; each UNCHECKBOX action clears it
			// and stores "0". setChecked fires the box's own listener first when the state
			// actually changes, and the save that follows then overwrites whatever that listener
			// stored.
			if (intent.getAction().equals("CHEXIAN_TO_CHECH_THREE_CHECKBOX_CSX")) {
				parity_insurance_three_bjmp_csx_checkbox.setChecked(true);
				saveCarinsureMessage("carinsure_add_loss", "1");
			} else if (intent.getAction().equals(
					"CHEXIAN_TO_CHECH_THREE_CHECKBOX_SYDSZ")) {
				parity_insurance_three_bjmp_dszrx_checkbox.setChecked(true);
				saveCarinsureMessage("carinsure_add_third_party", "1");
			} else if (intent.getAction().equals(
					"CHEXIAN_TO_CHECH_THREE_CHECKBOX_DQX")) {
				parity_insurance_three_bjmp_dqx_checkbox.setChecked(true);
				saveCarinsureMessage("carinsure_add_robbery", "1");
			} else if (intent.getAction().equals(
					"CHEXIAN_TO_CHECH_THREE_CHECKBOX_CSRYX")) {
				parity_insurance_three_bjmp_csryzwx_checkbox.setChecked(true);
				saveCarinsureMessage("carinsure_add_seat_responsibility_of_car",
						"1");
			} else if (intent.getAction().equals(
					"CHEXIAN_TO_CHECH_THREE_UNCHECKBOX_CSX")) {
				parity_insurance_three_bjmp_csx_checkbox.setChecked(false);
				saveCarinsureMessage("carinsure_add_loss", "0");
			} else if (intent.getAction().equals(
					"CHEXIAN_TO_CHECH_THREE_UNCHECKBOX_SYDSZ")) {
				parity_insurance_three_bjmp_dszrx_checkbox.setChecked(false);
				saveCarinsureMessage("carinsure_add_third_party", "0");
			} else if (intent.getAction().equals(
					"CHEXIAN_TO_CHECH_THREE_UNCHECKBOX_DQX")) {
				parity_insurance_three_bjmp_dqx_checkbox.setChecked(false);
				saveCarinsureMessage("carinsure_add_robbery", "0");
			} else if (intent.getAction().equals(
					"CHEXIAN_TO_CHECH_THREE_UNCHECKBOX_CSRYX")) {
				// The seat add-on is only cleared when both seat basic keys are set and both are
				// "0"; for example, driver "0" with passenger unset leaves the box as it is.
				boolean unCheck = isUnCheck();
				if (unCheck) {
					parity_insurance_three_bjmp_csryzwx_checkbox.setChecked(false);
					saveCarinsureMessage(
							"carinsure_add_seat_responsibility_of_car", "0");
				}
			}
		};
	};

	/**
	 * True while the fracture dialog is open or a choice other than "未买" has been made, so the
	 * checked listener does not open the dialog a second time.
	 */
	private boolean isBuyBlpsx = false;
	private boolean isBuyCshhx = false;

	private void initListener() {
		parity_insurance_three_blps_text_ll.setOnClickListener(this);
		parity_insurance_three_cshh_text_ll.setOnClickListener(this);
		parity_insurance_three_blps_checkbox
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							// When the dialog callback checks this box, the flag is already true,
							// so the listener skips the dialog; a user tap with the flag false
							// opens it.
							if (!isBuyBlpsx) {
								showDialog(parity_insurance_three_blps_text,
										4, "carinsure_add_fracture",
										parity_insurance_three_blps_checkbox);
								isBuyBlpsx = true;
							}
						} else {
							// Unchecking always resets the stored choice to "0" and the label to
							// "未买", including when the dialog callback unchecks the box after the
							// user picks "未买".
							isBuyBlpsx = false;
							saveCarinsureMessage("carinsure_add_fracture", "0");
							parity_insurance_three_blps_text.setText("未买");
						}
					}
				});
		parity_insurance_three_cshh_checkbox
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							if (!isBuyCshhx) {
								showDialogCshhx(
										parity_insurance_three_cshh_text, 5,
										"carinsure_add_scratch",
										parity_insurance_three_cshh_checkbox);
								isBuyCshhx = true;
							}
						} else {
							isBuyCshhx = false;
							saveCarinsureMessage("carinsure_add_scratch", "0");
							parity_insurance_three_cshh_text.setText("未买");
							// Clearing the scratch cover also clears its dependent box, whose
							// listener then stores "0" under carinsure_add_cheshen.
							parity_insurance_three_bjmp_cshh_checkbox.setChecked(false);
						}
					}
				});
		parity_insurance_three_bjmp_csx_checkbox
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							// getStringText turns a null or empty value into "", which is not "0",
							// so an unset basic key lets the add-on stay checked; only an explicit
							// "0" blocks it.
							String findCarinsureMessage = findParityMessage("carinsure_basic_loss");
							if (getStringText(findCarinsureMessage).equals("0")) {
								MyToast.getInstance(getActivity()).show(
										"亲，同时购买相应主险，才可购买该附加险哦！", Toast.LENGTH_SHORT);
								parity_insurance_three_bjmp_csx_checkbox.setChecked(false);
								saveCarinsureMessage("carinsure_add_loss", "0");
							} else {
								saveCarinsureMessage("carinsure_add_loss", "1");
							}
						} else {
							saveCarinsureMessage("carinsure_add_loss", "0");
						}
					}
				});
		parity_insurance_three_bjmp_dszrx_checkbox
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							String findCarinsureMessage = findParityMessage("carinsure_basic_third_party");
							if (getStringText(findCarinsureMessage).equals("0")) {
								MyToast.getInstance(getActivity()).show(
										"亲，同时购买相应主险，才可购买该附加险哦！", Toast.LENGTH_SHORT);
								parity_insurance_three_bjmp_dszrx_checkbox.setChecked(false);
								saveCarinsureMessage("carinsure_add_third_party", "0");
							} else {
								saveCarinsureMessage("carinsure_add_third_party", "1");
							}
						} else {
							saveCarinsureMessage("carinsure_add_third_party", "0");
						}
					}
				});
		parity_insurance_three_bjmp_dqx_checkbox
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							String findCarinsureMessage = findParityMessage("carinsure_basic_robbery");
							if (getStringText(findCarinsureMessage).equals("0")) {
								MyToast.getInstance(getActivity()).show(
										"亲，同时购买相应主险，才可购买该附加险哦！", Toast.LENGTH_SHORT);
								parity_insurance_three_bjmp_dqx_checkbox.setChecked(false);
								saveCarinsureMessage("carinsure_add_robbery", "0");
							} else {
								saveCarinsureMessage("carinsure_add_robbery", "1");
							}
						} else {
							saveCarinsureMessage("carinsure_add_robbery", "0");
						}
					}
				});
		parity_insurance_three_bjmp_csryzwx_checkbox
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							String findCarinsureMessage = findParityMessage("carinsure_basic_seat_responsibility_driver");
							String findCarinsureMessage2 = findParityMessage("carinsure_basic_seat_responsibility_passenger");
							// Blocked only when both seat basic keys are "0"; if either is "1" or
							// unset, the add-on is allowed and "1" is stored.
							if (getStringText(findCarinsureMessage).equals("0") 
									&& getStringText(findCarinsureMessage2).equals("0")) {
								MyToast.getInstance(getActivity()).show(
										"亲，同时购买相应主险，才可购买该附加险哦！", Toast.LENGTH_SHORT);
								parity_insurance_three_bjmp_csryzwx_checkbox.setChecked(false);
								saveCarinsureMessage(
										"carinsure_add_seat_responsibility_of_car",
										"0");
							} else {
								saveCarinsureMessage(
										"carinsure_add_seat_responsibility_of_car",
										"1");
							}
						} else {
							saveCarinsureMessage(
									"carinsure_add_seat_responsibility_of_car",
									"0");
						}
					}
				});
		parity_insurance_three_bjmp_cshh_checkbox
		.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					// This box depends on the add-on scratch choice rather than a basic key: a
					// stored "0" blocks it, while any other stored position allows it.
					String findCarinsureMessage = findParityMessage("carinsure_add_scratch");
					if (getStringText(findCarinsureMessage).equals("0")) {
						MyToast.getInstance(getActivity()).show(
								"亲，同时购买相应主险，才可购买该附加险哦！", Toast.LENGTH_SHORT);
						saveCarinsureMessage("carinsure_add_cheshen","0");
						parity_insurance_three_bjmp_cshh_checkbox.setChecked(false);
					} else {
						saveCarinsureMessage("carinsure_add_cheshen","1");
					}
				} else {
					saveCarinsureMessage("carinsure_add_cheshen","0");
				}
			}
		});
		// These two add-ons have no prerequisite and store the checked state directly.
		parity_insurance_three_zrx_checkbox
		.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					saveCarinsureMessage("carinsure_add_zrx","1");
				} else {
					saveCarinsureMessage("carinsure_add_zrx","0");
				}
			}
		});
		parity_insurance_three_ssxsssx_checkbox
		.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					saveCarinsureMessage("carinsure_add_ssxsssx","1");
				} else {
					saveCarinsureMessage("carinsure_add_ssxsssx","0");
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Tapping a row clears the flag so the dialog always opens, even if the box is already
		// checked; the callback then sets the box and the flag from the choice.
		switch (v.getId()) {
		case R.id.parity_insurance_three_blps_text_ll:
			isBuyBlpsx = false;
			showDialog(parity_insurance_three_blps_text, 4,
					"carinsure_add_fracture", parity_insurance_three_blps_checkbox);
			break;
		case R.id.parity_insurance_three_cshh_text_ll:
			isBuyCshhx = false;
			showDialogCshhx(parity_insurance_three_cshh_text, 5,
					"carinsure_add_scratch", parity_insurance_three_cshh_checkbox);
			break;
		}
	}

	/**
	 * Callback order matters: the chosen text and position are saved before the checkbox is
	 * changed, so the listener it triggers sees the new value. A null str skips the text and save,
	 * but because getStringText maps it to "", it still takes the checked branch.
	 */
	private void showDialog(View v, int flag, final String key,final View chechbox) {
		final TextView tv = (TextView) v;
		final CheckBox cb = (CheckBox) chechbox;
		dialog = null;
		dialog = new CarinsureInsuranceTypeDialog(getActivity(),
				new MyOnCallBackListener() {
					@Override
					public void onClick(String str, int position) {
						if (str != null) {
							tv.setText(str);
							saveCarinsureMessage(key, position + "");
						}
						// Dismisses through the field, which at this point holds the dialog built
						// by this call.
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
						if(getStringText(str).equals("未买")){
							isBuyBlpsx = false;
							cb.setChecked(false);
						}else{
							isBuyBlpsx = true;
							cb.setChecked(true);
						}
					}
				}, flag);
		dialog.show();
	}

	/**
	 * Same flow as showDialog, but it also mirrors the choice onto the dependent bjmp_cshh box.
	 * Since the position is saved under carinsure_add_scratch first, that box's listener reads the
	 * new value; a saved position of 0 would make it toast and uncheck itself.
	 */
	private void showDialogCshhx(View v, int flag, final String key,final View chechbox) {
		final TextView tv = (TextView) v;
		final CheckBox cb = (CheckBox) chechbox;
		dialog = null;
		dialog = new CarinsureInsuranceTypeDialog(getActivity(),
				new MyOnCallBackListener() {
					@Override
					public void onClick(String str, int position) {
						if (str != null) {
							tv.setText(str);
							saveCarinsureMessage(key, position + "");
						}
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
						if(getStringText(str).equals("未买")){
							isBuyCshhx = false;
							cb.setChecked(false);
							parity_insurance_three_bjmp_cshh_checkbox.setChecked(false);
						}else{
							isBuyCshhx = true;
							cb.setChecked(true);
							parity_insurance_three_bjmp_cshh_checkbox.setChecked(true);
						}
					}
				}, flag);
		dialog.show();
	}

	/**
	 * Both branches write the same value; the only difference is that the first call also creates
	 * spUtils with the current activity.
	 */
	private void saveCarinsureMessage(String key, String value) {
		if (spUtils == null) {
			spUtils = new SharedPreferencesUtil(getActivity(),
					"automobile_insurance");
			spUtils.setString(key, value);
		} else {
			spUtils.setString(key, value);
		}
	}

	/**
	 * Uses getActivity(), so it relies on the fragment still being attached to the activity that
	 * registered the receiver in initView.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(receiver);
	}

	/**
	 * Returns whatever spUtils.getString gives for the key; callers wrap the result in
	 * getStringText or TextUtils.isEmpty before comparing it.
	 */
	private String findParityMessage(String key) {
		String value = "";
		if (spUtils == null) {
			spUtils = new SharedPreferencesUtil(getActivity(),
					"automobile_insurance");
			value = spUtils.getString(key);
		} else {
			value = spUtils.getString(key);
		}
		return value;
	}
	
	/**
	 * Returns true only when both seat basic keys are non-empty and equal "0"; an empty or missing
	 * value on either side yields false.
	 */
	private boolean isUnCheck() {
		boolean unCheck = false;
		String findParityMessage = findParityMessage("carinsure_basic_seat_responsibility_driver");
		String findParityMessage2 = findParityMessage("carinsure_basic_seat_responsibility_passenger");
		if (TextUtils.isEmpty(findParityMessage)) {
			unCheck = false;
		} else {
			if (TextUtils.isEmpty(findParityMessage2)) {
				unCheck = false;
			} else {
				if (findParityMessage.equals("0") && findParityMessage2.equals("0")) {
					unCheck = true;
				}
			}
		}
		return unCheck;
	}
	
	/**
	 * Maps null and "" to "" so callers can call equals on the result without a null check.
	 */
	private String getStringText(String str) {
		String value = "";
		if (TextUtils.isEmpty(str)) {
			value = "";
		} else {
			value = str;
		}
		return value;
	}

}
