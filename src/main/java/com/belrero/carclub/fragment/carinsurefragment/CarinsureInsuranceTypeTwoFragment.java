/*
 * Shows five insurance options as checkboxes and mirrors every choice into the
 * "automobile_insurance" SharedPreferences store under fixed keys. Three of the options also take
 * a level that is picked in a CarinsureInsuranceTypeDialog. On creation the controls are filled
 * from the parity data held by CarinsureManager. When that data is null they are filled from the
 * detail record instead, and the controls are made read-only. Each check change or dialog pick
 * also sends a broadcast through toRefreshThreeUI. A receiver registered in initView clears or
 * reloads the controls when an upload broadcast arrives.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.carinsure.bean.CarinsuerDetailBean;
import com.belrero.carclub.activity.shopparity.bean.ParityMessage;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.manager.CarinsureManager;
import com.belrero.carclub.util.SharedPreferencesUtil;
import com.belrero.carclub.widget.CarinsureInsuranceTypeDialog;

/**
 * Receives clicks only from the three row layouts that reopen the level dialogs; the checkboxes
 * use their own change listeners.
 */
public class CarinsureInsuranceTypeTwoFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * The three arrow images are hidden when the fragment shows a detail record, so those rows no
	 * longer look tappable.
	 */
	@ViewInject(R.id.fragment_carinsure_insurnce_two_one_jiantou)
	private ImageView fragment_carinsure_insurnce_two_one_jiantou;
	@ViewInject(R.id.fragment_carinsure_insurnce_two_two_jiantou)
	private ImageView fragment_carinsure_insurnce_two_two_jiantou;
	@ViewInject(R.id.fragment_carinsure_insurnce_two_three_jiantou)
	private ImageView fragment_carinsure_insurnce_two_three_jiantou;
	@ViewInject(R.id.insurance_type_two_loss)
	private CheckBox insurance_type_two_loss;

	@ViewInject(R.id.insurance_type_two_third_party)
	private CheckBox insurance_type_two_third_party;
	@ViewInject(R.id.insurance_type_two_third_party_text)
	private TextView insurance_type_two_third_party_text;
	@ViewInject(R.id.insurance_type_two_third_party_text_ll)
	private LinearLayout insurance_type_two_third_party_text_ll;

	@ViewInject(R.id.insurance_type_two_robbery)
	private CheckBox insurance_type_two_robbery;

	@ViewInject(R.id.insurance_type_two_seat_responsibility_driver)
	private CheckBox insurance_type_two_seat_responsibility_driver;
	@ViewInject(R.id.insurance_type_two_seat_responsibility_driver_text)
	private TextView insurance_type_two_seat_responsibility_driver_text;
	@ViewInject(R.id.insurance_type_two_seat_responsibility_driver_text_ll)
	private LinearLayout insurance_type_two_seat_responsibility_driver_text_ll;

	@ViewInject(R.id.insurance_type_two_seat_responsibility_people)
	private CheckBox insurance_type_two_seat_responsibility_people;
	@ViewInject(R.id.insurance_type_two_seat_responsibility_people_text)
	private TextView insurance_type_two_seat_responsibility_people_text;
	@ViewInject(R.id.insurance_type_two_seat_responsibility_people_text_ll)
	private LinearLayout insurance_type_two_seat_responsibility_people_text_ll;

	private View view;
	private CarinsureInsuranceTypeDialog dialog;
	/**
	 * True while the third-party box holds a level chosen in the dialog. The checked listener
	 * opens the dialog only when this is false, and the dialog callback sets it before calling
	 * setChecked(true), so its own check does not reopen the dialog.
	 */
	private boolean isBuyDs = false;
	/**
	 * Same gate as isBuyDs for the driver-liability box and showDialogToSjzwx.
	 */
	private boolean isBuySjzwx = false;
	/**
	 * Same gate as isBuyDs for the passenger-liability box and showDialogToCkzwx.
	 */
	private boolean isBuyCkzwx = false;
	private SharedPreferencesUtil spUtils;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is cached across calls. On reuse it must be detached from its old
		// parent first, because a View can have only one parent and adding it again would throw.
		// init still runs on every call.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_carinsure_insurance_type_two, container, false);
		} else {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		}
		init();
		return view;
	}

	private void init() {
		// Injection must come first, because every later step reads the annotated view fields.
		// initDatas runs before initListener, so on the first pass the setChecked calls it makes
		// do not yet trigger saves, broadcasts or dialogs.
		ViewUtils.inject(this, view);
		initView();
		initDatas();
		initListener();
	}

	private void initDatas() {
		// The null check on the parity data is the only thing that chooses between the parity path
		// and the detail path.
		ParityMessage dictData = CarinsureManager.getInstance().getParityData();
		// 如果为空，认为从详情页面过来的 , 不为空认为是从比价页面过来的
		if (dictData == null) {
			refreshUIFromDetail();
		} else {
			refreshUIFromParity(dictData);
		}
	}

	/**
	 * Copies parity values into the controls and the store. The driver and passenger values are
	 * saved under the seat_responsibility keys. The last argument (0, 1 or 2) picks which string
	 * array maps a level index to its label.
	 */
	private void refreshUIFromParity(ParityMessage dictData) {
		String carinsure_basic_loss = dictData.getCarinsure_basic_loss();
		String carinsure_basic_third_party = dictData.getCarinsure_basic_third_party();
		String carinsure_basic_robbery = dictData.getCarinsure_basic_robbery();
		String responsibility_driver = dictData.getResponsibility_driver(); // 司机责任险
		String responsibility_passenger = dictData.getResponsibility_passenger();// 乘客责任险

		// 车损险
		setOrdinaryTextFromParity(carinsure_basic_loss, "carinsure_basic_loss", insurance_type_two_loss);

		// 第三者责任险
		setDialogTextFromParity(carinsure_basic_third_party, "carinsure_basic_third_party", insurance_type_two_third_party_text,
				insurance_type_two_third_party, 0);

		// 全车盗抢险
		setOrdinaryTextFromParity(carinsure_basic_robbery, "carinsure_basic_robbery", insurance_type_two_robbery);

		// 司机责任险
		setDialogTextFromParity(responsibility_driver, "carinsure_basic_seat_responsibility_driver",
				insurance_type_two_seat_responsibility_driver_text, insurance_type_two_seat_responsibility_driver, 1);

		// 乘客责任险
		setDialogTextFromParity(responsibility_passenger, "carinsure_basic_seat_responsibility_passenger",
				insurance_type_two_seat_responsibility_people_text, insurance_type_two_seat_responsibility_people, 2);

	}

	/**
	 * Nothing changes when there is no detail data. Otherwise the screen becomes read-only, and
	 * the record fills only the controls whose values are non-empty.
	 */
	private void refreshUIFromDetail() {
		CarinsuerDetailBean.CarinsuerDetailData detailData = CarinsureManager.getInstance().getDetailData();
		if (detailData != null) {
			fragment_carinsure_insurnce_two_one_jiantou.setVisibility(View.INVISIBLE);
			fragment_carinsure_insurnce_two_two_jiantou.setVisibility(View.INVISIBLE);
			fragment_carinsure_insurnce_two_three_jiantou.setVisibility(View.INVISIBLE);

			// With the boxes disabled the user cannot toggle them, but the setChecked calls below
			// still change them.
			insurance_type_two_loss.setEnabled(false);
			insurance_type_two_third_party.setEnabled(false);
			insurance_type_two_robbery.setEnabled(false);
			insurance_type_two_seat_responsibility_driver.setEnabled(false);
			insurance_type_two_seat_responsibility_people.setEnabled(false);

			CarinsuerDetailBean.Record record = detailData.getRecord();
			if (record != null) {
				String clssx = record.getBasic();
				String third_part_liability = record.getThird_part_liability();
				String theft_robbery = record.getTheft_robbery();
				String sjzwx_baoe = record.getDriver_liability();
				String ckzwx_baoe = record.getPassenger_liability();

				setXianzhongStatus(clssx, insurance_type_two_loss);

				// An empty level string leaves that row as it was. A non-empty one goes through
				// refreshCheckDatas, where "0" means unchecked and any other value is an index
				// into the matching array.
				if (!TextUtils.isEmpty(third_part_liability)) {
					String[] res = getActivity().getResources().getStringArray(R.array.carinsure_xianzhong_third_party_risks);
					refreshCheckDatas(third_part_liability, res, insurance_type_two_third_party_text, insurance_type_two_third_party);
				}
				setXianzhongStatus(theft_robbery, insurance_type_two_robbery);
				if (!TextUtils.isEmpty(sjzwx_baoe)) {
					String[] res = getActivity().getResources().getStringArray(R.array.carinsure_xianzhong_seat_driver_liability);
					refreshCheckDatas(sjzwx_baoe, res, insurance_type_two_seat_responsibility_driver_text, insurance_type_two_seat_responsibility_driver);
				}
				if (!TextUtils.isEmpty(ckzwx_baoe)) {
					String[] res = getActivity().getResources().getStringArray(R.array.carinsure_xianzhong_seat_passenger_liability);
					refreshCheckDatas(ckzwx_baoe, res, insurance_type_two_seat_responsibility_people_text, insurance_type_two_seat_responsibility_people);
				}
			}
		}
	}

	private void initView() {
		/* 注册广播 */
		IntentFilter filter = new IntentFilter();
		filter.addAction("CARINSURE_UPLOAD_SUCCESS_ACTION");
		filter.addAction("CARINSURE_UPLOAD_SUCCESS_TO_DETAIL_ACTION");
		// RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The receiver is tied
		// to the activity and removed in onDestroy.
		ContextCompat.registerReceiver(getActivity(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

		spUtils = new SharedPreferencesUtil(getActivity(), "automobile_insurance");
	}

	private void initListener() {
		insurance_type_two_third_party_text_ll.setOnClickListener(this);
		insurance_type_two_seat_responsibility_driver_text_ll.setOnClickListener(this);
		insurance_type_two_seat_responsibility_people_text_ll.setOnClickListener(this);

		// Simple options store "1" or "0". Their broadcast types pair up, with n for checked and n
		// + 4 for unchecked, so the loss box sends 0 or 4.
		insurance_type_two_loss.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					saveCarinsureMessage("carinsure_basic_loss", "1");
					toRefreshThreeUI(0);
				} else {
					saveCarinsureMessage("carinsure_basic_loss", "0");
					toRefreshThreeUI(4);
				}
			}
		});

		// Checking opens the level dialog unless a level is already held. Unchecking stores "0",
		// resets the label to 未买 and sends type 5.
		insurance_type_two_third_party.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					if (!isBuyDs) {
						showDialog(insurance_type_two_third_party_text, 1, "carinsure_basic_third_party", insurance_type_two_third_party);
						isBuyDs = true;
					}

				} else {
					isBuyDs = false;
					saveCarinsureMessage("carinsure_basic_third_party", "0");
					insurance_type_two_third_party_text.setText("未买");
					toRefreshThreeUI(5);
				}
			}
		});

		insurance_type_two_robbery.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					saveCarinsureMessage("carinsure_basic_robbery", "1");
					toRefreshThreeUI(2);
				} else {
					saveCarinsureMessage("carinsure_basic_robbery", "0");
					toRefreshThreeUI(6);
				}
			}
		});

		// The driver and passenger boxes share the same check and uncheck actions (types 3 and 7).
		// So unchecking one sends 7 only when the other box is also unchecked.
		insurance_type_two_seat_responsibility_driver.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					if (!isBuySjzwx) {
						showDialogToSjzwx(insurance_type_two_seat_responsibility_driver_text, 2, "carinsure_basic_seat_responsibility_driver",
								insurance_type_two_seat_responsibility_driver);
						isBuySjzwx = true;
					}

				} else {
					isBuySjzwx = false;
					insurance_type_two_seat_responsibility_driver_text.setText("未买");
					saveCarinsureMessage("carinsure_basic_seat_responsibility_driver", "0");
					if (!insurance_type_two_seat_responsibility_people.isChecked()) {
						toRefreshThreeUI(7);
					}
				}
			}
		});

		insurance_type_two_seat_responsibility_people.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					if (!isBuyCkzwx) {
						showDialogToCkzwx(insurance_type_two_seat_responsibility_people_text, 3, "carinsure_basic_seat_responsibility_passenger",
								insurance_type_two_seat_responsibility_people);
						isBuyCkzwx = true;
					}

				} else {
					isBuyCkzwx = false;
					insurance_type_two_seat_responsibility_people_text.setText("未买");
					saveCarinsureMessage("carinsure_basic_seat_responsibility_passenger", "0");
					if (!insurance_type_two_seat_responsibility_driver.isChecked()) {
						toRefreshThreeUI(7);
					}
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Clearing the flag before a row tap lets the dialog callback alone decide the new checked
		// state. If the box gets checked from there, the flag is already true again, so the
		// listener does not open a second dialog.
		int id = v.getId();
		switch (id) {
		case R.id.insurance_type_two_third_party_text_ll:
			isBuyDs = false;
			showDialog(insurance_type_two_third_party_text, 1, "carinsure_basic_third_party", insurance_type_two_third_party);
			break;
		case R.id.insurance_type_two_seat_responsibility_driver_text_ll:
			isBuySjzwx = false;
			showDialogToSjzwx(insurance_type_two_seat_responsibility_driver_text, 2, "carinsure_basic_seat_responsibility_driver",
					insurance_type_two_seat_responsibility_driver);
			break;
		case R.id.insurance_type_two_seat_responsibility_people_text_ll:
			isBuyCkzwx = false;
			showDialogToCkzwx(insurance_type_two_seat_responsibility_people_text, 3, "carinsure_basic_seat_responsibility_passenger",
					insurance_type_two_seat_responsibility_people);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a level dialog for third-party liability, and flag is passed through to it unchanged.
	 * A pick with non-null text shows that text and stores the index as a string: index 2 stores
	 * "2", sends type 1 and checks the box. Null or empty text is not equal to 未买 after
	 * getStringText, so it still takes the checked branch.
	 */
	private void showDialog(View v, int flag, final String key, final View buy) {
		final TextView tv = (TextView) v;
		final CheckBox cb = (CheckBox) buy;
		// The callback dismisses through this shared field, which always holds the most recently
		// built dialog of the three methods.
		dialog = null;
		dialog = new CarinsureInsuranceTypeDialog(getActivity(), new CarinsureInsuranceTypeDialog.MyOnCallBackListener() {

			@Override
			public void onClick(String text, int index) {
				if (text != null) {
					tv.setText(text);
					saveCarinsureMessage(key, index + "");
				}
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}

				if (getStringText(text).equals("未买")) {
					toRefreshThreeUI(5);
					isBuyDs = false;
					cb.setChecked(false);
				} else {
					toRefreshThreeUI(1);
					isBuyDs = true;
					cb.setChecked(true);
				}
			}
		}, flag);

		// The dialog is built but only shown when there is no detail data, so the read-only detail
		// screen never opens it.
		CarinsuerDetailBean.CarinsuerDetailData detailData = CarinsureManager.getInstance().getDetailData();
		if (detailData == null) {
			dialog.show();
		}
	}

	/**
	 * Works like showDialog for the driver row, but it sends type 3 when a level is bought. On 未买
	 * it sends type 7 only when the passenger box is also unchecked.
	 */
	private void showDialogToSjzwx(View v, int flag, final String key, final View chechbox) {
		final TextView tv = (TextView) v;
		final CheckBox cb = (CheckBox) chechbox;
		dialog = null;
		dialog = new CarinsureInsuranceTypeDialog(getActivity(), new CarinsureInsuranceTypeDialog.MyOnCallBackListener() {

			@Override
			public void onClick(String text, int index) {
				if (text != null) {
					tv.setText(text);
					saveCarinsureMessage(key, index + "");
				}
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				if (getStringText(text).equals("未买")) {
					if (!insurance_type_two_seat_responsibility_people.isChecked()) {
						toRefreshThreeUI(7);
					}
					isBuySjzwx = false;
					cb.setChecked(false);
				} else {
					toRefreshThreeUI(3);
					isBuySjzwx = true;
					cb.setChecked(true);
				}
			}
		}, flag);

		CarinsuerDetailBean.CarinsuerDetailData detailData = CarinsureManager.getInstance().getDetailData();
		if (detailData == null) {
			dialog.show();
		}
	}

	/**
	 * Mirror of showDialogToSjzwx for the passenger row; before sending type 7 it checks the
	 * driver box instead.
	 */
	private void showDialogToCkzwx(View v, int flag, final String key, final View chechbox) {
		final TextView tv = (TextView) v;
		final CheckBox cb = (CheckBox) chechbox;
		dialog = null;
		dialog = new CarinsureInsuranceTypeDialog(getActivity(), new CarinsureInsuranceTypeDialog.MyOnCallBackListener() {

			@Override
			public void onClick(String text, int index) {
				if (text != null) {
					tv.setText(text);
					saveCarinsureMessage(key, index + "");
				}
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				if (getStringText(text).equals("未买")) {
					if (!insurance_type_two_seat_responsibility_driver.isChecked()) {
						toRefreshThreeUI(7);
					}
					isBuyCkzwx = false;
					cb.setChecked(false);
				} else {
					toRefreshThreeUI(3);
					isBuyCkzwx = true;
					cb.setChecked(true);
				}
			}
		}, flag);
		CarinsuerDetailBean.CarinsuerDetailData detailData = CarinsureManager.getInstance().getDetailData();
		if (detailData == null) {
			dialog.show();
		}
	}

	/**
	 * Creates the store on first use if initView has not set it. It uses the same
	 * "automobile_insurance" name, so all values land in one preferences file.
	 */
	private void saveCarinsureMessage(String type, String text) {
		if (spUtils == null) {
			spUtils = new SharedPreferencesUtil(getActivity(), "automobile_insurance");
			spUtils.setString(type, text);
		} else {
			spUtils.setString(type, text);
		}
	}

	/**
	 * Expects a non-null status, which every caller ensures with an isEmpty check. A value of "0"
	 * unchecks the box and shows 未买. Any other value checks the box and uses the value as an
	 * index: "3" with a five-entry array shows res[3]. A value at or past the array length, or one
	 * that is not numeric, leaves the label unchanged while the box is still checked.
	 */
	private void refreshCheckDatas(String strTatus, String[] res, View tx, View check) {
		TextView tv = (TextView) tx;
		CheckBox cb = (CheckBox) check;
		if (strTatus.equals("0")) {
			cb.setChecked(false);
			tv.setText("未买");
		} else {
			cb.setChecked(true);
			try {
				int index = Integer.parseInt(strTatus);
				if (index < res.length) {
					String str = res[index];
					if (str != null) {
						tv.setText(str);
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in initView.
		getActivity().unregisterReceiver(receiver);
	}

	/**
	 * Two actions arrive here. The upload-success action unchecks every box, and once listeners
	 * are attached each setChecked(false) also stores "0" and sends the matching uncheck
	 * broadcast. The to-detail action rebuilds the controls through initDatas and prints any
	 * exception instead of letting it escape the receiver.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("CARINSURE_UPLOAD_SUCCESS_ACTION")) {
				insurance_type_two_loss.setChecked(false);
				insurance_type_two_third_party.setChecked(false);
				insurance_type_two_robbery.setChecked(false);
				insurance_type_two_seat_responsibility_driver.setChecked(false);
				insurance_type_two_seat_responsibility_people.setChecked(false);
				insurance_type_two_third_party_text.setText("未买");
				insurance_type_two_seat_responsibility_driver_text.setText("未买");
				insurance_type_two_seat_responsibility_people_text.setText("未买");
			} else if (intent.getAction().equals("CARINSURE_UPLOAD_SUCCESS_TO_DETAIL_ACTION")) {
				try {
					initDatas();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	};

	/**
	 * Maps a change to a broadcast action: types 0 to 3 mark an option as checked and 4 to 7 mark
	 * the same option as unchecked, with n and n + 4 sharing a suffix. Any other type sends an
	 * Intent with no action.
	 */
	private void toRefreshThreeUI(int type) {
		Intent intent = new Intent();
		switch (type) {
		case 0:// 车损险选中
			intent.setAction("CHEXIAN_INSURE_TO_CHECH_THREE_CHECKBOX_CSX");
			break;
		case 1:// 三者第三责任险
			intent.setAction("CHEXIAN_INSURE_TO_CHECH_THREE_CHECKBOX_SYDSZ");
			break;
		case 2:// 全车盗抢
			intent.setAction("CHEXIAN_INSURE_TO_CHECH_THREE_CHECKBOX_DQX");
			break;
		case 3:// 车上人员责任险选中
			intent.setAction("CHEXIAN_INSURE_TO_CHECH_THREE_CHECKBOX_CSRYX");
			break;
		case 4:
			intent.setAction("CHEXIAN_INSURE_TO_CHECH_THREE_UNCHECKBOX_CSX");
			break;
		case 5:
			intent.setAction("CHEXIAN_INSURE_TO_CHECH_THREE_UNCHECKBOX_SYDSZ");
			break;
		case 6:
			intent.setAction("CHEXIAN_INSURE_TO_CHECH_THREE_UNCHECKBOX_DQX");
			break;
		case 7:
			intent.setAction("CHEXIAN_INSURE_TO_CHECH_THREE_UNCHECKBOX_CSRYX");
			break;
		default:
			break;
		}
		getActivity().sendBroadcast(intent);
	}

	/**
	 * Turns null into "" so that callers can call equals on the dialog text without a null check.
	 */
	private String getStringText(String text) {
		if (TextUtils.isEmpty(text)) {
			return "";
		} else {
			return text;
		}
	}

	/**
	 * Only "1" checks the box. Any other value, including empty, leaves it as it was and never
	 * unchecks it.
	 */
	private void setXianzhongStatus(String status, CheckBox box) {
		if (!TextUtils.isEmpty(status)) {
			if (status.equals("1")) {
				box.setChecked(true);
			}
		}
	}

	/**
	 * 比价页面作为入口时，被勾选的险种普通CheckBox，修改值和字典
	 */
	private void setOrdinaryTextFromParity(String status, String key, CheckBox cb) {
		// Only the value "1" is applied and saved; other parity values leave both the box and the
		// store untouched.
		if (!TextUtils.isEmpty(status)) {
			if (status.equals("1")) {
				cb.setChecked(true);
				saveCarinsureMessage(key, status);
			}
		}
	}

	/**
	 * Types 0, 1 and 2 select the third-party, driver and passenger level arrays. Any other type
	 * leaves res null, so that row is neither displayed nor saved. The raw status string is what
	 * gets stored, just as the dialog would store its index.
	 */
	private void setDialogTextFromParity(String status, String key, TextView tv, CheckBox cb, int type) {
		if (!TextUtils.isEmpty(status)) {
			String[] res = null;
			switch (type) {
			case 0:
				res = getActivity().getResources().getStringArray(R.array.carinsure_xianzhong_third_party_risks);
				break;
			case 1:
				res = getActivity().getResources().getStringArray(R.array.carinsure_xianzhong_seat_driver_liability);
				break;
			case 2:
				res = getActivity().getResources().getStringArray(R.array.carinsure_xianzhong_seat_passenger_liability);
				break;
			default:
				break;
			}
			if (res != null) {
				refreshCheckDatas(status, res, tv, cb);
				saveCarinsureMessage(key, status);
			}
		}
	}
}
