/*
 * Binds a list of orders to list rows. getView inflates or reuses a row, resets it, fills in the
 * shared fields, and then takes one of two paths chosen by getTemplateOrder(). A value of 1 uses
 * the labels and action list sent with each order. Any other value uses fixed labels and rules
 * keyed on the numeric order type. Button, countdown and click wiring follow the same split.
 * Delete, confirm-finish and repay actions go out through sendRequest as POSTs. Each reply comes
 * back to onSuccess or onFailure, and its CallbackMessage type routes it to the matching handler.
 * The adapter holds the order list, the rows it has bound, three dialogs and one shared menu pop
 * window. Several paths cast context to Activity.
 */
package com.belrero.carclub.personal.neworder.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.personal.neworder.view.OrderListMenuPopWindow;
import com.belrero.carclub.personal.orders.activity.PeccancyOrderDetailsActivity;
import com.belrero.carclub.personal.orders.activity.WashCarCommentActivity;
import com.belrero.carclub.personal.orders.activity.WashCarOrderDelActivity;
import com.belrero.carclub.personal.orders.bean.OrderAllBean;
import com.belrero.carclub.personal.orders.manager.OrderManager;
import com.belrero.carclub.util.DateUtils;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.GlideApp;
import com.belrero.carclub.util.ImageLoader;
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
 * The adapter is its own network callback, so every reply from sendRequest lands in onSuccess or
 * onFailure below.
 */
public class NewOrderListAdapter extends BaseAdapter implements OKHttpUtil.CustomRequestCallback {

    /**
     * Each time getView binds a non-null order, it appends the row here. Only changeStatue clears
     * this list. updateCountDown walks it and reads each row's ViewHolder to find the order again
     * by position.
     */
    private ArrayList<View> viewList = new ArrayList<>();
    private Context context;
    /**
     * Held by reference, not copied. handleDelOrder removes entries from this same list, so the
     * caller's list changes too and must allow removal.
     */
    private List<OrderAllBean> mOrderAllBeans;

    /**
     * upDialog asks to confirm a finished service, delDialog asks to confirm a delete, and
     * m_dialog is the loading dialog shown while the repay amount is being fetched.
     */
    private UnifiedPromptDialog upDialog;
    private UnifiedPromptDialog delDialog;
    private MyProgressDialog m_dialog;

    private OnOrderListRefreshListener mOnOrderListRefreshListener;
    /**
     * The transparent first layer of the fade-in. It is static, so one instance serves every row's
     * TransitionDrawable.
     */
    private static final ColorDrawable TRANSPARENT_DRAWABLE = new ColorDrawable(Color.TRANSPARENT);

    public NewOrderListAdapter(Context context, List<OrderAllBean> mOrderAllBeans) {
        this.context = context;
        this.mOrderAllBeans = mOrderAllBeans;
        // The dialogs and maxBtnWidth are set up only when a context is given. Without one, they
        // keep their default values of null and 0.
        if (context != null) {
            delDialog = new UnifiedPromptDialog(context);
            upDialog = new UnifiedPromptDialog(context);
            m_dialog = MyProgressDialog.createLoadingDialog(
                    context, "玩命加载中,请稍后...");
            // The width that the template buttons may fill together is the screen width minus
            // 108dp. For example, a 1080px-wide screen at density 3 gives 1080 - 324 = 756px.
            maxBtnWidth = DisplayUtil.getScreenWidthInPx(context) - DisplayUtil.formatDipToPx(context, 108);
        }
    }

    /**
     * The listener is called only when a confirm-finish request sent through sureReallyBtn(String)
     * succeeds.
     */
    public void setOnOrderListRefreshListener(OnOrderListRefreshListener listener) {
        mOnOrderListRefreshListener = listener;
    }

