/*
 * Shows price comparison results in a list and, when a row is tapped, hands all stored comparison
 * inputs to CarinsureMainActivity. Results arrive through a "MY_PARITY_SHOW_RESULT_MESSAGE"
 * broadcast carrying a serialized ParityResultBean. The receiver is registered once, on the first
 * view creation, and stays registered until onDestroy, so it outlives any single view. A tap reads
 * 24 values from the "automobile_insurance" preferences file, some of them written by
 * ParityContrastPriceOneFragment, packs them into a ParityMessage, starts the next activity and
 * finishes the host.
 */
package com.belrero.carclub.fragment.parityfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import androidx.core.content.ContextCompat;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.carinsure.CarinsureMainActivity;
import com.belrero.carclub.activity.shopparity.adapter.ParityContrastPriceThreeAdapter;
import com.belrero.carclub.activity.shopparity.bean.ParityMessage;
import com.belrero.carclub.activity.shopparity.bean.ParityResultBean;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.util.SharedPreferencesUtil;

import java.util.List;

public class ParityContrastPriceThreeFragment extends BaseFragment implements View.OnClickListener {
    private View view;
    @ViewInject(R.id.chexian_parity_three_pulltorefreshlistview)
    private ListView pullTolistView;
    private SharedPreferencesUtil spUtils;
    private ParityContrastPriceThreeAdapter adapter;
    private List<ParityResultBean.ParityData> datas;
    /**
     * Prevents a second registration, because initView runs each time onCreateView runs for the
     * reused view; onDestroy clears it when it unregisters the receiver.
     */
    private boolean isReceiverRegistered;
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent data) {
            // Only the results action is handled. Its "parity_result_bundle" is passed on even
            // when null, and getListViewDatas stops on a null bundle.
            if (data != null) {
                if (data.getAction().equals("MY_PARITY_SHOW_RESULT_MESSAGE")) {
                    Bundle bundleExtra = data.getBundleExtra("parity_result_bundle");
                    getListViewDatas(bundleExtra);
                }

            }
        }
    };


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the cached view and detaches it from its old parent before returning it, because
        // a View cannot be added under a second parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_parity_contrast_price_three, container, false);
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
        ViewUtils.inject(this, view);
        initView();
        initListener();

    }

    private void initView() {
        if (!isReceiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("MY_PARITY_SHOW_RESULT_MESSAGE");
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
            // Registration is made on the activity, which onDestroy also uses to unregister.
            ContextCompat.registerReceiver(getActivity(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            isReceiverRegistered = true;
        }
    }

    private void initListener() {
        pullTolistView.setOnItemClickListener(mListviewListener);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isReceiverRegistered) {
            getActivity().unregisterReceiver(receiver);
            isReceiverRegistered = false;
        }
    }

    /**
     * Clears datas, then checks in turn the bundle, the serialized "parity_result_message" bean
     * and its data list. If any of them is null the method stops, and the adapter keeps showing
     * its previous rows.
     */
    private void getListViewDatas(Bundle bundleExtra) {
        datas = null;
        if (bundleExtra != null) {
            ParityResultBean bean = (ParityResultBean) bundleExtra.getSerializable("parity_result_message");
            if (bean != null) {
                List<ParityResultBean.ParityData> data = bean.getData();
                if (data != null) {
                    this.datas = data;
                    showDatas();
                }
            }
        }
    }

    /**
     * The first result creates the adapter and attaches it to the list; later results go through
     * resetDatas, so the ListView keeps the same adapter instance.
     */
    private void showDatas() {
        if (adapter == null) {
            adapter = new ParityContrastPriceThreeAdapter(getActivity(), datas);
            pullTolistView.setAdapter(adapter);
        } else {
            adapter.resetDatas(datas);
        }
    }

    private AdapterView.OnItemClickListener mListviewListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), CarinsureMainActivity.class);
            Bundle bundle = new Bundle();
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
            // The arguments follow the constructor's order, which differs from the order of the
            // reads above: carinsure_province is passed after carinsure_add_cheshen.
            ParityMessage message = new ParityMessage(parity_car_model, parity_first_date, carinsure_date, carinsure_area, carinsure_old_company, parity_travel_danger_count, carinsure_travel, carinsure_forced_one, carinsure_forced_two, carinsure_basic_loss, carinsure_basic_third_party, carinsure_basic_robbery, responsibility_driver, responsibility_passenger, carinsure_add_fracture, carinsure_add_scratch, carinsure_add_loss, carinsure_add_third_party, carinsure_add_robbery, add_seat_responsibility_of_car, carinsure_add_cheshen, carinsure_province, carinsure_add_zrx, carinsure_add_ssxsssx);
            bundle.putSerializable("parity_message_to_carinsure", message);
            // The message travels in a bundle under "parity_message_to_carinsure", with "is_click"
            // set to true alongside it.
            bundle.putBoolean("is_click", true);
            intent.putExtra("parity_message_bundle", bundle);
            // The host activity is finished right after CarinsureMainActivity is started, so going
            // back does not return to it.
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    };

    /**
     * Reads one value from the "automobile_insurance" preferences file, creating the helper on
     * first use and reusing it for the remaining reads of the same click.
     */
    private String findCarinsureMessage(String key) {
        String text = null;
        if (spUtils == null) {
            spUtils = new SharedPreferencesUtil(getActivity(), "automobile_insurance");
            text = spUtils.getString(key);
        } else {
            text = spUtils.getString(key);
        }
        return text;
    }
}
