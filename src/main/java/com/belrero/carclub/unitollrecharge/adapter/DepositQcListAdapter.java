/*
 * Lists the user's toll cards on the deposit screen, styling each row by card type and giving it a
 * click action. Depending on the activity's entrance and binding state, a click opens device
 * binding, records the card number, or asks the server whether the card is bound. The adapter
 * reads entranceType, isNeedBind and myDeviceTypeIdStr directly from its DepositQcActivity and
 * calls that activity's showDialog, so it depends on that host. The bind check is sent through
 * OKHttpUtil with this adapter as the callback, and the card number travels in
 * CallbackMessage.value. When the reply arrives, onSuccess hides the progress dialog and hands the
 * reply to handPostUnitoll, which routes by the returned account type.
 */
package com.belrero.carclub.unitollrecharge.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.unitoll.UnitollVerifyAccountActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.personal.device.activity.DeviceBindingActivity;
import com.belrero.carclub.personal.unitollcard.bean.UnitollCardPhoneBean;
import com.belrero.carclub.unitollbill.bean.CardInfoBean;
import com.belrero.carclub.unitollrecharge.activity.DepositQcActivity;
import com.belrero.carclub.unitollrecharge.manager.DepositManager;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class DepositQcListAdapter extends BaseAdapter implements OKHttpUtil.CustomRequestCallback {

    /**
     * The concrete activity type is required because click handling reads its public fields and
     * calls showDialog.
     */
    private DepositQcActivity context;
    private int selectedPosition = 0;
    private List<CardInfoBean> datas;

    /**
     * A single loading dialog is created up front and shared by every bind-check request.
     */
    private MyProgressDialog mDialog;

    /**
     * Row colors are resolved once in the constructor so that binding a row needs no resource
     * lookups.
     */
    private int color_dcdcdc;
    private int color_three;
    private int color_nine;


    /**
     * Holds the last phone number returned by the bind check; the same value is also pushed into
     * the Constant singleton.
     */
    private String telPhones;

    public DepositQcListAdapter(DepositQcActivity context, List<CardInfoBean> datas) {
        this.context = context;
        this.datas = datas;
        mDialog = MyProgressDialog.createLoadingDialog(context, "正在请求数据,请稍后...");
        color_dcdcdc = ContextCompat.getColor(context, R.color.my_dcdcdc);
        color_three = ContextCompat.getColor(context, R.color.my_333333);
        color_nine = ContextCompat.getColor(context, R.color.my_999999);
    }

    /**
     * 刷新数据
     * @param datas
     */
    public void changeStatue(List<CardInfoBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when the list is missing or the position is past its
        // end.
        return datas != null && position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return datas != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            // Inflated against parent with attach=false, so the row keeps the layout parameters
            // from its XML without being added twice.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_deposit_qc_layout, parent, false);
            viewHolder.item_unitonllbill_card_name = (TextView) convertView.findViewById(R.id.item_unitonllbill_card_name);
            viewHolder.item_unitonllbill_card_number = (TextView) convertView.findViewById(R.id.item_unitonllbill_card_number);
            viewHolder.item_unitonllbill_card_plate = (TextView) convertView.findViewById(R.id.item_unitonllbill_card_plate);
            viewHolder.item_unitonllbill_card_logo = (ImageView) convertView.findViewById(R.id.item_unitonllbill_card_logo);
            viewHolder.item_unitonllbill_arrowiv = (ImageView) convertView.findViewById(R.id.item_unitonllbill_arrowiv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final CardInfoBean cardInfoBean = datas.get(position);

        int type = cardInfoBean.getType();

        String bank = StringUtils.getStringText(cardInfoBean.getBank());

        String url = StringUtils.getStringText(cardInfoBean.getUrl());

        final String cardNum = StringUtils.getStringText(cardInfoBean.getCard_num());

        viewHolder.item_unitonllbill_card_number.setText("卡号：" + cardNum);

        String plate = StringUtils.getStringText(cardInfoBean.getPlate());

        viewHolder.item_unitonllbill_card_plate.setText("车牌号：" + plate);

        // The plate text is always set, but the view is hidden when the plate is empty, so the row
        // shows no bare "车牌号：" label.
        if (TextUtils.isEmpty(plate)) {
            viewHolder.item_unitonllbill_card_plate.setVisibility(View.GONE);
        } else {
            viewHolder.item_unitonllbill_card_plate.setVisibility(View.VISIBLE);
        }

        // Type decides both colors and the name/logo; types 1 and 3 share one look, and types 2
        // and 4 share another.
        showItemView(viewHolder, type, bank, url);

        // A fresh listener is attached on every bind, replacing any listener on a recycled row, so
        // a click always uses this row's card number and type.
        handleClickListener(convertView, cardNum, type);

        return convertView;
    }


    /**
     * click
     *
     * @param view
     * @param cardNum
     * @param type
     */
    private void handleClickListener(View view, final String cardNum, final int type) {
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Entrance 0 goes through the binding gate first; every other entrance value skips
                // it and acts on the card type directly.
                if (context.entranceType == 0) {
                    isNeedBindCard(type, cardNum);
                    return;
                }

                handleOtherEntrance(type, cardNum);

            }
        });
    }


    /**
     * Opens the device binding page when binding is needed, otherwise checks the card
     */
    private void isNeedBindCard(final int type, final String cardNum) {

        // isNeedBind 0 means the device must be bound again; the binding page is opened with
        // entrance "2" and the device type id, and the card is not checked at all.
        if (context.isNeedBind == 0) {//need re bind
            Bundle bundle = new Bundle();
            bundle.putString("entranceType", "2");
            bundle.putString("myDeviceTypeID", context.myDeviceTypeIdStr);
            UIUtil.skipToNextActivity(context, DeviceBindingActivity.class,
                    bundle, "DeviceBindingBundle", false);
            return;
        }

        // Past the binding gate, only type 1 cards trigger the server check; types 2, 3 and 4 do
        // nothing on this entrance.
        if (type == 1) {
            doPostUnitoll(cardNum);
        }
    }


    /**
     * Admission through other entrances
     *
     * @param type
     * @param cardNum
     */
    private void handleOtherEntrance(int type, String cardNum) {

        // Type 1 behaves the same as on entrance 0 and asks the server about binding.
        if (type == 1) {
            doPostUnitoll(cardNum);
            return;
        }

        // Type 3 stores the card number in the DepositManager singleton for later steps, and the
        // activity's dialog opens only when typeKq is 0; types 2 and 4 are ignored.
        if (type == 3) {
            DepositManager.getInstance().setCardNum(cardNum);
            int typeKq = Constant.getInstance().getTypeKq();
            if (typeKq == 0) {
                context.showDialog();
            }
        }
    }


    /**
     * show different view by different type, include background of list item
     */
    private void showItemView(ViewHolder viewHolder, int type, String bank, String url) {

        changeBackground(viewHolder, type);

        // Unlisted types leave the name and logo untouched; the fallback drawable passed to
        // loadingIcon differs between store-type and account-type cards.
        switch (type) {

            case 1://store card
            case 3:
                loadingIcon(viewHolder.item_unitonllbill_card_logo, url, R.drawable.logo_bill);
                viewHolder.item_unitonllbill_card_name.setText("粤通卡  " + bank + "储值卡");
                break;

            case 2://account card
                loadingIcon(viewHolder.item_unitonllbill_card_logo, url, R.drawable.logo_bill_1);
                viewHolder.item_unitonllbill_card_name.setText("粤通卡  " + bank + "记账卡");
                break;

            case 4:
                loadingIcon(viewHolder.item_unitonllbill_card_logo, url, R.drawable.logo_bill_1);
                viewHolder.item_unitonllbill_card_name.setText("粤通卡  " + bank + "地标卡");
                break;

            default:
                break;
        }

    }


    private void changeBackground(ViewHolder viewHolder, int type) {

        // Types 1 and 3 get dark and gray text plus a visible arrow, while types 2 and 4 get
        // dcdcdc text with the arrow removed.
        switch (type) {


            case 1://store card
            case 3:
                viewHolder.item_unitonllbill_card_name.setTextColor(color_three);
                viewHolder.item_unitonllbill_card_number.setTextColor(color_nine);
                viewHolder.item_unitonllbill_card_plate.setTextColor(color_nine);
                viewHolder.item_unitonllbill_arrowiv.setVisibility(View.VISIBLE);
                break;

            case 2://account card
            case 4:
                viewHolder.item_unitonllbill_card_name.setTextColor(color_dcdcdc);
                viewHolder.item_unitonllbill_card_number.setTextColor(color_dcdcdc);
                viewHolder.item_unitonllbill_card_plate.setTextColor(color_dcdcdc);
                viewHolder.item_unitonllbill_arrowiv.setVisibility(View.GONE);
                break;


            default:
                break;

        }
    }


    /**
     * network request, used to check whether the current unitoll card is bound
     */
    private void doPostUnitoll(String cardId) {
        // The server expects the card number under the key "cardNo".
        HashMap<String, String> map = new HashMap<>();
        map.put("cardNo", cardId);
        sendRequest("https://api.example/card/isBindCard", map, cardId);
    }


    /**
     * use okhttp for network request
     */
    private void sendRequest(String url, HashMap<String, String> map, String value ) {
        // The loading dialog is shown before the request, and both onSuccess and onFailure dismiss
        // it.
        UIUtil.showDialog(context, mDialog);
        // The card number is passed as CallbackMessage's value so that onSuccess can read it back
        // from message.value.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, map, new CallbackMessage(0, context, this, value));
    }


    /**
     * parase data from service, then show pop-ups associated with status
     *
     * @param data
     * @param cardIdStr
     */
    private void handPostUnitoll(String data, String cardIdStr) {
        int code = StringUtils.getIntFromJson(data, "code");
        String msg = StringUtils.getStringFromJson(data, "msg");

        // Any non-zero code shows the server's msg and stops; the nested payload is read only when
        // code is 0.
        if (code != 0) {
            UIUtil.showMessage(context, msg);
            return;
        }
        String content = StringUtils.getStringFromJson(data, "data");

        UnitollCardPhoneBean unitollCardPhone = StringUtils.getObjFromJsonString(content, UnitollCardPhoneBean.class);

        // An unparseable or missing payload ends handling silently, with no message to the user.
        if (unitollCardPhone == null) return;

        int type = unitollCardPhone.getType();

        // The account type in the reply chooses the next screen: 1 leads to binding or the
        // activity dialog, 2 leads to phone verification, 9 leads to verification flagged as a
        // dummy account, and any other value does nothing.
        switch (type) {
            case 1://Unbound user account
                int typeKq = Constant.getInstance().getTypeKq();
                // With typeKq 1, DeviceBindingActivity is started without extras; any other typeKq
                // shows the activity's dialog instead.
                if (typeKq == 1) {
                    Intent intent = new Intent(context, DeviceBindingActivity.class);
                    context.startActivity(intent);
                } else {
                    context.showDialog();
                }
                break;

            case 2://Bound user account
                toVerifyPhoneNumber(cardIdStr, unitollCardPhone);
                break;

            case 9://Dummy account
                // The phone number is saved globally before launching, so the verification screen
                // can read it from Constant as well as from the extras.
                telPhones = unitollCardPhone.getPhone();
                Constant.getInstance().setTelPhones(telPhones);

                Intent intent1 = new Intent(context, UnitollVerifyAccountActivity.class);
                intent1.putExtra("type", unitollCardPhone.getType());
                intent1.putExtra("bound_editTextString", cardIdStr);
                intent1.putExtra("dummy_account", 9);
                context.startActivity(intent1);
                break;

            default:
                break;
        }
    }


    /**
     * verify the phone number bound to the current unitoll card
     *
     * @param cardIdStr
     * @param unitollCardPhone
     */
    private void toVerifyPhoneNumber(String cardIdStr, UnitollCardPhoneBean unitollCardPhone) {
        // Stores the bound phone number globally before the verification screen starts, matching
        // the type 9 path.
        telPhones = unitollCardPhone.getPhone();
        Constant.getInstance().setTelPhones(telPhones);

        Intent intent = new Intent(context, UnitollVerifyAccountActivity.class);
        intent.putExtra("type", unitollCardPhone.getType());
        intent.putExtra("bound_editTextString", cardIdStr);

        // Only entrance 0 adds the entrance marker "1" and the device type id, so the verification
        // screen can return into the binding flow.
        if (context.entranceType == 0) {
            intent.putExtra("unitollVerifyEntranceType", "1");
            intent.putExtra("myDeviceTypeID", context.myDeviceTypeIdStr);
        }

        context.startActivity(intent);
    }




    private static class ViewHolder {
        private TextView item_unitonllbill_card_name;
        private TextView item_unitonllbill_card_number;
        private ImageView item_unitonllbill_card_logo;
        private TextView item_unitonllbill_card_plate;
        private ImageView item_unitonllbill_arrowiv;
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    private void loadingIcon(ImageView imageView, String url, int resource) {
        ImageLoader.load(context, imageView, url, resource);
    }


    @Override
    public void onSuccess(String data, CallbackMessage message) {
        // The dialog is dismissed first, so it closes even if parsing the reply fails to match any
        // case.
        dismissDialog();
        handPostUnitoll(data, message.value);
    }


    @Override
    public void onFailure(Call request, Exception e, CallbackMessage message) {
        // Failures only close the dialog; no message is shown and nothing is retried.
        dismissDialog();
    }


    private void dismissDialog() {
        UIUtil.dismissDialog(context, mDialog);
    }


}
