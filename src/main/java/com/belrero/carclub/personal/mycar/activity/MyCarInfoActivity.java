/*
 * Collects a car's plate, plate color, frame and engine numbers, model, registration month and
 * mileage, then posts them as a new binding or as an edit. The screen starts from intent extras
 * and a detail request, and dialogs fill the fields. Server replies come back through onSuccess,
 * which routes them on the request code set in sendRequest. The province and city code selected
 * for the plate decide whether the frame and engine rows show, and clickConfirmSubmit only
 * requires the rows that are visible. A photo of the driving license can also be compressed,
 * uploaded and read by OCR to fill the frame and engine numbers.
 */
package com.belrero.carclub.personal.mycar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.activity.UseCameraActivity;
import com.belrero.carclub.common.event.H5CommandEvent;
import com.belrero.carclub.common.manager.ActivityCallbacksManager;
import com.belrero.carclub.common.manager.MoreDataManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.homepage.event.HomePageEvent;
import com.belrero.carclub.peccancy.CarAgeActivity;
import com.belrero.carclub.peccancy.bean.CarAgeThreeBean;
import com.belrero.carclub.peccancy.bean.PeccanyCarCodeBean;
import com.belrero.carclub.peccancy.bean.SingleWheelDialogBean;
import com.belrero.carclub.peccancy.manager.PeccancyManager;
import com.belrero.carclub.personal.mycar.bean.CarArchivesBannerBean;
import com.belrero.carclub.personal.mycar.bean.MyCarInfoBean;
import com.belrero.carclub.personal.mycar.bean.MyCardInfoBean;
import com.belrero.carclub.personal.mycar.view.BindFaieldDialog;
import com.belrero.carclub.personal.mycar.view.FullScreenImgDialog;
import com.belrero.carclub.personal.mycar.view.RecognizeInfoDialog;
import com.belrero.carclub.personal.setting.view.MyMessageTakePhotoDialog;
import com.belrero.carclub.personal.unitollcard.activity.MyUnitollDetailActivity;
import com.belrero.carclub.personal.unitollcard.activity.SelectReadCardBalance;
import com.belrero.carclub.unitollrecharge.activity.MatchUnitollCardListActivity;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.AllCapTransformationMethod;
import com.belrero.carclub.util.ExitAppUtils;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.ImageAbsolutePathUtils;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.ChangeVehicleTypeDialog;
import com.belrero.carclub.widget.dialog.ChangeYearMouthDialog;
import com.belrero.carclub.widget.dialog.ChosePlatePrefixDialog;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我的车辆 --> 填写车辆信息
 */
