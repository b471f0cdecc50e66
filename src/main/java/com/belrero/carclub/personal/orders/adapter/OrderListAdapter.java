/*
 * Binds a list of order beans to recycled list rows and turns taps on those rows into page jumps,
 * dialogs and POST requests. getView fills a ViewHolder in a fixed order: shared reset, labels,
 * countdown and action buttons, click listeners, then the image. Orders with getTemplateOrder() ==
 * 1 take their labels, buttons and targets from server lists; all others use per-type rules keyed
 * on the numeric order type and the status string. Network replies return through
 * onSuccess/onFailure, routed by the integer type stored in each CallbackMessage. Rows bound so
 * far are kept in viewList so updateCountDown can rewrite countdown text without a full rebind.
 */
package com.belrero.carclub.personal.orders.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.personal.orders.activity.PeccancyOrderDetailsActivity;
import com.belrero.carclub.personal.orders.activity.WashCarCommentActivity;
import com.belrero.carclub.personal.orders.activity.WashCarOrderDelActivity;
import com.belrero.carclub.personal.orders.bean.OrderAllBean;
import com.belrero.carclub.personal.orders.manager.OrderManager;
import com.belrero.carclub.util.DateUtils;
import com.belrero.carclub.util.GlideApp;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own HTTP callback, so every request sent through sendRequest comes back to onSuccess
 * or onFailure below and is routed by the type code passed with it.
 */
public class OrderListAdapter extends BaseAdapter implements OKHttpUtil.CustomRequestCallback {
    private Context context;
    private List<OrderAllBean> orders;
    private UnifiedPromptDialog delDialog;
    private UnifiedPromptDialog upDialog;
    private MyProgressDialog m_dialog;
    private OnOrderListRefreshListener mOnOrderListRefreshListener;
    /**
     * Shared first layer of every fade-in TransitionDrawable; color 0 is fully transparent, so the
     * bitmap fades in from nothing.
     */
    private static final ColorDrawable TRANSPARENT_DRAWABLE = new ColorDrawable(0);
    /**
     * Each bound row view is appended here in getView and cleared only in changeStatue;
     * updateCountDown walks this list to reach the holders of rows already on screen.
     */
    private ArrayList<View> viewList = new ArrayList<>();

    public ArrayList<View> getViewList() {
        return viewList;
    }

    /**
     * The two prompt dialogs and the loading dialog are created only when a non-null context is
     * given; the delete, confirm and pay flows below call them unconditionally.
     */
    public OrderListAdapter(Context context, List<OrderAllBean> orders) {
        this.context = context;
        this.orders = orders;
        if (context != null) {
            delDialog = new UnifiedPromptDialog(context);
            upDialog = new UnifiedPromptDialog(context);
            m_dialog = MyProgressDialog.createLoadingDialog(context,
                    "玩命加载中,请稍后...");
        }
    }

    public void setOnOrderListRefreshListener(OnOrderListRefreshListener listener) {
        mOnOrderListRefreshListener = listener;
    }

