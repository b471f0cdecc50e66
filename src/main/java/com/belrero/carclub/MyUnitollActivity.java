/*
 * Shows the signed-in member's toll cards and lets the user bind a new card or unbind the current
 * one. getMyUnitoll fetches the cards, replaces the contents of lists, and switches the screen
 * between a bound state (card list, unbind button) and an add state, depending on whether any card
 * came back. The first card's bindcar value decides whether the bind-car link is shown. Unbinding
 * asks for confirmation first, then DelUnitoll clears the list and restores the add state. Tapping
 * a card opens its monthly bill screen.
 */
package com.belrero.carclub;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.MyUnitollAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.CardMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.UnitollCardService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyUnitollActivity extends BaseActivity {

    ListView lvmyunitoll;
    MyUnitollAdapter myunitolladapter;
    /**
     * Shared with the adapter and refilled in place on every load.
     */
    List<CardMDL> lists = new ArrayList<CardMDL>();
    Button btnaddnew, btndelcard;
    TextView tvCar;
    TextView tvClickBind;
    LinearLayout llBindCar, llBindOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBaseContentLayout(R.layout.myunitolllayout);

        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        setCenterTitle("我的粤通卡");

        lvmyunitoll = (ListView) findViewById(R.id.lvmyunitoll);

        btnaddnew = (Button) findViewById(R.id.btnaddnewcarid);
        btndelcard = (Button) findViewById(R.id.btndelcard);
        tvClickBind = (TextView) findViewById(R.id.tvClickBind);
        tvCar = (TextView) findViewById(R.id.tvCar);
        llBindCar = (LinearLayout) findViewById(R.id.llBindCar);
        llBindOk = (LinearLayout) findViewById(R.id.llBindOk);

        btnaddnew.setOnClickListener(clicklistener);

        btndelcard.setOnClickListener(clicklistener);

        myunitolladapter = new MyUnitollAdapter(lists, this);
        lvmyunitoll.setAdapter(myunitolladapter);
        lvmyunitoll.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                Intent tointent = new Intent(MyUnitollActivity.this, MonthBillActivity.class);
                CardMDL cardMDL = lists.get(position);
                tointent.putExtra("card", cardMDL);

                startActivity(tointent);
            }
        });
        // onStart follows onCreate, so on first launch this call is followed at once by a second
        // loadData.
        loadData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the cards each time the screen starts again, for example after returning from
        // the bill screen. On first launch this second call cancels the first task if it is still
        // running.
        loadData();
    }

    private void loadData() {
        // Only a task in the RUNNING state is cancelled; a cancelled AsyncTask does not reach
        // onPostExecute, so its stale result is never applied.
        if (myUnitoll != null && myUnitoll.getStatus() == AsyncTask.Status.RUNNING) {
            myUnitoll.cancel(true);
            myUnitoll = null;
        }
        myUnitoll = new getMyUnitoll();
        myUnitoll.execute(new String[] { CurrApplication.getInstance_2().getUsermdl().getMemberid() });
    }

    private View.OnClickListener clicklistener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btnaddnewcarid) {
                Intent intent = new Intent(MyUnitollActivity.this, BindUnitollCardStep1Activity.class);
                startActivity(intent);
                // This screen closes after opening the binding flow, so it is not left on the back
                // stack behind it.
                finish();
            } else if (view.getId() == R.id.btndelcard) {
                DialogHelper.showComfrimDialog(MyUnitollActivity.this, "提示", "确定解绑粤通卡？", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Runs only after the user confirms; the request sends the member id, not
                        // a card id.
                        new DelUnitoll().execute(new String[] { CurrApplication.getInstance_2().getUsermdl().getMemberid() });
                    }
                });

            }

        }

    };

    /**
     * Latest card-list task, kept so a newer loadData can cancel it.
     */
    getMyUnitoll myUnitoll;

    private class getMyUnitoll extends AsyncTask<String, Void, JSONObject> {

        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            DialogHelper.closeLoading();
            if (result != null) {
                PtrCLog.e("Main_", "result:" + result);
                if (JUtil.GetJsonStatu(result)) {
                    Type type = new TypeToken<List<CardMDL>>() {
                    }.getType();
                    List<CardMDL> datas = JUtil.fromJson(result, type);
                    // A non-empty list switches to the bound state; an empty list shows the add
                    // button and hides the bound panel and the unbind button.
                    if (datas != null && datas.size() > 0) {
                        llBindOk.setVisibility(View.VISIBLE);
                        lists.clear();
                        lists.addAll(datas);
                        myunitolladapter.notifyDataSetChanged();
                        btndelcard.setVisibility(View.VISIBLE);
                        btnaddnew.setVisibility(View.GONE);

                        // Only the first card returned decides what the bind-car row shows.
                        CardMDL cardMDL = datas.get(0);

                        // An empty bindcar hides both the bind-car row and its link. Otherwise the
                        // link is shown and opens the car brand search with that value as
                        // "put_car_num".
                        if (TextUtils.isEmpty(cardMDL.getBindcar())) {
                            llBindCar.setVisibility(View.GONE);
                            tvClickBind.setVisibility(View.GONE);
                        } else {
                            tvCar.setText("您还没有绑定车辆，可以直接");
                            tvClickBind.setVisibility(View.VISIBLE);
                            final String bindCar = cardMDL.getBindcar();
                            // The click listener is replaced on every successful load, so it
                            // always carries the latest bindcar value.
                            tvClickBind.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(MyUnitollActivity.this, CarBrandSearchActivity.class);
                                    intent.putExtra("put_car_num", bindCar);
                                    startActivity(intent);
                                }
                            });
                        }
                    } else {
                        btnaddnew.setVisibility(View.VISIBLE);
                        btndelcard.setVisibility(View.GONE);
                        llBindOk.setVisibility(View.GONE);
                    }
                } else {
                    // A failed status shows the server's "msg" text; a null result only closes the
                    // loading dialog.
                    DialogHelper.showTost(MyUnitollActivity.this, JUtil.GetErrorString(result, "msg"));
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogHelper.showLoading(MyUnitollActivity.this, "");
        }

        @Override
        protected JSONObject doInBackground(String... arg0) {
            String memberid = arg0[0];
            return new UnitollCardService(MyUnitollActivity.this).getMyCards(memberid);
        }

    }

    /**
     * 解绑粤通卡
     */
    private class DelUnitoll extends AsyncTask<String, Void, JSONObject> {

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            DialogHelper.closeLoading();
            if (result != null) {
                if (JUtil.GetJsonStatu(result)) {
                    // On success the list is emptied locally and the add state restored, without
                    // fetching the cards again.
                    lists.clear();
                    myunitolladapter.notifyDataSetChanged();
                    btnaddnew.setVisibility(View.VISIBLE);
                    btndelcard.setVisibility(View.GONE);
                    llBindOk.setVisibility(View.GONE);
                } else {
                    DialogHelper.showTost(MyUnitollActivity.this, JUtil.GetErrorString(result, "msg"));
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogHelper.showLoading(MyUnitollActivity.this, "");
        }

        @Override
        protected JSONObject doInBackground(String... arg0) {
            String memberid = arg0[0];
            return new UnitollCardService(MyUnitollActivity.this).delCard(memberid);
        }

    }

}