    /**
     * viewList is cleared before the data is swapped. This keeps updateCountDown from walking rows
     * that were bound to the old list. notifyDataSetChanged then rebinds every visible row, and
     * each rebind adds its row to viewList again.
     */
    public void changeStatue(List<OrderAllBean> list) {
        viewList.clear();
        this.mOrderAllBeans = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list that the adapter itself appends to, not a copy.
     */
    public ArrayList<View> getViewList() {
        return viewList;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows.
        if (mOrderAllBeans != null && mOrderAllBeans.size() > 0) {
            return mOrderAllBeans.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns null for any position outside the current list. updateCountDown relies on this
        // when a row recorded earlier points past the end after a delete.
        if (mOrderAllBeans != null && mOrderAllBeans.size() > 0 && position >= 0 && position < mOrderAllBeans.size()) {
            return mOrderAllBeans.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids shift down by one for every order after a removed
        // one.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No bounds check here. The list view asks only for positions below getCount.
        final OrderAllBean order = mOrderAllBeans.get(position);

        ViewHolder viewHolder;
        // A holder is built only when a new view is inflated, and it is stored as the view's tag.
        // Recycled views take their cached child views back from the tag, without calling
        // findViewById again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_new_order_list_layout, null);

            viewHolder.item_order_title_ll = (LinearLayout) convertView.findViewById(R.id.item_order_title_ll);
            viewHolder.item_order_content_ll = (LinearLayout) convertView.findViewById(R.id.item_order_content_ll);

            viewHolder.order_carwash_name = (TextView) convertView.findViewById(R.id.order_carwash_name_1);
            viewHolder.order_carwash_price_lin = (LinearLayout) convertView.findViewById(R.id.order_list_order_text_all);
            viewHolder.m_orderNumLin = (LinearLayout) convertView.findViewById(R.id.order_list_order_text_num);
            viewHolder.order_carwash_time = (TextView) convertView.findViewById(R.id.order_list_order_time);
            viewHolder.order_carwash_price = (TextView) convertView.findViewById(R.id.order_list_order_all);
            viewHolder.order_carwash_textstauts = (TextView) convertView.findViewById(R.id.order_carwash_state);
            viewHolder.m_orderIcon = (RoundedCornerImageView) convertView.findViewById(R.id.order_list_order_icon);
            viewHolder.m_orderImg = (RoundImageView) convertView.findViewById(R.id.order_list_order_image);
            viewHolder.m_orderNum = (TextView) convertView.findViewById(R.id.order_list_order_num);

            viewHolder.mOrderRightActionBtn = (TextView) convertView.findViewById(R.id.order_list_right_action_button);
            viewHolder.mOrderCenterActionBtn = (TextView) convertView.findViewById(R.id.order_list_center_action_button);
            viewHolder.mOrderLeftActionBtn = (TextView) convertView.findViewById(R.id.order_list_left_action_button);
            viewHolder.m_buttonRel = (RelativeLayout) convertView.findViewById(R.id.order_list_button_rel);
            viewHolder.m_downText = (TextView) convertView.findViewById(R.id.order_list_time_down_text);
            viewHolder.m_redPoint = (ImageView) convertView.findViewById(R.id.order_type_red_point);

            viewHolder.m_orderPriceTitle = convertView.findViewById(R.id.order_list_order_all_title);
            viewHolder.m_orderNumTitle = convertView.findViewById(R.id.order_list_order_num_title);
            viewHolder.mThirdLabelTitle = convertView.findViewById(R.id.order_third_label_title);
            viewHolder.mLayout4 = convertView.findViewById(R.id.order_list_ll_4);
            viewHolder.mLabelTV4 = convertView.findViewById(R.id.order_list_label_4);
            viewHolder.mValueTV4 = convertView.findViewById(R.id.order_list_value_4);

            viewHolder.mNewOrderMenuIV = convertView.findViewById(R.id.new_order_menu_iv);
            viewHolder.mNewOrderMenuIV2 = convertView.findViewById(R.id.new_order_not_pay_menu_iv);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (order == null) {
            return convertView;
        }

        // The position is stored so updateCountDown can fetch this row's order later through
        // getItem.
        viewHolder.position = position;
        viewList.add(convertView);

        String status = StringUtils.getStringText(order.getOrderStatus());
        int type = StringUtils.stringToInt(order.getOrderType());
        String orderId = StringUtils.getStringText(order.getOrderId());
        String orderType = order.getOrderTypeDesc();
        String jump_type = StringUtils.getStringText(order.getJumpType());
        String url_jump = StringUtils.getStringText(order.getJumpUrl());

        // Rows are reused, so every setting that a later branch may change is reset first. The
        // countdown text and button bar are hidden, both label columns are shown, the fourth label
        // row is hidden, and both menu icons are hidden. Without this reset, one order's buttons
        // or countdown could appear on another order's row.
        viewHolder.m_downText.setVisibility(View.GONE);
        viewHolder.m_buttonRel.setVisibility(View.GONE);

        viewHolder.order_carwash_textstauts.setText(status);
        viewHolder.order_carwash_name.setText(StringUtils.getStringText(orderType));

        viewHolder.m_orderNumLin.setVisibility(View.VISIBLE);
        viewHolder.order_carwash_price_lin.setVisibility(View.VISIBLE);
        viewHolder.mLayout4.setVisibility(View.GONE);

        viewHolder.mNewOrderMenuIV.setVisibility(View.GONE);
        viewHolder.mNewOrderMenuIV2.setVisibility(View.GONE);

        // The red dot is hidden only when the read status parses to 1. Every other value shows it.
        int payRead = StringUtils.stringToInt(order.getReadStatus());
        viewHolder.m_redPoint.setVisibility(payRead == 1 ? View.GONE : View.VISIBLE);

        // A value of 1 selects the template path. Every other value, including 0, falls back to
        // the fixed old layout. The labels must be filled before initActionBtnRL, which then
        // decides the buttons and countdown. The listeners are attached last.
        if (order.getTemplateOrder() == 1) {
            initNewOrderLabel(order, viewHolder);
        } else {
            initOldOrderView(viewHolder, type, status, order);
        }

        initActionBtnRL(viewHolder, type, status, order, jump_type);

        initListener(convertView, viewHolder, type, status, orderId, order, url_jump, jump_type);
        // The icon always goes through ImageLoader. The larger image goes through Glide below,
        // with a custom target so it can fade in.
        ImageLoader.load(context, viewHolder.m_orderIcon, order.getIcon());

        // With no image URL no load starts; any pending load is cleared and m_orderImg is
        // emptied.
        if (!TextUtils.isEmpty(order.getImg())) {
            GlideApp.with(context)
                    .asBitmap()
                    .load(order.getImg())
                    .into(new CustomBitmapLoadCallBack(viewHolder.m_orderImg, order));
        } else {
            GlideApp.with(context).clear(viewHolder.m_orderImg);
            viewHolder.m_orderImg.setImageDrawable(null);
        }
        return convertView;
    }

    /**
     * A long press on the whole row always offers to delete the order, whichever template it uses.
     * The delete request sends the numeric order type back as a string. Click handling then
     * branches the same way getView does.
     */
    private void initListener(View convertView, ViewHolder viewHolder, final int type,
                              final String status, final String orderId, final OrderAllBean orderAllBean,
                              final String url_jump, final String jump_type) {
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The shared delDialog gets a new listener on each long press, so Confirm always
                // deletes the row that was pressed last.
                delDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
                    @Override
                    public void doConfirm() {
                        UIUtil.dismissDialog(context, delDialog);
                        doPostDeleteOrder(orderId, String.valueOf(type), orderAllBean);
                    }

                    @Override
                    public void doCancel() {
                        UIUtil.dismissDialog(context, delDialog);
                    }
                });
                // The title and second-button text are set on every show, after the dialog is
                // displayed.
                UIUtil.showDialog(context, delDialog);
                delDialog.setTitleText("是否删除该订单");
                delDialog.setSecondbtnText("删除");
                // Returning true consumes the long press, so no click follows when the finger
                // lifts.
                return true;
            }
        });
        // The click paths mirror the display paths: template orders take their jump targets from
        // the header fields, the row fields and the action list. Old orders use the type and
        // status rules in handleItemClick and handleBtnClick.
        if (orderAllBean.getTemplateOrder() == 1) {
            initNewOrderListen(convertView, viewHolder, jump_type, url_jump, orderAllBean.getActionList(), orderAllBean);
        } else {
            initOldOrderListen(convertView, viewHolder, type, status, orderId, orderAllBean, url_jump, jump_type);
        }
    }

    /**
     * Caches one row's child views together with the position it was last bound to. It lives in
     * the row view's tag.
     */
    private static class ViewHolder {
        private LinearLayout item_order_title_ll;
        private TextView order_carwash_textstauts; // 订单状态
        private RoundedCornerImageView m_orderIcon;
        private RoundImageView m_orderImg;
        private TextView order_carwash_name;
        private LinearLayout order_carwash_price_lin; // 金额布局
        private TextView order_carwash_price; // 订单的总价
        private LinearLayout m_orderNumLin; // 数量布局
        private TextView m_orderNum; // 订单的数量
        private TextView order_carwash_time; // 订单的时间

        private TextView mOrderRightActionBtn;
        private TextView mOrderCenterActionBtn;
        private TextView mOrderLeftActionBtn;

        private RelativeLayout m_buttonRel; // 整个底部按钮
        private TextView m_downText;
        private LinearLayout item_order_content_ll;
        private int position;
        private ImageView m_redPoint;

        private TextView m_orderPriceTitle;
        private TextView m_orderNumTitle;
        private TextView mThirdLabelTitle;
        private LinearLayout mLayout4;
        private TextView mLabelTV4;
        private TextView mValueTV4;

        private ImageView mNewOrderMenuIV;
        private ImageView mNewOrderMenuIV2;
    }

    /**
     * The header and the whole row each get their own jump type and URL. Action list index 0 goes
     * to the right button, index 1 to the centre button and index 2 to the left button. Actions
     * beyond index 2 can only be reached through the menu pop window built in
     * initNewOrderStatusActionBtn.
     */
    private void initNewOrderListen(View convertView, ViewHolder viewHolder, String orderJumpType,
                                    String orderJumpUrl, List<OrderAllBean.OrderStatusActionBean> actionList,
                                    OrderAllBean orderAllBean) {

        // 点击订单标题
        setListener(viewHolder, viewHolder.item_order_title_ll, orderAllBean.getHeader_jump_type(),
                orderAllBean.getHeader_jump_url(), orderAllBean);
        // 点击订单
        setListener(viewHolder, convertView, orderJumpType, orderJumpUrl, orderAllBean);
        // 底部按钮点击
        if (actionList != null && actionList.size() > 0) {
            OrderAllBean.OrderStatusActionBean rightActionBean = actionList.get(0);
            // The listener is attached even if initNewOrderStatusActionBtn later hides this
            // button, so the button keeps its wiring if a rebind shows it again.
            setListener(viewHolder, viewHolder.mOrderRightActionBtn,
                    rightActionBean.getJumpType(), rightActionBean.getJumpUrl(), orderAllBean);

            if (actionList.size() > 1) {
                OrderAllBean.OrderStatusActionBean centerActionBean = actionList.get(1);
                setListener(viewHolder, viewHolder.mOrderCenterActionBtn,
                        centerActionBean.getJumpType(), centerActionBean.getJumpUrl(), orderAllBean);
            }

            if (actionList.size() > 2) {
                OrderAllBean.OrderStatusActionBean leftActionBean = actionList.get(2);
                setListener(viewHolder, viewHolder.mOrderLeftActionBtn,
                        leftActionBean.getJumpType(), leftActionBean.getJumpUrl(), orderAllBean);
            }
        }
    }

    /**
     * Label i fills both the title and the value of column i. For example, labels [A, B, C] put A
     * in the quantity column, B in the price column and C in the time column.
     */
    private void initNewOrderLabel(OrderAllBean orderAllBean, ViewHolder viewHolder) {
        List<OrderAllBean.OrderLabel> labelList = orderAllBean.getLabelList();
        // Template rows need at least three labels. With fewer, the label texts are cleared.
        if (labelList == null || labelList.size() < 3) {
            viewHolder.m_orderNumTitle.setText("");
            viewHolder.m_orderPriceTitle.setText("");
            viewHolder.mThirdLabelTitle.setText("");
            viewHolder.m_orderNum.setText("");
            viewHolder.order_carwash_price.setText("");
            viewHolder.order_carwash_time.setText("");
            return;
        }

        setOrderLabel(viewHolder.m_orderNumTitle, labelList.get(0), true);
        setOrderLabel(viewHolder.m_orderPriceTitle, labelList.get(1), true);
        setOrderLabel(viewHolder.mThirdLabelTitle, labelList.get(2), true);

        setOrderLabel(viewHolder.m_orderNum, labelList.get(0), false);
        setOrderLabel(viewHolder.order_carwash_price, labelList.get(1), false);
        setOrderLabel(viewHolder.order_carwash_time, labelList.get(2), false);

        // The fourth row is shown only when there are exactly four labels. With five or more, it
        // stays hidden because getView has already reset it.
        if (labelList.size() == 4) {
            viewHolder.mLayout4.setVisibility(View.VISIBLE);
            setOrderLabel(viewHolder.mLabelTV4, labelList.get(3), true);
            setOrderLabel(viewHolder.mValueTV4, labelList.get(3), false);
        }
    }

    /**
     * A null action leaves the button's text and style unchanged. Otherwise the highlight flag
     * picks between two pairs of colour and border resources.
     */
    private void setOrderStatusActionBtnText(TextView actionBtn, OrderAllBean.OrderStatusActionBean actionBean) {
        if (actionBean != null) {
            actionBtn.setText(StringUtils.getStringText(actionBean.getBtnDesc()));
            boolean isHighlight = actionBean.isIsHighlight();
            actionBtn.setTextColor(ContextCompat.getColor(context, isHighlight ? R.color.my_d1a86a : R.color.my_666666));
            actionBtn.setBackgroundResource(isHighlight ? R.drawable.border_d6ab75_corners27_1px : R.drawable.border_d1d1d1_corners27_1px);
        }
    }

    /**
     * A null label leaves the text view's current text as it is. Otherwise isTitle picks the
     * label's title or its value.
     */
    private void setOrderLabel(TextView textView, OrderAllBean.OrderLabel label, boolean isTitle) {
        if (label == null) {
            return;
        }
        String value = isTitle ? label.getTitle() : label.getValue();
        textView.setText(StringUtils.getStringText(value));
    }

    /**
     * The image cross-fades from transparent to the bitmap over 500ms. The order is then flagged,
     * so when the same order is bound again, for instance after scrolling back, onResourceReady
     * shows the bitmap at once without a second fade.
     */
    private void fadeInDisplay(ImageView imageView, Bitmap bitmap, OrderAllBean order) {
        final TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] { TRANSPARENT_DRAWABLE,
                new BitmapDrawable(imageView.getResources(), bitmap) });
        imageView.setImageDrawable(transitionDrawable);
        transitionDrawable.startTransition(500);
        order.setIsLocalImg(true);
    }


    /**
     * A Glide target tied to one row's image view. It carries the order so it can read and set the
     * fade flag. Glide keeps the request on the view, so a new load into a reused row replaces the
     * earlier load for that view.
     */
    private class CustomBitmapLoadCallBack extends CustomViewTarget<ImageView, Bitmap> {
        private OrderAllBean order;
        private CustomBitmapLoadCallBack(@NonNull ImageView view) {
            super(view);
        }

        public CustomBitmapLoadCallBack(@NonNull ImageView view, OrderAllBean order) {
            this(view);
            this.order = order;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            // Nothing is shown if either the view or the bitmap is missing.
            if (view == null || resource == null) {
                return;
            }
            if (order.getIsLocalImg()) {
                view.setImageBitmap(resource);
            } else {
                fadeInDisplay(view, resource, order);
            }
        }

        /**
         * A failed load leaves the image view unchanged. A cleared one takes its bitmap off the
         * view, since the bitmap may be reused afterwards.
         */
        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {

        }

        @Override
        protected void onResourceCleared(@Nullable Drawable placeholder) {
            // No placeholder is set on this request, so clearing it empties the image view.
            view.setImageDrawable(placeholder);
        }
    }

    /**
     * Fills the fixed titles and values first. Then the switch replaces columns for a few order
     * types, and any type not listed keeps the defaults. For example, types 15 and 16 show car
     * number and plate colour in place of quantity and price. Type 17 hides both of those columns
     * and leaves only the time.
     */
    private void initOldOrderView(ViewHolder viewHolder, int type,
                                  String status, OrderAllBean order) {
        // Old-style rows never use the left or centre button.
        viewHolder.mOrderLeftActionBtn.setVisibility(View.GONE);
        viewHolder.mOrderCenterActionBtn.setVisibility(View.GONE);
        viewHolder.mOrderRightActionBtn.setVisibility(View.VISIBLE);

        // The titles carry a trailing space because the values sit right next to them in the
        // layout.
        viewHolder.m_orderPriceTitle.setText("总价 ");
        viewHolder.m_orderNumTitle.setText("数量 ");
        viewHolder.mThirdLabelTitle.setText("时间");

        // The amount is shown after a "¥ " prefix. For example, "25.00" is shown as "¥ 25.00".
        viewHolder.order_carwash_price.setText("" + "¥ " + StringUtils.getStringText(order.getAmount()));
        viewHolder.m_orderNum.setText(order.getItemCount() + "");
        viewHolder.order_carwash_time.setText(StringUtils.getStringText(order.getOrderTime()));

        switch (type) {
            case 0:
                // 洗车
                showCarWash(viewHolder, status);
                break;
            case 8:
                // 违章代缴
                showIllegalQuery(viewHolder, status);
                break;
            case 15:
            case 16:
                viewHolder.m_orderNumTitle.setText("号码 ");
                viewHolder.m_orderNum.setText(order.getCarNumber());
                viewHolder.m_orderPriceTitle.setText("颜色 ");
                viewHolder.order_carwash_price.setText(order.getPlateColor());
                break;
            case 32://停车
                viewHolder.m_orderNumTitle.setText("地点 ");
                viewHolder.m_orderNum.setText(order.getParkingAddress());
                break;
            case 11:
                viewHolder.m_orderNumTitle.setText("类型 ");
                viewHolder.m_orderNum.setText(order.getLoadType());
                // Type 11 hides the button bar here, and updateOldOrderCountDownView also keeps
                // the bar hidden for type 11.
                viewHolder.m_buttonRel.setVisibility(View.GONE);
                break;
            case 17:
                viewHolder.order_carwash_price_lin.setVisibility(View.GONE);
                viewHolder.m_orderNumLin.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Called both when a row is bound and from updateCountDown on rows already shown. The template
     * flag picks the countdown rules.
     */
    private void updateTimeCountDownView(ViewHolder viewHolder, int type, OrderAllBean order, String status) {
        if (order.getTemplateOrder() == 1) {
            updateNewOrderCountDownView(viewHolder, order);
        } else {
            updateOldOrderCountDownView(viewHolder, type, order, status);
        }
    }

    /**
     * Only orders with status "待付款" get a countdown. A countdown of -1 means there is no deadline,
     * so the bar is hidden. Types 3 and 11 never show the bar. When the countdown reaches 0, the
     * second block overrides the first: for type 5 with countDown 0, the first block shows the
     * button and a remaining time, then the second hides the button and shows "已过期". Any other
     * status hides only the countdown text and leaves the bar as earlier steps set it.
     */
    private void updateOldOrderCountDownView(ViewHolder viewHolder, int type, OrderAllBean order, String status) {
        if (!TextUtils.isEmpty(status) && "待付款".equals(status)) {
            if (order.getCountDown() != -1) {
                if (type != 3 && type != 11) {
                    viewHolder.m_buttonRel.setVisibility(View.VISIBLE);
                    viewHolder.mOrderRightActionBtn.setText(StringUtils.getStringText(order.getJumpBtnDesc()));
                    viewHolder.m_downText.setVisibility(View.VISIBLE);
                    viewHolder.m_downText.setText("剩余 " + DateUtils.getTimeStr(order.getCountDown()));
                } else {
                    viewHolder.m_buttonRel.setVisibility(View.GONE);
                }
                if (order.getCountDown() == 0 && type != 3 && type != 11) {
                    viewHolder.m_buttonRel.setVisibility(View.VISIBLE);
                    viewHolder.mOrderRightActionBtn.setVisibility(View.GONE);
                    viewHolder.m_downText.setVisibility(View.VISIBLE);
                    viewHolder.m_downText.setText("已过期");
                }
            } else {
                viewHolder.m_buttonRel.setVisibility(View.GONE);
            }
        } else {
            viewHolder.m_downText.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when the countdown is on and its mode is 1. The text shows the remaining time from
     * getCountDown(..., false). Once the remaining seconds reach zero or below, it switches to
     * "已过期" and hides the right button. Any other combination leaves the row untouched.
     */
    private void updateNewOrderCountDownView(ViewHolder viewHolder, OrderAllBean orderAllBean) {
        int countDownOnStatus = StringUtils.stringToInt(orderAllBean.getCountDownOn());
        int type = StringUtils.stringToInt(orderAllBean.getCountDownMode());
        if (countDownOnStatus == 1 && type == 1) {
            viewHolder.m_buttonRel.setVisibility(View.VISIBLE);
            viewHolder.m_downText.setVisibility(View.VISIBLE);
            String time = DateUtils.getCountDown(orderAllBean.getCountDownLeftover(), false);
            viewHolder.m_downText.setText("剩余 " + time);
            if (DateUtils.getCountDownSecond(orderAllBean.getCountDownLeftover()) <= 0) {
                viewHolder.m_downText.setText("已过期");
                viewHolder.mOrderRightActionBtn.setVisibility(View.GONE);
            }
        }
    }

    private int maxBtnWidth;
    /**
     * One pop window is shared by every row. It is created lazily on the first menu tap and only
     * has its data replaced on later taps.
     */
    private OrderListMenuPopWindow menuPopWindow;

    /**
     * The countdown is set before the buttons on purpose. Both button steps can then override it:
     * the old path hides the countdown text when there is no deadline, and the new path sets the
     * right button's visibility again.
     */
    private void initActionBtnRL(ViewHolder viewHolder, int type,
                                 String status, OrderAllBean order, String jump_type) {
        // 1. 设置倒计时
        initTimeCountDownView(viewHolder, type, status, order);

        // 2. 底部按钮
        initStatusActionBtn(viewHolder, type, order, jump_type);
    }

    /**
     * With no actions, the menu icon stays hidden, as reset in getView. A tap closes the window if
     * it is already open. Otherwise the tap opens the window, and removeCount and isLeftView are
     * passed through to tell it how many leading actions are already buttons and which icon opened
     * it.
     */
    private void initItemMenuBtn(
        ImageView menuIV, List<OrderAllBean.OrderStatusActionBean> actionList,
        final int removeCount, final boolean isLeftView
    ) {
        if (actionList == null || actionList.size() <= 0) {
            return;
        }

        menuIV.setVisibility(View.VISIBLE);
        menuIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuPopWindow != null && menuPopWindow.isShowing()) {
                    menuPopWindow.dismiss();
                    return;
                }

                // The location starts at -1 in case getLocationOnScreen does not fill it.
                int[] location = new int[]{-1, -1};
                menuIV.getLocationOnScreen(location);
                // Integer division sets the threshold. For a 1920px-high screen, 1920 / 3 * 2 =
                // 1280, so an icon at y = 1400 sets isQuestTop to true, and an icon at y = 900
                // sets it to false.
                int heightPx = DisplayUtil.getScreenHeightPx((Activity) context) / 3 * 2;
                boolean isQuestTop = location[1] > heightPx;

                showMenuPopWindow(menuIV, actionList, removeCount, isQuestTop, isLeftView, location[1]);
            }
        });
    }

    private void showMenuPopWindow(
        ImageView view, List<OrderAllBean.OrderStatusActionBean> actionList,
        int removeCount, boolean isFoldOut, boolean isLeftView, int yPosition
    ) {
        if (menuPopWindow == null) {
            // The item click listener is created only once. It reads only the action it is handed,
            // so it still works for rows bound after the window was built.
            menuPopWindow = new OrderListMenuPopWindow((Activity) context, actionList, removeCount, new OrderListMenuPopWindow.MenuItemClickListener() {
                @Override
                public void onMenuItemClick(OrderAllBean.OrderStatusActionBean actionBean, int pos) {
                    if (actionBean == null) {
                        return;
                    }
                    UIUtil.handlePageJump(context, actionBean.getJumpType(), actionBean.getJumpUrl());
                    clickCount("OrderList_List_Whole_Other_9_Button_click", "text", actionBean.getBtnDesc());
                }
            });
        } else {
            // On later taps, the existing window gets the tapped row's actions and skip count
            // before it is shown again.
            menuPopWindow.notifyDataSetChanged(actionList, removeCount);
        }

        menuPopWindow.show(view, isFoldOut, isLeftView, yPosition);
    }

    private void initStatusActionBtn(ViewHolder viewHolder, int type, OrderAllBean order, String jump_type) {
        if (order.getTemplateOrder() == 1) {
            initNewOrderStatusActionBtn(viewHolder, order);
        } else {
            initOldOrderStatusActionBtn(viewHolder, type, order, jump_type);
        }
    }

    /**
     * Changes the old layout's button only when the jump type is "h5" and the order type is not
     * 10. An empty button description hides the bar. Otherwise the right button is shown with that
     * description. This runs after the countdown step, so a missing deadline (-1) hides the
     * countdown text that step may have shown.
     */
    private void initOldOrderStatusActionBtn(ViewHolder viewHolder, int type, OrderAllBean order, String jump_type) {
        if ("h5".equals(jump_type) && type != 10 && order != null) {
            if (TextUtils.isEmpty(order.getJumpBtnDesc())) {
                viewHolder.m_buttonRel.setVisibility(View.GONE);
            } else {
                viewHolder.m_buttonRel.setVisibility(View.VISIBLE);
                viewHolder.mOrderRightActionBtn.setVisibility(View.VISIBLE);
                viewHolder.mOrderRightActionBtn.setText(StringUtils.getStringText(order.getJumpBtnDesc()));
            }
            if (order.getCountDown() == -1) {
                // 如果没有订单过期时间, 则不显示倒计时
                viewHolder.m_downText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lays out the template buttons right to left from the action list. The right button is always
     * filled from action 0. After that, either a running countdown sends the remaining actions to
     * the second menu icon, or the centre and left buttons are added while their total measured
     * width fits maxBtnWidth, and any actions left over go to the first menu icon.
     */
    private void initNewOrderStatusActionBtn(ViewHolder viewHolder, OrderAllBean order) {
        List<OrderAllBean.OrderStatusActionBean> actionList = order.getActionList();
        viewHolder.mOrderLeftActionBtn.setVisibility(View.GONE);
        viewHolder.mOrderCenterActionBtn.setVisibility(View.GONE);
        viewHolder.mOrderRightActionBtn.setVisibility(View.GONE);

        if (actionList != null && actionList.size() > 0) {
            viewHolder.m_buttonRel.setVisibility(View.VISIBLE);

            // An UNSPECIFIED spec measures each button at its natural width, which is its text
            // plus padding, whatever width the parent has.
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            // 右侧按钮
            OrderAllBean.OrderStatusActionBean rightActionBean = actionList.get(0);
            setOrderStatusActionBtnText(viewHolder.mOrderRightActionBtn, rightActionBean);

            // The right button is hidden only when a mode-1 countdown is on and has run out. Its
            // measured width still counts toward the total even when it is hidden.
            boolean isRightExpired = StringUtils.stringToInt(order.getCountDownOn()) == 1
                    && StringUtils.stringToInt(order.getCountDownMode()) == 1
                    && DateUtils.getCountDownSecond(order.getCountDownLeftover()) <= 0;
            viewHolder.mOrderRightActionBtn.setVisibility(isRightExpired ? View.GONE : View.VISIBLE);
            viewHolder.mOrderRightActionBtn.measure(measureSpec, measureSpec);
            int currentWidth = viewHolder.mOrderRightActionBtn.getMeasuredWidth();

            // This checks only whether the countdown is on, not its mode. With more than one
            // action, an expired countdown shows no further buttons and no menu. A running
            // countdown puts actions 1 and beyond into the menu (removeCount 1).
            boolean isShowCountDown = StringUtils.stringToInt(order.getCountDownOn()) == 1;
            if (isShowCountDown && actionList.size() > 1) {
                boolean isExpire = DateUtils.getCountDownSecond(order.getCountDownLeftover()) <= 0;
                if (isExpire) {
                    return;
                }

                // 倒计时中, 其余按钮放入菜单
                initItemMenuBtn(viewHolder.mNewOrderMenuIV2, actionList, 1, false);
                return;
            }

            int maxBtnNum = 1;
            // 中间按钮
            if (actionList.size() > 1) {
                OrderAllBean.OrderStatusActionBean centerActionBean = actionList.get(1);
                setOrderStatusActionBtnText(viewHolder.mOrderCenterActionBtn, centerActionBean);
                viewHolder.mOrderCenterActionBtn.measure(measureSpec, measureSpec);
                currentWidth += viewHolder.mOrderCenterActionBtn.getMeasuredWidth();

                // Widths add up cumulatively. With maxBtnWidth at 756, a right button of 200 plus
                // a centre button of 220 gives 420, which fits, so maxBtnNum becomes 2.
                boolean show = currentWidth <= maxBtnWidth;
                viewHolder.mOrderCenterActionBtn.setVisibility(show ? View.VISIBLE : View.GONE);

                if (show) {
                    // 显示中间按钮, 计数加一
                    maxBtnNum = 2;
                }
            }

            // 左侧按钮
            if (actionList.size() > 2) {
                OrderAllBean.OrderStatusActionBean leftActionBean = actionList.get(2);
                setOrderStatusActionBtnText(viewHolder.mOrderLeftActionBtn, leftActionBean);

                viewHolder.mOrderLeftActionBtn.measure(measureSpec, measureSpec);
                currentWidth += viewHolder.mOrderLeftActionBtn.getMeasuredWidth();

                // Continuing that example, a left button of 400 brings the total to 820, which is
                // over 756, so the left button is hidden and maxBtnNum stays 2. The left button
                // can only show if the centre button fit, because the centre width is already in
                // the total either way.
                boolean show = currentWidth <= maxBtnWidth;
                viewHolder.mOrderLeftActionBtn.setVisibility(show ? View.VISIBLE : View.GONE);
                maxBtnNum = show ? 3 : 2;
            }

            // Any actions beyond the buttons shown go to the menu. In the example above, three
            // actions with maxBtnNum 2 open the menu with removeCount 2.
            if (actionList.size() > maxBtnNum) {
                initItemMenuBtn(viewHolder.mNewOrderMenuIV, actionList, maxBtnNum, true);
            }
        }
    }

    /**
     * Any template click target gets the same behaviour. The tap jumps, marks the order read with
     * setPayReadStatus("1") and hides the red dot. Button text views report their label to click
     * statistics, and every other view, including the header layout, reports the order id.
     */
    private void setListener(ViewHolder viewHolder, View convertView, final String jump_type, final String url_jump, final OrderAllBean order) {
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order == null) {
                    return;
                }
                String orderType = order.getOrderType();
                handleNewOrderClick(jump_type, url_jump, StringUtils.stringToInt(orderType));

                order.setPayReadStatus("1");
                viewHolder.m_redPoint.setVisibility(View.GONE);
                if (convertView instanceof TextView) {
                    TextView textView = (TextView) convertView;
                    clickCount("OrderList_List_Whole_Other_9_Button_click", "text", textView.getText().toString());
                } else {
                    clickCount("OrderList_List_Whole_Other_9_List_click_53", "order_id", order.getOrderId());
                }
            }
        });
    }

    /**
     * The jump happens first. After it, only "h5" jumps on types 32 and 33 record an extra
     * analytics event.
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
     * Three cases. A template order with the countdown off hides the text. A template order with
     * the countdown on and mode 2 shows "剩余 " with getCountDown(..., true) and makes the bar
     * visible. Everything else goes to updateTimeCountDownView. updateCountDown calls that method
     * directly, so mode-2 text is written only when the row is bound.
     */
    private void initTimeCountDownView(ViewHolder viewHolder, int type, String status, OrderAllBean order) {
        int templateOrder = order.getTemplateOrder();
        int countDownOnStatus = StringUtils.stringToInt(order.getCountDownOn());
        int countDownMode = StringUtils.stringToInt(order.getCountDownMode());
        if (templateOrder == 1 && countDownOnStatus == 0) {
            viewHolder.m_downText.setVisibility(View.GONE);
        } else if (templateOrder == 1 && countDownOnStatus == 1 && countDownMode == 2) {
            viewHolder.m_buttonRel.setVisibility(View.VISIBLE);
            viewHolder.m_downText.setVisibility(View.VISIBLE);
            viewHolder.m_downText.setText("剩余 " + DateUtils.getCountDown(order.getCountDownLeftover(), true));
        } else {
            updateTimeCountDownView(viewHolder, type, order, status);
        }
    }

    /**
     * Old rows wire three targets: the right button goes to handleBtnClick, and the header and the
     * whole row both go to handleItemClick. The header uses its own URL and jump type. The header
     * and row taps also mark the order read and hide the red dot.
     */
    private void initOldOrderListen(View convertView, final ViewHolder viewHolder, final int type, final String status, final String orderId, final OrderAllBean orderAllBean, final String url_jump, final String jump_type) {
        // 点击按钮
        viewHolder.mOrderRightActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBtnClick(viewHolder, orderAllBean, type, status, orderId, url_jump);
            }
        });

        viewHolder.item_order_title_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击header
                handleItemClick(type, status, orderId, orderAllBean.getHeader_jump_url(), orderAllBean.getHeader_jump_type(), orderAllBean);
                orderAllBean.setPayReadStatus("1");
                viewHolder.m_redPoint.setVisibility(View.GONE);
            }
        });
        // 点击整个item
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(type, status, orderId, url_jump, jump_type, orderAllBean);
                orderAllBean.setPayReadStatus("1");
                viewHolder.m_redPoint.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Picks the action by type, then by status. For type 0, "待付款" fetches the amount to pay again,
     * "已付款" asks to confirm the service is done, "待评价" opens the comment screen, and any other
     * status opens the order detail. Type 8 opens the fine-payment detail. Type 10 pays only while
     * the status is "待付款". Other types open the web page when a URL is present. In the final
     * branch an empty URL returns before the click is counted.
     */
    private void handleBtnClick(ViewHolder viewHolder, OrderAllBean order, int type, String status, String orderId, String url_jump) {
        if ("待付款".equals(status)) {
            MobclickAgent.onEvent(context, "OrderListPayBtnClick");
        }
        if (type == 0) {
            //洗车
            if ("待付款".equals(status)) {
                requestWashCarNeedPayNum(orderId, type);
            } else if ("已付款".equals(status)) {
                sureReallyBtn(viewHolder, order);
            } else if ("待评价".equals(status)) {
                Intent intent = new Intent(context, WashCarCommentActivity.class);
                intent.putExtra("washCommentCarorderID", String.valueOf(orderId));
                intent.putExtra("washCommentCarorderType", String.valueOf(type));
                intent.putExtra("washCommentEntranceType", "0");
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, WashCarOrderDelActivity.class);
                intent.putExtra("carorder_id", String.valueOf(orderId));
                intent.putExtra("carorder_type", String.valueOf(type));
                context.startActivity(intent);
            }
        } else if (type == 8) {
            // 违章代缴
            Intent intent = new Intent(context, PeccancyOrderDetailsActivity.class);
            intent.putExtra("peccancyOrderorder_id", String.valueOf(orderId));
            intent.putExtra("peccancyOrderorder_type", String.valueOf(type));
            if (order != null) {
                intent.putExtra("tradeId", order.getTradeId());
            }
            context.startActivity(intent);
            if ("待付款".equals(status)) {
                MobclickAgent.onEvent(context, "WZ14_165");
            } else if ("查看结果".equals(status)) {
                MobclickAgent.onEvent(context, "WZ15_165");
            }
        } else if (type == 10) {
            if ("待付款".equals(status)) {
                String tradeId = order.getTradeId();
                MyPayUtils.getInstance().requstShopNeedPayNum(orderId, (Activity) context, tradeId);
            }
        } else if (type == 25) {
            if (!TextUtils.isEmpty(url_jump)) {
                UIUtil.gotoJpWeb((Activity) context, url_jump, "示例应用", null);
            }

        } else {
            if (TextUtils.isEmpty(url_jump)) {
                return;
            }
            if (type == 32) {
                MobclickAgent.onEvent(context, "TC03_180");
            } else if (type == 33) {
                MobclickAgent.onEvent(context, "JY03_180");
            }

            UIUtil.gotoJpWeb((Activity) context, url_jump, "示例应用", null);
        }

        clickCount("OrderList_List_Whole_Other_9_Button_click", "text", status);
    }

    /**
     * Confirming sends the status update tagged TYPE_REQUEST_UPDATE_ORDER_SUCCESS with this order
     * and row, so the reply updates the row in place. The orderId overload below tags its request
     * TYPE_REQUEST_REFRESH_ORDER_SUCCESS, so its reply asks the listener to reload the list
     * instead.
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

    public void sureReallyBtn(final String orderId) {
        upDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(context, upDialog);
                doPostSureWashFinish(orderId);
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(context, upDialog);
            }
        });
        showDialog();
    }

    private void doPostSureWashFinish(String orderId) {
        HashMap<String, String> sureWashFormBody = new HashMap<>();
        sureWashFormBody.put("orderId", StringUtils.getStringText(orderId));
        sendRequest("https://g.service.example/m/usercenter/order/uporderStatus", sureWashFormBody, TYPE_REQUEST_REFRESH_ORDER_SUCCESS, null, null);
    }

    /**
     * The title and button text are set on each show because both overloads share upDialog.
     */
    private void showDialog() {
        UIUtil.showDialog(context, upDialog);
        upDialog.setTitleText("是否确认完成本次服务");
        upDialog.setSecondbtnText("确认");
    }

    private void doPostSureWashFinish(final ViewHolder viewHolder, OrderAllBean washorder) {
        String orderId = StringUtils.getStringText(washorder.getOrderId());
        HashMap<String, String> sureWashFormBody = new HashMap<>();
        sureWashFormBody.put("orderId", orderId);
        sendRequest("https://g.service.example/m/usercenter/order/uporderStatus", sureWashFormBody, TYPE_REQUEST_UPDATE_ORDER_SUCCESS, washorder, viewHolder);
    }

    /**
     * An "h5" jump opens the web page and returns before the click is counted. Any other jump type
     * opens the order detail through OrderManager with the trade id and then records the click.
     */
    private void handleItemClick(int type, String status, String orderId, String url_jump, String jump_type, OrderAllBean order) {
        if ("h5".equals(jump_type)) {
            if (type == 32) {
                MobclickAgent.onEvent(context, "TC04_180");
            } else if (type == 33) {
                MobclickAgent.onEvent(context, "JY04_180");
            }

            UIUtil.gotoJpWeb((Activity) context, url_jump, "示例应用", null);
            return;
        }

        OrderManager.getInstance().openOrderDetail(context, orderId, type,  status, url_jump, order.getTradeId());
        clickCount("OrderList_List_Whole_Other_9_List_click_53", "order_id", orderId);
    }

    /**
     * Each statistics call sends a one-entry map of param to client_param under the given function
     * code.
     */
    private void clickCount(String functioncode, String param, String client_param) {
        HashMap<String, String> localHashMap = new HashMap<>();
        localHashMap.put(param, client_param);
        NewDataCountManager.getInstance(context).doPostClickCount(functioncode, localHashMap);
    }

    public interface OnOrderListRefreshListener {
        void onOrderListRefresh();
    }

    /**
     * The bean travels with the request so handleDelOrder can remove exactly that object from the
     * list.
     */
    public void doPostDeleteOrder(String orderId, String orderType, OrderAllBean orderAllBean) {
        HashMap<String, String> deleteFormBody = new HashMap<>();
        deleteFormBody.put("orderId", orderId);
        deleteFormBody.put("orderType", orderType);
        sendRequest("https://g.service.example/m/usercenter/order/del", deleteFormBody, TYPE_REQUEST_DELORDER_SUCCESS, orderAllBean, null);
    }

    /**
     * The first argument carries the endpoint URL. onSuccess reads the CallbackMessage objects as
     * [0] = order and [1] = holder, so the two must be passed in that order.
     */
    private void sendRequest(String orderStatus, HashMap<String, String> formBody, int requestType, OrderAllBean orderAllBean, ViewHolder holder) {

        OKHttpUtil.sendRequest(orderStatus,
                OKHttpUtil.HttpMethod.POST, formBody,
                new CallbackMessage(requestType, context, this, orderAllBean, holder));
    }

    /**
     * A non-zero code shows the server message and changes nothing. On success, the row's status
     * text is blanked and the button is relabelled at once. Then the order's status becomes "待评价",
     * and the rebind from notifyDataSetChanged draws it through showCarWash.
     */
    private void handleSureWashFinish(String response, final ViewHolder viewHolder, final OrderAllBean washorder) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            UIUtil.showMessage(context, msg);
            return;
        }

        String status = StringUtils.getStringFromJson(response, "data");

        viewHolder.order_carwash_textstauts.setText(" ");
        viewHolder.mOrderRightActionBtn.setText("去评价");
        changeStatusText(washorder, "待评价");
    }

    private void changeStatusText(OrderAllBean account, String status) {
        account.setOrderStatus(status);
        notifyDataSetChanged();
    }

    /**
     * A non-zero code shows the server message and keeps the order. On success,
     * List.remove(Object) drops the first entry equal to the bean. The success toast appears even
     * when no bean came with the message.
     */
    private void handleDelOrder(String response, OrderAllBean orderAllBean) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            UIUtil.showMessage(context, msg);
            return;
        }
        if (orderAllBean != null) {
            mOrderAllBeans.remove(orderAllBean);
            notifyDataSetChanged();
        }
        MyToast.show(context, "删除订单成功!", Toast.LENGTH_LONG);
    }


    /**
     * A paid car wash gets a confirm button, and one awaiting review gets a review button. Every
     * other status hides the bar at this step. Later countdown steps can still show the bar again
     * for "待付款".
     */
    private void showCarWash(ViewHolder viewHolder, String status) {
        if ("已付款".equals(status)) {
            viewHolder.m_buttonRel.setVisibility(View.VISIBLE);
            viewHolder.mOrderRightActionBtn.setText("确认洗完");
            viewHolder.m_downText.setVisibility(View.GONE);
        } else if ("待评价".equals(status)) {
            viewHolder.m_buttonRel.setVisibility(View.VISIBLE);
            viewHolder.mOrderRightActionBtn.setText("待评价");
            viewHolder.m_downText.setVisibility(View.GONE);
        } else {
            viewHolder.m_buttonRel.setVisibility(View.GONE);
        }
    }

    /**
     * Only "查看结果" shows the bar. Every other status leaves it hidden, as reset in getView.
     */
    private void showIllegalQuery(ViewHolder viewHolder, String status) {
        if ("查看结果".equals(status)) {
            viewHolder.m_buttonRel.setVisibility(View.VISIBLE);
            viewHolder.mOrderRightActionBtn.setText("查看结果");
        }
    }

    /**
     * Routes each reply by the type it was sent with. Only the repay-amount case closes the
     * loading dialog here, because only requestWashCarNeedPayNum opens it.
     */
    @Override
    public void onSuccess(String response, CallbackMessage message) {
        switch (message.type) {
            case TYPE_REQUEST_DELORDER_SUCCESS:
                handleDelOrder(response, (OrderAllBean) message.objects[0]);
                break;
            case TYPE_REQUEST_UPDATE_ORDER_SUCCESS:
                handleSureWashFinish(response, (ViewHolder) message.objects[1], (OrderAllBean) message.objects[0]);
                break;
            case TYPE_REQUEST_WASHCAR_NEED_PAYNUM_SUCCESS:
                handleWashCarPay(response);
                UIUtil.dismissDialog(context, m_dialog);
                break;
            case TYPE_REQUEST_REFRESH_ORDER_SUCCESS:
                if (mOnOrderListRefreshListener != null) {
                    mOnOrderListRefreshListener.onOrderListRefresh();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every failure closes the loading dialog, whatever the request type. No message is shown to
     * the user.
     */
    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        UIUtil.dismissDialog(context, m_dialog);
    }

    /**
     * Reruns only the countdown part for each row recorded in viewList, reading the current order
     * through the position stored on the row. Rows whose position is now out of range get null
     * from getItem and are skipped.
     */
    public void updateCountDown () {
        ArrayList<View> viewLists = getViewList();
        if (viewLists != null && viewLists.size() > 0) {

            for (int i = 0; i < viewLists.size(); i++) {
                ViewHolder viewHolder = (ViewHolder) viewLists.get(i).getTag();
                OrderAllBean order = (OrderAllBean) getItem(viewHolder.position);
                if (order != null) {
                    int type = StringUtils.stringToInt(order.getOrderType());
                    String status = StringUtils.getStringText(order.getOrderStatus());
                    updateTimeCountDownView(viewHolder, type, order, status);
                }
            }
        }
    }

    private void requestWashCarNeedPayNum(String orderId, int orderType) {
        HashMap<String, String> formBody = new HashMap<>();
        formBody.put("orderId", orderId);
        formBody.put("orderType", orderType+"");
        // The loading dialog opens before the request. onSuccess or onFailure closes it.
        UIUtil.showDialog(context, m_dialog);
        sendRequest("https://g.service.example/m/usercenter/order/toPayOpt", formBody, TYPE_REQUEST_WASHCAR_NEED_PAYNUM_SUCCESS, null, null);
    }

    /**
     * Request tags that onSuccess matches exactly in its switch. All four values are distinct.
     */
    private static final int TYPE_REQUEST_DELORDER_SUCCESS = 0x01;
    private static final int TYPE_REQUEST_UPDATE_ORDER_SUCCESS = 0x02;
    private static final int TYPE_REQUEST_WASHCAR_NEED_PAYNUM_SUCCESS = 0x04;
    private static final int TYPE_REQUEST_REFRESH_ORDER_SUCCESS = 0x06;

    /**
     * The code is compared as the string "0". Any other code returns silently, and onSuccess still
     * closes the loading dialog. An amount that cannot be parsed falls back to the default 0.00
     * passed in. The order id and amount then go to MyPayUtils with the repeat-pay URL and a final
     * argument of 0.
     */
    private void handleWashCarPay(String response) {
        if (!"0".equals(StringUtils.getStringFromJson(response, "code"))) {
            return;
        }

        String datas = StringUtils.getStringFromJson(response, "data");
        String orderId = StringUtils.getStringFromJson(datas, "order_id");
        //服务端返回的需要支付的总金额
        String pay_amount = StringUtils.getStringFromJson(datas, "pay_amount");
        double need_pay_num = StringUtils.stringToDoubleWithDefault(
                pay_amount, 0.00);

        //洗车再次去支付接口url
        String order_url = "https://pay.service.example/washcar/init/repeat";
        MyPayUtils.getInstance().payRepeatByOrderId(order_url, need_pay_num, orderId, (Activity) context, 0);
    }
}