    /**
     * Clears the tracked views before swapping the list, because notifyDataSetChanged rebinds each
     * visible row and getView adds it back to viewList.
     */
    public void changeStatue(List<OrderAllBean> queryOrderList) {
        viewList.clear();
        this.orders = queryOrderList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list yields 0, so the list shows no rows instead of throwing.
        if (orders != null && orders.size() > 0) {
            return orders.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list or an out-of-range position; updateCountDown relies on this
        // to skip holders whose position no longer exists.
        if (orders != null && orders.size() > 0 && position >= 0 && position < orders.size()) {
            return orders.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id, so ids are not stable across changeStatue or
        // deletions.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view = convertView;
        // Views are looked up only when a row is first inflated; recycled rows reuse the holder
        // stored in the view's tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.item_order_list_layout, null);
            viewHolder.order_carwash_name = (TextView) view.findViewById(R.id.order_carwash_name_1);
            viewHolder.order_carwash_price_lin = (LinearLayout) view.findViewById(R.id.order_list_order_text_all);
            viewHolder.m_orderNumLin = (LinearLayout) view.findViewById(R.id.order_list_order_text_num);
            viewHolder.order_carwash_time = (TextView) view.findViewById(R.id.order_list_order_time);
            viewHolder.order_carwash_price = (TextView) view.findViewById(R.id.order_list_order_all);
            viewHolder.order_carwash_textstauts = (TextView) view.findViewById(R.id.order_carwash_state);
            viewHolder.m_orderImge = (RoundImageView) view.findViewById(R.id.order_list_order_image);
            viewHolder.m_orderNum = (TextView) view.findViewById(R.id.order_list_order_num);
            viewHolder.mOrderRightActionBtn = (TextView) view.findViewById(R.id.order_list_right_action_button);
            viewHolder.mOrderLeftActionBtn = (TextView) view.findViewById(R.id.order_list_left_action_button);
            viewHolder.m_buttonRel = (RelativeLayout) view.findViewById(R.id.order_list_button_rel);
            viewHolder.m_downText = (TextView) view.findViewById(R.id.order_list_time_down_text);
            viewHolder.m_redPoint = (ImageView) view.findViewById(R.id.order_type_red_point);
            viewHolder.m_orderPriceTitle = (TextView) view.findViewById(R.id.order_list_order_all_title);
            viewHolder.m_orderNumTitle = (TextView) view.findViewById(R.id.order_list_order_num_title);
            viewHolder.mThirdLabelTitle = (TextView) view.findViewById(R.id.order_third_label_title);
            view.setTag(viewHolder);
        } else viewHolder = (ViewHolder) view.getTag();

        // A null bean leaves the recycled view as it was, showing whatever the previous order
        // bound into it.
        OrderAllBean orderItem = orders.get(position);
        if (orderItem == null) {
            return view;
        }

        // The holder remembers which position it now shows so updateCountDown can fetch the
        // matching bean later.
        viewHolder.position = position;
        viewList.add(view);

        String orderStatus = StringUtils.getStringText(orderItem.getOrderStatus()), orderID = StringUtils.getStringText(orderItem.getOrderId()),
                orderTypeDesc = orderItem.getOrderTypeDesc(), jumpType = StringUtils.getStringText(orderItem.getJumpType()),
                jumpUrl = StringUtils.getStringText(orderItem.getJumpUrl());

        int orderType = StringUtils.stringToInt(orderItem.getOrderType());

        // Recycled rows keep whatever the last order set, so the visibilities the branches below
        // change are reset to a common baseline first.
        viewHolder.m_downText.setVisibility(View.VISIBLE);
        viewHolder.m_buttonRel.setVisibility(View.GONE);
        viewHolder.mOrderRightActionBtn.setVisibility(View.VISIBLE);
        viewHolder.order_carwash_textstauts.setText(orderStatus);
        viewHolder.order_carwash_name.setText(StringUtils.getStringText(orderTypeDesc));
        viewHolder.m_orderNumLin.setVisibility(View.VISIBLE);
        viewHolder.order_carwash_price_lin.setVisibility(View.VISIBLE);

        // Only readStatus 1 hides the unread dot; a missing or non-numeric value goes through
        // stringToInt and leaves the dot visible unless that yields 1.
        int payReadStatus = StringUtils.stringToInt(orderItem.getReadStatus());
        if (payReadStatus == 1) {
            viewHolder.m_redPoint.setVisibility(View.GONE);
        } else {
            viewHolder.m_redPoint.setVisibility(View.VISIBLE);
        }


        // Template orders take their three labels from the server label list; others get fixed
        // price/count/time titles plus per-type overrides.
        if (orderItem.getTemplateOrder() == 1) {
            initNewOrderLabel(orderItem, viewHolder);
        } else {
            initOldOrderView(viewHolder, orderType, orderStatus, orderItem);
        }
        // Buttons are configured before listeners so the listeners attach to buttons whose text
        // and visibility already match this order.
        initActionBtnRL(viewHolder, orderType, orderStatus, orderItem, jumpType);
        initListener(view, viewHolder, orderType, orderStatus, orderID, orderItem, jumpUrl, jumpType);

        int imageRes = getDefaultImageRes(orderType);
        // Cancels any image load still aimed at this recycled view, so a late bitmap from the
        // previous order cannot land on this row; the type icon then shows until the new image
        // arrives.
        GlideApp.with(context).clear(viewHolder.m_orderImge);
        viewHolder.m_orderImge.setImageResource(imageRes);
        // An empty image URL leaves the default type icon in place.
        if (!TextUtils.isEmpty(orderItem.getImg()))
            GlideApp.with(context).asBitmap().load(orderItem.getImg()).into(new CustomBitmapLoadCallBack(viewHolder.m_orderImge, orderItem));

        return view;
    }

    /**
     * Glide target that receives the decoded bitmap and decides whether to fade it in, using the
     * order's local-image flag.
     */
    private class CustomBitmapLoadCallBack extends CustomViewTarget<ImageView, Bitmap> {
        private OrderAllBean order;

        public CustomBitmapLoadCallBack(ImageView imageView, OrderAllBean order) {
            this(imageView);
            this.order = order;
        }

        private CustomBitmapLoadCallBack(ImageView view) {
            super(view);
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            if (view != null && resource != null) {
                // The flag is set by fadeInDisplay, so only the first display of an order's image
                // animates; later rebinds while scrolling show it immediately.
                if (order.getIsLocalImg()) {
                    view.setImageBitmap(resource);
                } else {
                    fadeInDisplay(view, resource, order);
                }
            }
        }

        /**
         * On failure nothing is drawn, so the default icon set in getView remains.
         */
        @Override
        public void onLoadFailed(Drawable errorDrawable) {

        }

        @Override
        protected void onResourceCleared(Drawable placeholder) {

        }
    }

    private void initListener(View view, ViewHolder viewHolder, final int orderType, final String orderStatus, final String orderID, final OrderAllBean orderItem, final String url_jump, final String jump_type) {
        // A long press on any row opens the shared delete dialog; its listener is replaced each
        // time, so confirm always deletes the most recently long-pressed order.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                delDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
                    @Override
                    public void doConfirm() {
                        UIUtil.dismissDialog(context, delDialog);
                        doPostDeleteOrder(orderID, String.valueOf(orderType), orderItem);
                    }

                    @Override
                    public void doCancel() {
                        UIUtil.dismissDialog(context, delDialog);
                    }
                });
                // The title and button text are set after the dialog is shown.
                UIUtil.showDialog(context, delDialog);
                delDialog.setTitleText("是否删除该订单");
                delDialog.setSecondbtnText("删除");
                // Returning true consumes the long press, so lifting the finger afterwards does
                // not also run the row's click listener.
                return true;
            }
        });
        // Click handling follows the same template split as the labels in getView.
        if (orderItem.getTemplateOrder() == 1) {
            initNewOrderListen(view, viewHolder, jump_type, url_jump, orderItem.getActionList(), orderItem);
        } else {
            initOldOrderListen(view, viewHolder, orderType, orderStatus, orderID, orderItem, url_jump, jump_type);
        }
    }

    /**
     * The whole row jumps to the order-level target; the right button takes the first action and
     * the left button the second, and any further actions are ignored.
     */
    private void initNewOrderListen(View view, ViewHolder viewHolder,
                                    final String jump_type, final String url_jump,
                                    final List<OrderAllBean.OrderStatusActionBean> actionBeanList, final OrderAllBean orderAllBean) {
        setListener(viewHolder, view, jump_type, url_jump, orderAllBean);
        if (actionBeanList != null && actionBeanList.size() > 0) {
            OrderAllBean.OrderStatusActionBean actionBean = actionBeanList.get(0);
            setListener(viewHolder, viewHolder.mOrderRightActionBtn, actionBean.getJumpType(), actionBean.getJumpUrl(), orderAllBean);
            if (actionBeanList.size() > 1) {
                OrderAllBean.OrderStatusActionBean actionBean1 = actionBeanList.get(1);
                setListener(viewHolder, viewHolder.mOrderLeftActionBtn, actionBean1.getJumpType(), actionBean1.getJumpUrl(), orderAllBean);
            }
        }
    }

    private void initNewOrderLabel(OrderAllBean orderAllBean, ViewHolder viewHolder) {
        List<OrderAllBean.OrderLabel> orderLabelList = orderAllBean.getLabelList();
        // Labels apply only when at least three are present, and any beyond the third are ignored.
        // With fewer, the six text views are cleared.
        if (orderLabelList != null && orderLabelList.size() >= 3) {
            // Label 0 fills the count row, label 1 the price row and label 2 the time row, each
            // with its title and value in separate views.
            setOrderLabel(viewHolder.m_orderNumTitle, orderLabelList.get(0), true);
            setOrderLabel(viewHolder.m_orderPriceTitle, orderLabelList.get(1), true);
            setOrderLabel(viewHolder.mThirdLabelTitle, orderLabelList.get(2), true);

            setOrderLabel(viewHolder.m_orderNum, orderLabelList.get(0), false);
            setOrderLabel(viewHolder.order_carwash_price, orderLabelList.get(1), false);
            setOrderLabel(viewHolder.order_carwash_time, orderLabelList.get(2), false);
        } else {
            viewHolder.m_orderNumTitle.setText("");
            viewHolder.m_orderPriceTitle.setText("");
            viewHolder.mThirdLabelTitle.setText("");
            viewHolder.m_orderNum.setText("");
            viewHolder.order_carwash_price.setText("");
            viewHolder.order_carwash_time.setText("");
        }
    }

    private void setOrderStatusActionBtnText(TextView actionBtn, OrderAllBean.OrderStatusActionBean statusActionBean) {
        // A null action leaves the button's previous text, which on a recycled row belongs to
        // another order.
        if (statusActionBean != null) actionBtn.setText(StringUtils.getStringText(statusActionBean.getBtnDesc()));
    }

    private void setOrderLabel(TextView textView, OrderAllBean.OrderLabel orderLabel, boolean title) {
        // A null label leaves the view's previous text untouched.
        if (orderLabel == null) return;
        textView.setText(StringUtils.getStringText(title ? orderLabel.getTitle() : orderLabel.getValue()));
    }

    /**
     * Uses a fade-in animation to display an image.
     */
    private void fadeInDisplay(ImageView imageView, Bitmap bitmap, OrderAllBean order) {
        final TransitionDrawable transitionDrawable =
                new TransitionDrawable(new Drawable[]{
                        TRANSPARENT_DRAWABLE,
                        new BitmapDrawable(imageView.getResources(), bitmap)
                });

        imageView.setImageDrawable(transitionDrawable);
        // The bitmap fades over 500 ms, from transparent to fully drawn.
        transitionDrawable.startTransition(500);
        // Marks the order so CustomBitmapLoadCallBack skips the animation on the next bind.
        order.setIsLocalImg(true);
    }

    /**
     * Sets the default titles and values first; the switch below then overrides them for specific
     * order types, and unlisted types keep the defaults.
     */
    private void initOldOrderView(ViewHolder viewHolder, int orderType, String orderStatus, OrderAllBean orderAllBean) {
        viewHolder.mOrderLeftActionBtn.setVisibility(View.GONE);
        viewHolder.m_orderPriceTitle.setText("总价 ");
        viewHolder.m_orderNumTitle.setText("数量 ");
        viewHolder.mThirdLabelTitle.setText("时间");
        viewHolder.order_carwash_price.setText("¥ " + StringUtils.getStringText(orderAllBean.getAmount()));
        viewHolder.m_orderNum.setText("" + orderAllBean.getItemCount());
        viewHolder.order_carwash_time.setText(StringUtils.getStringText(orderAllBean.getOrderTime()));

        // Types 0 and 8 also decide the button bar from the status string; type 11 always hides
        // the bar here, though later steps in initActionBtnRL can show it again.
        switch (orderType) {
            case 0:
                showCarWash(viewHolder, orderStatus);
                break;
            case 8:
                showIllegalQuery(viewHolder, orderStatus);
                break;
            case 11:
                viewHolder.m_orderNumTitle.setText("类型 ");
                viewHolder.m_orderNum.setText(orderAllBean.getLoadType());
                viewHolder.m_buttonRel.setVisibility(View.GONE);
                break;

            // Types 15 and 16 are handled identically: the count row shows the car number and the
            // price row the plate colour.
            case 15:
                viewHolder.m_orderNumTitle.setText("号码 ");
                viewHolder.m_orderNum.setText(orderAllBean.getCarNumber());
                viewHolder.m_orderPriceTitle.setText("颜色 ");
                viewHolder.order_carwash_price.setText(orderAllBean.getPlateColor());
                break;
            case 16:
                viewHolder.m_orderNumTitle.setText("号码 ");
                viewHolder.m_orderNum.setText(orderAllBean.getCarNumber());
                viewHolder.m_orderPriceTitle.setText("颜色 ");
                viewHolder.order_carwash_price.setText(orderAllBean.getPlateColor());
                break;
            case 32:
                viewHolder.m_orderNumTitle.setText("地点 ");
                viewHolder.m_orderNum.setText(orderAllBean.getParkingAddress());
                // Type 17 hides both the count and price rows, leaving only the time row visible.
                break; case 17:
                viewHolder.order_carwash_price_lin.setVisibility(View.GONE);
                viewHolder.m_orderNumLin.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shared by the first bind and by updateCountDown, so both paths pick the template or old
     * countdown rules the same way.
     */
    private void updateTimeCountDownView(ViewHolder viewHolder, int orderType, OrderAllBean orderAllBean, String orderStatus) {
        if (orderAllBean.getTemplateOrder() == 1) {
            updateNewOrderCountDownView(viewHolder, orderAllBean);
        } else {
            updateOldOrderCountDownView(viewHolder, orderType, orderAllBean, orderStatus);
        }
    }

    private void updateOldOrderCountDownView(ViewHolder viewHolder, int orderType, OrderAllBean orderItem, String orderStatus) {
        // Only the status string 待付款 with a countdown other than -1 shows a countdown; every other
        // case hides the whole button bar and returns.
        if (TextUtils.isEmpty(orderStatus) || !"待付款".equals(orderStatus) || orderItem.getCountDown() == -1) {
            viewHolder.m_buttonRel.setVisibility(View.GONE);
            return;
        }
        // Types 3 and 11 never show the countdown bar; other types show the remaining time
        // formatted by DateUtils.getTimeStr.
        if (orderType != 3 && orderType != 11) {
            viewHolder.m_buttonRel.setVisibility(View.VISIBLE);
            viewHolder.mOrderRightActionBtn.setText(StringUtils.getStringText(orderItem.getJumpBtnDesc()));
            viewHolder.m_downText.setVisibility(View.VISIBLE);
            String timestr = DateUtils.getTimeStr(orderItem.getCountDown());
            viewHolder.m_downText.setText("剩余 " + timestr);
        } else {
            viewHolder.m_buttonRel.setVisibility(View.GONE);
        }
        // A countdown of 0 overrides the block above: for type 0 the text first becomes the
        // remaining-time string for 0, then is replaced with 已过期 and the right button is hidden.
        if (orderItem.getCountDown() == 0 && orderType != 3 && orderType != 11) {
            viewHolder.m_buttonRel.setVisibility(View.VISIBLE);
            viewHolder.mOrderRightActionBtn.setVisibility(View.GONE);
            viewHolder.m_downText.setVisibility(View.VISIBLE);
            viewHolder.m_downText.setText("已过期");
        }
    }

    /**
     * Handles only template orders with countdown on (1) and mode 1; the remaining amount comes
     * from getCountDownLeftover and is formatted by getTimeStr.
     */
    private void updateNewOrderCountDownView(ViewHolder viewHolder, OrderAllBean orderItem) {
        int timeDownOn = StringUtils.stringToInt(orderItem.getCountDownOn()),
                timeDownMode = StringUtils.stringToInt(orderItem.getCountDownMode());
        // Any other combination returns without touching the views, leaving the state set earlier
        // in getView.
        if (timeDownOn != 1 || timeDownMode != 1) {
            return;
        }
        viewHolder.m_buttonRel.setVisibility(View.VISIBLE);
        viewHolder.m_downText.setVisibility(View.VISIBLE);
        String timestr = DateUtils.getTimeStr(StringUtils.stringToInt(orderItem.getCountDownLeftover()));
        viewHolder.m_downText.setText("剩余 " + timestr);
        // A leftover of 0, including a non-numeric string if stringToInt maps it to 0, shows 已过期
        // and hides the right action button.
        if (StringUtils.stringToInt(orderItem.getCountDownLeftover()) == 0) {
            viewHolder.m_downText.setText("已过期");
            viewHolder.mOrderRightActionBtn.setVisibility(View.GONE);
        }
    }

    /**
     * The countdown runs before the status button, so initStatusActionBtn can override the bar
     * visibility the countdown chose; for example an old h5 order with an empty button text hides
     * the bar even during its countdown.
     */
    private void initActionBtnRL(ViewHolder viewHolder, int orderType, String orderStatus, OrderAllBean orderItem, String jumpType) {
        initTimeCountDownView(viewHolder, orderType, orderStatus, orderItem);
        initStatusActionBtn(viewHolder, orderType, orderItem, jumpType);
    }

    private void initStatusActionBtn(ViewHolder viewHolder, int orderType, OrderAllBean orderItem, String jumpType) {
        if (orderItem.getTemplateOrder() == 1) {
            initNewOrderStatusActionBtn(viewHolder, orderItem);
        } else {
            initOldOrderStatusActionBtn(viewHolder, orderType, orderItem, jumpType);
        }
    }

    /**
     * Applies only to old orders whose jump type is h5 and whose type is not 10; all others keep
     * the bar state from earlier steps.
     */
    private void initOldOrderStatusActionBtn(ViewHolder viewHolder, int orderType, OrderAllBean orderItem, String jumpType) {
        if (!"h5".equals(jumpType) || orderType == 10 || orderItem == null) {
            return;
        }
        if (TextUtils.isEmpty(orderItem.getJumpBtnDesc())) {
            viewHolder.m_buttonRel.setVisibility(View.GONE);
        } else {
            viewHolder.m_buttonRel.setVisibility(View.VISIBLE);
            viewHolder.mOrderRightActionBtn.setVisibility(View.VISIBLE);
            viewHolder.mOrderRightActionBtn.setText(StringUtils.getStringText(orderItem.getJumpBtnDesc()));
        }
        // A countdown of -1 means none, so the countdown text is hidden even when the button is
        // shown.
        if (orderItem.getCountDown() == -1) {
            viewHolder.m_downText.setVisibility(View.GONE);
        }
    }

    /**
     * One action shows only the right button, two or more show both, and an empty or null list
     * hides both buttons while leaving the bar's visibility unchanged.
     */
    private void initNewOrderStatusActionBtn(ViewHolder viewHolder, OrderAllBean orderItem) {
        List<OrderAllBean.OrderStatusActionBean> actionBeanList = orderItem.getActionList();
        if (actionBeanList != null && actionBeanList.size() > 0) {
            OrderAllBean.OrderStatusActionBean actionBean = actionBeanList.get(0);
            setOrderStatusActionBtnText(viewHolder.mOrderRightActionBtn, actionBean);
            if (actionBeanList.size() <= 1) {
                viewHolder.mOrderLeftActionBtn.setVisibility(View.GONE);
            } else {
                OrderAllBean.OrderStatusActionBean actionBean1 = actionBeanList.get(1);
                setOrderStatusActionBtnText(viewHolder.mOrderLeftActionBtn, actionBean1);
                viewHolder.mOrderLeftActionBtn.setVisibility(View.VISIBLE);
            }
            viewHolder.mOrderRightActionBtn.setVisibility(View.VISIBLE);
            viewHolder.m_buttonRel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mOrderLeftActionBtn.setVisibility(View.GONE);
            viewHolder.mOrderRightActionBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the click handler used for template rows and their two action buttons; the jump
     * target and the bean are captured per bind, so a recycled row gets fresh targets each time.
     */
    private void setListener(final ViewHolder viewHolder, final View view, final String jump_type,
                             final String url_jump, final OrderAllBean orderAllBean) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderAllBean == null) return;
                String typeStr = orderAllBean.getOrderType();
                int type = StringUtils.stringToInt(typeStr);
                handleNewOrderClick(jump_type, url_jump, type);
                // Marks the bean read and hides the dot at once, without waiting for a rebind.
                orderAllBean.setPayReadStatus("1");
                viewHolder.m_redPoint.setVisibility(View.GONE);
                // Button clicks are logged with the button text and row clicks with the order id,
                // each under its own analytics code.
                if (view instanceof TextView)
                    clickCount("OrderList_List_Whole_Other_9_Button_click_54", "text", ((TextView) view).getText().toString());
                else
                    clickCount("OrderList_List_Whole_Other_9_List_click_53", "order_id", orderAllBean.getOrderId());
            }
        });
    }

    /**
     * The page jump comes first; for h5 jumps, types 32 and 33 also fire their analytics events.
     */
    private void handleNewOrderClick(String jump_type, String url_jump, int type) {
        UIUtil.handlePageJump(context, jump_type, url_jump);
        if ("h5".equals(jump_type)) {
            if (type == 32) {
                MobclickAgent.onEvent(context, "TC04_180");
            } else if (type == 33) {
                MobclickAgent.onEvent(context, "JY04_180");
            }
        }
    }

    /**
     * Three cases: template with countdown off hides the text; template with countdown on in mode
     * 2 shows whole days; everything else goes to updateTimeCountDownView.
     */
    private void initTimeCountDownView(ViewHolder viewHolder, int orderType, String orderStatus, OrderAllBean orderItem) {
        int isTemplateOrder = orderItem.getTemplateOrder(),
                timeDownOn = StringUtils.stringToInt(orderItem.getCountDownOn()),
                timeDownMode = StringUtils.stringToInt(orderItem.getCountDownMode());
        if (isTemplateOrder == 1 && timeDownOn == 0) {
            viewHolder.m_downText.setVisibility(View.GONE);
        } else if (isTemplateOrder == 1 && timeDownOn == 1 && timeDownMode == 2) {
            viewHolder.m_buttonRel.setVisibility(View.VISIBLE);
            viewHolder.m_downText.setVisibility(View.VISIBLE);
            String countDownLeftover = orderItem.getCountDownLeftover();
            int countDownLeftoverInt = StringUtils.stringToInt(countDownLeftover);
            // Single-digit day counts are zero-padded, so "7" shows as 07 and "12" as 12; 0 or
            // non-numeric values are shown as the raw string.
            if (countDownLeftoverInt > 0 && countDownLeftoverInt < 10) {
                countDownLeftover = "0" + countDownLeftoverInt;
            }
            viewHolder.m_downText.setText("剩余 " + countDownLeftover + "天");
        } else {
            updateTimeCountDownView(viewHolder, orderType, orderItem, orderStatus);
        }
    }

    /**
     * Old rows send taps on the right button to handleBtnClick and taps on the row itself to
     * handleItemClick; the left button gets no listener here.
     */
    private void initOldOrderListen(View convertView, final ViewHolder viewHolder, final int orderType, final String orderStatus, final String orderID, final OrderAllBean orderItem, final String url_jump, final String jump_type) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBtnClick(viewHolder, orderItem, orderType, orderStatus, orderID, url_jump);
            }
        };
        viewHolder.mOrderRightActionBtn.setOnClickListener(onClickListener);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(orderType, orderStatus, orderID, url_jump, jump_type, orderItem);
                // Clearing the unread state happens after the navigation call, only on the row
                // tap, not on the button.
                orderItem.setPayReadStatus("1");
                viewHolder.m_redPoint.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Dispatches by order type and then by status string: type 0 can start payment, confirm
     * completion, open commenting or open details; types 8, 10 and 25 have their own targets;
     * other types open the jump URL only when it is not empty.
     */
    private void handleBtnClick(ViewHolder viewHolder, OrderAllBean orderItem, int orderType, String orderStatus, String orderID, String url_jump) {
        if ("待付款".equals(orderStatus)) {
            MobclickAgent.onEvent(context, "OrderListPayBtnClick");
        }
        // For type 0 the status string picks the action; any status other than the three listed
        // opens the detail screen.
        if (orderType == 0) {
            if ("待付款".equals(orderStatus)) {
                requestWashCarNeedPayNum(orderID, orderType);
            } else if ("已付款".equals(orderStatus)) {
                sureReallyBtn(viewHolder, orderItem);
            } else if ("待评价".equals(orderStatus)) {
                Intent intent = new Intent(context, WashCarCommentActivity.class);
                intent.putExtra("washCommentCarorderID", String.valueOf(orderID));
                intent.putExtra("washCommentCarorderType", String.valueOf(orderType));
                intent.putExtra("washCommentEntranceType", "0");
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, WashCarOrderDelActivity.class);
                intent.putExtra("carorder_id", String.valueOf(orderID));
                intent.putExtra("carorder_type", String.valueOf(orderType));
                context.startActivity(intent);
            }
        } else if (orderType == 8) {
            Intent intent = new Intent(context, PeccancyOrderDetailsActivity.class);
            intent.putExtra("peccancyOrderorder_id", String.valueOf(orderID));
            intent.putExtra("peccancyOrderorder_type", String.valueOf(orderType));
            if (orderItem != null) {
                intent.putExtra("tradeId", orderItem.getTradeId());
            }
            context.startActivity(intent);

            if ("待付款".equals(orderStatus)) {
                MobclickAgent.onEvent(context, "WZ14_165");
            } else if ("查看结果".equals(orderStatus)) {
                MobclickAgent.onEvent(context, "WZ15_165");
            }
        } else if (orderType == 10) {
            // Type 10 acts only while the status is 待付款, passing the order and trade ids to
            // MyPayUtils; the context must be an Activity.
            if ("待付款".equals(orderStatus)) {
                String tradeid = orderItem.getTradeId();
                MyPayUtils.getInstance().requstShopNeedPayNum(orderID, (Activity) context, tradeid);
            }
        } else if (orderType == 25) {
            if (!TextUtils.isEmpty(url_jump)) {
                UIUtil.gotoJpWeb((Activity) context, url_jump, "ETC车宝", null);
            }
        } else {
            if (TextUtils.isEmpty(url_jump)) {
                return;
            }
            if (orderType == 32) {
                MobclickAgent.onEvent(context, "TC03_180");
            } else if (orderType == 33) {
                MobclickAgent.onEvent(context, "JY03_180");
            }
            Activity context_ = (Activity) this.context;
            UIUtil.gotoJpWeb(context_, url_jump, "ETC车宝", null);
        }
    }

    /**
     * Confirm dialog whose success path updates this row in place; the holder and bean travel with
     * request type 2.
     */
    public void sureReallyBtn(final ViewHolder viewHolder, final OrderAllBean washorder) {
        upDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(context, upDialog);
                doPostSureWashFinish(viewHolder, washorder);
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(context, upDialog);
            }
        });
        showDialog();
    }

    /**
     * Confirm dialog keyed by id only; success uses request type 6, which asks the owner to reload
     * the list instead of editing a row.
     */
    public void sureReallyBtn(final String washorderID) {
        upDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(context, upDialog);
                doPostSureWashFinish(washorderID);
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(context, upDialog);
            }
        });
        showDialog();
    }

    /**
     * Same endpoint as the row-based overload; a null id is passed through getStringText before
     * being sent.
     */
    private void doPostSureWashFinish(String washorderID) {
        String url = "https://g.carservice.example/m/usercenter/order/uporderStatus";
        HashMap<String, String> params = new HashMap<>();
        washorderID = StringUtils.getStringText(washorderID);
        params.put("orderId", washorderID);
        sendRequest(url, params, 6, null, null);
    }

    /**
     * The prompt is shown before its title and button text are set, matching the delete dialog.
     */
    private void showDialog() {
        UIUtil.showDialog(context, upDialog);
        upDialog.setTitleText("是否确认完成本次服务");
        upDialog.setSecondbtnText("确认");
    }

    private void doPostSureWashFinish(ViewHolder viewHolder, OrderAllBean orderItem) {
        String url = "https://g.carservice.example/m/usercenter/order/uporderStatus", orderID = StringUtils.getStringText(orderItem.getOrderId());
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderID);
        // The order and holder ride in the callback message so handleSureWashFinish can update
        // that row.
        sendRequest(url, params, 2, orderItem, viewHolder);
    }

    /**
     * h5 jumps open the web page directly; other jumps go to OrderManager's detail screen with the
     * trade id, and only that path logs the row-click event.
     */
    private void handleItemClick(int orderType, String orderStatus, String orderID, String url_jump, String jump_type, OrderAllBean orderItem) {
        if ("h5".equals(jump_type)) {
            if (orderType == 32) {
                MobclickAgent.onEvent(context, "TC04_180");
            } else if (orderType == 33) {
                MobclickAgent.onEvent(context, "JY04_180");
            }
            UIUtil.gotoJpWeb((Activity) context, url_jump, "ETC车宝", null);
        } else {
            OrderManager.getInstance().openOrderDetail(context, orderID, orderType, orderStatus, url_jump,orderItem.getTradeId());
            clickCount("OrderList_List_Whole_Other_9_List_click_53", "order_id", orderID);
        }
    }

    /**
     * Sends one key-value pair with the analytics code; the third argument is any value, such as
     * button text, not only an order id.
     */
    private void clickCount(String analyCode, String key, String orderID) {
        HashMap<String, String> countData = new HashMap<>();
        countData.put(key, orderID);
        NewDataCountManager.getInstance(context).doPostClickCount(analyCode, countData, null);
    }

    /**
     * Sent with request type 1; the bean is carried along so handleDelOrder can remove the same
     * object from the list.
     */
    public void doPostDeleteOrder(String orderID, String orderType, final OrderAllBean orderItem) {
        String url = "https://g.carservice.example/m/usercenter/order/del";
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderID);
        params.put("orderType", orderType);
        sendRequest(url, params, 1, orderItem, null);
    }

    /**
     * Packs the type code, context, this adapter, bean and holder into the message; onSuccess
     * expects objects[0] to be the bean and objects[1] the holder, in that order.
     */
    private void sendRequest(String url, HashMap<String, String> params, int type, OrderAllBean orderItem, ViewHolder viewHolder) {
        CallbackMessage message = new CallbackMessage(type, context, this, orderItem, viewHolder);
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, message);
    }

    /**
     * A non-zero code shows the server message and leaves the row unchanged.
     */
    private void handleSureWashFinish(String jsonData, ViewHolder viewHolder, OrderAllBean orderItem) {
        int code = StringUtils.getIntFromJson(jsonData, "code");
        String msg = StringUtils.getStringFromJson(jsonData, "msg");
        if (code != 0) {
            UIUtil.showMessage(context, msg);
        } else {
            StringUtils.getStringFromJson(jsonData, "data");
            // The holder is updated directly, then the status change triggers a full rebind that
            // redraws the row from the new status.
            viewHolder.order_carwash_textstauts.setText(" ");
            viewHolder.mOrderRightActionBtn.setText("去评价");
            changeStatusText(orderItem, "待评价");
        }
    }

    /**
     * Writes the new status into the bean so the rebind applies the status-driven rules to it.
     */
    private void changeStatusText(OrderAllBean orderItem, String status) {
        orderItem.setOrderStatus(status);
        notifyDataSetChanged();
    }

    /**
     * On success the bean is removed by object equality and the list rebinds; with a null bean
     * only the toast appears.
     */
    private void handleDelOrder(String jsonData, OrderAllBean orderItem) {
        int code = StringUtils.getIntFromJson(jsonData, "code");
        String msg = StringUtils.getStringFromJson(jsonData, "msg");
        if (code != 0) {
            UIUtil.showMessage(context, msg);
        } else {
            if (orderItem != null) {
                orders.remove(orderItem);
                notifyDataSetChanged();
            }
            MyToast.show(context, "删除订单成功!", Toast.LENGTH_LONG);
        }
    }

    /**
     * For old type 0 orders, 已付款 and 待评价 show the button with matching text and hide the countdown
     * text; any other status hides the bar.
     */
    private void showCarWash(ViewHolder viewHolder, String orderStatus) {
        if ("已付款".equals(orderStatus)) {
            viewHolder.m_buttonRel.setVisibility(View.VISIBLE);
            viewHolder.mOrderRightActionBtn.setText("确认洗完");
            viewHolder.m_downText.setVisibility(View.GONE);
        } else if ("待评价".equals(orderStatus)) {
            viewHolder.m_buttonRel.setVisibility(View.VISIBLE);
            viewHolder.mOrderRightActionBtn.setText("待评价");
            viewHolder.m_downText.setVisibility(View.GONE);
        } else {
            viewHolder.m_buttonRel.setVisibility(View.GONE);
        }
    }

    /**
     * For old type 8 orders only the status 查看结果 shows the button; any other status leaves the bar
     * in the state getView's reset gave it.
     */
    private void showIllegalQuery(ViewHolder viewHolder, String orderStatus) {
        if ("查看结果".equals(orderStatus)) {
            viewHolder.m_buttonRel.setVisibility(View.VISIBLE);
            viewHolder.mOrderRightActionBtn.setText("查看结果");
        }
    }

    /**
     * Routes replies by the type passed to sendRequest: 1 delete, 2 row-level confirm, 4 payment
     * info, 6 id-only confirm. Unknown types are ignored.
     */
    @Override
    public void onSuccess(String jsonData, CallbackMessage message) {
        switch (message.type) {
            case 1:
                handleDelOrder(jsonData, (OrderAllBean) message.objects[0]);
                break;
            case 2:
                handleSureWashFinish(jsonData, (ViewHolder) message.objects[1], (OrderAllBean) message.objects[0]);
                break;
            case 4:
                handleWashCarPay(jsonData);
                // The loading dialog is dismissed after the payment reply is handled, whether or
                // not the code was 0.
                UIUtil.dismissDialog(context, m_dialog);
                break;
            // Type 6 ignores the reply body and only asks the listener, if one is set, to refresh.
            case 6:
                if (mOnOrderListRefreshListener != null) {
                    mOnOrderListRefreshListener.onOrderListRefresh();
                }
                break;
        }
    }

    /**
     * Every failure only dismisses the loading dialog and shows no message, whichever request
     * failed.
     */
    @Override
    public void onFailure(Call call, Exception error, CallbackMessage message) {
        UIUtil.dismissDialog(context, m_dialog);
    }

    /**
     * Caches a row's views and the position it currently shows, stored in the row's tag.
     */
    private static class ViewHolder {
        private TextView order_carwash_name, order_carwash_textstauts, order_carwash_time, order_carwash_price,
                m_orderNum, mOrderRightActionBtn, mOrderLeftActionBtn, m_downText, m_orderPriceTitle, m_orderNumTitle, mThirdLabelTitle;
        private LinearLayout order_carwash_price_lin, m_orderNumLin;
        private RoundImageView m_orderImge;
        private RelativeLayout m_buttonRel;
        private ImageView m_redPoint;
        private int position;
    }

    /**
     * Rewrites countdown views of tracked rows in place; getItem's bounds check skips holders
     * whose position is past the current list.
     */
    public void updateCountDown() {
        ArrayList<View> views = getViewList();
        if (views != null && views.size() > 0) {
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                ViewHolder viewHolder = (ViewHolder) view.getTag();
                Object obj = getItem(viewHolder.position);
                if (obj != null) {
                    OrderAllBean orderItem = (OrderAllBean) obj;
                    String orderType = orderItem.getOrderType(), orderStatus = StringUtils.getStringText(orderItem.getOrderStatus());
                    int type = StringUtils.stringToInt(orderType);
                    updateTimeCountDownView(viewHolder, type, orderItem, orderStatus);
                }
            }
        }
    }

    /**
     * The loading dialog is shown before sending; it is dismissed in onSuccess (type 4) or
     * onFailure.
     */
    private void requestWashCarNeedPayNum(String carorderID, int carorderType) {
        String url = "https://g.carservice.example/m/usercenter/order/toPayOpt";
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", carorderID);
        params.put("orderType", carorderType + "");
        UIUtil.showDialog(context, m_dialog);
        sendRequest(url, params, 4, null, null);
    }

    private void handleWashCarPay(String jsonData) {
        String code = StringUtils.getStringFromJson(jsonData, "code");
        // The code is compared as a string, so anything other than "0", including a missing code,
        // ends silently with no payment.
        if (!"0".equals(code)) {
            return;
        }
        String data = StringUtils.getStringFromJson(jsonData, "data");
        String order_id = StringUtils.getStringFromJson(data, "order_id");
        // The amount and order id are read from the nested data object; an unparseable amount
        // becomes 0.00 before MyPayUtils starts payment.
        double money = StringUtils.stringToDoubleWithDefault(StringUtils.getStringFromJson(data, "pay_amount"), 0.00);
        MyPayUtils.getInstance().payRepeatByOrderId("https://pay.carservice.example/washcar/init/repeat", money, order_id, (Activity) context, 0);
    }

    /**
     * Types not listed fall back to order_icon_list_shangcheng; types 15 and 16 share one icon.
     */
    private int getDefaultImageRes(int orderType) {
        int imageRes = R.drawable.order_icon_list_shangcheng;
        switch (orderType) {
            case 0:
                imageRes = R.drawable.order_icon_list_xiche;
                break;
            case 8:
                imageRes = R.drawable.order_icon_list_weizhang;
                break;
            case 3:
                imageRes = R.drawable.order_icon_list_chexian;
                break;
            case 15:
                imageRes = R.drawable.order_icon_list_chepai;
                break;
            case 16:
                imageRes = R.drawable.order_icon_list_chepai;
                break;
            case 17:
                imageRes = R.drawable.order_icon_list_guangfa;
                break;
            case 25:
                imageRes = R.drawable.order_icon_list_chexianshangcheng;
                break;
            case 11:
                imageRes = R.drawable.order_icon_list_eserve;
                break;
        }
        return imageRes;
    }

    /**
     * Implemented by the list owner; called after the id-only confirm request succeeds so it can
     * reload the orders.
     */
    public interface OnOrderListRefreshListener {
        void onOrderListRefresh();
    }
}
