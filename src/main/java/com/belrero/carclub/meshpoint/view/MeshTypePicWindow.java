/*
 * Shows a full-width drop-down popup listing mesh point types fetched from the server. The
 * constructor inflates the layout, configures the popup, attaches the caller's item-click listener
 * to the list and posts a type request at once. The reply comes back through onSuccess, which
 * passes type-1 replies to handMeshType. That method parses the JSON data array and records each
 * entry's name against its index. showData then either builds the adapter with a preselected row
 * or refreshes the existing adapter.
 */
package com.belrero.carclub.meshpoint.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.belrero.carclub.R;
import com.belrero.carclub.meshpoint.adapter.MeshTypeAdapter;
import com.belrero.carclub.meshpoint.bean.MeshTypeBean;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.HttpUtil.CustomRequestCallback;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams")
public class MeshTypePicWindow extends PopupWindow implements CustomRequestCallback {
    private Activity context;
    private View conentView;
    private ListView list_view;
    private List<MeshTypeBean> meshTypeBeans;
    private MeshTypeAdapter meshTypeAdapter;

    /**
     * Maps each type name to its list index as text and is filled by handMeshType; if a name
     * appears twice, the later index overwrites the earlier one.
     */
    private Map<String, String> yewuMap = new HashMap<>();

    public MeshTypePicWindow(Activity context,
                             OnItemClickListener itemsOnClick) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popupwindow_meshtype, null);
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Together with the transparent background set below, this lets a tap outside the popup
        // dismiss it.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimTop);
        list_view = (ListView) conentView.findViewById(R.id.list_view);
        list_view.setOnItemClickListener(itemsOnClick);
        meshTypeBeans = new ArrayList<>();
        // The request starts before the window is shown, so the list can be empty when it first
        // appears; rows arrive once the response is handled.
        doPostMeshType("1");
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // Acts as a toggle: calling it while the popup is showing dismisses it. The x offset is
        // the anchor's layout width, which is a negative constant when the anchor uses
        // MATCH_PARENT or WRAP_CONTENT.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, parent.getLayoutParams().width, 0);
        } else {
            this.dismiss();
        }
    }


    public void sendRequest(String url, RequestParams params, int type) {
        // The type is wrapped in CallbackParams so onSuccess can tell which request a reply
        // belongs to.
        HttpUtil.sendRequest(url, params, new CallbackParams(type),
                HttpRequest.HttpMethod.POST, this, context);
    }

    public void doPostMeshType(String type) {
        String url = "https://m.meshpoint.example/unitoll/site/type";
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("type", type);
        sendRequest(url, params, 1);
    }


    public void handMeshType(String result) {
        // Any nonzero code shows a failure message and leaves the current list untouched.
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            UIUtil.ShowMessage(context, "请求数据失败，请您稍后重试!");
        } else {
            this.meshTypeBeans = StringUtils.getArrayFromJson(result, "data", MeshTypeBean.class);
            // An empty array skips showData, so the rows already on screen stay visible.
            if (meshTypeBeans.size() != 0) {
                for (int i = 0; i < meshTypeBeans.size(); i++) {
                    // The index is stored as text, so the third entry maps to "2"; showData
                    // converts it back.
                    yewuMap.put(meshTypeBeans.get(i).getName(), i + "");
                }
                showData();
            }
        }
    }

    public void showData() {
        if (meshTypeAdapter == null) {
            // Only on the first build does the row whose name matches this literal become
            // preselected. If no entry has that name, pos is null when it reaches stringToInt.
            String pos = yewuMap.get("社会代理点");
            meshTypeAdapter = new MeshTypeAdapter(context, meshTypeBeans);
            meshTypeAdapter.setSelectedPosition(StringUtils.stringToInt(pos));
            list_view.setAdapter(meshTypeAdapter);
        } else {
            // Later responses reuse the adapter and do not reset its selection.
            meshTypeAdapter.changeStatue(meshTypeBeans);
        }
    }


    @Override
    public void onSuccess(ResponseInfo<String> responseInfo,
                          CallbackParams params) {
        if (params.type == 1) {
            handMeshType(responseInfo.result);
        }
    }

    /**
     * Failures are ignored: no message is shown and the list stays as it was.
     */
    @Override
    public void onFailure(HttpException error, String msg) {

    }

}
