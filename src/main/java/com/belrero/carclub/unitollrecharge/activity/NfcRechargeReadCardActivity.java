/*
 * Shows one panel at a time: read card, service closed, balance only, pay, write and success. A
 * tag from the foreground dispatch set up in onResume lands in onNewIntent. In step 1 it starts a
 * card read. In step 3, after the write button, it starts a write through NfcDepositHelper. A good
 * read shows either the balance or the pay panel, whose order flow matches the device screen but
 * also sends the card balance. The step kept in NfcManager lets onResume reopen the write panel
 * after paying.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.config.OpServerConfig;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.pay.PayManager;
import com.belrero.carclub.pay.PreferentialWayFragment;
import com.belrero.carclub.unitollrecharge.adapter.DepositVipPackageAdapter;
import com.belrero.carclub.unitollrecharge.bean.NfcCardInfo;
import com.belrero.carclub.unitollrecharge.bean.VipPackageBean;
import com.belrero.carclub.unitollrecharge.event.UnitollRechargeEvent;
import com.belrero.carclub.unitollrecharge.manager.NfcManager;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * NFC 充值: reads the ETC card held to the phone, lets the user pick an amount and pay (order
 * type 11, coupon type 114), then writes the paid amount onto the card. With "isReadCard" it only
 * shows the balance, with a button to go on to recharge. NfcManager keeps the step across the pay
 * screen: 1 read, 2 pay, 3 paid and waiting to write (set by MyPayUtils with the order id).
 */
