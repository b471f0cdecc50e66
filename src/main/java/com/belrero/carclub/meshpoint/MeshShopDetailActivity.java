/*
 * Shows one service point's details: onCreate binds the views and reads the id extra, and
 * doPostMeshShopDel sends a GET with that id and the current coordinates. onSuccess passes the
 * JSON to handPostMeshShopDel, which fills the header views, saves the point's coordinates to
 * shared preferences and builds the service-scope columns. Taps on the address or distance open a
 * map web page from the response's url, and the phone icon opens a confirm dialog whose confirm
 * path goes through the call-permission check. A failed request switches the page to the error
 * state, and the reload callback runs initData again.
 */
package com.belrero.carclub.meshpoint;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.meshpoint.adapter.ServiceScopeListAdapter;
import com.belrero.carclub.meshpoint.bean.MeshShopDelBean;
import com.belrero.carclub.meshpoint.bean.ServiceScopeBean;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.LocationUtils;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 网点详情
 */
public class MeshShopDetailActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, ReloadInterface, EasyPermissions.PermissionCallbacks {

    /**
     * callDialog is created lazily on the first phone tap and then reused, locateDialog is created
     * in initView, and all three are cancelled in onDestroy.
     */
    private UnifiedPromptDialog callDialog;
    private UnifiedPromptDialog locateDialog;
    private UnifiedPromptDialog mDialogPhone;//请求拨打电话权限提示弹窗

    /**
     * Coordinates of the shown point as strings, set from the response and written to shared
     * preferences under these same key names.
     */
    private String Location_long;
    private String Location_lat;

    @BindView(R.id.meshpoint_item_shopname)
    TextView meshpoint_item_shopname;

    @BindView(R.id.meshpoint_item_address)
    TextView meshpoint_item_address;

    @BindView(R.id.meshpoint_item_time)
    TextView meshpoint_item_time;

    @BindView(R.id.distance_tv)
    TextView distanceTV;

    @BindView(R.id.meshpoint_item_phone)
    ImageView phoneIV;

    @BindView(R.id.card_type_ll)
    LinearLayout cardTypeLL;

    @BindView(R.id.service_scope_ll)
    LinearLayout serviceScopeLL;

    /**
     * The bean stays null until a response with code 0 and a non-null first data element arrives,
     * and phone taps return early until then.
     */
    private String meshShopInfo_id;
    private MeshShopDelBean meshShopDelBean;

