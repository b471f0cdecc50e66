/*
 * Lists the user's bound devices and unbinds one on request. getView fills each row from a
 * MyDeviceDataInfo and sets a long-press handler that reuses one shared prompt dialog. Confirming
 * the prompt sends a GET with the row's senumber through OKHttpUtil, with the loading dialog shown
 * until onSuccess or onFailure arrives. On a reply with code 0 the owning MyDeviceActivity is
 * asked to reload its devices through getDeviceMessage, which is expected to hand back a new list
 * via changeStatue.
 */
package com.belrero.carclub.personal.device.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.personal.device.activity.MyDeviceActivity;
import com.belrero.carclub.personal.device.bean.MyDeviceDataInfo;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MyDeviceAdapter extends BaseAdapter implements OKHttpUtil.CustomRequestCallback {

    /**
     * Owning activity, used as the Context for dialogs and requests and called back after a
     * successful unbind.
     */
    private MyDeviceActivity context;
    /**
     * Held by reference and replaced as a whole by changeStatue. getItem and getView index it
     * without a null check, while getCount reports 0 rows for a null list.
     */
    private List<MyDeviceDataInfo> cardInfos;
    private LayoutInflater inflater;
    private MyProgressDialog dialog;
    /**
     * Single prompt shared by every row. Each long press re-points its click listener at a new
     * UnBundListener for that row.
     */
    private UnifiedPromptDialog dialogMessage;
    /**
     * Holds only the listener from the most recent long press.
     */
    private UnBundListener bundListener;

    public MyDeviceAdapter(MyDeviceActivity context, List<MyDeviceDataInfo> cardInfos) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.cardInfos = cardInfos;
        dialogMessage = new UnifiedPromptDialog(context);
        // Created once, then shown and hidden around each request by sendRequest and the
        // callbacks.
        dialog = MyProgressDialog.createLoadingDialog(context, "玩命加载中,请稍后...");
    }

    /**
     * Swaps in the new list reference and redraws all visible rows.
     */
    public void changeStatue(List<MyDeviceDataInfo> cardInfos) {
        this.cardInfos = cardInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
        if (cardInfos != null && cardInfos.size() > 0) {
            return cardInfos.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return cardInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        final MyDeviceDataInfo info = cardInfos.get(position);
        ViewHodler hodler = null;
        // Row recycling: child views are looked up only when a row is inflated, cached in the
        // holder and stored as the view's tag for reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mydevice_item, arg2, false);
            hodler = new ViewHodler();
            hodler.my_device_icon = (ImageView) convertView.findViewById(R.id.my_device_icon);
            hodler.my_device_card_name = (TextView) convertView.findViewById(R.id.my_device_card_name);
            hodler.my_device_num = (TextView) convertView.findViewById(R.id.my_device_num);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }

        // Final so the long-press listener below can capture it. The card-name view shows this
        // number and the num view shows the device name.
        final String senumber = StringUtils.getStringText(info.getSenumber());
        String devicename = StringUtils.getStringText(info.getName());
        String logoUrl = StringUtils.getStringText(info.getLogo_url());
        hodler.my_device_card_name.setText(senumber);
        hodler.my_device_num.setText(devicename);
        ImageLoader.load(convertView.getContext(), hodler.my_device_icon, logoUrl, R.drawable.my_device_list_icon);

        // Re-set on every bind, so a recycled row always unbinds the number it currently shows,
        // not the one it was first inflated for.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The dialog is shown before its listener and texts are set.
                bundListener = new UnBundListener(senumber);
                if (dialogMessage != null) {
                    dialogMessage.show();
                    dialogMessage.setClicklistener(bundListener);
                    dialogMessage.setTitleText("是否解绑该设备");
                    dialogMessage.setSecondbtnText("确定");
                }
                // Reports the long press as not consumed.
                return false;
            }
        });

        return convertView;
    }

    /**
     * Wraps the number as the single "senumber" parameter. The reply arrives asynchronously in
     * onSuccess or onFailure.
     */
    public void doUnBindResult(String senumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("senumber", senumber);
        sendRequest("https://api.example/m/unitoll/card/unBindDevice", params);
    }

    /**
     * Confirm and cancel handler for one row, bound to the number captured at long press.
     */
    private class UnBundListener implements UnifiedPromptDialog.ClickListenerInterfaces {

        private String cardNo = "";

        public UnBundListener(String cardNo) {
            this.cardNo = cardNo;
        }

        @Override
        public void doConfirm() {
            if (dialogMessage != null && dialogMessage.isShowing()) {
                dialogMessage.dismiss();
            }
            // Dismisses the prompt first, then starts the request, which shows the loading dialog.
            doUnBindResult(cardNo);
        }

        @Override
        public void doCancel() {
            if (dialogMessage != null && dialogMessage.isShowing()) {
                dialogMessage.dismiss();
            }
        }
    }

    /**
     * Reads "code" and "msg" from the reply. Code 0 reloads the list through the activity and
     * shows a success message. Any other code toasts the reply's msg.
     */
    public void handUnDeviceResult(String json) {
        int result = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (result == 0) {
            context.getDeviceMessage();
            UIUtil.showMessage(context, "设备解绑成功");
        } else {
            MyToast.show(context, msg, Toast.LENGTH_SHORT);
        }
    }

    /**
     * The CallbackMessage with tag 0 and this adapter routes the reply back to onSuccess or
     * onFailure.
     */
    private void sendRequest(String url, HashMap<String, String> params) {
        UIUtil.showDialog(context, dialog);
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.GET, params,
                new CallbackMessage(0, context, this));
    }

    private void dimissDialog() {
        UIUtil.dismissDialog(context, dialog);
    }

    @Override
    public void onSuccess(String s, CallbackMessage callbackMessage) {
        dimissDialog();
        handUnDeviceResult(s);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        dimissDialog();
    }

    /**
     * Cached in each row's tag so getView skips findViewById on recycled rows.
     */
    private static class ViewHodler {
        private TextView my_device_card_name, my_device_num;
        private ImageView my_device_icon;
    }

}
