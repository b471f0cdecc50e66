/*
 * Collects the inputs for a car insurance price comparison and saves each choice as soon as it is
 * made. Each row click opens a picker: a model-picking activity started for a result, a date
 * dialog, an area dialog or a list dialog. The chosen value is written into the TextView beside
 * the row and into the "automobile_insurance" preferences file under a fixed key, and
 * ParityContrastPriceThreeFragment later reads those keys back. The dialog data comes from the
 * host ParityContrastPriceActivity, and the next button hands control back to that activity and
 * sends a broadcast.
 */
package com.belrero.carclub.fragment.parityfragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.carinsure.bean.CarinsureAreaBean;
import com.belrero.carclub.activity.shopparity.ParityBrandModelActivity;
import com.belrero.carclub.activity.shopparity.ParityContrastPriceActivity;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.util.SharedPreferencesUtil;
import com.belrero.carclub.widget.CarinsureAreaDialog;
import com.belrero.carclub.widget.CarinsureInsuranceTypeDialog;
import com.belrero.carclub.widget.ChangeBirthDialog;
import com.belrero.carclub.widget.ParityBrandModelPromptDialog;
import com.belrero.carclub.widget.PromptBoxDialog;

import java.util.ArrayList;
import java.util.List;

public class ParityContrastPriceOneFragment extends BaseFragment implements View.OnClickListener {
    /**
     * fragment视图
     */
    private View view;
    /**
     * Request code for the car-model picker; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int CAR_MODEL_CODE = 1;

    @ViewInject(R.id.fragment_parity_contrast_price_prompt_image)
    private LinearLayout fragment_parity_contrast_price_prompt_image;
    @ViewInject(R.id.fragment_parity_contrast_price_car_model_prompt_image)
    private LinearLayout car_model_prompt_image;
    @ViewInject(R.id.fragment_chexian_contrast_price_one_next_btn)
    private Button contrast_price_one_next_btn;
    @ViewInject(R.id.chexian_contrast_price_model_ll)
    private LinearLayout chexian_contrast_price_model_ll;
    @ViewInject(R.id.chexian_contrast_price_model_text)
    private TextView chexian_contrast_price_model_text;
    @ViewInject(R.id.chexian_contrast_price_first_time_ll)
    private LinearLayout chexian_contrast_price_first_time_ll;
    @ViewInject(R.id.chexian_contrast_price_first_time_text)
    private TextView chexian_contrast_price_first_time_text;
    @ViewInject(R.id.chexian_contrast_price_qibao_time_ll)
    private LinearLayout chexian_contrast_price_qibao_time_ll;
    @ViewInject(R.id.chexian_contrast_price_qibao_time_text)
    private TextView chexian_contrast_price_qibao_time_text;
    @ViewInject(R.id.chexian_contrast_price_area_ll)
    private LinearLayout chexian_contrast_price_area_ll;
    @ViewInject(R.id.chexian_contrast_price_area_text)
    private TextView chexian_contrast_price_area_text;
    @ViewInject(R.id.chexian_contrast_price_original_company_ll)
    private LinearLayout chexian_contrast_price_original_company_ll;
    @ViewInject(R.id.chexian_contrast_price_original_company_text)
    private TextView chexian_contrast_price_original_company_text;
    @ViewInject(R.id.chexian_contrast_price_going_count_ll)
    private LinearLayout chexian_contrast_price_going_count_ll;
    @ViewInject(R.id.chexian_contrast_price_going_count_text)
    private TextView chexian_contrast_price_going_count_text;
    @ViewInject(R.id.chexian_contrast_price_travel_area_ll)
    private LinearLayout chexian_contrast_price_travel_area_ll;
    @ViewInject(R.id.chexian_contrast_price_travel_area_text)
    private TextView chexian_contrast_price_travel_area_text;
    /**
     * Created by saveParityMessage on the first save and reused for every later save.
     */
    private SharedPreferencesUtil spUtils;
    /**
     * Held in a field so the selection callback, which is built before the constructor returns,
     * can reach the dialog and dismiss it when the user picks.
     */
    private CarinsureAreaDialog carinsureAreadialog;
    /**
     * Held in a field for the same reason as the area dialog: its callback dismisses it after a
     * pick.
     */
    private CarinsureInsuranceTypeDialog insurancedialog;
    /**
     * Filled from the host activity in init; areaList feeds the area dialog, while company and
     * travel feed list dialogs.
     */
    private List<CarinsureAreaBean> areaList;
    private List<String> company;
    private List<String> travel;
    /**
     * Kept so onDestroyView can dismiss this prompt if it is still showing.
     */
    private PromptBoxDialog promptDialog;
    private ParityBrandModelPromptDialog promptDialogCarModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached across view recreation. On reuse it is first detached from
        // its previous parent, because a View that still has a parent cannot be added to another
        // container and would throw IllegalStateException.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_parity_contrast_price, container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // Runs on every onCreateView, so the view injection, the lists taken from the activity and
        // all click listeners are set up again for the reused view.
        init();
        return view;
    }

    private void init() {
        ViewUtils.inject(this, view);
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        ParityContrastPriceActivity pcpa = (ParityContrastPriceActivity) getActivity();
        areaList = pcpa.getAreaList();
        company = pcpa.getCompany();
        travel = pcpa.getTravel();
        initListener();
    }

    private void initListener() {
        contrast_price_one_next_btn.setOnClickListener(this);
        car_model_prompt_image.setOnClickListener(this);
        fragment_parity_contrast_price_prompt_image.setOnClickListener(this);
        chexian_contrast_price_model_ll.setOnClickListener(this);
        chexian_contrast_price_first_time_ll.setOnClickListener(this);
        chexian_contrast_price_qibao_time_ll.setOnClickListener(this);
        chexian_contrast_price_area_ll.setOnClickListener(this);
        chexian_contrast_price_original_company_ll.setOnClickListener(this);
        chexian_contrast_price_going_count_ll.setOnClickListener(this);
        chexian_contrast_price_travel_area_ll.setOnClickListener(this);
    }


    /**
     * Every row registered in initListener routes here. Each case opens the matching picker and
     * passes it the TextView to fill and the preference key to store the result under.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_parity_contrast_price_car_model_prompt_image:
                showPromptCarModel();
                break;
            case R.id.fragment_chexian_contrast_price_one_next_btn:
                // Asks the host to show content 1 and update its background, then broadcasts the
                // action string; nothing is stored by this step.
                ParityContrastPriceActivity ac = (ParityContrastPriceActivity) getActivity();
                ac.showContent(1);
                ac.setXianzhongBg();
                Intent clickIntent = new Intent();
                clickIntent.setAction("MY_PARITY_INSURANCE_IS_CLICK");
                getActivity().sendBroadcast(clickIntent);
                break;
            case R.id.fragment_parity_contrast_price_prompt_image:
                showPrompt();
                break;

            case R.id.chexian_contrast_price_model_ll:
                // The chosen model comes back through onActivityResult under CAR_MODEL_CODE.
                Intent intent = new Intent(getActivity(), ParityBrandModelActivity.class);
                startActivityForResult(intent, CAR_MODEL_CODE);
                break;
            case R.id.chexian_contrast_price_first_time_ll:
                // Type 0 stores the date under "parity_first_date"; any other type, as in the next
                // case, stores it under "carinsure_date".
                setAttachDate(chexian_contrast_price_first_time_text, 0);
                break;
            case R.id.chexian_contrast_price_qibao_time_ll:
                setAttachDate(chexian_contrast_price_qibao_time_text, 1);
                break;
            case R.id.chexian_contrast_price_area_ll:
                // The picked city is stored under "carinsure_area" and the province under
                // "carinsure_province".
                showAreaDialog(chexian_contrast_price_area_text, "carinsure_area", "carinsure_province");
                break;
            case R.id.chexian_contrast_price_original_company_ll:
                showDialog(chexian_contrast_price_original_company_text, 1, 1, "carinsure_old_company", company);
                break;
            case R.id.chexian_contrast_price_going_count_ll:
                // The count choices come from a string array resource and are copied into a List,
                // because showDialog takes a List of strings.
                String[] danger_count = getActivity().getResources().getStringArray(R.array.carinsure_last_year_danger_count_text);
                List<String> danger_list = new ArrayList<String>();
                for (int i = 0; i < danger_count.length; i++) {
                    danger_list.add(danger_count[i]);
                }
                showDialog(chexian_contrast_price_going_count_text, 1, 2, "parity_travel_danger_count", danger_list);
                break;
            case R.id.chexian_contrast_price_travel_area_ll:
                showDialog(chexian_contrast_price_travel_area_text, 1, 3, "carinsure_travel", travel);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens a date dialog preset to the year, month and day it reports itself. When the user
     * confirms, it joins year, month and day with hyphens in that order, stores the string under
     * the key chosen by type, and shows it in mView, which must be a TextView.
     */
    private void setAttachDate(final View mView, final int type) {
        final TextView tv = (TextView) mView;
        ChangeBirthDialog mChangeBirthDialog = new ChangeBirthDialog(getActivity());
        int mYear = mChangeBirthDialog.getYear();
        int mMonth = mChangeBirthDialog.getMonth();
        int mDay = mChangeBirthDialog.getDay();
        mChangeBirthDialog.setDate(mYear, mMonth, mDay);
        mChangeBirthDialog.show();
        mChangeBirthDialog.setBirthdayListener(new ChangeBirthDialog.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                String mTime = new StringBuilder().append(year).append("-").append(month).append("-")
                        .append(day).toString();
                if (mTime != null) {
                    if (type == 0) {
                        saveParityMessage("parity_first_date", mTime);
                    } else {
                        saveParityMessage("carinsure_date", mTime);
                    }
                    tv.setText(mTime);
                }
            }
        });
    }

    private void showPrompt() {
        promptDialog = new PromptBoxDialog(getActivity(), R.style.DialogTransparent, R.drawable.contrast_img_date);
        promptDialog.show();
    }


    private void showPromptCarModel() {
        promptDialogCarModel = new ParityBrandModelPromptDialog(getActivity(), R.style.DialogTransparent);
        promptDialogCarModel.show();
    }

    @Override
    public void onDestroyView() {
        // Dismisses the two prompt dialogs if they are still showing, so they do not outlive the
        // fragment's view.
        super.onDestroyView();

        if (promptDialog != null) {
            if (promptDialog.isShowing()) {
                promptDialog.dismiss();
            }
        }
        if (promptDialogCarModel != null) {
            if (promptDialogCarModel.isShowing()) {
                promptDialogCarModel.dismiss();
            }
        }
    }

    /**
     * Writes one value into the "automobile_insurance" preferences file, creating the helper on
     * first use; both branches end with the same setString call.
     */
    private void saveParityMessage(String key, String text) {
        if (spUtils == null) {
            spUtils = new SharedPreferencesUtil(getActivity(), "automobile_insurance");
            spUtils.setString(key, text);
        } else {
            spUtils.setString(key, text);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs every incoming request code under the tag "AAA".
        Log.i("AAA", "requestCode = " + requestCode);
        if (requestCode == CAR_MODEL_CODE) {
            // A missing intent, a missing "car_model_bundle" or a null "car_model_text" each end
            // the method early. The label and the stored "parity_car_model" then stay as they
            // were, and these returns also skip the super call.
            if (data == null) {
                return;
            }
            Bundle bundleExtra = data.getBundleExtra("car_model_bundle");
            if (bundleExtra == null) {
                return;
            }
            if (bundleExtra.getString("car_model_text") == null) {
                return;
            }
            chexian_contrast_price_model_text.setText(bundleExtra.getString("car_model_text"));
            saveParityMessage("parity_car_model", bundleExtra.getString("car_model_text"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Opens the area dialog over areaList. On a pick, a non-null city is shown in v and saved
     * under city_key, and the province is saved under province_key.
     */
    private void showAreaDialog(View v, final String city_key, final String province_key) {
        final TextView tv = (TextView) v;
        carinsureAreadialog = null;
        carinsureAreadialog = new CarinsureAreaDialog(getActivity(), new CarinsureAreaDialog.MyAreaOnCallBackListener() {
            @Override
            public void onClick(String province, String city, int position) {
                if (city != null) {
                    tv.setText(city);
                    saveParityMessage(city_key, city);
                }
                // Fall back to a default province when none was chosen
                if (TextUtils.isEmpty(province)) {
                    saveParityMessage(province_key, "广东省");
                } else {
                    saveParityMessage(province_key, province);
                }
                // The dialog is dismissed inside the callback, only after both values have been
                // saved.
                if (carinsureAreadialog != null) {
                    if (carinsureAreadialog.isShowing()) {
                        carinsureAreadialog.dismiss();
                    }
                }
            }
        }, areaList);
        carinsureAreadialog.show();
    }


    /**
     * Opens a list dialog over myDatas and forwards type and other_flag unchanged to
     * CarinsureInsuranceTypeDialog. A non-null picked text is shown in v and saved under key, and
     * then the dialog is dismissed.
     */
    private void showDialog(View v, int type, int other_flag, final String key, List<String> myDatas) {
        final TextView tv = (TextView) v;
        insurancedialog = null;
        insurancedialog = new CarinsureInsuranceTypeDialog(getActivity(), new CarinsureInsuranceTypeDialog.MyOnCallBackListener() {
            @Override
            public void onClick(String text, int position) {
                if (text != null) {
                    tv.setText(text);
                    saveParityMessage(key, text);
                }
                if (insurancedialog != null) {
                    if (insurancedialog.isShowing()) {
                        insurancedialog.dismiss();
                    }
                }
            }
        }, type, other_flag, myDatas);
        insurancedialog.show();
    }
}
