/*
 * Shows a profile screen with the user's avatar and nickname, one car's details, an attached card
 * and its device number, all filled from a car-detail GET request keyed by plate number and car
 * color. On each resume the screen sends one of two requests. If Constant holds a pending card
 * number, it sends a car-confirm request, and a positive answer re-runs the detail request.
 * Otherwise any pending default plate and color in Constant replace the current ones before the
 * detail request. Both requests carry a type tag (1 detail, 2 confirm) that the callbacks use to
 * route the response, and back navigation always returns to MainActivity.
 */
package com.belrero.carclub.personal.profile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.mycar.activity.MyCarArchivesActivity;
import com.belrero.carclub.personal.profile.bean.CarDetail;
import com.belrero.carclub.personal.setting.activity.MyMessageActivity;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Acts as the click listener for every bound view it registers, as the retry hook for the base
 * error page, and as the callback for both network requests.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener, ReloadInterface, OKHttpUtil.CustomRequestCallback {

    @BindView(R.id.left_img_btn)
    ImageView leftImgBtn;
    @BindView(R.id.profile_user_icon)
    RoundedCornerImageView profile_user_icon;
    @BindView(R.id.profile_user_name)
    TextView profile_user_name;
    @BindView(R.id.profile_car_platenum)
    TextView profile_car_platenum;
    @BindView(R.id.profile_car_model)
    TextView profile_car_model;
    @BindView(R.id.profile_car_manager)
    TextView profile_car_manager;

    @BindView(R.id.profile_car_add_ll)
    LinearLayout profile_car_add_ll;
    @BindView(R.id.profile_car_add_icon)
    ImageView profile_car_add_icon;
    @BindView(R.id.profile_car_info_ll)
    RelativeLayout profile_car_info_ll;
    @BindView(R.id.profile_car_brand_icon)
    RoundedCornerImageView profile_car_brand_icon;
    @BindView(R.id.profile_car_time)
    TextView profile_car_time;
    @BindView(R.id.profile_car_km)
    TextView profile_car_km;

    @BindView(R.id.profile_card_add_ll)
    LinearLayout profile_card_add_ll;
    @BindView(R.id.profile_card_add_icon)
    ImageView profile_card_add_icon;
    @BindView(R.id.profile_card_info_ll)
    LinearLayout profile_card_info_ll;
    @BindView(R.id.profile_card_icon)
    RoundedCornerImageView profile_card_icon;
    @BindView(R.id.profile_card_name)
    TextView profile_card_name;
    @BindView(R.id.profile_card_no)
    TextView profile_card_no;

    @BindView(R.id.profile_obu_info_ll)
    LinearLayout profile_obu_info_ll;
    @BindView(R.id.profile_obu_no)
    TextView profile_obu_no;
    @BindView(R.id.profile_obu_nodata_tv)
    TextView profile_obu_nodata_tv;

    @BindView(R.id.twinkle_card)
    ImageView twinkle_card;
    @BindView(R.id.twinkle_obu)
    ImageView twinkle_obu;
    @BindView(R.id.twinkle_mileage)
    ImageView twinkle_mileage;
    @BindView(R.id.twinkle_car)
    ImageView twinkle_car;

    @BindView(R.id.message_card_ll)
    LinearLayout message_card_ll;
    @BindView(R.id.message_obu_ll)
    LinearLayout message_obu_ll;
    @BindView(R.id.message_km_ll)
    LinearLayout message_km_ll;
    @BindView(R.id.message_mileage_ll)
    LinearLayout message_mileage_ll;
    @BindView(R.id.message_car_ll)
    LinearLayout message_car_ll;

    @BindView(R.id.message_card)
    TextView message_card;
    @BindView(R.id.message_obu)
    TextView message_obu;
    @BindView(R.id.message_km)
    TextView message_km;
    @BindView(R.id.message_car)
    TextView message_car;

    @BindView(R.id.message_mileage_iv)
    ImageView message_mileage_iv;
    @BindView(R.id.message_car_iv)
    ImageView message_car_iv;
    @BindView(R.id.message_card_iv)
    ImageView message_card_iv;
    @BindView(R.id.message_obu_iv)
    ImageView message_obu_iv;
    @BindView(R.id.profile_image_obu)
    ImageView profile_image_obu;

    /**
     * Key both requests. They start empty, are filled from the launch bundle, and may be replaced
     * in onResume by pending defaults taken from Constant.
     */
    private String plate_num = "", car_color = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        // Binding must run before anything else here, because every annotated field stays null
        // until it does.
        ButterKnife.bind(this);
        isShowTabActionBar(false);
        setReloadInterface(this);
        setTabActionBarTitle("");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        // Underlines the car-manager text so it reads as a link to the car archive screen.
        profile_car_manager.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        twinkle_card.setImageResource(R.drawable.twinkle);
        twinkle_obu.setImageResource(R.drawable.twinkle);
        twinkle_mileage.setImageResource(R.drawable.twinkle);
        twinkle_car.setImageResource(R.drawable.twinkle);
        // The cast only succeeds if the twinkle resource is an animation-list; any other drawable
        // type throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) twinkle_card.getDrawable();
        animationDrawable.start();
        AnimationDrawable animationDrawable1 = (AnimationDrawable) twinkle_obu.getDrawable();
        animationDrawable1.start();
        AnimationDrawable animationDrawable2 = (AnimationDrawable) twinkle_mileage.getDrawable();
        animationDrawable2.start();
        AnimationDrawable animationDrawable3 = (AnimationDrawable) twinkle_car.getDrawable();
        animationDrawable3.start();
    }

    private void initListener() {
        // These listeners are set before any response arrives. Setting a listener makes a view
        // clickable, so setTipMessage later decides whether message_card, message_obu and
        // message_car react to taps.
        leftImgBtn.setOnClickListener(this);
        profile_user_icon.setOnClickListener(this);
        profile_car_add_icon.setOnClickListener(this);
        profile_card_add_icon.setOnClickListener(this);
        profile_car_manager.setOnClickListener(this);

        twinkle_card.setOnClickListener(this);
        twinkle_obu.setOnClickListener(this);
        twinkle_mileage.setOnClickListener(this);
        twinkle_car.setOnClickListener(this);
        message_card.setOnClickListener(this);
        message_obu.setOnClickListener(this);
        message_car.setOnClickListener(this);
    }

    private void initData() {
        getBundleData();
        IntentFilter filter = new IntentFilter();
        filter.addAction("update.avatar");
        filter.addAction("update.nickname");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity. A null scheduler delivers broadcasts on the main thread, which the view
        // updates in onReceive need.
        registerReceiver(mReceiver, filter, null, null);
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getBundleExtra("profile_bundle");
        // Without the bundle, plate and color stay empty strings until onResume possibly supplies
        // defaults.
        if (bundle == null) return;
        plate_num = StringUtils.getStringText(bundle.getString("plate_num"));
        car_color = StringUtils.getStringText(bundle.getString("car_color"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pending card number means a card was just bound elsewhere. It is cleared so later
        // resumes do not confirm it again. The early return skips the detail request, which
        // handleCarConfirm sends itself once the card matches.
        if (!TextUtils.isEmpty(Constant.bindCardNum)) {
            doGetCarConfirm(plate_num, Constant.bindCardNum, car_color);
            Constant.bindCardNum = "";
            return;
        }
        // Pending defaults are consumed once: copied into the fields, then cleared, so they
        // persist here even after Constant forgets them.
        if (!TextUtils.isEmpty(Constant.default_plate_num)) {
            plate_num = Constant.default_plate_num;
            Constant.default_plate_num = "";
        }
        if (!TextUtils.isEmpty(Constant.default_car_color)) {
            car_color = Constant.default_car_color;
            Constant.default_car_color = "";
        }
        doGetCarDetail(plate_num, car_color);
    }

    @Override
    public void onBackPressed() {
        goHome();
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            goHome();
        }
    };

    /**
     * Back press, the left image button and the tab bar's back button all land here. Extra pos=1
     * is passed to MainActivity, and finish removes this screen from the back stack.
     */
    private void goHome() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("pos", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_btn:
                goHome();
                break;
            case R.id.profile_user_icon:
                Intent messageIntent = new Intent(this, MyMessageActivity.class);
                // Passes the showless flag to MyMessageActivity.
                messageIntent.putExtra("showless", true);
                startActivity(messageIntent);
                break;
            case R.id.profile_car_manager:
            case R.id.profile_car_add_icon:
            case R.id.message_car:
                // All three entry points open the car archive and record in shared static state
                // that the entry came from this screen.
                startActivity(new Intent(this, MyCarArchivesActivity.class));
                Constant.entryFromProfile = true;
                break;
            // These three only set the shared flag and start no screen.
            case R.id.message_card:
            case R.id.message_obu:
            case R.id.profile_card_add_icon:
                Constant.entryFromProfile = true;
                break;
            case R.id.twinkle_card:
                // Each marker toggles its own panel and forces the other three to GONE, so after
                // any marker tap at most one panel is open. Tapping the same marker twice closes
                // its panel again.
                message_card_ll.setVisibility(message_card_ll.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                message_card_iv.setImageResource(R.drawable.profile_leftline_06);
                message_card_iv.setImageResource(R.drawable.stretch_left);
                // Setting the resource yields a fresh AnimationDrawable, so each tap replays the
                // stretch animation from its first frame.
                AnimationDrawable animationDrawable = (AnimationDrawable) message_card_iv.getDrawable();
                animationDrawable.start();

                message_obu_ll.setVisibility(View.GONE);
                message_mileage_ll.setVisibility(View.GONE);
                message_car_ll.setVisibility(View.GONE);
                break;
            case R.id.twinkle_obu:
                message_card_ll.setVisibility(View.GONE);
                message_obu_ll.setVisibility(message_obu_ll.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                message_obu_iv.setImageResource(R.drawable.profile_rightline_06);
                message_obu_iv.setImageResource(R.drawable.stretch_right);
                AnimationDrawable animationDrawable01 = (AnimationDrawable) message_obu_iv.getDrawable();
                animationDrawable01.start();

                message_mileage_ll.setVisibility(View.GONE);
                message_car_ll.setVisibility(View.GONE);
                break;
            case R.id.twinkle_mileage:
                message_card_ll.setVisibility(View.GONE);
                message_obu_ll.setVisibility(View.GONE);
                message_mileage_ll.setVisibility(message_mileage_ll.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                message_mileage_iv.setImageResource(R.drawable.profile_rightline_06);
                message_mileage_iv.setImageResource(R.drawable.stretch_right);
                AnimationDrawable animationDrawable02 = (AnimationDrawable) message_mileage_iv.getDrawable();
                animationDrawable02.start();
                message_car_ll.setVisibility(View.GONE);
                break;
            case R.id.twinkle_car:
                message_card_ll.setVisibility(View.GONE);
                message_obu_ll.setVisibility(View.GONE);
                message_mileage_ll.setVisibility(View.GONE);
                message_car_ll.setVisibility(message_car_ll.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                message_car_iv.setImageResource(R.drawable.profile_rightline_06);
                message_car_iv.setImageResource(R.drawable.stretch_right);
                AnimationDrawable animationDrawable03 = (AnimationDrawable) message_car_iv.getDrawable();
                animationDrawable03.start();
                break;
        }
    }

    /**
     * Tag 1 routes the response to handleCarDetail and makes a failure show the error page.
     */
    private void doGetCarDetail(String plate_num, String car_color) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("plate_num", plate_num);
        map.put("car_color", car_color);
        sendRequest("https://api.service.example/car/car-detail", map, 1);
    }

    /**
     * Tag 2 routes the response to handleCarConfirm. The card number comes from the pending value
     * read in onResume.
     */
    private void doGetCarConfirm(String plate_num, String card_no, String car_color) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("plate_num", plate_num);
        map.put("card_no", card_no);
        map.put("car_color", car_color);
        sendRequest("https://api.service.example/car/car-confirm", map, 2);
    }

    private void sendRequest(String url, HashMap<String, String> map, int type) {
        // The loading indicator shown here is hidden in both onSuccess and onFailure, whichever
        // request type finishes.
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.GET, map, new CallbackMessage(type, this, this));
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        hideLoading();
        // Any success clears a previous error page and hides the tab bar again, including a
        // success after a retry from the error state.
        changePageState(PageState.NORMAL);
        isShowTabActionBar(false);
        switch (message.type) {
            case 1:
                handleCarDetail(result);
                break;
            case 2:
                handleCarConfirm(result);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        // Only a failed detail request switches to the error page and shows the tab bar, whose
        // retry calls reloadClickListener. A failed confirm request just dismisses loading and
        // keeps the current content.
        switch (message.type) {
            case 1:
                changePageState(PageState.ERROR);
                isShowTabActionBar(true);
                break;
        }
    }

    private CarDetail.CarInfo carInfo;

    /**
     * Returns silently on a nonzero code, empty data or unparsable JSON, leaving every view with
     * its previous content. User, car and card sections are each filled or reset independently of
     * the others.
     */
    private void handleCarDetail(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        if (TextUtils.isEmpty(data)) return;
        CarDetail carDetail = StringUtils.getObjFromJsonString(data, CarDetail.class);
        if (carDetail == null) return;
        CarDetail.UserInfo userInfo = carDetail.getUserInfo();
        if (userInfo != null) {
            loadImage(profile_user_icon, userInfo.getHeadIcon());
            StringUtils.setStringText(profile_user_name, userInfo.getNickName());
        }
        // Kept in a field, so it holds the car from the most recent parsed response, or null when
        // that response had none.
        carInfo = carDetail.getCarInfo();
        if (carInfo != null) {
            loadImage(profile_car_brand_icon, carInfo.getBrandIcon());
            // Empty fields show placeholders instead of blank text. For example, carKm "12000"
            // gives "12000km" in the card and "12000KM" in the tip panel, while an empty carKm
            // gives "---" and "--".
            StringUtils.setStringText(profile_car_platenum, TextUtils.isEmpty(carInfo.getPlateNum()) ? "---" : carInfo.getPlateNum());
            StringUtils.setStringText(profile_car_model, TextUtils.isEmpty(carInfo.getModelCn()) ? "---" : carInfo.getModelCn());
            StringUtils.setStringText(profile_car_time, TextUtils.isEmpty(carInfo.getCarTime()) ? "---" : carInfo.getCarTime());
            StringUtils.setStringText(profile_car_km, TextUtils.isEmpty(carInfo.getCarKm()) ? "---" : carInfo.getCarKm() + "km");
            StringUtils.setStringText(message_km, TextUtils.isEmpty(carInfo.getCarKm()) ? "--" : carInfo.getCarKm() + "KM");
            message_km_ll.setVisibility(View.VISIBLE);
            profile_car_info_ll.setVisibility(View.VISIBLE);
            profile_car_add_ll.setVisibility(View.GONE);
            // An empty model name turns the car tip into the clickable placeholder that opens the
            // car archive.
            setTipMessage(message_car, carInfo.getModelCn());
        } else {
            // With no car, the detail rows and mileage panel are hidden and the add-car row is
            // shown instead.
            message_km_ll.setVisibility(View.GONE);
            profile_car_info_ll.setVisibility(View.GONE);
            profile_car_add_ll.setVisibility(View.VISIBLE);
            setTipMessage(message_car, "");
        }

        CarDetail.CardInfo cardInfo = carDetail.getCardInfo();
        if (cardInfo != null) {
            loadImage(profile_card_icon, cardInfo.getCardIcon());
            StringUtils.setStringText(profile_card_name, cardInfo.getCardName());
            StringUtils.setStringText(profile_card_no, cardInfo.getCardNo());
            profile_image_obu.setVisibility(View.VISIBLE);
            profile_card_info_ll.setVisibility(View.VISIBLE);
            profile_card_add_ll.setVisibility(View.GONE);
            setTipMessage(message_card, cardInfo.getCardNo());

            // Device info is only shown when a card exists. A missing obuInfo gives an empty
            // number, which shows the fixed no-device text in the profile and the placeholder in
            // the tip.
            CarDetail.ObuInfo obuInfo = carDetail.getObuInfo();
            String obuNo = obuInfo != null ? obuInfo.getObuNo() : "";
            StringUtils.setStringText(profile_obu_no, TextUtils.isEmpty(obuNo) ? "暂无设备号" : obuNo);
            profile_obu_info_ll.setVisibility(View.VISIBLE);
            profile_obu_nodata_tv.setVisibility(View.GONE);
            setTipMessage(message_obu, obuNo);
        } else {
            // INVISIBLE rather than GONE keeps the device image's space in the layout when no card
            // is attached.
            profile_image_obu.setVisibility(View.INVISIBLE);
            profile_card_info_ll.setVisibility(View.GONE);
            profile_card_add_ll.setVisibility(View.VISIBLE);
            setTipMessage(message_card, "");
            profile_obu_info_ll.setVisibility(View.GONE);
            profile_obu_nodata_tv.setVisibility(View.VISIBLE);
            setTipMessage(message_obu, "");
        }
    }

    private void loadImage(RoundedCornerImageView imageView, String url) {
        ImageLoader.load(this, imageView, url);
    }

    /**
     * Empty or null text becomes the fixed placeholder, and the view is clickable only while it
     * shows that placeholder. A real card number, device number or model therefore cannot be
     * tapped, while the placeholder reaches the onClick cases for message_card, message_obu and
     * message_car.
     */
    private void setTipMessage(TextView view, String text) {
        if (view == null) return;
        if (TextUtils.isEmpty(text)) {
            text = "请添加";
        }
        view.setText(text);
        view.setClickable("请添加".equals(text));
    }

    /**
     * A nonzero code shows the server's msg in a long toast. Otherwise data is read as a boolean:
     * false shows a mismatch dialog and leaves the screen unchanged, and true refreshes the
     * details with the current plate and color so the new card appears.
     */
    private void handleCarConfirm(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_LONG);
            return;
        }
        boolean cardMatchesCar = StringUtils.getBooleanFromJson(result, "data");
        if (!cardMatchesCar) {
            UIUtil.showDialog(this, "添加的粤通卡与你的车辆不匹配，请重新添加", null);
        } else {
            doGetCarDetail(plate_num, car_color);
        }
    }

    /**
     * Applies avatar and nickname changes made on other screens without a new request. Only the
     * two actions in the filter registered in initData arrive here, so getAction is never null.
     */
    protected BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("update.avatar")) {
                String url = intent.getStringExtra("avatar");
                loadImage(profile_user_icon, url);
            } else if (intent.getAction().equals("update.nickname")) {
                String nickname = intent.getStringExtra("nickname");
                profile_user_name.setText(nickname);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, since a receiver left registered would keep
        // this destroyed activity reachable.
        unregisterReceiver(mReceiver);
    }

    /**
     * Called from the error page's retry, and it repeats the detail request with the same plate
     * and color that failed.
     */
    @Override
    public void reloadClickListener() {
        doGetCarDetail(plate_num, car_color);
    }
}
