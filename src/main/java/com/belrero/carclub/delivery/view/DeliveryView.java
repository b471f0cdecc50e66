/*
 * Renders one delivered content item as one of four layout styles inside an inflated template, and
 * handles taps on it. setTemplateType stores the bean and shows the matching section after hiding
 * all the others. A tap anywhere on the template layout goes through a GestureDetector, which logs
 * analytics and click counts and then jumps to the bean's target. The close button reports to
 * CloseListener, and the "more" text jumps to the bean's more URL. The eventID, closeEventID and
 * clickEventID setters must be called before the user interacts for those events to be sent.
 */
package com.belrero.carclub.delivery.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.delivery.bean.DeliveryTemplateBean;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

/**
 * 投放视图
 */
public class DeliveryView extends LinearLayout implements View.OnClickListener {


    private TextView currentPageTV;
    private TextView totalPageTV;
    private ImageView deliveryShadowIV;
    private RelativeLayout pageNumberRL;

    //关闭按钮布局，顶部装饰位置兼容
    private RelativeLayout delivery_template_layout;

    //关闭广告按钮
    private ImageView close_delivery_template;
    private String eventID;
    private String closeEventID;
    private String clickEventID;
    /**
     * The constructor's context. It is used for inflation, image loading, analytics and page
     * jumps.
     */
    private Context context;

    private LinearLayout delivery_template_type_two;

    //中间布局+右侧图标
    private LinearLayout delivery_template_type_three;
    private RoundImageView threeIcon;
    private ImageView threeLogo;
    private TextView threeContent;

    //车友圈样式
    private LinearLayout delivery_template_type_four;
    private TextView fourMore;
    private TextView fourContent;
    private TextView fourName;
    private ImageView fourIcon;
    private RoundedCornerImageView fourHead;

    private LinearLayout delivery_template_type_one;
    private ImageView oneLogo;
    private RoundImageView oneIcon;
    private TextView oneTitle;
    private TextView oneContent;

    private LinearLayout delivery_linearLayout;
    private ImageView twoLogo;
    private RoundImageView twoIcon;

    /**
     * The bean last passed to setTemplateType. The tap, "more" and close-count handlers read it
     * and do nothing while it is null.
     */
    private DeliveryTemplateBean deliveryTemplateBean;

    //投放布局关闭回调
    private CloseListener closeListener;

    /**
     * Content width in dp. The horizontal padding in setLayoutBackGround centres a block of this
     * width on screen.
     */
    private static final int DELIVERY_CONTENT_WIDTH = 345;
    private static final int DELIVERY_PADDING_TOP = 15;