public class MyCarInfoActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback,
        EasyPermissions.PermissionCallbacks {

    @BindView(R.id.carauthen_add)
    TextView carauthenAdd;
    @BindView(R.id.carauthen_check_city_carcode)
    TextView carauthenCheckCityCarcode;
    @BindView(R.id.carauthen_input_all_carnubmer)
    EditText carauthenInputAllCarnubmer;
    @BindView(R.id.carauthen_fdjh_question_icon)
    ImageView carauthenFdjhQuestionIcon;
    @BindView(R.id.carauthen_fdjh_number)
    EditText carauthenFdjhNumber;
    @BindView(R.id.carauthen_fdjh_view)
    View carauthenFdjhView;
    @BindView(R.id.carauthen_fdjh_ll)
    LinearLayout carauthenFdjhLl;
    @BindView(R.id.carauthen_cjh_question_icon)
    ImageView carauthenCjhQuestionIcon;
    @BindView(R.id.carauthen_cjh_number)
    EditText carauthenCjhNumber;
    @BindView(R.id.carauthen_cjh_view)
    View carauthenCjhView;
    @BindView(R.id.carauthen_cjh_ll)
    LinearLayout carauthenCjhLl;
    @BindView(R.id.my_car_info_car_name)
    TextView m_carTypeName;
    @BindView(R.id.my_car_info_carkm)
    EditText my_car_info_carkm;
    @BindView(R.id.my_car_info_cartime)
    TextView my_car_info_cartime;
    @BindView(R.id.unitoll_recharge_card_number)
    TextView unitoll_recharge_card_number;
    @BindView(R.id.unitoll_recharge_card_name)
    TextView unitoll_recharge_card_name;
    @BindView(R.id.recognize_information_iv)
    ImageView recognizeInformationIV;

    @BindView(R.id.unitoll_recharge_plate_number)
    TextView unitoll_recharge_plate_number;

    @BindView(R.id.item_unitoll_recharge_account_balance)
    TextView item_unitoll_recharge_account_balance;

    @BindView(R.id.tv_chose_license_plate_color)
    TextView tv_chose_license_plate_color;
    @BindView(R.id.ll_chose_car_type)
    LinearLayout carType;
    @BindView(R.id.item_unitoll_recharge_logo)
    RoundedCornerImageView item_unitoll_recharge_logo;
    @BindView(R.id.item_background_ll)
    LinearLayout item_background_ll;
    @BindView(R.id.ll_unitoll_card_info_with_car)
    LinearLayout ll_unitoll_card_info_with_car;

    @BindView(R.id.item_unitoll_recharge_btn)
    TextView item_unitoll_recharge_btn;
    @BindView(R.id.tv_add_car_info_bottom_tips)
    TextView tvBottomTips;

    /**
     * Made on first use in showRecognizeInfoDialog and reused after that. handleCarInfoByPicture
     * dismisses it once OCR has filled the fields.
     */
    private RecognizeInfoDialog recognizeInfoDialog;

    /**
     * Passed to UIUtil.showPermissionTipsDialog when the camera request (code 100) is denied.
     */
    private UnifiedPromptDialog dialogCamera;         //相机权限
    private UnifiedPromptDialog dialogAlbum;         //照片库权限
    /**
     * Request codes 1 to 8 are only passed to CallbackMessage and matched in onSuccess. They are
     * kept apart from the startActivityForResult codes below, even where the numbers are equal.
     */
    private static final int REQUEST_BIND_CAR = 1;
    private static final int REQUEST_ILLEGAL_PROVINCES = 2; //获取城市代码参数
    private static final int REQUEST_REMOVE_CAR = 3;
    private static final int REQUEST_EDIT_CAR = 4;
    private static final int REQUEST_CAR_AND_CARD_DETAIL_INFO = 5;
    private static final int REQUEST_BOTTOM_WRITE_TIPS = 6;
    private static final int REQUEST_UPLOAD_PICTURE = 7;
    private static final int REQUEST_CAR_INFO_BY_PICTURE = 8;

    /**
     * Public result code for the model picker opened by choseCarType and handled in
     * onActivityResult.
     */
    public static final int REQUEST_MY_CAR_TYPE = 1002;
    /**
     * Activity-result codes: 1 for the in-app camera, 0 for the gallery pick.
     */
    private static final int IMAGE_CAMERA = 1;
    private static final int IMAGE_CODE = 0;
    private final String IMAGE_TYPE = "image/*";
    /**
     * Type tags passed to hiddenLinearLayoutItem to choose the frame-number or engine-number hint
     * text.
     */
    private final int CJH_TYPE = 1;
    private final int FDJH_TYPE = 2;
    private UnifiedPromptDialog m_dialog;
    /**
     * Default plate prefix used until the user picks one or a stored plate is split.
     * setEngineETHint looks up city rules with these two values.
     */
    private String strProvince = "粤";
    private String strCity = "A";
    /**
     * Full stored plate, from the intent bean or the detail reply. It is sent as plate_number when
     * the car is removed.
     */
    private String licensePlateNumber;
    /**
     * Record id read from the intent and sent as "id" by requestUnbindCarOrCard.
     */
    private String unbindCarOrCardId;
    private BindFaieldDialog m_bindFailDialog;
    /**
     * Sent as "is_un_verified" in the bind request. It is set to 1 when the plate is filled from
     * intent data, and m_editListen sets it back to 0 on any text change in the plate, frame or
     * engine fields.
     */
    private int m_isFromSure = 0;
    /**
     * Pairs of server code and label for the plate-color wheel, filled once in initData.
     */
    private ArrayList<SingleWheelDialogBean> colorList = new ArrayList<>();
    /**
     * Intent flag for a car that already has a card. It shows the card panel and, after a
     * successful bind, skips the offer to add a card.
     */
    private boolean isBindCard;
    /**
     * Path of the compressed upload file. handleUploadImage deletes it once the upload succeeds.
     */
    private String compressPath = ""; //图片压缩后的地址
    /**
     * The label is shown in the UI. The code is what bind and edit send to the server.
     */
    private String mLicensePlateColor;
    private String mLicensePlateColorCode;
    private ChosePlatePrefixDialog carCodeDialog;
    /**
     * Listener for the plate-prefix dialog. It stores the picked province and city, redraws the
     * prefix label and applies that city's frame and engine length rules.
     */
    private ChosePlatePrefixDialog.PeccancyCityCodeListener codeListener = new ChosePlatePrefixDialog.PeccancyCityCodeListener() {

        @Override
        public void onSureClick(String carCode, String inputEtText, PeccanyCarCodeBean.CityMessage cityMessage) {
            dismissChooseDialog();
            strProvince = StringUtils.getStringText(carCode);
            strCity = StringUtils.getStringText(inputEtText);
            // The label shows the two parts with a space between them, for example "粤 A".
            // clickConfirmSubmit joins them with no space.
            String plateNumber = strProvince + " " + strCity;
            StringUtils.setStringText(carauthenCheckCityCarcode, plateNumber);
            // When there is no city record, the prefix still changes, but the frame and engine
            // inputs and their visibility stay as they were.
            if (cityMessage == null) {
                return;
            }
            // Both inputs are cleared before their rules are applied, so a number typed under the
            // old city's length rule is not kept.
            carauthenCjhNumber.setText("");
            String cjh_number_length = StringUtils.getStringText(cityMessage.getFramenumlen());
            hiddenLinearLayoutItem(cjh_number_length, CJH_TYPE, carauthenCjhLl, carauthenCjhView, carauthenCjhNumber);

            carauthenFdjhNumber.setText("");
            String fdjh_number_length = StringUtils.getStringText(cityMessage.getEnginenumlen());
            hiddenLinearLayoutItem(fdjh_number_length, FDJH_TYPE, carauthenFdjhLl, carauthenFdjhView, carauthenFdjhNumber);

            NewDataCountManager.getInstance(MyCarInfoActivity.this).clickCount("CarEdit_Certification_Whole_Other_18_Picker_click_85", "select_value", plateNumber);
        }

        @Override
        public void onCancelClick() {
            dismissChooseDialog();
        }
    };
    /**
     * Model returned by CarAgeActivity. Its model_id is only sent when the user has picked a model
     * on this screen.
     */
    private CarAgeThreeBean m_carType;
    /**
     * Loaded by the detail request. When it is non-null, clickConfirmSubmit sends an edit instead
     * of a bind.
     */
    private MyCarInfoBean carInfoBean;
    private FullScreenImgDialog promptDialog;
    /**
     * Watches the plate, frame and engine inputs. Any change marks the data as typed by hand.
     */
    private TextWatcher m_editListen = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            m_isFromSure = 0;//0手动输入

        }
    };
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clickBack();
        }
    };
    private View.OnClickListener deleteCarInfoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            unbindCarOrCardDialog();
            NewDataCountManager.getInstance(MyCarInfoActivity.this).clickCount("CarEdit_Top_Whole_Other_18_Button_click_80", "text", "删除");
        }
    };
    /**
     * 车牌颜色
     */
    private ChangeVehicleTypeDialog choseColorDialog;
    /**
     * Listener for the plate-color wheel. A null selection closes the dialog and leaves the
     * current color unchanged.
     */
    ChangeVehicleTypeDialog.VehicleTypeListener choseColorListener = new ChangeVehicleTypeDialog.VehicleTypeListener() {

        @Override
        public void onSureClick(SingleWheelDialogBean typeMessage) {
            UIUtil.dismissDialog(MyCarInfoActivity.this, choseColorDialog);
            if (typeMessage == null) {
                return;
            }
            // The code, for example "02" for the first list entry, goes to the server. The label
            // is what the picker shows as selected.
            mLicensePlateColorCode = typeMessage.getValue();
            mLicensePlateColor = typeMessage.getLabel();
            tv_chose_license_plate_color.setText(mLicensePlateColor);

            NewDataCountManager.getInstance(MyCarInfoActivity.this).clickCount("CarEdit_Other_Whole_Other_18_ConfirmButton_click_83","select_value",mLicensePlateColor);
        }

        @Override
        public void onCancelClick() {
            UIUtil.dismissDialog(MyCarInfoActivity.this, choseColorDialog);
        }
    };
    /**
     * Listener for the month picker. It writes year and month joined by a hyphen, or an empty
     * string if either part is missing.
     */
    private ChangeYearMouthDialog.DateListener dateListener = new ChangeYearMouthDialog.DateListener() {

        @Override
        public void onSureClick(String year, String month) {
            UIUtil.dismissDialog(MyCarInfoActivity.this, changeYearMouthDialog);
            String date = "";
            if (!TextUtils.isEmpty(year) && !TextUtils.isEmpty(month)) {
                date = year + "-" + month;
            }
            StringUtils.setStringText(my_car_info_cartime, date);
        }

        @Override
        public void onCancelClick() {
            UIUtil.dismissDialog(MyCarInfoActivity.this, changeYearMouthDialog);
        }


    };
    private ChangeYearMouthDialog changeYearMouthDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_info);
        // Page name for analytics. clickBack reports the same value when the page closes.
        setPageEventName("Whole_EditCar_18");
        // Views must be bound before initListener and initData touch them, so this order matters.
        initView();
        initListener();
        initData();
    }


    private void initView() {
        // Binds the @BindView fields. Every later view access depends on this call.
        ButterKnife.bind(this);
        setTabActionBarTitle("填写车辆信息");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        // The same watcher sits on all three inputs, so editing any of them resets m_isFromSure.
        carauthenInputAllCarnubmer.addTextChangedListener(m_editListen);
        carauthenFdjhNumber.addTextChangedListener(m_editListen);
        carauthenCjhNumber.addTextChangedListener(m_editListen);
        // The transformation only changes how the text is displayed. The real uppercase conversion
        // happens in clickConfirmSubmit with StringUtils.lowerToUpper.
        carauthenInputAllCarnubmer.setTransformationMethod(new AllCapTransformationMethod());
        carauthenFdjhNumber.setTransformationMethod(new AllCapTransformationMethod());
        carauthenCjhNumber.setTransformationMethod(new AllCapTransformationMethod());
        // The balance line on the card panel is always hidden on this screen.
        item_unitoll_recharge_account_balance.setVisibility(View.GONE);
        dialogCamera = new UnifiedPromptDialog(this);
        dialogAlbum = new UnifiedPromptDialog(this);
        m_dialog = new UnifiedPromptDialog(this);
        // The bind-failure dialog only closes on confirm. handleBindCarNumber fills in its text.
        m_bindFailDialog = new BindFaieldDialog(this);
        m_bindFailDialog.setClicklistener(new BindFaieldDialog.ClickListenerBindInterfaces() {

            @Override
            public void doConfirm() {
                m_bindFailDialog.dismiss();
            }
        });

    }

    /**
     * Starts the tips request, builds the color list, makes sure the city-rule table is present,
     * then reads the intent. The detail request is sent only when the intent carries a bean.
     */
    private void initData() {
        requestBottomTips();
        colorList.add(new SingleWheelDialogBean("02", "蓝牌"));
        colorList.add(new SingleWheelDialogBean("01", "黄牌"));
        colorList.add(new SingleWheelDialogBean("06", "黑牌"));
        colorList.add(new SingleWheelDialogBean("98", "白牌"));
        colorList.add(new SingleWheelDialogBean("97", "蓝白渐变色"));
        colorList.add(new SingleWheelDialogBean("4", "渐变绿色"));
        colorList.add(new SingleWheelDialogBean("5", "黄绿双拼色"));

        // The city-rule table is cached in the PeccancyManager singleton, so it is only fetched
        // when no earlier screen has loaded it. Otherwise the engine row is set up at once.
        if (PeccancyManager.getInstance().getPeccanyCarCodeBean() == null) {
            requestProvinces();
        } else {
            // This runs before handleIntentData, so it uses the default prefix. handleIntentData
            // calls it again once the stored plate has been split.
            setEngineETHint();
        }

        CarArchivesBannerBean carArchivesBannerBean = handleIntentData();
        if (carArchivesBannerBean == null) {
            return;
        }
        // The plate and card number from the intent bean select which car and card the detail
        // request returns.
        requestCarAndCardDetailInfo(carArchivesBannerBean.getCar_num(), carArchivesBannerBean.getCard_num());
    }

    /**
     * Applies the intent extras to the UI and returns the bean under "data", or null if there is
     * none. Callers only send the detail request when it is non-null.
     */
    private CarArchivesBannerBean handleIntentData() {

        Intent intent = getIntent();
        if (intent == null) {
            return null;
        }
        boolean addCar = getIntent().getBooleanExtra("addCar", false);
        unbindCarOrCardId = getIntent().getStringExtra("unbindCarOrCardId");
        boolean isVerified = getIntent().getBooleanExtra("isVerified", false);
        isBindCard = intent.getBooleanExtra("isBindCard", false);
        // The card panel is shown only when the car has a card, and handleCardInfo fills it in
        // later.
        ll_unitoll_card_info_with_car.setVisibility(isBindCard ? View.VISIBLE : View.GONE);
        // The delete button is added only when editing an existing car, not when adding one.
        if (!addCar) {
            setTabActionBarRightTextBtn(deleteCarInfoClick, "删除", true);
        }
        CarArchivesBannerBean carArchivesBannerBean = (CarArchivesBannerBean) intent.getSerializableExtra("data");
        if (carArchivesBannerBean == null) {
            return null;
        }
        // Data that comes from the intent counts as not typed by hand until the user edits a
        // watched field.
        m_isFromSure = 1;
        mLicensePlateColorCode = carArchivesBannerBean.getCar_color();
        mLicensePlateColor = UnitollManager.getLicensePlateColorText(mLicensePlateColorCode);
        tv_chose_license_plate_color.setText(mLicensePlateColor);
        licensePlateNumber = carArchivesBannerBean.getCar_num();
        unitoll_recharge_plate_number.setText(licensePlateNumber);
        // A car with a stored plate has its plate and color locked. A verified car also has frame
        // and engine locked, and the photo-recognition icon hidden.
        if (!TextUtils.isEmpty(licensePlateNumber)) {
            //如果有车牌号：车牌号、颜色不能更改
            isEnabledPlateInfo(false);
            carauthenCjhNumber.setEnabled(!isVerified);
            carauthenFdjhNumber.setEnabled(!isVerified);
            recognizeInformationIV.setVisibility(isVerified ? View.GONE : View.VISIBLE);
        }
        // The balance button starts hidden. handleCardInfo shows it only for card_type 1.
        item_unitoll_recharge_btn.setVisibility(View.GONE);
        item_unitoll_recharge_btn.setText("查看余额");
        // 拆分车牌号填入省份、城市代码和号码
        if (TextUtils.isEmpty(licensePlateNumber) || licensePlateNumber.length() <= 5) {
            return carArchivesBannerBean;
        }
        // The first character becomes the province, the second the city letter and the rest the
        // number. For example, "粤B12345" gives "粤", "B" and "12345".
        strCity = licensePlateNumber.substring(1, 2);
        strProvince = licensePlateNumber.substring(0, 1);
        String inputCarNumber = licensePlateNumber.substring(2);
        String plateNumber = strProvince + " " + strCity;
        StringUtils.setStringText(carauthenCheckCityCarcode, plateNumber);
        setEngineETHint();
        carauthenInputAllCarnubmer.setText(inputCarNumber);
        Editable etext = carauthenInputAllCarnubmer.getText();
        // Puts the cursor after the last character so the user can keep typing at the end.
        carauthenInputAllCarnubmer.setSelection((etext.length()));
        // The setText above runs the text watcher, so the flag is set again here.
        m_isFromSure = 1;

        return carArchivesBannerBean;
    }

    /**
     * Turns the plate-prefix picker, the plate number input and the color picker on or off
     * together.
     */
    private void isEnabledPlateInfo(boolean isEnabled) {
        carauthenCheckCityCarcode.setEnabled(isEnabled);
        carauthenInputAllCarnubmer.setEnabled(isEnabled);
        tv_chose_license_plate_color.setEnabled(isEnabled);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 按下时隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && getCurrentFocus() != null) {
            // Without a window token there is nothing for hideSoftInputFromWindow to close, so the
            // call is skipped.
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    private void initListener() {
        carauthenAdd.setOnClickListener(this);
        recognizeInformationIV.setOnClickListener(this);
        carauthenCjhQuestionIcon.setOnClickListener(this);
        carauthenFdjhQuestionIcon.setOnClickListener(this);
        carauthenCheckCityCarcode.setOnClickListener(this);
        my_car_info_cartime.setOnClickListener(this);
        carType.setOnClickListener(this);
        tv_chose_license_plate_color.setOnClickListener(this);
        ll_unitoll_card_info_with_car.setOnClickListener(this);
        item_unitoll_recharge_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.carauthen_add:
                clickConfirmSubmit();
                break;
            case R.id.carauthen_cjh_question_icon:
                clickFrameAndEngineAction();
                break;
            case R.id.carauthen_fdjh_question_icon:
                clickFrameAndEngineAction();
                break;
            case R.id.carauthen_check_city_carcode:
                // The prefix dialog needs the cached city table. The click does nothing until
                // requestProvinces has stored the table.
                PeccanyCarCodeBean data = PeccancyManager.getInstance().getPeccanyCarCodeBean();
                if (data == null || data.getData() == null) {
                    return;
                }
                showChosePlatePrefixDialog(data.getData());
                break;
            case R.id.my_car_info_cartime:
                showYearMouthDialog();
                break;
            case R.id.recognize_information_iv:
                showRecognizeInfoDialog();
                NewDataCountManager.getInstance(this).doPostClickCount("CarEdit_Base_Whole_Other_18_Icon_click");
                break;
            case R.id.ll_chose_car_type:
                choseCarType();
                break;
            case R.id.tv_chose_license_plate_color:
                showLicensePlateColorDialog();
                break;
            case R.id.ll_unitoll_card_info_with_car:
                toUnitollCardDetail();
                break;
            case R.id.item_unitoll_recharge_btn:
                toReadCardBalance();
                break;
            default:
                break;
        }
    }

    /**
     * A new listener is set each time, so the upload button always starts the photo-source choice
     * in addImage.
     */
    private void showRecognizeInfoDialog() {
        if (recognizeInfoDialog == null) {
            recognizeInfoDialog = new RecognizeInfoDialog(this);
        }
        recognizeInfoDialog.setClickListener(new RecognizeInfoDialog.RecognizeInfoListener() {
            @Override
            public void uploadPictureBtnListener() {
                addImage();
            }
        });

        UIUtil.showDialog(this, recognizeInfoDialog);
    }


    private MyMessageTakePhotoDialog takePhotoDialog;
    /**
     * Offers camera or album. Each choice first goes through its permission method and then closes
     * this dialog.
     */
    private void addImage() {
        if (takePhotoDialog == null) {
            takePhotoDialog = new MyMessageTakePhotoDialog(this, new MyMessageTakePhotoDialog.TakePhotoDialogListener() {
                @Override
                public void onTakePhotoClick(View view) {
                    cameraPermission();
                    UIUtil.dismissDialog(MyCarInfoActivity.this, takePhotoDialog);
                }

                @Override
                public void onAlbumClick(View view) {
                    readStoragePermission();
                    UIUtil.dismissDialog(MyCarInfoActivity.this, takePhotoDialog);
                }

                @Override
                public void onSetCarModelsClick(View view) {

                }
            });
        }
        UIUtil.showDialog(this, takePhotoDialog);
    }

    private void toReadCardBalance() {
        // The card number is shown with spaces added by handleCardInfo. The spaces are removed
        // before the number goes to the next screen.
        String cardNo = unitoll_recharge_card_number.getText().toString().replace(" ", "");
        Intent intent = new Intent(this, SelectReadCardBalance.class);
        intent.putExtra("cardNumber", cardNo);
        startActivity(intent);
    }

    /**
     * 跳转到绑定卡片的详情页
     */
    private void toUnitollCardDetail() {
        String cardNo = unitoll_recharge_card_number.getText().toString().replace(" ", "");
        Intent intent = new Intent(this, MyUnitollDetailActivity.class);
        intent.putExtra("cardNum", cardNo);
        startActivity(intent);
    }

    /**
     * Builds the plate from the selected prefix and the typed number, then checks the fields in
     * order: plate number, color, then frame and engine if their rows are visible. The first empty
     * one shows a toast and stops. If all pass, it sends a bind or an edit and records analytics.
     */
    private void clickConfirmSubmit() {
        String inputAllCarNumber = carauthenInputAllCarnubmer.getText().toString();
        // For example, "粤" + "a" + "12345" becomes "粤A12345" after lowerToUpper and trim.
        String plateNo = strProvince + strCity + inputAllCarNumber;
        plateNo = StringUtils.lowerToUpper(plateNo).trim();
        String fdjhCode = StringUtils.lowerToUpper(carauthenFdjhNumber.getText().toString()).trim();
        String cjhCode = StringUtils.lowerToUpper(carauthenCjhNumber.getText().toString()).trim();
        String carTime = my_car_info_cartime.getText().toString();
        // The picker's placeholder text counts as no date selected.
        if ("请选择".equals(carTime)) {
            carTime = "";
        }
        String carKm = my_car_info_carkm.getText().toString();
        String carNumber = carauthenInputAllCarnubmer.getText().toString();
        if (TextUtils.isEmpty(carNumber)) {
            MyToast.show(this, "请输入车牌号码", Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(tv_chose_license_plate_color.getText().toString().trim())) {
            MyToast.show(this, "请选择车牌颜色", Toast.LENGTH_SHORT);
            return;
        }
        // Rows hidden by hiddenLinearLayoutItem (length "0") are not required.
        if (carauthenCjhLl.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(cjhCode)) {
                MyToast.show(this, "请输入车架识别号", Toast.LENGTH_SHORT);
                return;
            }

        }
        if (carauthenFdjhLl.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(fdjhCode)) {
                MyToast.show(this, "请输入发动机号", Toast.LENGTH_SHORT);
                return;
            }
        }
        // carInfoBean is only set by a successful detail reply, so a car opened without loaded
        // details is sent as a new binding.
        if (carInfoBean == null) {
            requestBindCar(plateNo, cjhCode, fdjhCode, carTime , carKm);
        } else {
            requestEditCar(plateNo, cjhCode, fdjhCode, carTime, carKm);
        }

        // Analytics runs as soon as the request is sent, whatever the reply turns out to be. It
        // records the raw input text, not the uppercased values.
        MobclickAgent.onEvent(this, "MineClick_12");
        HashMap<String, String> map = new HashMap<>();
        map.put("plate_no",carauthenInputAllCarnubmer.getText().toString());
        map.put("plate_color",tv_chose_license_plate_color.getText().toString());
        map.put("frame_no",carauthenCjhNumber.getText().toString());
        map.put("engine_no",carauthenFdjhNumber.getText().toString());
        map.put("model",m_carTypeName.getText().toString());
        map.put("text",carauthenAdd.getText().toString());
        NewDataCountManager.getInstance(this).doPostClickCount("CarEdit_Bottom_Whole_Other_18_Button_submit_86", map);


    }


    private void clickFrameAndEngineAction() {
        // Shows a full-screen image of the driving license as a guide for finding the frame and
        // engine numbers.
        int resourceId = R.drawable.driving_license_icon;
        promptDialog = new FullScreenImgDialog(this, resourceId, "行驶证正面/副页");
        UIUtil.showDialog(this, promptDialog);
    }

    /**
     * 绑定车牌接口
     *
     * @param plateNumber
     * @param frameNumber
     * @param engineNumber
     * @param carTime
     * @param carKm
     */
    private void requestBindCar(String plateNumber, String frameNumber, String engineNumber, String carTime, String carKm) {
        // The bind request also carries the hand-typed flag and a fixed query_from of "1".
        // handleBindCarNumber reads the reply.
        String url = "https://api.carservice.example/v3/bind-car/bind-car";

        HashMap<String, String> params = new HashMap<String, String>();

        params.put("plate_number", plateNumber);
        params.put("vehicleId_number", frameNumber);
        params.put("engine_number", engineNumber);
        params.put("vehicle_color", mLicensePlateColorCode);
        params.put("is_un_verified", m_isFromSure + "");
        // model_id is sent only when a model was picked on this screen. A model shown from the
        // detail reply does not set m_carType.
        if (m_carType != null) {
            params.put("model_id", m_carType.getModel_id());
        }
        params.put("car_time", carTime);
        params.put("car_km", carKm);
        params.put("query_from","1");
        sendRequest(url, params, REQUEST_BIND_CAR);
    }

    /**
     * 修改车辆信息接口
     *
     * @param plate_number
     * @param vehicleId_number
     * @param engine_number
     */
    private void requestEditCar(String plate_number, String vehicleId_number, String engine_number, String carTime, String carKm) {
        // The edit request uses the key "color" where the bind request uses "vehicle_color", and
        // it does not send the hand-typed flag.
        String url = "https://api.carservice.example/v3/bind-car/modify-car-info";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("plate_number", plate_number);
        params.put("color", mLicensePlateColorCode);
        params.put("vehicleId_number", vehicleId_number);
        params.put("engine_number", engine_number);
        if (m_carType != null) {
            params.put("model_id", m_carType.getModel_id());
        }
        params.put("car_time", carTime);
        params.put("car_km", carKm);
        params.put("query_from","1");
        sendRequest(url, params, REQUEST_EDIT_CAR);
    }

    /**
     * 获取车辆信息和卡片信息详情
     *
     * @param plate_num
     * @param card_num
     */
    private void requestCarAndCardDetailInfo(String plate_num, String card_num) {
        // Nothing is sent when both identifiers are empty. If only one is given, the other is sent
        // as an empty value or null.
        if (TextUtils.isEmpty(plate_num) && TextUtils.isEmpty(card_num)) {
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("plate_number", plate_num);
        params.put("card_no", card_num);
        sendRequest("https://api.carservice.example/v3/bind-car/get-car-detail", params, REQUEST_CAR_AND_CARD_DETAIL_INFO);
    }

    /**
     * 获取底部的说明文字
     */
    private void requestBottomTips() {
        HashMap<String, String> map = new HashMap<>();
        // The type parameter is a JSON array with one key. handleBottomWriteTips reads the same
        // key from the reply data.
        map.put("type", "[\"car_explaintion\"]");
        sendRequest("https://api.carservice.example/recharge/paraList",map, REQUEST_BOTTOM_WRITE_TIPS);
    }

    /**
     * 获取城市代码参数
     */
    private void requestProvinces() {
        String url = "https://users.carservice.example/app/illegal/provinces";
        // No parameters are sent. handleProvinces caches the reply for the whole app through
        // PeccancyManager.
        sendRequest(url, null, REQUEST_ILLEGAL_PROVINCES);
    }

    /**
     * 统一发送请求
     *
     * @param url
     * @param params
     * @param requestCode
     */
    private void sendRequest(String url, HashMap<String, String> params, int requestCode) {
        // Every request shows the loading indicator here. onSuccess and onFailure hide it.
        showLoading();
        // The request code stored in CallbackMessage is returned as message.type, which onSuccess
        // uses to pick the handler.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(requestCode, this, this));
    }

    /**
     * 解绑车辆或者卡片
     */
    private void requestUnbindCarOrCard() {
        String url = "https://api.carservice.example/v3/bind-car/remove-my-car";
        // Spaces added for display are removed before the card number is sent.
        String cardNumber = unitoll_recharge_card_number.getText().toString().replace(" ", "");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("plate_number", licensePlateNumber);
        params.put("card_no", cardNumber);
        params.put("id", unbindCarOrCardId);
        sendRequest(url, params, REQUEST_REMOVE_CAR);
    }

    /**
     * 获取车牌等信息
     *
     * @param imageUrl
     */
    private void requestCarInfoByPicture(String imageUrl) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("imageUrl", imageUrl);
        // Asks the OCR service to read the front of a vehicle license at a path already uploaded
        // to the server.
        params.put("type", "vehicle-license-front");
        sendRequest("https://gateway.carservice.example/unitoll/ocr", params, REQUEST_CAR_INFO_BY_PICTURE);
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        hideLoading();
        switch (message.type) {
            case REQUEST_BIND_CAR:
                handleBindCarNumber(result);
                break;
            case REQUEST_ILLEGAL_PROVINCES:
                handleProvinces(result);
                break;
            case REQUEST_REMOVE_CAR:
                handleRemoveCar(result);
                break;
            case REQUEST_EDIT_CAR:
                handleEditCar(result);
                break;
            case REQUEST_CAR_AND_CARD_DETAIL_INFO:
                handleCarAndCardDetailInfo(result);
                break;
            case REQUEST_BOTTOM_WRITE_TIPS:
                handleBottomWriteTips(result);
                break;
            case REQUEST_UPLOAD_PICTURE:
                handleUploadImage(result);
                break;
            case REQUEST_CAR_INFO_BY_PICTURE:
                handleCarInfoByPicture(result);
                break;
            default:
                break;
        }

    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
    }

    /**
     * Handles the bind reply in three steps. A nonzero code shows the failure dialog. A "binding"
     * value of false shows the server's errmsg and keeps the page open. A true value stores the
     * reward tips, posts events to the home page and web views, and then either offers to add a
     * card or finishes.
     */
    private void handleBindCarNumber(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {//失败情况
            // The dialog is shown first and its text set afterward, using the msg from the reply.
            UIUtil.showDialog(MyCarInfoActivity.this, m_bindFailDialog);
            m_bindFailDialog.setContentText(msg);
            NewDataCountManager.getInstance(this).doPostClickCount("Bind_fail");
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        boolean hasBindCard = StringUtils.getBooleanFromJson(data, "binding");
        StringUtils.getStringFromJson(data, "card_num");
        String bound_tips = StringUtils.getStringFromJson(data, "tips");
        String carNumber = carauthenInputAllCarnubmer.getText().toString();
        // The plate is rebuilt the same way as in clickConfirmSubmit, for use by the card-binding
        // dialog.
        String plate_num = strProvince + strCity + carNumber;
        plate_num = StringUtils.lowerToUpper(plate_num).trim();
        if (!hasBindCard) {
            String errmsg = StringUtils.getStringFromJson(data, "errmsg");
            UIUtil.showMessage(this, errmsg);
            return;
        } else {
            MoreDataManager.getInstance().setBindCarIntegralData(bound_tips);
            EventBus.getDefault().post(new HomePageEvent("bindCarSuccess"));
            EventBus.getDefault().post(new H5CommandEvent("finishedBack"));
        }
        NewDataCountManager.getInstance(this).doPostClickCount("Bind_success");
        // When this line is reached, binding is true, so only isBindCard decides. A car without a
        // card gets the offer to add one instead of the success toast.
        if (hasBindCard && !isBindCard) {
            showToBindCardDialog(plate_num);
            //先清除选择匹配列表的页面
            ExitAppUtils.getInstance().delActivity(MatchUnitollCardListActivity.class);
            return;
        }
        MyToast.show(this, "添加车辆成功", Toast.LENGTH_SHORT);
        finish();
    }

    /**
     * Confirm marks that car and card are being added together, starts the card query for this
     * plate and color, and closes the page. Cancel just closes the page and removes the card-match
     * list activity.
     */
    private void showToBindCardDialog(String plate_num) {
        final UnifiedPromptDialog queryFailDialog = new UnifiedPromptDialog(this);
        queryFailDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(MyCarInfoActivity.this, queryFailDialog);
                UnitollManager.getInstance().setAddCarAndCardTogether(true);
                UnitollManager.getInstance().requestQueryOneUnitollCard(MyCarInfoActivity.this, plate_num, mLicensePlateColorCode, "1", null, null, 2,null);
                finish();
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(MyCarInfoActivity.this, queryFailDialog);
                finish();
                //先清除选择匹配列表的页面
                ExitAppUtils.getInstance().delActivity(MatchUnitollCardListActivity.class);
            }
        });
        UIUtil.showDialog(this, queryFailDialog);
        queryFailDialog.setTitle("添加车辆成功");
        queryFailDialog.setTitleText("同时添加车辆绑定的粤通卡，可享受平台粤通卡用户专享服务。");
        queryFailDialog.setTitleTextColor(0xff666666);
        queryFailDialog.setTitleTextSize(14);
        queryFailDialog.setSecondbtnText("添加粤通卡");
    }


    /**
     * Parses the province and city rule table, stores it in PeccancyManager and applies the
     * engine-number rule for the current prefix.
     */
    private void handleProvinces(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        PeccanyCarCodeBean carCodeBean = StringUtils.getObjFromJsonString(result, PeccanyCarCodeBean.class);
        if (carCodeBean == null) {
            return;
        }
        PeccancyManager.getInstance().setPeccanyCarCodeBean(carCodeBean);
        setEngineETHint();
    }

    /**
     * Both parts come from one reply. car_info sets carInfoBean, which switches submit to edit
     * mode, and card_info fills the card panel.
     */
    private void handleCarAndCardDetailInfo(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        String carInfoJson = StringUtils.getStringFromJson(data, "car_info");
        carInfoBean = StringUtils.getObjFromJsonString(carInfoJson, MyCarInfoBean.class);
        handleCarInfo(carInfoBean);
        String cardJson = StringUtils.getStringFromJson(data, "card_info");
        MyCardInfoBean myCardInfoBean = StringUtils.getObjFromJsonString(cardJson, MyCardInfoBean.class);
        handleCardInfo(myCardInfoBean);
    }

    /**
     * Fills the form from the stored car. Plate splitting follows the same rule as
     * handleIntentData, and these setText calls run m_editListen, which sets m_isFromSure to 0.
     */
    private void handleCarInfo(MyCarInfoBean carInfoBean) {
        if (carInfoBean == null) {
            return;
        }
        licensePlateNumber = carInfoBean.getPlate_num();
        if (!TextUtils.isEmpty(licensePlateNumber) && licensePlateNumber.length() > 5) {
            strCity = licensePlateNumber.substring(1, 2);
            strProvince = licensePlateNumber.substring(0, 1);
            String inputCarNumber = licensePlateNumber.substring(2);
            String plateNumber = strProvince + " " + strCity;
            StringUtils.setStringText(carauthenCheckCityCarcode, plateNumber);
            carauthenInputAllCarnubmer.setText(inputCarNumber);
            Editable etext = carauthenInputAllCarnubmer.getText();
            carauthenInputAllCarnubmer.setSelection((etext.length()));
        }
        mLicensePlateColorCode = carInfoBean.getCar_color();
        mLicensePlateColor = UnitollManager.getLicensePlateColorText(mLicensePlateColorCode);
        tv_chose_license_plate_color.setText(mLicensePlateColor);
        carauthenCjhNumber.setText(carInfoBean.getCarriage_num());

        unitoll_recharge_plate_number.setText(carInfoBean.getPlate_num());

        String engineNumber = carInfoBean.getEngine_num();
        // With no stored engine number, the row still gets its visibility and hint from the city
        // rules.
        if (TextUtils.isEmpty(engineNumber)) {
            setEngineETHint();
        } else {
            carauthenFdjhNumber.setText(engineNumber);
        }
        m_carTypeName.setText(carInfoBean.getModel_name());
        my_car_info_cartime.setText(carInfoBean.getCar_time());
        my_car_info_carkm.setText(carInfoBean.getCar_km());
    }

    /**
     * Fills the card panel. The logo and background fall back to bundled images when the reply has
     * no URLs.
     */
    private void handleCardInfo(MyCardInfoBean myCardInfoBean) {
        if (myCardInfoBean == null) {
            return;
        }
        String url = StringUtils.getStringText(myCardInfoBean.getUrl());
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.load(this, item_unitoll_recharge_logo, url, R.drawable.default_image);
        } else {
            item_unitoll_recharge_logo.setImageResource(R.drawable.logo_bill);
        }
        String cardImage = myCardInfoBean.getBase_img_url();
        if (TextUtils.isEmpty(cardImage)) {
            item_background_ll.setBackgroundResource(R.drawable.unitoll_recharge_list_bj_img);
        } else {
            ImageLoader.loadBackground(this, item_background_ll, cardImage, R.drawable.default_image);
        }
        unitoll_recharge_card_name.setText(myCardInfoBean.getCard_name());
        // The number is formatted with StringUtils.addBlankInMiddle for display. Readers of this
        // field remove the spaces again.
        String cardNum = StringUtils.addBlankInMiddle(myCardInfoBean.getCard_no(), 4);
        unitoll_recharge_card_number.setText(cardNum);
        // The balance button appears only for card_type 1.
        item_unitoll_recharge_btn.setVisibility(myCardInfoBean.getCard_type() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * A nonzero code leaves the text set in the layout. A success with no text uses the bundled
     * string resource.
     */
    private void handleBottomWriteTips(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String data = StringUtils.getStringFromJson(result, "data");
        String tips = StringUtils.getStringFromJson(data, "car_explaintion");
        if (code != 0) {
            return;
        }
        if (TextUtils.isEmpty(tips)){
            tips = getResources().getString(R.string.string_add_car_info_bottom_tips);
        }
        tvBottomTips.setText(tips);
    }

    /**
     * After a successful upload, the local compressed copy is deleted and the returned server path
     * goes to OCR. A reply without data or path stops the chain with no message.
     */
    private void handleUploadImage(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        String imagePath = StringUtils.getStringFromJson(data, "path");
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(imagePath)) {
            return;
        }
        FileUtils.deleteFile(compressPath);
        requestCarInfoByPicture(imagePath);
    }

    /**
     * Fills the engine and frame numbers from the OCR fields engineNum and vin. These setText
     * calls also reset m_isFromSure through the watcher.
     */
    private void handleCarInfoByPicture(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        // Empty data means nothing was recognized, so the user is asked to photograph and upload
        // again.
        if (TextUtils.isEmpty(data)) {
            UIUtil.showMessage(this, "请重新拍照上传");
            return;
        }
        String engineNum = StringUtils.getStringFromJson(data, "engineNum");
        carauthenFdjhNumber.setText(engineNum);
        String vin = StringUtils.getStringFromJson(data, "vin");
        carauthenCjhNumber.setText(vin);
        UIUtil.dismissDialog(MyCarInfoActivity.this, recognizeInfoDialog);
    }

    /**
     * 设置 发动机号 占位符 信息
     */
    private void setEngineETHint() {
        PeccancyManager instance = PeccancyManager.getInstance();
        // The lookup uses the current strProvince and strCity. A prefix with no matching record
        // leaves the row unchanged.
        PeccanyCarCodeBean.CityMessage cityMessage = instance.getCityObject(strProvince, strCity);
        if (cityMessage == null) {
            return;
        }
        String fdjh_number_length = StringUtils.getStringText(cityMessage.getEnginenumlen());
        hiddenLinearLayoutItem(fdjh_number_length, FDJH_TYPE, carauthenFdjhLl, carauthenFdjhView, carauthenFdjhNumber);
    }

    /**
     * On success the page closes. Otherwise the server message is shown and the page stays open.
     */
    private void handleRemoveCar(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code == 0) {
            MyToast.show(this, "删除成功，如有需要请重新添加", Toast.LENGTH_SHORT);
            finish();
        } else {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
        }
    }

    /**
     * On success the page closes. Otherwise the server message is shown through
     * UIUtil.showMessage, not a toast.
     */
    private void handleEditCar(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code == 0) {
            MyToast.show(this, "保存成功", Toast.LENGTH_SHORT);
            finish();
        } else {
            UIUtil.showMessage(this, msg);
        }
    }

    /**
     * The dialog is built once with the first list it receives and then reused. The arrow on the
     * prefix label points up while the dialog is open.
     */
    private void showChosePlatePrefixDialog(ArrayList<PeccanyCarCodeBean.CarCodeMessage> carCodeList) {
        if (carCodeDialog == null) {
            carCodeDialog = new ChosePlatePrefixDialog(this, carCodeList, codeListener);
        }
        UIUtil.showDialog(this, carCodeDialog);
        carCodeDialog.setDialogWidthAndHeight();
        carCodeDialog.setGravity(Gravity.BOTTOM);
        carCodeDialog.setWindowAnimations(R.style.AnimationBottom);
        carauthenCheckCityCarcode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.choose_plate_num_up_icon, 0);
    }

    /**
     * Closes the prefix dialog and sets the arrow back to point down. Both listener callbacks use
     * this.
     */
    private void dismissChooseDialog() {
        UIUtil.dismissDialog(this, carCodeDialog);
        carauthenCheckCityCarcode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.choose_plate_num_down_icon, 0);
    }

    /**
     * 是否隐藏该条目 ，根据请求车牌情况返回来的 length
     *
     * @param length
     * @param type      车架或者 发动机 编号
     * @param linearIV
     * @param view
     * @param editText
     */
    private void hiddenLinearLayoutItem(String length, int type, LinearLayout linearIV, View view, EditText editText) {
        // An empty length or a missing view leaves the row exactly as it was.
        if (TextUtils.isEmpty(length) || (linearIV == null || view == null || editText == null)) {
            return;
        }
        // Rule values: "0" hides the row and its divider, "99" asks for the whole number, and any
        // other value asks for that many final characters.
        if ("0".equals(length)) {//0表示隐藏车架号/发动机号
            linearIV.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else if ("99".equals(length)) {
            linearIV.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            String hint = "";
            if (type == CJH_TYPE) {
                hint = "请输入所有车辆识别码";
            } else if (type == FDJH_TYPE) {
                hint = "请输入所有发动机号";
            }
            editText.setHint(hint);

        } else {
            linearIV.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            String hint = "";
            if (type == CJH_TYPE) {
                // For example, a length of "6" gives "车辆识别码后6位" for the frame field.
                hint = String.format("车辆识别码后%s位", length);
            } else if (type == FDJH_TYPE) {
                hint = String.format("发动机号后%s位", length);
            }
            editText.setHint(hint);
        }

    }


    @Override
    protected void onDestroy() {
        // Cancels the dialogs this activity keeps in fields. UIUtil.cancelDialog also receives any
        // that were never created.
        super.onDestroy();
        UIUtil.cancelDialog(promptDialog);
        UIUtil.cancelDialog(m_dialog);
        UIUtil.cancelDialog(carCodeDialog);
        UIUtil.cancelDialog(changeYearMouthDialog);
        UIUtil.cancelDialog(m_bindFailDialog);
        UIUtil.cancelDialog(choseColorDialog);
        UIUtil.cancelDialog(takePhotoDialog);
        UIUtil.cancelDialog(dialogCamera);
        UIUtil.cancelDialog(dialogAlbum);
    }

    /**
     * The confirm dialog is reused, and its listener is set again on each call. Confirm sends the
     * remove request. Cancel only closes the dialog.
     */
    private void unbindCarOrCardDialog() {
        m_dialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {

            @Override
            public void doConfirm() {
                m_dialog.dismiss();
                UIUtil.dismissDialog(MyCarInfoActivity.this, m_dialog);
                requestUnbindCarOrCard();
            }

            @Override
            public void doCancel() {
                m_dialog.dismiss();
            }
        });
        UIUtil.showDialog(this, m_dialog);
        m_dialog.setTitle("删除车辆");
        m_dialog.setTitleText("删除后无法使用违章、限行提醒等平台服务，确定删除吗？");
        m_dialog.setTitleTextColor(ContextCompat.getColor(this,R.color.my_666666));
        m_dialog.setTitleTextSize(14);
        m_dialog.setSecondbtnText("确定");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes results from the gallery pick, the in-app camera and the model picker. Each one
        // returns early when its data is missing.
        switch (requestCode) {
            case IMAGE_CODE:
                // This flag is cleared for every gallery result, before resultCode is checked.
                ActivityCallbacksManager.getInstance().setBackFromBackground(false);
                if (resultCode == Activity.RESULT_OK) {
                    handleReturnFromImage(data);
                }
                break;
            case IMAGE_CAMERA:
                if(resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    // The camera screen returns a file path under "image_path", which goes into
                    // the same compress-and-upload chain as gallery images.
                    String imagePath = data.getStringExtra("image_path");
                    uploadImageToServer(imagePath);
                }
                break;
            case REQUEST_MY_CAR_TYPE:
                if (data == null) {
                    return;
                }
                // The model picker's result code is not checked. A cancelled pick with no data or
                // no "carType" returns early.
                CarAgeThreeBean carType = (CarAgeThreeBean) data.getSerializableExtra("carType");
                if (carType == null) {
                    return;
                }
                this.m_carType = carType;
                String carModel = StringUtils.getStringText(carType.getModel_name());
                StringUtils.setStringText(m_carTypeName, carModel);
                NewDataCountManager.getInstance(this).clickCount("CarEdit_Base_Whole_Other_18_Picker_click_84","select_value",carModel);
                break;
            default:
                break;
        }
    }


    private void choseCarType() {
        // The "activityName" extra tells CarAgeActivity which screen opened it. The result returns
        // under REQUEST_MY_CAR_TYPE.
        Intent intent = new Intent(this, CarAgeActivity.class);
        intent.putExtra("activityName", "MycarInfoActivity");
        startActivityForResult(intent, REQUEST_MY_CAR_TYPE);
    }

    /**
     * Records the close for analytics before finishing. The toolbar back button and the hardware
     * back key both end here.
     */
    private void clickBack() {
        NewDataCountManager.getInstance(this).clickCount("CarEdit_Top_Whole_Other_18_Page_close_79","page_event","Whole_EditCar_18");
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the default back handling never runs for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clickBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showLicensePlateColorDialog() {
        // The initial selection is used only when the dialog is first built. Later calls reuse the
        // same dialog and its last position.
        String value = TextUtils.isEmpty(mLicensePlateColor) ? "蓝牌" : mLicensePlateColor;
        if (choseColorDialog == null) {
            choseColorDialog = new ChangeVehicleTypeDialog(this, colorList, choseColorListener, value);
        }
        UIUtil.showDialog(this, choseColorDialog);
        choseColorDialog.setDialogTitle("请选择车牌颜色");
        choseColorDialog.setDialogWidthAndHeight();
        choseColorDialog.setGravity(Gravity.BOTTOM);
        choseColorDialog.setWindowAnimations(R.style.AnimationBottom);
    }

    private void showYearMouthDialog() {
        // The dialog is not shown on a finishing activity, which could no longer display a window.
        if (isFinishing()) {
            return;
        }
        if (changeYearMouthDialog == null) {
            changeYearMouthDialog = new ChangeYearMouthDialog(this,dateListener);
        }
        UIUtil.showDialog(this, changeYearMouthDialog);
        changeYearMouthDialog.setDialogWidthAndHeight();
        changeYearMouthDialog.setGravity(Gravity.BOTTOM);
        changeYearMouthDialog.setWindowAnimations(R.style.AnimationBottom);
    }

    /**
     * 从相册返回之后的处理
     *
     * @param data
     */
    private void handleReturnFromImage(Intent data) {
        // Turns the gallery result into a file path and uploads it. A URI with an authority is
        // resolved through the MediaStore DATA column. One without is passed to
        // ImageAbsolutePathUtils.
        if (data == null) {
            return;
        }
        Uri resultUri = data.getData();
        if (!TextUtils.isEmpty(resultUri.getAuthority())) {
            // 如果是 content 类型的 URI
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(resultUri, filePathColumn, null, null, null);
            // A null cursor or an empty path shows "图片没有找到" and stops without uploading.
            if (cursor == null) {
                UIUtil.showMessage(this, "图片没有找到");
                return;
            }
            // The path is read before the cursor is closed.
            String path = null;
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
            if (TextUtils.isEmpty(path)) {
                UIUtil.showMessage(this, "图片没有找到");
                return;
            }
            uploadImageToServer(path);
        } else {
            String path = ImageAbsolutePathUtils.getImageAbsolutePath(this, resultUri);
            uploadImageToServer(path);
        }
    }

    /**
     * 上传图片到服务器
     *
     * @param originalPath
     */
    private void uploadImageToServer(String originalPath) {
        // The compressed copy's path is kept in the field so handleUploadImage can delete the file
        // after upload.
        compressPath = getCompressPath(originalPath);
        if (TextUtils.isEmpty(compressPath)) {
            return;
        }
        doPostUploadPic(compressPath);
    }

    /**
     * 获取图片压缩路径
     *
     * @param imgPath
     * @return
     */
    private String getCompressPath(String imgPath) {
        // Scales the bitmap down, corrects its rotation from the photo's orientation data and
        // saves it as a JPEG under a fixed name in the cache folder. Any failure returns "" and
        // shows a message.
        String compressPath = "";
        try {
            if (TextUtils.isEmpty(imgPath)) {
                return compressPath;
            }
            Bitmap bitmap = FileUtils.revitionImageSize(imgPath);
            if (bitmap == null) {
                return compressPath;
            }
            bitmap = FileUtils.rotaingImageView(FileUtils.readPictureDegree(imgPath), bitmap);
            if (FileUtils.saveBitmap(bitmap, "carinsure_compress", "jpg")) {
                // The path is built to match the file name and extension passed to saveBitmap.
                // Because the name is fixed, each compression overwrites the previous file.
                compressPath = FileUtils.createCachePicDir() + "/" + "carinsure_compress.jpg";
            } else {
                UIUtil.showMessage(this, "图片压缩失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            UIUtil.showMessage(this, "图片压缩失败!");
            return "";
        }
        return compressPath;
    }

    /**
     * 点击上传照片
     *
     * @param filePath
     */
    private void doPostUploadPic(String filePath) {
        // The file is sent as the multipart field "files". handleUploadImage reads the reply
        // through REQUEST_UPLOAD_PICTURE.
        HashMap<String, File> map = new HashMap<>();
        map.put("files", new File(filePath));
        showLoading();
        CallbackMessage callbackMessage = new CallbackMessage(REQUEST_UPLOAD_PICTURE,this,this,"");
        OKHttpUtil.postFiles("https://upload.carservice.example/m/usercenter/upload",null,map,callbackMessage);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 100 and 101 match the @AfterPermissionGranted values on cameraPermission and
        // readStoragePermission.
        if (requestCode == 100) {          //相机权限
            UIUtil.showPermissionTipsDialog(this, dialogCamera, "设置", "申请权限", "需要申请相机权限", false);
        } else if (requestCode == 101) {   //读写存储权限
            UIUtil.showPermissionTipsDialog(this, dialogAlbum, "设置", "申请权限", "需要申请读写手机存储权限", false);
        }
    }

    /**
     * 需要相机权限
     */
    @AfterPermissionGranted(100)
    public void cameraPermission() {
        if (PermissionManager.hasCameraPerm(this)) {
            startActivityForResult(new Intent(this, UseCameraActivity.class), IMAGE_CAMERA);
        } else {
            PermissionManager.requestCameraPerm(this);
        }
    }

    /**
     * 需要读取手机存储权限
     */
    @AfterPermissionGranted(101)
    public void readStoragePermission() {
        if (PermissionManager.hasPhoneStoragePerm(this)) {   //有权限
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_TYPE);
            startActivityForResult(intent, IMAGE_CODE);
        } else {   /*没有权限*/
            PermissionManager.requestPhoneStoragePerm(this);
        }
    }

}
