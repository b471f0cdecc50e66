/*
 * Runs the second step of a price-comparison flow: a three-page ViewPager of coverage pickers
 * under a tab row, with one underline view per tab and one button that reads as next on pages 0
 * and 1 and as submit on page 2. Tab clicks, swipes and the next button all move the pager, and
 * onPageSelected keeps mCurrentIndex, the underline and the button label in step. Submitting reads
 * the selections from the "automobile_insurance" SharedPreferences store and validates them. It
 * then POSTs them as form fields to the quote endpoint and passes a successful reply through
 * mHandler to a broadcast carrying the result. Page fragments such as
 * ParityInsuranceTypeOneFragment write to that same store, so their choices reach this class
 * through it rather than through direct calls.
 */
package com.belrero.carclub.fragment.parityfragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopparity.ParityContrastPriceActivity;
import com.belrero.carclub.activity.shopparity.bean.ParityResultBean;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the three tab layouts and the next/submit button, all routed
 * through onClick.
 */
public class ParityContrastPriceTwoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Cached inflated root, kept across onCreateView calls so the same hierarchy is handed back
     * when the fragment's view is recreated.
     */
    private View view;
    /**
     * Loading dialog shown in sendRequestQuote; the failure callback, an unparsable reply, a
     * non-zero response code and the success handler each dismiss it.
     */
    private Dialog dialog;
    /**
     * Backing list for MyViewPagerAdapter; position 0, 1 and 2 map to the type one, two and three
     * fragments in the order initView adds them.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    @ViewInject(R.id.chexian_contrast_price_two_viewpager)
    private ViewPager viewPager;
    @ViewInject(R.id.fragment_chexian_contrast_price_two_next_btn)
    private Button contrast_price_two_next_btn;
    @ViewInject(R.id.chexian_constrast_price_two_qiangzhi_ll)
    private LinearLayout constrast_price_two_qiangzhi_ll;
    @ViewInject(R.id.chexian_constrast_price_two_basic_ll)
    private LinearLayout constrast_price_two_basic_ll;
    @ViewInject(R.id.chexian_constrast_price_two_additional_ll)
    private LinearLayout constrast_price_two_additional_ll;
    @ViewInject(R.id.chexian_constrast_price_two_qiangzhi_line)
    private View constrast_price_two_qiangzhi_line;
    @ViewInject(R.id.chexian_constrast_price_two_basic_line)
    private View constrast_price_two_basic_line;
    @ViewInject(R.id.chexian_constrast_price_two_additional_line)
    private View constrast_price_two_additional_line;

    /**
     * Pager position 0..2, written only by onPageSelected; clickEvent adds one to it to advance
     * and isClickButton reads it.
     */
    private int mCurrentIndex = 0;
    /**
     * Becomes true once a quote reply with code 0 reaches mHandler; only isClickButton reads it.
     */
    private boolean isSubmit = false;
    /**
     * Created on first use by findCarinsureMessage.
     */
    private SharedPreferencesUtil spUtils;

    /**
     * what-code for the message getJsonFastQuoteDatas posts to mHandler.
     */
    private static final int SUBMIT_DATA_SUCCESS = 1010;
    private static final String fastQuoteUrl = "https://m.quote-service.example/insurance/order/fastQuote";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so a reused root must be detached from its old
        // container before it is returned, or attaching it again would throw
        // IllegalStateException.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_parity_contrast_price_two, container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // Runs on every onCreateView, including the reuse branch, so injection, the adapter, the
        // dialog and the listeners are set up again on the cached view.
        init();
        return view;
    }

    private void init() {
        // Binds the @ViewInject fields; initView and initListener dereference them, so this call
        // has to come first.
        ViewUtils.inject(this, view);
        initView();
        initListener();
    }

    private void initView() {
        dialog = MyProgressDialog.createLoadingDialog(getActivity(), "加载中...");

        ParityInsuranceTypeOneFragment frOne = new ParityInsuranceTypeOneFragment();
        ParityInsuranceTypeTwoFragment frTwo = new ParityInsuranceTypeTwoFragment();
        ParityInsuranceTypeThreeFragment frThree = new ParityInsuranceTypeThreeFragment();
        // Clearing first keeps the list at exactly three pages when init runs again on a reused
        // view.
        fragmentList.clear();
        fragmentList.add(frOne);
        fragmentList.add(frTwo);
        fragmentList.add(frThree);
        // Uses the child fragment manager because the pages live inside this fragment, not
        // directly in the activity.
        viewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
        viewPager.setCurrentItem(0);
        // This listener is the only code that writes mCurrentIndex, so swipes, tab clicks and the
        // next button all update state through it.
        viewPager.setOnPageChangeListener(mPageListener);
    }

    private void initListener() {
        contrast_price_two_next_btn.setOnClickListener(this);
        constrast_price_two_qiangzhi_ll.setOnClickListener(this);
        constrast_price_two_basic_ll.setOnClickListener(this);
        constrast_price_two_additional_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab branch hides all underlines, shows its own, then moves the pager; when the page
        // really changes, onPageSelected also redraws the underline and relabels the button.
        switch (v.getId()) {
            case R.id.chexian_constrast_price_two_qiangzhi_ll:// 强制险
                hiddenLineBg();
                constrast_price_two_qiangzhi_line.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(0);
                isClickButton();
                break;
            case R.id.chexian_constrast_price_two_basic_ll:// 基本险
                hiddenLineBg();
                constrast_price_two_basic_line.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1);
                isClickButton();
                break;
            case R.id.chexian_constrast_price_two_additional_ll:// 附加险
                hiddenLineBg();
                constrast_price_two_additional_line.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(2);
                isClickButton();
                break;
            // Advances a page or submits, depending on the current button label.
            case R.id.fragment_chexian_contrast_price_two_next_btn:// 下一项
                clickEvent();
                isClickButton();
                break;
            default:
                break;
        }
    }

    /**
     * Callers follow this with showing exactly one underline, so only the tab for the current page
     * stays marked.
     */
    private void hiddenLineBg() {
        constrast_price_two_qiangzhi_line.setVisibility(View.GONE);
        constrast_price_two_basic_line.setVisibility(View.GONE);
        constrast_price_two_additional_line.setVisibility(View.GONE);
    }

    /**
     * Whatever mCurrentIndex and isSubmit hold, both branches leave the button enabled with the
     * btn_submit background.
     */
    private void isClickButton() {
        if ((mCurrentIndex == 2) && isSubmit) {
            contrast_price_two_next_btn.setEnabled(true);
            contrast_price_two_next_btn.setBackgroundResource(R.drawable.btn_submit);
        } else {
            contrast_price_two_next_btn.setEnabled(true);
            contrast_price_two_next_btn.setBackgroundResource(R.drawable.btn_submit);
        }
    }

    /**
     * Chooses between advancing and submitting by the button's text, not by mCurrentIndex; the
     * text equals the submit label only while page 2 is selected, because onPageSelected and the
     * end of this method set it that way.
     */
    private void clickEvent() {
        if (!contrast_price_two_next_btn.getText().equals("提交")) {
            // From page 0 this requests page 1 and from page 1 it requests page 2, which relabels
            // the button to submit through onPageSelected.
            viewPager.setCurrentItem(mCurrentIndex + 1);
            hiddenLineBg();
            showLineBg(mCurrentIndex);
        } else {// 开始上传保费对比所需要的数据
            // Every value is read back from the shared store under the keys the page fragments
            // write, for example "carinsure_forced_one" as "1" or "0".
            String parity_car_model = findCarinsureMessage("parity_car_model");
            String parity_first_date = findCarinsureMessage("parity_first_date");
            String carinsure_date = findCarinsureMessage("carinsure_date");
            String carinsure_area = findCarinsureMessage("carinsure_area");
            String carinsure_province = findCarinsureMessage("carinsure_province");
            String carinsure_old_company = findCarinsureMessage("carinsure_old_company");
            String parity_travel_danger_count = findCarinsureMessage("parity_travel_danger_count");
            String carinsure_travel = findCarinsureMessage("carinsure_travel");
            String carinsure_forced_one = findCarinsureMessage("carinsure_forced_one");
            String carinsure_forced_two = findCarinsureMessage("carinsure_forced_two");
            String carinsure_basic_loss = findCarinsureMessage("carinsure_basic_loss");
            String carinsure_basic_third_party = findCarinsureMessage("carinsure_basic_third_party");
            String carinsure_basic_robbery = findCarinsureMessage("carinsure_basic_robbery");
            String responsibility_driver = findCarinsureMessage("carinsure_basic_seat_responsibility_driver");
            String responsibility_passenger = findCarinsureMessage("carinsure_basic_seat_responsibility_passenger");
            String carinsure_add_fracture = findCarinsureMessage("carinsure_add_fracture");
            String carinsure_add_scratch = findCarinsureMessage("carinsure_add_scratch");
            String carinsure_add_loss = findCarinsureMessage("carinsure_add_loss");
            String carinsure_add_third_party = findCarinsureMessage("carinsure_add_third_party");
            String carinsure_add_robbery = findCarinsureMessage("carinsure_add_robbery");
            String add_seat_responsibility_of_car = findCarinsureMessage("carinsure_add_seat_responsibility_of_car");
            String carinsure_add_cheshen = findCarinsureMessage("carinsure_add_cheshen");
            String carinsure_add_zrx = findCarinsureMessage("carinsure_add_zrx");
            String carinsure_add_ssxsssx = findCarinsureMessage("carinsure_add_ssxsssx");
            // Required fields are checked in a fixed order; the first empty one shows a toast and
            // sends the activity back to its first page through toOneFragment, and nothing is
            // sent. carinsure_province is not among them.
            if (TextUtils.isEmpty(parity_car_model)) {
                MyToast.getInstance(getActivity()).show("亲，请选择品牌型号~", Toast.LENGTH_SHORT);
                toOneFragment();
                return;
            }
            if (TextUtils.isEmpty(parity_first_date)) {
                MyToast.getInstance(getActivity()).show("亲，请选择初登日期~", Toast.LENGTH_SHORT);
                toOneFragment();
                return;
            }
            if (TextUtils.isEmpty(carinsure_date)) {
                MyToast.getInstance(getActivity()).show("亲，请选择起保日期~", Toast.LENGTH_SHORT);
                toOneFragment();
                return;
            }
            if (TextUtils.isEmpty(carinsure_area)) {
                MyToast.getInstance(getActivity()).show("亲，请选择投保地区~", Toast.LENGTH_SHORT);
                toOneFragment();
                return;
            }
            if (TextUtils.isEmpty(carinsure_old_company)) {
                MyToast.getInstance(getActivity()).show("亲，请选择原承包公司~", Toast.LENGTH_SHORT);
                toOneFragment();
                return;
            }
            if (TextUtils.isEmpty(parity_travel_danger_count)) {
                MyToast.getInstance(getActivity()).show("亲，请选择上年出险次数~", Toast.LENGTH_SHORT);
                toOneFragment();
                return;
            }
            // The top choice for last year's claim count is stored as text and is replaced by "5"
            // before sending; any other stored value is sent unchanged.
            if (parity_travel_danger_count.equals("5次及以上")) {
                parity_travel_danger_count = "5";
            }
            if (TextUtils.isEmpty(carinsure_travel)) {
                MyToast.getInstance(getActivity()).show("亲，请选择行驶区域~", Toast.LENGTH_SHORT);
                toOneFragment();
                return;
            }
            // Passes when any one of the sixteen coverage values differs from "0", for example
            // carinsure_add_scratch = "1" with the rest "0". Unlike the checks above, a failure
            // here keeps the user on this page. carinsure_forced_two counts here but is not one of
            // the sent fields.
            if (carinsure_forced_one.equals("0") && carinsure_forced_two.equals("0")
                    && carinsure_basic_loss.equals("0") && carinsure_basic_third_party.equals("0") && carinsure_basic_robbery.equals("0") && responsibility_driver.equals("0") && responsibility_passenger.equals("0")
                    && carinsure_add_fracture.equals("0") && carinsure_add_scratch.equals("0") && carinsure_add_loss.equals("0") && carinsure_add_third_party.equals("0") && carinsure_add_robbery.equals("0") && add_seat_responsibility_of_car.equals("0")
                    && carinsure_add_cheshen.equals("0") && carinsure_add_zrx.equals("0") && carinsure_add_ssxsssx.equals("0")) {
                MyToast.getInstance(getActivity()).show("亲，请至少选择一个险种~", Toast.LENGTH_SHORT);
                return;
            }
            // Arguments map to doPostPictureToQuote by position. carinsure_area becomes city and
            // carinsure_forced_one becomes compulsory. carinsure_add_fracture becomes
            // glass_breakage and carinsure_add_loss becomes waiver_of_car_damage, so any
            // reordering here changes which server field gets which value.
            doPostPictureToQuote(parity_first_date, parity_car_model, carinsure_date, carinsure_province, carinsure_area, carinsure_old_company,
                    parity_travel_danger_count, carinsure_travel, carinsure_forced_one, carinsure_basic_loss, carinsure_basic_third_party,
                    carinsure_basic_robbery, responsibility_driver, responsibility_passenger, carinsure_add_fracture, carinsure_add_scratch,
                    carinsure_add_loss, carinsure_add_third_party, carinsure_add_robbery, add_seat_responsibility_of_car,
                    carinsure_add_cheshen, carinsure_add_zrx, carinsure_add_ssxsssx);
        }
        // Recomputes the label after either branch; a validation failure returns earlier and
        // leaves the label as it was.
        if (mCurrentIndex == 2) {
            contrast_price_two_next_btn.setText("提交");
        } else {
            contrast_price_two_next_btn.setText("下一项");
        }
    }

    /**
     * Shows the underline for pages 0 to 2; any other index leaves every underline hidden.
     */
    private void showLineBg(int index) {
        switch (index) {

            case 0://强制险
                constrast_price_two_qiangzhi_line.setVisibility(View.VISIBLE);
                break;
            case 1://基本险
                constrast_price_two_basic_line.setVisibility(View.VISIBLE);
                break;
            case 2://附加险
                constrast_price_two_additional_line.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Runs for swipes and for setCurrentItem calls that change the page. It stores the new index,
     * moves the underline and sets the button to submit only on page 2.
     */
    private ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int currIndex) {
            mCurrentIndex = currIndex;
            hiddenLineBg();
            showLineBg(currIndex);
            if (currIndex == 2) {
                contrast_price_two_next_btn.setText("提交");
            } else {
                contrast_price_two_next_btn.setText("下一项");
            }
            isClickButton();
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * Opens the same "automobile_insurance" store that ParityInsuranceTypeOneFragment writes to,
     * so reads see the checkbox choices saved there.
     */
    private String findCarinsureMessage(String key) {
        if (spUtils == null) {
            spUtils = new SharedPreferencesUtil(getActivity(), "automobile_insurance");
            return spUtils.getString(key);
        } else {
            return spUtils.getString(key);
        }

    }

    /**
     * Returns the instances prebuilt in fragmentList rather than creating new ones; the page count
     * follows the list size, three after initView.
     */
    private class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    /**
     * 实时报价功能
     *
     * @param first_date                     初登日期
     * @param type_name                      品牌型号
     * @param start_date                     起保日期
     * @param province                       获取车牌时的车首字母
     * @param city                           投保当地
     * @param curr_corp                      原承包公司
     * @param risk_out                       上年出险次数
     * @param driving_area                   行驶区域
     * @param compulsory                     交强险 0 不选 1选择
     * @param basic                          车辆损失险价值金额
     * @param third_part_liability           第三者责任险保额（保额0就不传值）
     * @param theft_robbery                  盗抢险价值金额
     * @param driver_liability               司机座位责任险
     * @param passenger_liability            乘客座位责任险
     * @param glass_breakage                 玻璃单独破碎险 0 不选 1选择
     * @param car_body_scratches             车身划痕险赔偿>=2500元：1 </br>赔偿<2500元且>0：2  不选 0
     * @param waiver_of_car_damage           车损险的免赔 0不选  1选
     * @param waiver_of_third_part_liability 三者险免赔 0不选 1选
     * @param waiver_of_theft_robbery        盗抢险免赔 0不选 1选
     * @param waiver_of_passenger            车上险（指司机和乘客车险两个合在一起的）免赔 0不选 1选
     * @param waiver_of_deductible           不计免赔 0不选 1选
     * @param spontaneous_combustion         自燃损失险 0不选 1选
     * @param wading_driving                 涉水行驶险 0不选 1选
     */
    private void doPostPictureToQuote(String first_date, String type_name, String start_date, String province, String city,
                                      String curr_corp, String risk_out, String driving_area, String compulsory, String basic, String third_part_liability, String theft_robbery,
                                      String driver_liability, String passenger_liability, String glass_breakage, String car_body_scratches, String waiver_of_car_damage,
                                      String waiver_of_third_part_liability, String waiver_of_theft_robbery, String waiver_of_passenger, String waiver_of_deductible,
                                      String spontaneous_combustion, String wading_driving) {
        // Body parameters make the POST a form submission, one field per argument, all sent as the
        // strings read from the store.
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        params.addBodyParameter("first_date", first_date);//初登日期
        params.addBodyParameter("type_name", type_name);//品牌型号
        params.addBodyParameter("start_date", start_date);//起保日期
        params.addBodyParameter("province", province);//获取车牌时的车首字母
        params.addBodyParameter("city", city);//投保当地
        params.addBodyParameter("curr_corp", curr_corp);//原承包公司
        params.addBodyParameter("risk_out", risk_out);//上年出险次数
        params.addBodyParameter("driving_area", driving_area);//行驶区域
        params.addBodyParameter("compulsory", compulsory);//交强险 0 不选 1选择
        params.addBodyParameter("basic", basic);//车辆损失险价值金额
        params.addBodyParameter("third_part_liability", third_part_liability);//第三者责任险保额（保额0就不传值）
        params.addBodyParameter("theft_robbery", theft_robbery);//盗抢险价值金额
        params.addBodyParameter("driver_liability", driver_liability);//司机座位责任险
        params.addBodyParameter("passenger_liability", passenger_liability);//乘客座位责任险
        params.addBodyParameter("glass_breakage", glass_breakage);//玻璃单独破碎险 0 不选 1选择
        params.addBodyParameter("car_body_scratches", car_body_scratches);//车身划痕险赔偿>=2500元：1 </br>赔偿<2500元且>0：2  不选 0
        params.addBodyParameter("waiver_of_car_damage", waiver_of_car_damage);//车损险的免赔 0不选  1选
        params.addBodyParameter("waiver_of_third_part_liability", waiver_of_third_part_liability);//三者险免赔 0不选 1选
        params.addBodyParameter("waiver_of_theft_robbery", waiver_of_theft_robbery);//盗抢险免赔 0不选 1选
        params.addBodyParameter("waiver_of_passenger", waiver_of_passenger);//车上险（指司机和乘客车险两个合在一起的）免赔 0不选 1选
        params.addBodyParameter("waiver_of_deductible", waiver_of_deductible);//不计免赔 0不选 1选
        params.addBodyParameter("spontaneous_combustion", spontaneous_combustion);//自燃损失险 0不选 1选
        params.addBodyParameter("wading_driving", wading_driving);//涉水行驶险 0不选 1选
        sendRequestQuote(fastQuoteUrl, params);
    }

    /**
     * 网络请求
     */
    private void sendRequestQuote(String url, com.lidroid.xutils.http.RequestParams params) {
        // Shown before sending; it stays up until one of the reply paths dismisses it.
        dialog.show();
        HttpUtils http = HttpUtil.createHttpUtils();
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Passes the raw reply text on; dismissing the dialog and any user message happen
                // in getJsonFastQuoteDatas and mHandler.
                getJsonFastQuoteDatas(responseInfo.result);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                UIUtil.ShowMessage(getActivity(), "网络请求失败,请检查网络!");
            }
        });
    }

    /**
     * Handles the reply in three cases. An unparsable reply gives a null bean and only closes the
     * dialog. A non-zero code shows the server's msg text. Code 0 is forwarded to mHandler.
     */
    private void getJsonFastQuoteDatas(String result) {
        Log.i("AAA", "result = " + result);
        ParityResultBean quotes = StringUtils.getObjFromJsonString(result, ParityResultBean.class);
        if (quotes == null) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            return;
        }
        if (quotes.getCode() != 0) {
            UIUtil.ShowMessage(getActivity(), quotes.getMsg());
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            return;
        }
        // The parsed bean travels in msg.obj, and SUBMIT_DATA_SUCCESS selects the branch in
        // mHandler.
        Message msg = new Message();
        msg.obj = quotes;
        msg.what = SUBMIT_DATA_SUCCESS;
        mHandler.sendMessage(msg);
    }

    /**
     * Created with the looper of the thread that constructs this fragment, so handleMessage runs
     * on that thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SUBMIT_DATA_SUCCESS:
                    // Records the successful submit, re-enables the button and closes the dialog
                    // before the result is broadcast.
                    isSubmit = true;
                    contrast_price_two_next_btn.setEnabled(true);
                    dialog.dismiss();//提交完成后，进度条取消
                    ParityResultBean bean = (ParityResultBean) msg.obj;
                    isShowParityResult(bean);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * Broadcasts only when the reply holds at least one data entry; with null or empty data
     * nothing further happens and no message is shown.
     */
    private void isShowParityResult(ParityResultBean bean) {
        if (bean == null) {
            return;
        }
        List<ParityResultBean.ParityData> data = bean.getData();
        if (data == null || data.size() == 0) {
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The bean goes in as a Serializable inside a nested Bundle, so a receiver reads the
        // "parity_result_bundle" extra first and then "parity_result_message" from it.
        bundle.putSerializable("parity_result_message", bean);
        intent.putExtra("parity_result_bundle", bundle);
        intent.setAction("MY_PARITY_SHOW_RESULT_MESSAGE");
        // getActivity is null while the fragment is detached, and then the broadcast is skipped.
        if (getActivity() != null) {
            getActivity().sendBroadcast(intent);
        }
    }


    /**
     * Requires the host activity to be a ParityContrastPriceActivity; showNextPage(0) returns the
     * user to the first step to fill in the missing field.
     */
    private void toOneFragment() {
        ParityContrastPriceActivity activity = (ParityContrastPriceActivity) getActivity();
        activity.showNextPage(0);
    }

}