    public DeliveryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // initView must run first, because initListener attaches listeners to views that initView
        // looks up.
        initView();
        initListener();
    }

    public DeliveryView(Context context) {
        super(context);
        this.context = context;
        initView();
        initListener();
    }

    private void initView() {
        // Inflated with no parent and then added with addView, so the template's root layout
        // params are not applied from the XML.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_delivery_template, null);

        delivery_template_layout = (RelativeLayout) rootView.findViewById(R.id.delivery_template_layout);

        close_delivery_template = (ImageView) rootView.findViewById(R.id.close_delivery_template);
        delivery_template_type_two = (LinearLayout) rootView.findViewById(R.id.delivery_template_type_two);
        delivery_template_type_three = (LinearLayout) rootView.findViewById(R.id.delivery_template_type_three);
        delivery_template_type_four = (LinearLayout) rootView.findViewById(R.id.delivery_template_type_four);
        delivery_template_type_one = (LinearLayout) rootView.findViewById(R.id.delivery_template_type_one);
        delivery_linearLayout = (LinearLayout) rootView.findViewById(R.id.delivery_linearLayout);
        currentPageTV = (TextView) rootView.findViewById(R.id.current_page_tv);
        totalPageTV = (TextView) rootView.findViewById(R.id.total_page_tv);
        pageNumberRL = (RelativeLayout) rootView.findViewById(R.id.page_number_rl);
        deliveryShadowIV = (ImageView) rootView.findViewById(R.id.delivery_shadow_iv);

        setLayoutBackGround(true);
        // Must come before initTemplateView. Styles two to four are found with this view's
        // findViewById, which only sees rootView after it has been added.
        addView(rootView);
        initTemplateView(rootView);
    }

    private void initListener() {
        // Touch events are fed to mGestureDetector. That field initializer has already run before
        // the constructor body, so it is not null here.
        delivery_template_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return mGestureDetector.onTouchEvent(motionEvent);
            }
        });
        delivery_template_layout.setFocusable(true);
        // Being clickable makes the layout consume the down event, so later events, including the
        // up that fires onSingleTapUp, still reach this touch listener.
        delivery_template_layout.setClickable(true);
        delivery_template_layout.setLongClickable(true);
        mGestureDetector.setIsLongpressEnabled(true);

        close_delivery_template.setOnClickListener(this);
        fourMore.setOnClickListener(this);
    }

    /**
     * With a background, the side padding centres a 345dp block. For example, on a 1080px screen
     * at density 3 (with dip2px scaling by density), (1080 − 1035) / 2 = 22px per side and the top
     * padding is 45px. Without a background, both paddings are 0 and the drawable is cleared.
     */
    public void setLayoutBackGround(boolean isBackGround) {
        int leftMargin = 0;
        int topMarigin = 0;


        float xdpi = getResources().getDisplayMetrics().density;
        if (isBackGround) {
            leftMargin = (DisplayUtil.getScreenWidthInPx(context) - DisplayUtil.dip2px(DELIVERY_CONTENT_WIDTH, xdpi)) / 2;
            topMarigin = DisplayUtil.dip2px(DELIVERY_PADDING_TOP, xdpi);
            delivery_linearLayout.setBackgroundResource(R.drawable.delivery_tmplate_bg_img);
        } else {
            delivery_linearLayout.setBackgroundResource(0);
        }
        // On screens narrower than the content width the difference is negative, so it is clamped
        // to 0.
        leftMargin = leftMargin < 0 ? 0 : leftMargin;
        delivery_linearLayout.setPadding(leftMargin, topMarigin, leftMargin, topMarigin);
    }

    public void setHideCloseButton(boolean hideCloseButton) {
        close_delivery_template.setVisibility(hideCloseButton ? View.GONE : View.VISIBLE);
    }

    /**
     * Only ever shows the page counter and never hides it; cover false or a total of 0 or less
     * leaves it as it was. A total of 5 displays "/5" next to the current page set in
     * showTypeView.
     */
    public void setPageNumberVisibility(boolean cover, int totalPageNumber) {
        if (!cover) return;
        if (totalPageNumber <= 0) return;
        pageNumberRL.setVisibility(cover ? VISIBLE : View.GONE);
        totalPageTV.setText("/" + totalPageNumber);
    }

    public void setShadowVisibility(boolean visibility) {
        deliveryShadowIV.setVisibility(visibility ? VISIBLE : View.GONE);
    }

    public void setTemplateType(DeliveryTemplateBean deliveryTemplateBean) {
        setTemplateType(deliveryTemplateBean, false);
    }

    /**
     * isOne is passed down to displayLogo, where it keeps the logo's space but makes it invisible.
     */
    public void setTemplateType(DeliveryTemplateBean deliveryTemplateBean, boolean isOne) {
        this.deliveryTemplateBean = deliveryTemplateBean;
        showTypeView(deliveryTemplateBean, isOne);
    }

    public void setCountEventID(String eventID) {
        this.eventID = eventID;
    }

    public void setClickEventID(String clickEventID) {
        this.clickEventID = clickEventID;
    }

    public void setCloseEventID(String closeEventID) {
        this.closeEventID = closeEventID;
    }

    private void initTemplateView(View oneDeliveryView) {
        //样式一
        oneContent = (TextView) oneDeliveryView.findViewById(R.id.delivery_template_type_one_content);
        oneLogo = (ImageView) oneDeliveryView.findViewById(R.id.delivery_template_type_one_logo);
        oneIcon = (RoundImageView) oneDeliveryView.findViewById(R.id.delivery_template_type_one_icon);
        oneTitle = (TextView) oneDeliveryView.findViewById(R.id.delivery_template_type_one_title);

        //样式二
        twoIcon = (RoundImageView) findViewById(R.id.delivery_template_type_two_icon);
        twoLogo = (ImageView) findViewById(R.id.delivery_template_type_two_logo);

        //样式三
        threeContent = (TextView) findViewById(R.id.delivery_template_type_three_content);
        threeLogo = (ImageView) findViewById(R.id.delivery_template_type_three_logo);
        threeIcon = (RoundImageView) findViewById(R.id.delivery_template_type_three_icon);

        //样式四
        fourHead = (RoundedCornerImageView) findViewById(R.id.delivery_template_type_four_head);
        fourName = (TextView) findViewById(R.id.delivery_template_type_four_name);
        fourIcon = (ImageView) findViewById(R.id.delivery_template_type_four_icon);
        fourContent = (TextView) findViewById(R.id.delivery_template_type_four_content);
        fourMore = (TextView) findViewById(R.id.delivery_template_type_four_more);
    }

    /**
     * All four sections are hidden first, so at most one is visible. A null bean leaves everything
     * hidden. Types 1 and 6 share style one, types 4 and 5 share style four, and any other type
     * shows no section, although the page number is still updated.
     */
    private void showTypeView(DeliveryTemplateBean deliveryTemplateBean, boolean isOne) {
        resetDeliveryView();

        if (deliveryTemplateBean == null) return;
        currentPageTV.setText(deliveryTemplateBean.getSerialNumber() + "");

        switch (deliveryTemplateBean.getType()) {
            case 1:
            case 6:
                showLeftIconAndTitleTemplate(deliveryTemplateBean, isOne);
                break;
            case 2:
                showImageTemplate(deliveryTemplateBean, isOne);
                break;
            case 3:
                showRightIconTemplate(deliveryTemplateBean, isOne);
                break;
            case 4:
                showCYLTemplate(deliveryTemplateBean);
                break;
            case 5:
                showCYLTemplate(deliveryTemplateBean);
                break;
        }
    }

    private void showLeftIconAndTitleTemplate(DeliveryTemplateBean deliveryTemplateBean, boolean isOne) {
        delivery_template_type_one.setVisibility(View.VISIBLE);
        String title = deliveryTemplateBean.getTitle();
        // An empty title is GONE, so the content text moves up instead of leaving a blank line.
        oneTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        oneTitle.setText(deliveryTemplateBean.getTitle());
        oneContent.setText(deliveryTemplateBean.getMsg());
        displayLogo(oneLogo, deliveryTemplateBean.getAdicon(), isOne);
        displayIcon(oneIcon, deliveryTemplateBean.getPicture(), true, R.drawable.default_img_140);

        setBackgroundColor(delivery_template_type_one, deliveryTemplateBean.getBgcolor());

    }

    /**
     * An empty colour keeps the current background. An unparseable value such as "orange!" makes
     * Color.parseColor throw; the exception is caught and the background stays unchanged, while
     * "#FF8800" applies normally.
     */
    private void setBackgroundColor(LinearLayout layout, String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        try {
            layout.setBackgroundColor(Color.parseColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showImageTemplate(DeliveryTemplateBean deliveryTemplateBean, boolean isOne) {
        delivery_template_type_two.setVisibility(VISIBLE);
        displayLogo(twoLogo, deliveryTemplateBean.getAdicon(), isOne);
        displayIcon(twoIcon, deliveryTemplateBean.getPicture(), true, R.drawable.default_banner_200);
        setBackgroundColor(delivery_template_type_two, deliveryTemplateBean.getBgcolor());

    }

    private void showRightIconTemplate(DeliveryTemplateBean deliveryTemplateBean, boolean isOne) {
        delivery_template_type_three.setVisibility(VISIBLE);
        threeContent.setText(deliveryTemplateBean.getMsg());
        displayLogo(threeLogo, deliveryTemplateBean.getAdicon(), isOne);
        displayIcon(threeIcon, deliveryTemplateBean.getPicture(), true, R.drawable.default_img_140);

        setBackgroundColor(delivery_template_type_three, deliveryTemplateBean.getBgcolor());
    }

    private void showCYLTemplate(DeliveryTemplateBean deliveryTemplateBean) {
        delivery_template_type_four.setVisibility(VISIBLE);
        // The head image keeps its space even without a URL, while the tips icon is passed
        // showFlagTxt false so it disappears when there is no URL. Neither has a placeholder.
        displayIcon(fourHead, deliveryTemplateBean.getHeadimg(), true, 0);
        fourName.setText(deliveryTemplateBean.getTitle());
        displayIcon(fourIcon, deliveryTemplateBean.getTips(), false, 0);
        fourContent.setText(deliveryTemplateBean.getMsg());
        String more_txt = deliveryTemplateBean.getMore_txt();
        fourMore.setText(more_txt);
        // The "more" link is hidden when its text is empty, so it cannot be tapped with nothing
        // shown.
        fourMore.setVisibility(TextUtils.isEmpty(more_txt) ? GONE : VISIBLE);

        setBackgroundColor(delivery_template_type_four, deliveryTemplateBean.getBgcolor());
    }


    //重置投放界面
    private void resetDeliveryView() {
        delivery_template_type_two.setVisibility(GONE);
        delivery_template_type_three.setVisibility(GONE);
        delivery_template_type_four.setVisibility(GONE);
        delivery_template_type_one.setVisibility(GONE);
    }

    /**
     * 展示icon投放
     */
    private void displayIcon(ImageView view, String url, boolean showFlagTxt, int defaultResourceId) {
        // With a URL the view is always shown. Without one, showFlagTxt decides between VISIBLE
        // and GONE. The load still runs for an empty URL, and a non-zero defaultResourceId is
        // passed as the placeholder.
        if (view == null || context == null) return;
        if (!TextUtils.isEmpty(url)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(showFlagTxt ? VISIBLE : GONE);
        }
        if (defaultResourceId == 0) {
            ImageLoader.load(context, view, url);
        } else {
            ImageLoader.load(context, view, url, defaultResourceId);
        }
    }

    private void displayLogo(ImageView view, String url, boolean isOne) {
        if (view == null || context == null) return;
        if (!TextUtils.isEmpty(url)) {
            // isOne keeps the logo's space with INVISIBLE so the layout does not shift. No URL
            // removes it with GONE.
            view.setVisibility(isOne ? View.INVISIBLE : View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        ImageLoader.load(context, view, url);
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_delivery_template:
                // The close event is counted only when a CloseListener is set, and after the
                // listener has run.
                if (closeListener != null) {
                    closeListener.closeTemplate();
                    newDataCount(closeEventID);
                }
                break;
            case R.id.delivery_template_type_four_more:
                if (deliveryTemplateBean == null) return;
                MobclickAgent.onEvent(context, deliveryTemplateBean.getEvent());
                if (!TextUtils.isEmpty(eventID)) {
                    MobclickAgent.onEvent(context, eventID);
                }
                String more_type = deliveryTemplateBean.getMore_type();
                String more_url = deliveryTemplateBean.getMore_url();
                // "APP" is jump type 2 and anything else, including null, is type 1. String.equals
                // on the constant avoids a null check on more_type.
                int type = "APP".equals(more_type) ? 2 : 1;
                UIUtil.handlePageJump(context, type, more_url, null, "jumpCmd", null);

                break;
        }
    }

    /**
     * Sends nothing when eventID is empty or no bean is set; content_id comes from the current bean.
     */
    private void newDataCount(String eventID) {
        if (!TextUtils.isEmpty(eventID) && deliveryTemplateBean != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("content_id", deliveryTemplateBean.getIcon_id());
            NewDataCountManager.getInstance(context).doPostClickCount(eventID, map, null);
        }
    }

    /**
     * Field initializer, so it is built before either constructor's body calls initListener.
     */
    private GestureDetector mGestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            //点击整个布局的事件
            if (deliveryTemplateBean == null) return true;
            // The analytics events and the click count are sent before the jump_url check, so a
            // tap on content without a URL is still counted.
            MobclickAgent.onEvent(context, deliveryTemplateBean.getEvent());
            if (!TextUtils.isEmpty(eventID)) {
                MobclickAgent.onEvent(context, eventID);
            }
            newDataCount(clickEventID);
            String jump_type = deliveryTemplateBean.getJump_type();
            String jump_url = deliveryTemplateBean.getJump_url();
            int type = "APP".equals(jump_type) ? 2 : 1;

            // Without a URL the tap ends here, so neither the page jump nor the DSP click count
            // happens. Returning true marks the tap as handled either way.
            if (TextUtils.isEmpty(jump_url)) return true;
            if (type == 2) {
                // Only in-app jumps get the source, position and content codes appended in the
                // "||key==value" form.
                jump_url = new StringBuilder(jump_url).append("||comeFrom==").append(CountClickManager.FROM_DELIVERY).append("||posUnid==").append(deliveryTemplateBean.getPosId()).append("||cntUnid==").append(deliveryTemplateBean.getCode()).toString();
            }
            UIUtil.handlePageJump(context, type, jump_url, null, "jumpCmd", null);
            CountClickManager.getInstance().doPostDspClickCount(context, 2, deliveryTemplateBean);
            return true;
        }
    });

    /**
     * 垃圾箱样式显示
     */
    public void setTrashStyle() {
        // Restyles the template for the trash list: a selector background, a resized right-icon
        // layout and darker text. It should be called after setTemplateType, because the content
        // margin depends on the logo's current visibility.
        updateBackGround();
        updateRightIconTemplate();
        updateCYLTemplate();
    }

    private void updateBackGround() {
        delivery_template_layout.setBackgroundResource(R.drawable.selector_bg_common);
    }

    /**
     * 按下效果
     */
    public void pressBackGround() {
        // Clears the per-section colours set from bgcolor, so the pressed selector on the outer
        // layout shows through.
        delivery_template_type_two.setBackgroundColor(0);
        delivery_template_type_three.setBackgroundColor(0);
        delivery_template_type_four.setBackgroundColor(0);
        delivery_template_type_one.setBackgroundColor(0);
        delivery_template_layout.setBackgroundResource(R.drawable.selector_bg_with_corners4);
    }

    private void updateRightIconTemplate() {
        float xdpi = getResources().getDisplayMetrics().density;
        // The icon becomes a fixed 50dp square. The margins below are in raw pixels rather than
        // dp, so their visual size varies with screen density.
        int width = DisplayUtil.dip2px(50, xdpi);
        int height = DisplayUtil.dip2px(50, xdpi);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.setMargins(30, 0, 40, 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        threeIcon.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 50px top margin is applied only if the logo is visible at this moment. A logo that
        // is GONE, or INVISIBLE when isOne is true, gives 0.
        layoutParams2.setMargins(0, threeLogo.getVisibility() == VISIBLE ? 50 : 0, 0, 0);

        threeContent.setLayoutParams(layoutParams2);
        // The single-argument setTextSize uses sp units, so this is 16sp.
        threeContent.setTextSize(16);
        threeContent.setTextColor(ContextCompat.getColor(context, R.color.my_222222));
    }

    private void updateCYLTemplate() {
        fourName.setTextColor(ContextCompat.getColor(context, R.color.my_222222));

        fourContent.setTextColor(ContextCompat.getColor(context, R.color.my_222222));
    }


    /**
     * Implemented by the host to remove the template when the close button is tapped.
     */
    public interface CloseListener {
        void closeTemplate();
    }

}
