/*
 * A full-width drop-down popup listing wash service types fetched from the server. The constructor
 * inflates the shared list layout, wires the caller's item click listener and sends a POST with no
 * parameters; the list stays empty until onSuccess runs. A reply with code 0 fills the list,
 * creating the adapter the first time and replacing its data afterwards; other codes and failures
 * leave it unchanged.
 */
package com.belrero.carclub.washcar.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.washcar.adapter.WashCarServerAdapter;
import com.belrero.carclub.washcar.bean.WashcarServerBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 洗车服务类型选择，服务列表打开时向服务器请求
 */
public class WashCarServerPopWindow extends PopupWindow implements OKHttpUtil.CustomRequestCallback {

    private Activity context;
    private ListView listView;
    private WashCarServerAdapter serverAdapter;

    public WashCarServerPopWindow(Activity context, AdapterView.OnItemClickListener itemsOnClick) {
        this.context = context;
        View conentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_washcarlist, null);
        setContentView(conentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x90000000));
        setAnimationStyle(R.style.AnimTop);

        listView = (ListView) conentView.findViewById(R.id.washcar_listview);
        listView.setOnItemClickListener(itemsOnClick);
        // Sent once per popup instance; showing the popup again does not refetch.
        OKHttpUtil.sendRequest("https://api-washcar.example/shengda/store/getServiceList", OKHttpUtil.HttpMethod.POST,
                null, new CallbackMessage(0, context, this));
    }

    /**
     * Toggles: shows below parent, or dismisses when already shown.
     */
    public void showPopupWindow(View parent) {
        if (!isShowing()) {
            showAsDropDown(parent, parent.getLayoutParams().width, 2);
        } else {
            dismiss();
        }
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        if (StringUtils.getIntFromJson(json, "code") != 0) {
            return;
        }
        List<WashcarServerBean> list = StringUtils.getArrayFromJson(json, "data", WashcarServerBean.class);
        // A missing data array becomes an empty list, so a successful reply without services
        // clears the list rather than leaving old entries.
        if (list == null) {
            list = new ArrayList<>();
        }
        // One adapter per popup; later replies swap its data.
        if (serverAdapter == null) {
            serverAdapter = new WashCarServerAdapter(context, list);
            listView.setAdapter(serverAdapter);
        } else {
            serverAdapter.changeStatue(list);
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
    }
}
