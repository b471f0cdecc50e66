/*
 * Shows one car's summary card: plate number, brand and model, insurance and annual-inspection
 * countdowns, unhandled violation totals and an optional VIP icon. All of it comes from a
 * QueryCarBean passed in the arguments under carInfoBean, together with a tabId. onAttach keeps
 * the host activity, onCreateView inflates the layout once and reuses it, initView binds and fills
 * the views while saving the URLs, and initListener wires five click targets. Each click opens a
 * web page through UIUtil.gotoJpWeb and posts click counts through CountClickManager or
 * NewDataCountManager. When the car carries a query_tips_msg, the card shows placeholders and the
 * query clicks only show that message.
 */
package com.belrero.carclub.peccancy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.peccancy.bean.InsuranceRemindBean;
import com.belrero.carclub.peccancy.bean.QueryCarBean;
import com.belrero.carclub.peccancy.bean.VipCardIconBean;
import com.belrero.carclub.peccancy.bean.YearExamineRemindBean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

public class PeccCarInfoFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.peccancy_car_info_plate_number)
    TextView peccancy_car_info_plate_number;
    @BindView(R.id.peccancy_car_info_model)
    TextView peccancy_car_info_model;
    @BindView(R.id.insurance_maturity_date)
    TextView insurance_maturity_date;
    @BindView(R.id.peccancy_car_info_vip_iv)
    ImageView peccancy_car_info_vip_iv;
    @BindView(R.id.peccancy_car_info_bottom_layout)
    LinearLayout peccancy_car_info_bottom_layout;
    @BindView(R.id.car_info_second_view_line)
    View car_info_second_view_line;
    @BindView(R.id.peccancy_handle_violation_ll)
    LinearLayout peccancy_handle_violation_ll;
    @BindView(R.id.peccancy_handle_violation_tv)
    TextView peccancy_handle_violation_tv;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.peccancy_untreated_violation_deduction)
    TextView peccancy_untreated_violation_deduction;
    @BindView(R.id.peccancy_untreated_violation_fine)
    TextView peccancy_untreated_violation_fine;
    @BindView(R.id.peccancy_count)
    TextView peccancy_count;
    @BindView(R.id.yearly_inspection_appointment_date)
    TextView yearly_inspection_appointment_date;
    @BindView(R.id.insurance_maturity_date_tv)
    TextView insurance_maturity_date_tv;
    @BindView(R.id.yearly_inspection_appointment_date_tv)
    TextView yearly_inspection_appointment_date_tv;

    /**
     * Kept across onCreateView calls so the layout is inflated only once per fragment instance.
     */
    private View view;
    private Unbinder unbinder;
    private String plateNumber;
    /**
     * Set in onAttach; initView and onClick use it for colors, image loading and navigation, so
     * they depend on attach having happened first.
     */
    private FragmentActivity mActivity;
    /**
     * Read from the arguments and sent as tab_id in the two reminder click counts.
     */
    private int tabId;

    /**
     * Opened instead of the violation list when verified is 2.
     */
    private String editCarInfoUrl;
    @BindView(R.id.peccancy_query)
    LinearLayout peccancy_query;
    /**
     * Copied from isVerified(); the value 2 switches the button text to 去认证 and the click target
     * to editCarInfoUrl.
     */
    private int verified;
    /**
     * A non-empty value puts the card in the tips state: placeholders are shown and the query
     * clicks only show this text.
     */
    private String queryTipsMsg;
    /**
     * Set from getCount_times only outside the tips state, otherwise it stays 0; it is sent as
     * count_times in click counts.
     */
    private int count;
    private String mPeccancyListUrl;

    private String mInsuranceUrl;
    private String mYearExamineUrl;
    @BindView(R.id.set_auto_insurance_expires)
    LinearLayout set_auto_insurance_expires;
    @BindView(R.id.set_annual_reminder)
    LinearLayout set_annual_reminder;

    /**
     * vipJumpUrl and type are set only when the car has a vipcard_icon; otherwise they stay null
     * and the VIP click posts a null type.
     */
    private String vipJumpUrl;
    private String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_peccancy_car_info_layout, container, false);
        } else {
            // A reused view may still sit in its old container, and a View can have only one
            // parent, so it is detached before being returned again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // initView runs on every call, so ButterKnife is bound again, the new unbinder replaces
        // the old one, and the texts are refilled from the same arguments.
        initView();
        initListener();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that is not a FragmentActivity throws ClassCastException here.
        mActivity = (FragmentActivity) context;
    }

    private void initView() {
        // Binding comes before the argument checks, so the views are bound even when the arguments
        // or the car bean are missing and the card keeps its layout defaults.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() == null) return;
        tabId = getArguments().getInt("tabId");
        QueryCarBean carInfoBean = (QueryCarBean) getArguments().getSerializable("carInfoBean");
        if (carInfoBean == null) return;
        editCarInfoUrl = carInfoBean.getEdit_car_url();
        mPeccancyListUrl = carInfoBean.getPeccancy_list_url();
        //到期日期
        InsuranceRemindBean insurance_remind = carInfoBean.getInsurance_remind();
        // Skipped when the car has no insurance reminder, which leaves mInsuranceUrl null and the
        // insurance texts as laid out.
        if (insurance_remind != null) {
            mInsuranceUrl = insurance_remind.getInsurance_url();
            int status = insurance_remind.getStatus();
            // Status 0 hides the day count and prefixes the text with a plus sign; status 1 shows
            // the days in dark grey and any other status in orange, so status 2 with 15 days shows
            // 15天 in orange.
            insurance_maturity_date.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
            insurance_maturity_date.setTextColor(status == 1 ? 0xFF222222 : 0xFFFF5C2A);
            insurance_maturity_date.setText(insurance_remind.getDays() + "天");

            String remind_text = insurance_remind.getRemind_text();
            remind_text = status == 0 ? "+ " + remind_text : remind_text;
            insurance_maturity_date_tv.setText(remind_text);
        }

        YearExamineRemindBean ns_remind = carInfoBean.getNs_remind();
        if (ns_remind != null) {
            mYearExamineUrl = ns_remind.getNs_url();
            int status = ns_remind.getStatus();
            yearly_inspection_appointment_date.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
            // The colors are the reverse of the insurance row: status 1 is orange and any other
            // non-zero status is dark grey.
            yearly_inspection_appointment_date.setTextColor(status == 1 ? 0xFFFF5C2A : 0xFF222222);
            yearly_inspection_appointment_date.setText(ns_remind.getDays() + "天");

            String remind_text = ns_remind.getRemind_text();
            remind_text = status == 0 ? "+ " + remind_text : remind_text;
            yearly_inspection_appointment_date_tv.setText(remind_text);
        }
        verified = carInfoBean.isVerified();
        //车牌号
        plateNumber = carInfoBean.getPlate_num();
        peccancy_car_info_plate_number.setText(plateNumber);

        String brand = carInfoBean.getBrand();
        // The literal text null is treated like an empty value so it never appears on the card.
        brand = (TextUtils.isEmpty(brand) || "null".equals(brand)) ? "" : brand;
        String model = carInfoBean.getModel();
        model = (TextUtils.isEmpty(model) || "null".equals(model)) ? "" : model;

        String peccancy_car_info_model_str = StringUtils.getStringText(brand + "  " + model);
        // Checked after trim, so a result made only of spaces, such as the two separators when
        // brand and model are both blank, shows 请补齐车型 instead.
        peccancy_car_info_model_str = TextUtils.isEmpty(peccancy_car_info_model_str.trim()) ? "请补齐车型" :
                peccancy_car_info_model_str;
        peccancy_car_info_model.setText(peccancy_car_info_model_str);

        queryTipsMsg = carInfoBean.getQuery_tips_msg();
        //空就是不需要特殊提示，有内容就是需要提示
        if (!TextUtils.isEmpty(queryTipsMsg)) {
            // The tips state shows dashes for every total and greys out the button while still
            // labelling it 去办理.
            peccancy_count.setText("-");
            peccancy_untreated_violation_deduction.setText("--");
            peccancy_untreated_violation_fine.setText("--");
            peccancy_handle_violation_tv.setText("去办理");
            peccancy_handle_violation_tv.setBackgroundResource(R.drawable.border_cccccc_corners23_1px);
            peccancy_handle_violation_tv.setTextColor(ContextCompat.getColor(mActivity, R.color.my_cccccc));

            tipsTv.setVisibility(View.VISIBLE);
            tipsTv.setText(queryTipsMsg);
        } else {
            tipsTv.setVisibility(View.GONE);

            // Concatenating with an empty string turns a null into the text null, so the 0分
            // fallback applies only to an empty string; a value of 3 shows 3分.
            String count_violationpoints = carInfoBean.getCount_violationpoints() + "";
            count_violationpoints = TextUtils.isEmpty(count_violationpoints) ? "0分" :
                    count_violationpoints + "分";
            peccancy_untreated_violation_deduction.setText(count_violationpoints);

            String count_fine = carInfoBean.getCount_fine() + "";
            // Same empty-string rule as the points; a fine of 200 shows ¥ 200.
            count_fine = TextUtils.isEmpty(count_fine) ? "¥ 0" : "¥ " + count_fine;
            peccancy_untreated_violation_fine.setText(count_fine);

            count = carInfoBean.getCount_times();
            peccancy_count.setText(count + "");

            // verified 2 wins over the count: it gives 去认证, otherwise a count of 4 gives 去办理 and 0
            // gives 去查询.
            String handleTxt = verified == 2 ? "去认证" : count > 0 ? "去办理" : "去查询";
            peccancy_handle_violation_tv.setText(handleTxt);
            peccancy_handle_violation_tv.setBackgroundResource(R.drawable.border_d1a86a_corners23_1px);
            peccancy_handle_violation_tv.setTextColor(ContextCompat.getColor(mActivity, R.color.my_d1a86a));
        }

        VipCardIconBean vipcard_icon = carInfoBean.getVipcard_icon();
        if (vipcard_icon != null) {
            vipJumpUrl = vipcard_icon.getJump_url();
            type = vipcard_icon.getType();
            // The load runs even when the icon is empty; visibility alone hides the view in that
            // case.
            ImageLoader.load(mActivity, peccancy_car_info_vip_iv, vipcard_icon.getIcon());
            peccancy_car_info_vip_iv.setVisibility(TextUtils.isEmpty(vipcard_icon.getIcon()) ? View.GONE : View.VISIBLE);
        }
    }

    private void initListener() {
        // peccancy_query and peccancy_handle_violation_ll share one branch in onClick.
        peccancy_query.setOnClickListener(this);
        peccancy_handle_violation_ll.setOnClickListener(this);
        peccancy_car_info_vip_iv.setOnClickListener(this);
        set_annual_reminder.setOnClickListener(this);
        set_auto_insurance_expires.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.peccancy_car_info_vip_iv://VIP
                // Opens the VIP page, then posts a click count with the VIP type and the current
                // violation count turned into a JSON string.
                UIUtil.gotoJpWeb(mActivity, vipJumpUrl, null, null);

                HashMap<String, String> paramMap = new HashMap<>();
                paramMap.put("type", type);
                paramMap.put("count_times", count + "");
                String params = StringUtils.mapAppendToJsonObject(paramMap);
                CountClickManager.getInstance().doPostNewClickCount(mActivity, "WZ_Card_12_V250", params, CountClickManager.FROM_OTHER);
                break;
            case R.id.peccancy_handle_violation_ll://未处理违章
            case R.id.peccancy_query:
                // In the tips state the click only shows the tips message, and the break leaves
                // the switch before any count or navigation.
                if (!TextUtils.isEmpty(queryTipsMsg)) {
                    MyToast.show(getActivity(), queryTipsMsg, Toast.LENGTH_SHORT);
                    break;
                }

                HashMap<String, String> paramMap2 = new HashMap<>();
                paramMap2.put("count_times", count + "");
                String params2 = StringUtils.mapAppendToJsonObject(paramMap2);
                CountClickManager.getInstance().doPostNewClickCount(mActivity, "WZ_QueryViolation_13_V250", params2, CountClickManager.FROM_OTHER);

                //verified 为 2 时打开编辑车辆页面，否则打开违章列表页面
                String queryUrl = verified == 2 ? editCarInfoUrl : mPeccancyListUrl;
                // This repeats the queryUrl choice above, so the count posted below reports the
                // page that was actually opened.
                if (verified == 2) {
                    UIUtil.gotoJpWeb(mActivity, editCarInfoUrl, null, null);
                } else {
                    UIUtil.gotoJpWeb(mActivity, mPeccancyListUrl, null, null);
                }

                HashMap<String, String> params58 = new HashMap<>();
                // Sends the button's current label, one of 去认证, 去办理 or 去查询, along with the chosen
                // URL.
                params58.put("text", peccancy_handle_violation_tv.getText().toString());
                params58.put("url", queryUrl);
                doPostClickCount("WZ_CarInfo_WZ_WZAgency_57_Button_click_281", params58);
                break;
            case R.id.set_annual_reminder://设置年检提醒
                // Opens the URL saved from the annual inspection reminder, which stays null if the
                // car had none.
                UIUtil.gotoJpWeb(mActivity, mYearExamineUrl, null, null);
                CountClickManager.getInstance().doPostNewClickCount(mActivity, "WZ_ExamineRemind_16_V250", null, CountClickManager.FROM_OTHER);

                HashMap<String, String> annualParams = new HashMap<>();
                annualParams.put("tab_id", tabId + "");
                doPostClickCount("WZ_CarInfo_WZ_Other_57_Tab_click_280", annualParams);
                break;
            case R.id.set_auto_insurance_expires://设置车险到期提醒
                UIUtil.gotoJpWeb(mActivity, mInsuranceUrl, null, null);
                CountClickManager.getInstance().doPostNewClickCount(mActivity, "WZ_InsuranceRemind_19_V250", null, CountClickManager.FROM_OTHER);

                HashMap<String, String> insuranceParams = new HashMap<>();
                insuranceParams.put("tab_id", tabId + "");
                // Posts the same event id and tab_id as the annual reminder row, so the two clicks
                // look alike in this count.
                doPostClickCount("WZ_CarInfo_WZ_Other_57_Tab_click_280", insuranceParams);
                break;
        }
    }


    /**
     * Passes the id and params to NewDataCountManager with null as the third argument, using the
     * attached activity as context.
     */
    private void doPostClickCount(String id, HashMap<String, String> params) {
        NewDataCountManager.getInstance(mActivity).doPostClickCount(id, params, null);
    }
}
