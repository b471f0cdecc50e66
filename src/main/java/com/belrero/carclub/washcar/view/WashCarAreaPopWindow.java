/*
 * A full-width drop-down popup listing the districts of a city. The constructor inflates the
 * shared list layout, wires the caller's item click listener and posts the city code; doPostRegion
 * can be called again later with another code. onSuccess parses the reply, creates the adapter on
 * the first result and hands later results to it, and for requests not flagged as first also
 * reports the first district through UpdateAreaListener. Replies with a non-zero code, empty data
 * or a failure leave the list as it was.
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
import com.belrero.carclub.washcar.adapter.WashCarAreaAdapter;
import com.belrero.carclub.washcar.bean.AreaBean;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 洗车区域选择：按城市编码请求该城市的区县列表
 */
public class WashCarAreaPopWindow extends PopupWindow implements OKHttpUtil.CustomRequestCallback {

    private Activity context;
    private ListView listView;
    private WashCarAreaAdapter areaAdapter;
    private UpdateAreaListener updateAreaListener;
    /**
     * Set by each doPostRegion call and read in onSuccess to decide whether the first district is
     * reported.
     */
    private boolean isFirstOpen;

    /**
     * Receives the first district of a reply to a request not flagged as first.
     */
    public interface UpdateAreaListener {
        void updateArea(AreaBean areaBean);
    }

    public WashCarAreaPopWindow(Activity context, String cityId, AdapterView.OnItemClickListener itemsOnClick,
                                UpdateAreaListener updateAreaListener) {
        this.context = context;
        this.updateAreaListener = updateAreaListener;
        View conentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_washcarlist, null);
        setContentView(conentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside touchable with a background lets an outside tap or the back key
        // dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x90000000));
        setAnimationStyle(R.style.AnimTop);

        listView = (ListView) conentView.findViewById(R.id.washcar_listview);
        listView.setOnItemClickListener(itemsOnClick);
        // Loads districts at once, flagged as first so the listener is not called for this load.
        doPostRegion(cityId, true);
    }

    /**
     * Toggles: shows below parent, with the x offset taken from the parent's layout-params width
     * and 2px down, or dismisses when already shown.
     */
    public void showPopupWindow(View parent) {
        if (!isShowing()) {
            showAsDropDown(parent, parent.getLayoutParams().width, 2);
        } else {
            dismiss();
        }
    }

    /**
     * 区域请求；非首次打开时把第一个区域回调给 updateAreaListener
     */
    public void doPostRegion(String code, boolean isFirstOpen) {
        this.isFirstOpen = isFirstOpen;
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        // The CallbackMessage carries this popup as the callback, so the reply comes back to
        // onSuccess or onFailure.
        OKHttpUtil.sendRequest("https://m.carservice.example/washcar/wash/region", OKHttpUtil.HttpMethod.POST,
                params, new CallbackMessage(0, context, this));
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        // Any reply whose code field is not 0 is dropped without touching the list.
        if (StringUtils.getIntFromJson(json, "code") != 0) {
            return;
        }
        List<AreaBean> areas = StringUtils.getArrayFromJson(json, "data", AreaBean.class);
        // An empty district list leaves both the shown list and the listener untouched.
        if (areas == null || areas.size() == 0) {
            return;
        }
        // Example: the constructor's load only fills the list; a later doPostRegion(code, false)
        // also reports areas.get(0).
        if (updateAreaListener != null && !isFirstOpen) {
            updateAreaListener.updateArea(areas.get(0));
        }
        // The first result creates the adapter; later ones replace its data, so the ListView keeps
        // one adapter.
        if (areaAdapter == null) {
            areaAdapter = new WashCarAreaAdapter(context, areas);
            listView.setAdapter(areaAdapter);
        } else {
            areaAdapter.changeStatue(areas);
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
    }
}