public class NfcRechargeReadCardActivity extends BaseActivity implements View.OnClickListener,
        OKHttpUtil.CustomRequestCallback, DepositMoneyHelper.OnMoneySelectedListener, NfcDepositHelper.Callback {
    private static final String HOST = "https://api-unitoll.example";
    private static final int DEPOSIT_TYPE_NFC = 114;
    private static final int ORDER_TYPE_DEPOSIT = 11;
    /**
     * Values of NfcManager's step. Only 1 and 2 are set here; 3 is only read, in onResume and
     * onNewIntent.
     */
    private static final int STEP_READ = 1;
    private static final int STEP_PAY = 2;
    private static final int STEP_WRITE = 3;
    /**
     * Tags for onSuccess. They share values with the steps but are never compared with them.
     */
    private static final int REQUEST_CONFIG = 1;
    private static final int REQUEST_MONEY_CONFIG = 2;
    private static final int REQUEST_VIP_PACKAGE = 3;
    private static final int REQUEST_CREATE_ORDER = 4;
    /**
     * Keys sent together as a JSON array in requestConfig and read back by the same names from the
     * reply's data.
     */
    private static final String PARAM_READ_HELP = "nfc_read_card_help_h5_link";
    private static final String PARAM_WRITE_HELP = "nfc_write_card_help_h5_link";
    private static final String PARAM_AD_IMG = "nfc_read_card_ad_img";
    private static final String PARAM_AD_LINK = "nfc_read_card_ad_link";
    private static final String PARAM_CLOSE_TIPS = "nfc_recharge_close_tips";

    @BindView(R.id.nfc_recharge_logo)
    RoundedCornerImageView nfc_recharge_logo;
    @BindView(R.id.nfc_recharge_card_name)
    TextView nfc_recharge_card_name;
    @BindView(R.id.nfc_recharge_card_number)
    TextView nfc_recharge_card_number;
    @BindView(R.id.nfc_recharge_balance)
    TextView nfc_recharge_balance;
    @BindView(R.id.fragment_nfc_recharge_read_card)
    LinearLayout fragment_nfc_recharge_read_card;
    @BindView(R.id.fragment_nfc_recharge_read_card_gif)
    RelativeLayout fragment_nfc_recharge_read_card_gif;
    @BindView(R.id.fragment_nfc_recharge_read_card_gif_background)
    ImageView fragment_nfc_recharge_read_card_gif_background;
    @BindView(R.id.fragment_nfc_recharge_read_card_iv)
    ImageView fragment_nfc_recharge_read_card_iv;
    @BindView(R.id.fragment_nfc_recharge_read_card_tv)
    TextView fragment_nfc_recharge_read_card_tv;
    @BindView(R.id.fragment_nfc_recharge_open_nfc)
    TextView fragment_nfc_recharge_open_nfc;
    @BindView(R.id.fragment_nfc_recharge_help)
    LinearLayout fragment_nfc_recharge_help;
    @BindView(R.id.fragment_nfc_read_card_help)
    LinearLayout fragment_nfc_read_card_help;
    @BindView(R.id.fragment_nfc_recharge_pay)
    LinearLayout fragment_nfc_recharge_pay;
    @BindView(R.id.fragment_nfc_service_close)
    LinearLayout fragment_nfc_service_close;
    @BindView(R.id.fragment_nfc_service_close_tv)
    TextView fragment_nfc_service_close_tv;
    @BindView(R.id.deposit_rec_money_one)
    TextView depositRecMoneyOne;
    @BindView(R.id.deposit_rec_discount_one)
    TextView depositRecDiscountOne;
    @BindView(R.id.deposit_rec_vip_one)
    ImageView depositRecVipOne;
    @BindView(R.id.deposit_rec_money_two)
    TextView depositRecMoneyTwo;
    @BindView(R.id.deposit_rec_discount_two)
    TextView depositRecDiscountTwo;
    @BindView(R.id.deposit_rec_vip_two)
    ImageView depositRecVipTwo;
    @BindView(R.id.deposit_rec_money_three)
    TextView depositRecMoneyThree;
    @BindView(R.id.deposit_rec_discount_three)
    TextView depositRecDiscountThree;
    @BindView(R.id.deposit_rec_vip_three)
    ImageView depositRecVipThree;
    @BindView(R.id.deposit_rec_money_four)
    TextView depositRecMoneyFour;
    @BindView(R.id.deposit_rec_discount_four)
    TextView depositRecDiscountFour;
    @BindView(R.id.deposit_rec_vip_four)
    ImageView depositRecVipFour;
    @BindView(R.id.deposit_rec_money_five)
    TextView depositRecMoneyFive;
    @BindView(R.id.deposit_rec_discount_five)
    TextView depositRecDiscountFive;
    @BindView(R.id.deposit_rec_vip_five)
    ImageView depositRecVipFive;
    @BindView(R.id.deposit_rec_money_six)
    TextView depositRecMoneySix;
    @BindView(R.id.deposit_rec_discount_six)
    TextView depositRecDiscountSix;
    @BindView(R.id.deposit_rec_vip_six)
    ImageView depositRecVipSix;
    @BindView(R.id.deposit_rec_money_more)
    TextView deposit_rec_money_more;
    @BindView(R.id.deposit_rec_money_line3)
    LinearLayout deposit_rec_money_line3;
    @BindView(R.id.deposit_rec_money_seven)
    TextView depositRecMoneySeven;
    @BindView(R.id.deposit_rec_discount_seven)
    TextView depositRecDiscountSeven;
    @BindView(R.id.deposit_rec_vip_seven)
    ImageView depositRecVipSeven;
    @BindView(R.id.deposit_rec_money_eight)
    TextView depositRecMoneyEight;
    @BindView(R.id.deposit_rec_discount_eight)
    TextView depositRecDiscountEight;
    @BindView(R.id.deposit_rec_vip_eight)
    ImageView depositRecVipEight;
    @BindView(R.id.deposit_rec_money_nine)
    TextView depositRecMoneyNine;
    @BindView(R.id.deposit_rec_discount_nine)
    TextView depositRecDiscountNine;
    @BindView(R.id.deposit_rec_vip_nine)
    ImageView depositRecVipNine;
    @BindView(R.id.view_recyclerView_top)
    View view_recyclerView_top;
    @BindView(R.id.deposit_vip_package_recyclerView)
    RecyclerView vipPackageRecyclerView;
    @BindView(R.id.vip_package_all_tv)
    TextView vip_package_all_tv;
    @BindView(R.id.vip_package_etc_service_agreement)
    LinearLayout vip_package_etc_service_agreement;
    @BindView(R.id.privacy_protocol_tv)
    TextView privacyProtocolTV;
    @BindView(R.id.user_protocol_tv)
    TextView userProtocolTV;
    @BindView(R.id.fill_view)
    View fill_view;
    @BindView(R.id.vip_discount_ll)
    LinearLayout vip_discount_ll;
    @BindView(R.id.vip_discount_price)
    TextView vip_discount_price;
    @BindView(R.id.discount_ll)
    LinearLayout discount_ll;
    @BindView(R.id.discount_price_detail_tv)
    TextView discount_price_detail_tv;
    @BindView(R.id.discount_price)
    TextView discount_price;
    @BindView(R.id.use_coins_ll)
    LinearLayout use_coins_ll;
    @BindView(R.id.use_coins_tv)
    TextView use_coins_tv;
    @BindView(R.id.deposit_rec_total_amount)
    TextView deposit_rec_total_amount;
    @BindView(R.id.vip_package_amount_tv)
    TextView vip_package_amount_tv;
    @BindView(R.id.all_discount_layout)
    LinearLayout allDiscountLayout;
    @BindView(R.id.pay_qc_dikou_all)
    TextView buttonAllDikou;
    @BindView(R.id.deposit_rec_goto_pay_btn)
    TextView depositRecGotoPayBtn;
    @BindView(R.id.fragment_nfc_recharge_write_card)
    LinearLayout fragment_nfc_recharge_write_card;
    @BindView(R.id.nfc_recharge_change_write_card_status_tv)
    TextView nfc_recharge_change_write_card_status_tv;
    @BindView(R.id.nfc_recharge_write_card_connect_device_btn_base_img)
    ImageView nfc_recharge_write_card_connect_device_btn_base_img;
    @BindView(R.id.nfc_recharge_write_card_connect_device_btn)
    TextView nfc_recharge_write_card_connect_device_btn;
    @BindView(R.id.nfc_recharge_help)
    LinearLayout nfc_recharge_help;
    @BindView(R.id.fragment_nfc_recharge_success)
    RelativeLayout fragment_nfc_recharge_success;
    @BindView(R.id.write_card_to_homepage)
    TextView write_card_to_homepage;
    @BindView(R.id.write_card_to_order)
    TextView write_card_to_order;
    @BindView(R.id.fragment_nfc_recharge_read_card_success)
    LinearLayout fragmenc_recharge_read_card_success;
    @BindView(R.id.nfc_recharge_read_card_balance)
    TextView nfc_recharge_read_card_balance;
    @BindView(R.id.to_recharge)
    TextView to_recharge;
    @BindView(R.id.nfc_recharge_read_card_ad)
    ImageView nfc_recharge_read_card_ad;

    private PreferentialWayFragment payFragment;
    private DepositMoneyHelper moneyHelper;
    private final List<VipPackageBean> vipPackages = new ArrayList<>();
    private DepositVipPackageAdapter vipPackageAdapter;
    private NfcDepositHelper nfcDepositHelper;
    private UnifiedPromptDialog promptDialog;
    /**
     * Null on a device without NFC, which onResume treats the same as NFC switched off.
     */
    private NfcAdapter nfcAdapter;

    private boolean isReadCard;
    private String cardNumber;
    private NfcCardInfo cardInfo;
    /**
     * True from a tap until onCardRead. A second tap during a read is ignored, and a card event
     * without a pending read is dropped.
     */
    private boolean readingCard = false;
    /**
     * True from the write button press until the helper reports success or failure. A tag in step
     * 3 only starts writing while this is set.
     */
    private boolean writingCard = false;
    private String readHelpUrl, writeHelpUrl, adLinkUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_recharge);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTabActionBarTitle("NFC充值");
        setTabActionBarLeftBackBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, true);

        // When true, a good read stops at the balance panel instead of going on to pay.
        isReadCard = getIntent().getBooleanExtra("isReadCard", false);
        // Optional. When set, the card read must match it, as checked in onCardRead.
        cardNumber = getIntent().getStringExtra("cardNumber");

        promptDialog = new UnifiedPromptDialog(this);
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // Resets the shared NfcManager state, so a step or card from an earlier session does not
        // carry into this screen.
        NfcManager.getInstance().setNfcAdapter(nfcAdapter);
        NfcManager.getInstance().setNewNfcRecharge(true);
        NfcManager.getInstance().setStep(STEP_READ);
        NfcManager.getInstance().setCardInfo(null);
        nfcDepositHelper = new NfcDepositHelper(this, this);

        moneyHelper = new DepositMoneyHelper(
                new TextView[]{depositRecMoneyOne, depositRecMoneyTwo, depositRecMoneyThree, depositRecMoneyFour,
                        depositRecMoneyFive, depositRecMoneySix, depositRecMoneySeven, depositRecMoneyEight, depositRecMoneyNine},
                new TextView[]{depositRecDiscountOne, depositRecDiscountTwo, depositRecDiscountThree, depositRecDiscountFour,
                        depositRecDiscountFive, depositRecDiscountSix, depositRecDiscountSeven, depositRecDiscountEight, depositRecDiscountNine},
                new ImageView[]{depositRecVipOne, depositRecVipTwo, depositRecVipThree, depositRecVipFour,
                        depositRecVipFive, depositRecVipSix, depositRecVipSeven, depositRecVipEight, depositRecVipNine},
                this);

        payFragment = (PreferentialWayFragment) getFragmentManager().findFragmentById(R.id.id_fragment_pay);
        payFragment.setOrderType(ORDER_TYPE_DEPOSIT);
        payFragment.realPayNumText = deposit_rec_total_amount;
        payFragment.m_allDikouText = buttonAllDikou;
        payFragment.m_allDikouLayout = allDiscountLayout;
        payFragment.cardDikouText = discount_price;
        payFragment.discountLayout = discount_ll;
        payFragment.initText();

        vipPackageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        vipPackageAdapter = new DepositVipPackageAdapter(this, vipPackages);
        vipPackageAdapter.setOnItemClickListener(new DepositVipPackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VipPackageBean bean, int position) {
                vipPackageAdapter.notifyItemChanged(position);
                updatePayAmount();
            }

            @Override
            public void defaultCheckedItem(VipPackageBean bean) {
                updatePayAmount();
            }
        });
        vipPackageRecyclerView.setAdapter(vipPackageAdapter);

        fragment_nfc_recharge_open_nfc.setOnClickListener(this);
        fragment_nfc_recharge_help.setOnClickListener(this);
        fragment_nfc_read_card_help.setOnClickListener(this);
        nfc_recharge_help.setOnClickListener(this);
        nfc_recharge_read_card_ad.setOnClickListener(this);
        to_recharge.setOnClickListener(this);
        depositRecGotoPayBtn.setOnClickListener(this);
        nfc_recharge_write_card_connect_device_btn.setOnClickListener(this);
        write_card_to_homepage.setOnClickListener(this);
        write_card_to_order.setOnClickListener(this);
        privacyProtocolTV.setOnClickListener(this);
        userProtocolTV.setOnClickListener(this);

        // Starts on the read panel. The config reply may switch to the service-closed panel while
        // the step is still 1.
        showReadCard();
        requestConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Step 3 after paying opens the write panel. A resume during a write or after success
        // leaves the screen as it is, so progress is not reset.
        if (NfcManager.getInstance().getStep() == STEP_WRITE && !writingCard
                && fragment_nfc_recharge_success.getVisibility() != View.VISIBLE) {
            showWriteCard();
        }
        // A missing adapter counts as off, and the open-NFC prompt is shown instead of enabling
        // dispatch.
        boolean nfcOn = nfcAdapter != null && nfcAdapter.isEnabled();
        fragment_nfc_recharge_open_nfc.setVisibility(nfcOn ? View.GONE : View.VISIBLE);
        if (nfcOn) {
            // SINGLE_TOP sends tag intents back to this instance through onNewIntent instead of
            // starting a new activity.
            Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // From Android 12 a PendingIntent must state its mutability. It is mutable here so the
            // system can add the tag extra.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
            NfcManager.getInstance().enableNfc(this, PendingIntent.getActivity(this, 0, intent, flags));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tags are dispatched here only while the screen is in front; onResume enables the
        // dispatch again.
        NfcManager.getInstance().disableNfc(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the helper so replies after the screen is gone are dropped, then clears
        // NfcManager's session flag and connection.
        nfcDepositHelper.stop();
        NfcManager.getInstance().setNewNfcRecharge(false);
        NfcManager.getInstance().disConnectNfc();
    }

    // ---------------------------------------------------------------- panels

    private void showPanel(View panel) {
        // Every listed panel is set GONE except the given one, and views not in this array are
        // left alone.
        View[] panels = {fragment_nfc_recharge_read_card, fragment_nfc_service_close, fragmenc_recharge_read_card_success,
                fragment_nfc_recharge_pay, fragment_nfc_recharge_write_card, fragment_nfc_recharge_success};
        for (View view : panels) {
            view.setVisibility(view == panel ? View.VISIBLE : View.GONE);
        }
    }

    private void showReadCard() {
        showPanel(fragment_nfc_recharge_read_card);
        fragment_nfc_recharge_read_card_tv.setText("请将粤通卡贴近手机背面");
    }

    private void showWriteCard() {
        showPanel(fragment_nfc_recharge_write_card);
        nfc_recharge_change_write_card_status_tv.setText(R.string.string_write_card_tips_nfc);
        nfc_recharge_write_card_connect_device_btn.setText(R.string.string_write_card_tips_nfc_write_card);
        // Re-enables the button that startWriteCard disabled, so a failed write can be retried.
        nfc_recharge_write_card_connect_device_btn.setClickable(true);
    }

    private void showCardInfo(NfcCardInfo info) {
        nfc_recharge_card_name.setText("粤通卡");
        nfc_recharge_card_number.setText(StringUtils.getStringText(info.getCardNum()));
        nfc_recharge_balance.setText("余额：¥" + StringUtils.getStringText(info.getBalance()));
    }

    // ---------------------------------------------------------------- reading the card

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only IsoDep tags are used. Any other tag, or an intent without one, shows a message
        // asking to tap again.
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        IsoDep isoDep = tag == null ? null : IsoDep.get(tag);
        if (isoDep == null) {
            UIUtil.showMessage(this, "未识别到粤通卡，请重新贴卡");
            return;
        }
        // Stored whatever the step, so the card is at hand for whichever flow goes on to use it.
        NfcManager.getInstance().setIsoDep(isoDep);
        int step = NfcManager.getInstance().getStep();
        // In step 3 a tap before the write button only stores the card, and startWriteCard later
        // starts the write if NfcManager reports the card connected. In step 2 a tap does nothing
        // more.
        if (step == STEP_WRITE) {
            if (writingCard) {
                nfcDepositHelper.start(NfcManager.getInstance().getOrderId());
            }
        } else if (step == STEP_READ && !readingCard) {
            readingCard = true;
            fragment_nfc_recharge_read_card_tv.setText("正在读卡，请勿移开卡片");
            // The read blocks, so it runs on a worker thread. onCardRead, subscribed to
            // NfcCardInfo on the main thread, takes the result.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    NfcManager.getInstance().getNfcCardInfo();
                }
            }).start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardRead(NfcCardInfo info) {
        // Drops card events that arrive when no read started from this screen is pending.
        if (!readingCard) {
            return;
        }
        readingCard = false;
        // readingCard is already false, so the next tap retries the read.
        if (info == null || TextUtils.isEmpty(info.getCardNum())) {
            fragment_nfc_recharge_read_card_tv.setText("读卡失败，请将卡片贴紧手机重试");
            return;
        }
        // The read number must be a suffix of the chosen one. For example, chosen 4401234567890
        // and read 1234567890 match, while read 1234567899 is refused. An empty chosen number
        // accepts any card.
        if (!TextUtils.isEmpty(cardNumber) && !cardNumber.endsWith(info.getCardNum())) {
            fragment_nfc_recharge_read_card_tv.setText("读取的卡片与所选卡片不一致，请更换卡片");
            return;
        }
        cardInfo = info;
        showCardInfo(info);
        // Set only after a read that passed both checks, so the pay fragment always gets the
        // number of the card on screen.
        payFragment.ytkCardNo = info.getCardNum();
        if (isReadCard) {
            showPanel(fragmenc_recharge_read_card_success);
            nfc_recharge_read_card_balance.setText(StringUtils.getStringText(info.getBalance()));
        } else {
            toPay();
        }
    }

    private void toPay() {
        // From step 2 on, taps no longer start reads.
        NfcManager.getInstance().setStep(STEP_PAY);
        showPanel(fragment_nfc_recharge_pay);
        // Both requests send cardInfo's number, which is set by the time either button path gets
        // here.
        requestMoneyConfig();
        requestVipPackages();
    }

    // ---------------------------------------------------------------- paying

    public int getDepositType() {
        // 114 on this screen and 111 on the device recharge screen, so coupons and orders are told
        // apart.
        return DEPOSIT_TYPE_NFC;
    }

    @Override
    public void onMoneySelected(double money) {
        // The money argument is not used; the amount is read from the helper again.
        updatePayAmount();
    }

    /**
     * Same sum as the device screen. For example, an amount of 50 plus one chosen package at 10
     * gives needPayNum 60 before discounts.
     */
    private void updatePayAmount() {
        double packageAmount = 0;
        for (VipPackageBean bean : vipPackages) {
            if (bean != null && "1".equals(bean.getDefaultBuy())) {
                packageAmount += StringUtils.stringToDoubleWithDefault(bean.getPrice(), 0);
            }
        }
        vip_package_amount_tv.setText(String.format("¥%.02f", packageAmount));
        payFragment.needPayNum = moneyHelper.getSelectedMoney() + packageAmount;
        payFragment.setReduceDiscount();
    }

    private String getSelectedPackageNames() {
        StringBuilder sb = new StringBuilder();
        for (VipPackageBean bean : vipPackages) {
            if (bean != null && "1".equals(bean.getDefaultBuy())) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(StringUtils.getStringText(bean.getPackageName()));
            }
        }
        return sb.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeEvent(UnitollRechargeEvent event) {
        // The NFC event marks differ from the device screen's, so an event meant for one screen
        // leaves the other alone.
        if (UnitollRechargeEvent.EVENT_MARK_NFC_RECHARGE.equals(event.getMarkStr())) {
            updatePayAmount();
        } else if (UnitollRechargeEvent.EVENT_MARK_BACK_FROM_PAY_ACTIVITY_TO_NFC.equals(event.getMarkStr())) {
            depositRecGotoPayBtn.setClickable(true);
        }
    }

    // ---------------------------------------------------------------- writing the card

    private void startWriteCard() {
        writingCard = true;
        nfc_recharge_write_card_connect_device_btn.setText("0%");
        nfc_recharge_write_card_connect_device_btn.setClickable(false);
        nfc_recharge_change_write_card_status_tv.setText("请将粤通卡贴近手机背面，写卡完成前请勿移开");
        // Alpha and scale run together on the base image until onSuccess or onFailure clears it.
        Animation alpha = AnimationUtils.loadAnimation(this, R.anim.connect_device_alpha_animation);
        Animation scale = AnimationUtils.loadAnimation(this, R.anim.connect_device_scale_animation);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        nfc_recharge_write_card_connect_device_btn_base_img.startAnimation(set);
        // If the card is already connected the session starts now. Otherwise, since writingCard is
        // now true, the next tap starts it through onNewIntent.
        if (NfcManager.getInstance().isConnectNfc()) {
            nfcDepositHelper.start(NfcManager.getInstance().getOrderId());
        }
    }

    @Override
    public void onProgress(String status, int percent) {
        if (!TextUtils.isEmpty(status)) {
            nfc_recharge_change_write_card_status_tv.setText(status);
        }
        // Percent comes straight from the helper, so the button reads 0% until the first progress
        // call.
        nfc_recharge_write_card_connect_device_btn.setText(percent + "%");
    }

    @Override
    public void onSuccess() {
        writingCard = false;
        nfc_recharge_write_card_connect_device_btn_base_img.clearAnimation();
        // Back to step 1, so a later tap reads the card again instead of writing the same order.
        NfcManager.getInstance().setStep(STEP_READ);
        // The card info NfcDepositHelper stored when its session began, shown in place of the
        // earlier read.
        NfcCardInfo info = NfcManager.getInstance().getCardInfo();
        if (info != null) {
            showCardInfo(info);
        }
        showPanel(fragment_nfc_recharge_success);
    }

    @Override
    public void onFailure(String msg) {
        writingCard = false;
        nfc_recharge_write_card_connect_device_btn_base_img.clearAnimation();
        // Back to the write panel with the button enabled, so the user can retry with the same
        // order id.
        showWriteCard();
        if (!TextUtils.isEmpty(msg)) {
            UIUtil.showMessage(this, msg);
        }
    }

    // ---------------------------------------------------------------- clicks

    @Override
    public void onClick(View v) {
        if (v == fragment_nfc_recharge_open_nfc) {
            // NfcManager handles the prompt; onResume hides this view once NFC reports enabled.
            NfcManager.getInstance().openNfc(this, promptDialog);
        } else if (v == fragment_nfc_recharge_help || v == fragment_nfc_read_card_help) {
            openUrl(readHelpUrl);
        } else if (v == nfc_recharge_help) {
            openUrl(writeHelpUrl);
        } else if (v == nfc_recharge_read_card_ad) {
            openUrl(adLinkUrl);
        } else if (v == to_recharge) {
            toPay();
        } else if (v == depositRecGotoPayBtn) {
            if (moneyHelper.getSelectedMoney() <= 0) {
                UIUtil.showMessage(this, "请选择充值金额");
                return;
            }
            requestCreateOrder();
        } else if (v == nfc_recharge_write_card_connect_device_btn) {
            startWriteCard();
        } else if (v == write_card_to_homepage) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("pos", 1);
            startActivity(intent);
            finish();
        } else if (v == write_card_to_order) {
            String url = "https://user.appsite.example" + OpServerConfig.YTK_ORDER_DETAIL_URL;
            // The order detail page gets the order id NfcManager holds as a URL parameter.
            UIUtil.gotoJpWeb(this, StringUtils.urlAppendParam(url, "orderId", NfcManager.getInstance().getOrderId()), null, null);
            finish();
        } else if (v == privacyProtocolTV) {
            UIUtil.gotoJpWeb(this, OpServerConfig.PRIVACY_PROTOCOL_URL, null, null);
        } else if (v == userProtocolTV) {
            UIUtil.gotoJpWeb(this, OpServerConfig.USER_PROTOCOL_URL, null, null);
        }
    }

    private void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            UIUtil.gotoJpWeb(this, url, null, null);
        }
    }

    // ---------------------------------------------------------------- server

    private void requestConfig() {
        HashMap<String, String> params = new HashMap<>();
        // The value is a JSON array of the five key strings, each in double quotes, for example
        // ["a","b"].
        params.put("type", "[\"" + PARAM_READ_HELP + "\",\"" + PARAM_WRITE_HELP + "\",\"" + PARAM_AD_IMG
                + "\",\"" + PARAM_AD_LINK + "\",\"" + PARAM_CLOSE_TIPS + "\"]");
        sendRequest(HOST + OpServerConfig.GET_NFC_READ_CARD_HELP_AND_AD, params, REQUEST_CONFIG);
    }

    private void requestMoneyConfig() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", LoginManager.token);
        // An empty card_no is sent if no card has been read.
        params.put("card_no", cardInfo == null ? "" : StringUtils.getStringText(cardInfo.getCardNum()));
        params.put("deposit_type", String.valueOf(DEPOSIT_TYPE_NFC));
        sendRequest(HOST + OpServerConfig.DEPOSIT_MONEY_CONFIG, params, REQUEST_MONEY_CONFIG);
    }

    private void requestVipPackages() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", LoginManager.token);
        params.put("card_no", cardInfo == null ? "" : StringUtils.getStringText(cardInfo.getCardNum()));
        sendRequest(HOST + OpServerConfig.UNITOLL_CARD_RECHARGE_VIP_PACKAGE_URL, params, REQUEST_VIP_PACKAGE);
    }

    private void requestCreateOrder() {
        depositRecGotoPayBtn.setClickable(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", LoginManager.token);
        params.put("card_no", StringUtils.getStringText(cardInfo.getCardNum()));
        // The balance goes through multiplyHundred, while amount is sent as the plain double.
        params.put("balance", StringUtils.multiplyHundred(cardInfo.getBalance()));
        params.put("amount", String.valueOf(moneyHelper.getSelectedMoney()));
        params.put("packages", getSelectedPackageNames());
        params.put("deposit_type", String.valueOf(DEPOSIT_TYPE_NFC));
        payFragment.initPayMapId(params);
        sendRequest(HOST + OpServerConfig.CIRCLES_CAR_PAY_LOAD, params, REQUEST_CREATE_ORDER);
    }

    private void sendRequest(String url, HashMap<String, String> params, int type) {
        // Unlike the device screen, no loading view is shown for any request.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(type, this, this));
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        int code = StringUtils.getIntFromJson(json, "code");
        String data = StringUtils.getStringFromJson(json, "data");
        if (code != 0) {
            // A failed config reply is silent, since help links, the ad and the notice all have
            // empty defaults. Other failures show the server's message.
            if (message.type != REQUEST_CONFIG) {
                UIUtil.showMessage(this, StringUtils.getStringFromJson(json, "msg"));
            }
            depositRecGotoPayBtn.setClickable(true);
            return;
        }
        switch (message.type) {
            case REQUEST_CONFIG:
                readHelpUrl = StringUtils.getStringFromJson(data, PARAM_READ_HELP);
                writeHelpUrl = StringUtils.getStringFromJson(data, PARAM_WRITE_HELP);
                adLinkUrl = StringUtils.getStringFromJson(data, PARAM_AD_LINK);
                String adImg = StringUtils.getStringFromJson(data, PARAM_AD_IMG);
                // An empty image key hides the ad, so a tap on it cannot open an empty link.
                nfc_recharge_read_card_ad.setVisibility(TextUtils.isEmpty(adImg) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(adImg)) {
                    ImageLoader.load(this, nfc_recharge_read_card_ad, adImg);
                }
                String closeTips = StringUtils.getStringFromJson(data, PARAM_CLOSE_TIPS);
                // The notice only takes over while the step is still 1. Once paying or writing, it
                // is not shown.
                if (!TextUtils.isEmpty(closeTips) && NfcManager.getInstance().getStep() == STEP_READ) {
                    fragment_nfc_service_close_tv.setText(closeTips);
                    showPanel(fragment_nfc_service_close);
                }
                break;
            case REQUEST_MONEY_CONFIG:
                moneyHelper.setItems(StringUtils.getArrayFromJson(data, "list", DepositMoneyHelper.MoneyItem.class));
                moneyHelper.select(0);
                // The third row holds slots 7 to 9 and shows only with more than six amounts:
                // seven amounts show it, six hide it. The more link is always hidden.
                deposit_rec_money_line3.setVisibility(moneyHelper.getCount() > 6 ? View.VISIBLE : View.GONE);
                deposit_rec_money_more.setVisibility(View.GONE);
                break;
            case REQUEST_VIP_PACKAGE:
                vipPackages.clear();
                List<VipPackageBean> packages = StringUtils.getArrayFromJson(data, "list", VipPackageBean.class);
                if (packages != null) {
                    vipPackages.addAll(packages);
                }
                vipPackageRecyclerView.setVisibility(vipPackages.isEmpty() ? View.GONE : View.VISIBLE);
                vipPackageAdapter.notifyDataSetChanged();
                updatePayAmount();
                break;
            case REQUEST_CREATE_ORDER:
                String tradeId = StringUtils.getStringFromJson(data, "trade_id");
                // Pays the fragment's realPayNum under the same order type given to the fragment;
                // the write only starts later, once step 3 is set.
                PayManager.getInstance().handleHtml5ToPay(this, tradeId, payFragment.realPayNum, ORDER_TYPE_DEPOSIT, false, 0);
                depositRecGotoPayBtn.setClickable(true);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // There is no loading view to hide, so only the pay button is restored; no message is
        // shown.
        depositRecGotoPayBtn.setClickable(true);
    }
}