    /**
     * Starts empty so that toMap does nothing until a response has supplied the map page address.
     */
    private String url = "";

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            finish();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meshpoint_detail);
        // Views are bound before the request is sent, because the response handler writes straight
        // into the bound fields.
        initView();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);
        setReloadInterface(this);
        setTabActionBarTitle("网点详情");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        locateDialog = new UnifiedPromptDialog(this, 0);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // The id is kept in a field and sent again unchanged when the error page's reload runs
        // initData.
        meshShopInfo_id = bundle.getString("meshShopInfo_id");
        doPostMeshShopDel(meshShopInfo_id);
    }

    @OnClick(R.id.distance_tv)
    void distanceTVClick(View view) {
        toMap();
    }

    @OnClick(R.id.meshpoint_item_address)
    void mapBtnClick(View view) {
        toMap();
    }

    /**
     * Location services are checked first, and a one-button prompt is shown if they are off. If no
     * map url has arrived yet, the method returns silently; only then is the map web page opened.
     */
    private void toMap() {
        if (!LocationUtils.gPSIsOPen(this)) {
            locateDialog.show();
            locateDialog.setTitleText("定位失败，请确认已开启定位功能且网络连接正常后再试");
            locateDialog.setFirstbtnText("确定");
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        UIUtil.gotoJpWeb(this, url, "网点地图", "");
    }

    @OnClick(R.id.meshpoint_item_phone)
    void onWebsitePhoneClick(View view) {
        if (meshShopDelBean == null) {
            return;
        }

        // The dialog and its listener are built once. Confirm dismisses and goes on to the
        // permission-checked call, while cancel only dismisses. The title is set to the loaded
        // number on every tap.
        if (callDialog == null) {
            callDialog = new UnifiedPromptDialog(this);
            callDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
                @Override
                public void doConfirm() {
                    callDialog.dismiss();
                    requestCallPhone();
                }

                @Override
                public void doCancel() {
                    callDialog.dismiss();
                }
            });
        }
        callDialog.show();
        callDialog.setFirstbtnText(getString(R.string.str_btn_cancel));
        callDialog.setSecondbtnText(getString(R.string.call));
        callDialog.setTitleText(meshShopDelBean.getTel());
    }

    /**
     * Code 104 is the same code checked in onPermissionsDenied. The annotation lets
     * EasyPermissions run this method again once that request is granted. With the permission
     * held, it dials directly via ACTION_CALL using a tel: URI built from the loaded number.
     */
    @AfterPermissionGranted(104)
    private void requestCallPhone() {
        if (PermissionManager.hasCallPhonePerm(this)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + meshShopDelBean.getTel()));
            startActivity(intent);
        } else {
            PermissionManager.requestCallPhonePerm(this);
        }
    }

    /**
     * Every request uses the same CallbackMessage of type 0 with this activity as the callback, so
     * onSuccess always treats the response as the detail response, and onFailure always reaches
     * the error state.
     */
    private void sendRequest(String url, HashMap<String, String> params) {
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.GET, params, new CallbackMessage(0, this, this));
    }

    /**
     * Sends the point id together with Constant's current longitude and latitude as GET
     * parameters. It is called from initData on start and on reload.
     */
    public void doPostMeshShopDel(String id) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("lng", Constant.currentLongitude);
        map.put("lat", Constant.currentLatitude);
        sendRequest("https://g.service.example/m/unitoll/site/details", map);
    }

    /**
     * A non-zero code shows the server's msg and stops. A missing or empty data array, or a null
     * first element, stops silently and leaves the views unchanged. Only the first element is
     * used; for example, code 0 with data [] leaves meshShopDelBean null, so phone taps do
     * nothing.
     */
    private void handPostMeshShopDel(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }

        List<MeshShopDelBean> list = StringUtils.getArrayFromJson(response, "data", MeshShopDelBean.class);
        if (list == null || list.size() <= 0) {
            return;
        }

        if (list.get(0) == null) {
            return;
        }

        meshShopDelBean = list.get(0);
        meshpoint_item_shopname.setText(meshShopDelBean.getName());
        meshpoint_item_address.setText(meshShopDelBean.getAddress());
        meshpoint_item_time.setText("营业时间   " + meshShopDelBean.getService_time());
        Location_long = StringUtils.getStringText(meshShopDelBean.getLongitude());
        Location_lat = StringUtils.getStringText(meshShopDelBean.getLatitude());
        url = StringUtils.getStringText(meshShopDelBean.getUrl());
        distanceTV.setText(meshShopDelBean.getDistance());
        // With no number, the icon is swapped and made non-clickable, so touches no longer reach
        // the click listener attached at binding.
        if (TextUtils.isEmpty(meshShopDelBean.getTel())) {
            phoneIV.setImageResource(R.drawable.no_phone_number_icon);
            phoneIV.setClickable(false);
        }

        // Both coordinates are written through one editor and saved together by a synchronous
        // commit.
        SharedPreferencesUtils preferencesUtils = SharedPreferencesUtils.getInstance();
        SharedPreferences.Editor editor = preferencesUtils.edit();
        preferencesUtils.putData(editor, "Location_long", Location_long);
        preferencesUtils.putData(editor, "Location_lat", Location_lat);
        editor.commit();

        List<ServiceScopeBean> service = meshShopDelBean.getService();
        showServiceScopes(service);
    }

    /**
     * 显示服务范围列表
     */
    private void showServiceScopes(List<ServiceScopeBean> service) {
        // Builds two parallel containers: one bold header TextView per entry in cardTypeLL and one
        // RecyclerView per entry in serviceScopeLL. Each view has zero width and weight 1, so the
        // columns share the space equally, with a 0.5dp separator between neighbours. For example,
        // 3 entries give 3 columns and 2 separators in each container.
        if (service != null && service.size() > 0) {
            int separatorWidth = DisplayUtil.formatDipToPx(this, 0.5f);

            // These params objects are shared by every column and separator view, since all of
            // them use the same size rules.
            LinearLayout.LayoutParams avgParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            LinearLayout.LayoutParams avgWrapContentParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(separatorWidth, ViewGroup.LayoutParams.MATCH_PARENT);

            int length = service.size();
            TextView[] cardTypeTVs = new TextView[length];
            RecyclerView[] serviceScopeRVs = new RecyclerView[length];
            for (int x = 0; x < length; x++) {
                cardTypeTVs[x] = new TextView(this);
                cardTypeTVs[x].setLayoutParams(avgParams);
                cardTypeTVs[x].setTextColor(ContextCompat.getColor(this, R.color.my_222222));
                cardTypeTVs[x].setGravity(Gravity.CENTER);
                UIUtil.setTextStyle(cardTypeTVs[x], true);
                cardTypeLL.addView(cardTypeTVs[x]);

                serviceScopeRVs[x] = new RecyclerView(this);
                serviceScopeRVs[x].setLayoutManager(new LinearLayoutManager(this));
                serviceScopeRVs[x].setLayoutParams(avgWrapContentParams);
                // Keeps each list out of nested scrolling with any enclosing scroll container.
                serviceScopeRVs[x].setNestedScrollingEnabled(false);
                serviceScopeLL.addView(serviceScopeRVs[x]);

                // No separator is added after the last column, so separators only sit between
                // columns.
                if (x == length - 1) {
                    continue;
                }

                View card_separatorView = new View(this);
                card_separatorView.setBackgroundColor(ContextCompat.getColor(this, R.color.my_ebebeb));
                card_separatorView.setLayoutParams(separatorParams);

                View service_separatorView = new View(this);
                service_separatorView.setBackgroundColor(ContextCompat.getColor(this, R.color.my_ebebeb));
                service_separatorView.setLayoutParams(separatorParams);

                cardTypeLL.addView(card_separatorView);
                serviceScopeLL.addView(service_separatorView);
            }

            // The second pass fills the columns in index order: a null bean leaves its header and
            // list empty. A null or empty item list is shown as a single placeholder entry, which
            // is added to the bean's own list when that list is empty but not null.
            for (int x = 0; x < length; x++) {
                ServiceScopeBean bean = service.get(x);
                if (bean != null) {
                    cardTypeTVs[x].setText(bean.getTitle());

                    List<String> serviceScopes = bean.getItem();
                    if (serviceScopes == null) {
                        serviceScopes = new ArrayList<>();
                    }
                    if (serviceScopes.size() <= 0) {
                        serviceScopes.add("暂无服务");
                    }

                    ServiceScopeListAdapter adapter = new ServiceScopeListAdapter(this, serviceScopes);
                    serviceScopeRVs[x].setAdapter(adapter);
                }
            }

        }
    }

    /**
     * The page returns to the normal state before parsing, so a reply with a non-zero code still
     * shows the normal page along with the message.
     */
    @Override
    public void onSuccess(String response, CallbackMessage callbackMessage) {
        hideLoading();
        changePageState(PageState.NORMAL);
        handPostMeshShopDel(response);
    }

    /**
     * A type of -1 only hides the loading state. Requests here use type 0, so a failed detail
     * request shows the error page, from which reloadClickListener retries.
     */
    @Override
    public void onFailure(Call mCall, Exception e, CallbackMessage callbackMessage) {
        hideLoading();
        if (callbackMessage.type == -1) {
            return;
        }
        changePageState(PageState.ERROR);
    }

    /**
     * The dialogs are cancelled so none stays attached once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UIUtil.cancelDialog(locateDialog);
        UIUtil.cancelDialog(callDialog);
        UIUtil.cancelDialog(mDialogPhone);
    }

    @Override
    public void reloadClickListener() {
        initData();
    }

    /**
     * Nothing is done here; a granted call permission is handled by requestCallPhone through its
     * annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Only a denial for code 104 is handled. The tips dialog is created once, then shown each time
     * with a settings button.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 104) {
            if (mDialogPhone == null) {
                mDialogPhone = new UnifiedPromptDialog(this);
            }
            UIUtil.showPermissionTipsDialog(MeshShopDetailActivity.this, mDialogPhone,
                    "设置", "申请权限", "需要申请拨打电话权限", false);
        }
    }
}
