/*
 * Shows the user's bound cars in a ListView, with an empty-state panel and an add-car button when
 * the server returns none. Both the list request and the set-default request are sent by POST
 * through OKHttpUtil and come back to onSuccess/onFailure, which tell them apart by the request
 * type carried in CallbackMessage. When the fragment sits in a pager, the first load is gated by
 * the visibility and preparation flags; when its host is an activity, onResume drives the load.
 * Static flags on Constant decide, once per entry, whether to auto-open the add-car page or to
 * allow a long press that sets the default car. EventBus card events refresh the list while the
 * fragment is registered, between view creation and view destruction.
 */
package com.belrero.carclub.personal.mycar.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.PageState;
import com.belrero.carclub.common.manager.ActivityCallbacksManager;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.manager.JumpManager;
import com.belrero.carclub.common.manager.MoreDataManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.mycar.activity.MyCarListActivity;
import com.belrero.carclub.personal.mycar.adapter.MyCarAdapter;
import com.belrero.carclub.personal.mycar.bean.CarArchivesBannerBean;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.unitollrecharge.activity.MatchUnitollCardListActivity;
import com.belrero.carclub.unitollrecharge.event.UnitollCardEvent;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarListFragment extends BaseFragment implements ReloadInterface, OKHttpUtil.CustomRequestCallback {

    /**
     * Request type codes carried in CallbackMessage and switched on in onSuccess and onFailure;
     * they must stay distinct.
     */
    private static final int REQUEST_MY_CAR_LIST=1;
    private static final int REQUEST_SET_DEFAULT_CAR=2;

    @BindView(R.id.no_data_interface_add_btn)
    TextView no_data_interface_add_btn;
    @BindView(R.id.my_car_list)
    ListView listView;
    @BindView(R.id.no_data_interface_id)
    LinearLayout no_data_interface_id;
    @BindView(R.id.no_data_interface_description)
    TextView no_data_interface_description;
    @BindView(R.id.no_data_interface_image)
    ImageView no_data_interface_image;
    /**
     * Set in onAttach and used by initView to build views and the dialog, which relies on onAttach
     * running before onCreateContentView.
     */
    private FragmentActivity mActivity;
    private MyCarAdapter adapter;
    private UnifiedPromptDialog upDialog;
    private TextView my_car_tip;

    private Unbinder unbinder;
    /**
     * Cleared after any successful response, so initData keeps retrying on visibility changes
     * until a request succeeds.
     */
    private boolean isFirstLoad =true;
    /**
     * Follows setUserVisibleHint; isPrepared below turns true in onActivityCreated. initData runs
     * only when both are true.
     */
    private boolean isVisible;
    private boolean isPrepared;
    /**
     * Read from the arguments in initView. When true, the host is an activity and onResume does
     * the loading instead of the visibility hint.
     */
    private boolean parentIsActivity=false;

    /**
     * Copy of the cars last shown; the long-press handler uses it to map a row position back to a
     * car.
     */
    private List<CarArchivesBannerBean> listData=new ArrayList<>();

    /**
     * Plate of the long-pressed car, sent when the dialog's confirm button is pressed.
     */
    private String plate_num="";
    private boolean entryFromProfile=false;
    /**
     * Set on entry from the main flow; if the first list comes back empty, it opens the add-car
     * page once and then resets.
     */
    private boolean antuAdd=false;
    private boolean isShowDefault=false;

    /**
     * Taken from the list response; it chooses which page the add button opens.
     */
    private boolean mayShowYtkRecord;

    private boolean entryFromMain =false;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_list, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast throws.
        mActivity = (FragmentActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared=true;
        // In a pager this only tries the load; initData still returns unless the visibility hint
        // has already marked the fragment visible.
        if(!parentIsActivity)
            initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            // Becoming visible retries the first load. If the views are not ready yet, this
            // returns early and onActivityCreated makes the attempt later.
            initData();
        } else {
            isVisible = false;
        }
    }

    private void initData() {
        // Example: with isPrepared, isVisible and isFirstLoad all true, the list is requested;
        // after a successful response isFirstLoad is false, and later visibility changes do
        // nothing here.
        if (!isPrepared || !isVisible||!isFirstLoad)
            return;
        requestCarList();
        // The global dialog request is made only in the pager case.
        if(!parentIsActivity)
            GlobalDialogManager.getInstance().requestDialog(mActivity,
                    "myCarList",true,0);
    }

    private void initView(View view) {
        // Binding must come first because every later step touches the bound views.
        unbinder = ButterKnife.bind(this, view);
        setReloadInterface(this);
        EventBus.getDefault().register(this);
        initNoDataView();
        // The header must exist before setPageData, which may show my_car_tip from it.
        initHeaderView();
        setPageData();
        // Read here so the value is set before onActivityCreated checks it.
        if(getArguments()!=null)
          parentIsActivity=getArguments().getBoolean("parentIsActivity",false);

        // One dialog is reused for every set-default confirmation; confirm sends plate_num as it
        // stands at that moment.
        upDialog=new UnifiedPromptDialog(mActivity);
        upDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(mActivity,upDialog);
                doPostSetDefaultCar(plate_num);
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(mActivity,upDialog);
            }
        });
        if(mActivity instanceof MyCarListActivity) {
            ((MyCarListActivity)mActivity).setTabActionBar();
        }
        no_data_interface_add_btn.setOnClickListener(addCarClick);
    }

    private void initHeaderView() {
        View view=LayoutInflater.from(mActivity).inflate(R.layout.item_my_car_list_header,null,false);
        my_car_tip=(TextView)view.findViewById(R.id.my_car_tip);
        my_car_tip.setVisibility(View.GONE);
        listView.addHeaderView(view);
    }

    private void setPageData(){
        // The static flags are consumed: they are copied into this instance and reset, so only the
        // first fragment created after they are set sees them.
        if(Constant.entryFromMain){
            entryFromMain=true;
            antuAdd=true;
            Constant.entryFromMain=false;
        }
        if(Constant.entryFromProfile){
            entryFromProfile=true;
            Constant.entryFromProfile=false;
        }
        // Only entry from the profile enables default-car mode; the tip and the long-press
        // listener exist only then.
        if(entryFromProfile){
            isShowDefault=true;
        }
        if(isShowDefault){
            my_car_tip.setVisibility(View.VISIBLE);
            listView.setOnItemLongClickListener(itemLongClickListener);
        }
    }

    private View.OnClickListener addCarClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NewDataCountManager.getInstance(mActivity).clickCount("MyCar_List_Whole_Other_17_Button_click_78","text","添加车辆");
            // Before any list response this is false, so the add-car page opens.
            if(!mayShowYtkRecord){
                JumpManager.jumpToAddCarInfoPage(mActivity,null, null,null,null,"1",null,null,null);
            }else {
                Intent intent = new Intent(mActivity, MatchUnitollCardListActivity.class);
                intent.putExtra("entranceTypeStr", "myCarList");
                intent.putExtra("bindCardOrCarSource","1");
                startActivity(intent);
            }
        }
    };

    private void initNoDataView() {
        // Stays hidden until handMyCarList decides between the list and the empty state.
        no_data_interface_id.setVisibility(View.GONE);
        no_data_interface_description.setText("你还没有添加车辆");
        no_data_interface_image.setBackgroundResource(R.drawable.no_data_interface_car_icon);
        no_data_interface_add_btn.setVisibility(View.VISIBLE);
        no_data_interface_add_btn.setText("添加车辆");
    }

    private void requestCarList(){
        String url = "https://api.service.example/v3/bind-car/get-car-list";
        sendRequest(url,null,REQUEST_MY_CAR_LIST);
    }

    private void sendRequest(String url,HashMap<String,String> params,int type){
        // Shows the loading indicator; onSuccess and onFailure both hide it again.
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(type,mActivity, this));
    }

    @Override
    public void onSuccess(String json, CallbackMessage msg) {
        hideLoading();
        // Any success, including a set-default response, leaves the error state and ends the
        // first-load retries.
        changePageState(PageState.NORMAL);
        isFirstLoad =false;
        switch (msg.type){
            case REQUEST_MY_CAR_LIST:
                handMyCarList(json);
                break;
            case REQUEST_SET_DEFAULT_CAR:
                handleSetDefaultCar(json);
                break;
        }
    }


    @Override
    public void onFailure(Call call, Exception e, CallbackMessage msg) {
        hideLoading();
        // Only a failed list fetch shows the error page, whose reload action calls
        // reloadClickListener. A failed set-default request only hides the loading indicator.
        switch (msg.type){
            case REQUEST_MY_CAR_LIST:
                changePageState(PageState.ERROR);
                break;
        }
    }

    private void handMyCarList(String json){
        int code = StringUtils.getIntFromJson(json,"code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        String data = StringUtils.getStringFromJson(json, "data");
        // Needs code 0 and a non-empty data field; otherwise msg is toasted and the list already
        // on screen stays as it is.
        if (code == 0 && !TextUtils.isEmpty(data)) {
            // Cleared before parsing so it ends up empty when the server returns no cars.
            listData.clear();
            mayShowYtkRecord=StringUtils.getBooleanFromJson(data,"may_show_ytk_record");
            List<CarArchivesBannerBean> cars=StringUtils.getArrayFromJson(data,"list",CarArchivesBannerBean.class);
            if(cars!=null&&cars.size()>0){
                showNoDataLayout(false);
                listData.addAll(cars);
                showCarsDatas(cars);
            }else {
                // The add-car page opens at most once per fragment, and the empty panel is still
                // shown underneath it.
                if(antuAdd) {
                    toMyCarInfoActivity();
                    antuAdd=false;
                }
                showNoDataLayout(true);
            }
        } else {
            MyToast.show(mActivity, msg, Toast.LENGTH_LONG);
        }
    }

    private void  showNoDataLayout(boolean show){
        // The empty panel and the list swap visibility. In MyCarListActivity the action-bar button
        // receives the opposite of show.
        no_data_interface_id.setVisibility(show? View.VISIBLE:View.GONE);
        listView.setVisibility(show?View.GONE:View.VISIBLE);
        if(mActivity instanceof  MyCarListActivity){
            ((MyCarListActivity)mActivity).setTabActionBarRightBtnText("添加车辆",!show);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Refreshes on every resume while activity-hosted or visible, on top of the first-load
        // request.
        if(parentIsActivity || isVisible) {
            requestCarList();
            boolean isShow = true;
            String integral = MoreDataManager.getInstance().getBindCarIntegralData();
            // Pending points data is handled once and then cleared; when it was handled,
            // handleBindCardSuccess receives isShow false.
            if (!TextUtils.isEmpty(integral)) {
                //调取获取积分弹框数据
                RedBagManager.getInstance().handleIntegral(mActivity, integral,null);
                MoreDataManager.getInstance().setBindCarIntegralData(null);
                isShow = false;
            }
            handleBindCardSuccess(isShow);
        }
    }

    private void  handleBindCardSuccess(boolean isShow){
        // The static flag is reset before the call, so a later resume does not repeat it.
        if (Constant.bindCardResult) {
            Constant.bindCardResult = false;
            RedBagManager.getInstance().doPostPaySuccToOrder(mActivity, null, null, RedBagManager.GET_INTEGRAL_SCENE_BIND_CARD, false, RedBagManager.GET_TYPE_INTEGRAL,isShow);
        }
    }

    private void showCarsDatas(List<CarArchivesBannerBean> datas){
        // The adapter is created once per view, with the display flags fixed at that time; later
        // responses only replace its data.
        if(adapter==null){
            adapter=new MyCarAdapter(mActivity,datas,isShowDefault,entryFromProfile);
            listView.setAdapter(adapter);
        }else {
            adapter.setDatas(datas);
        }
    }

    private void doPostSetDefaultCar(String plateNum){
        // An empty plate sends no request.
        if (TextUtils.isEmpty(plateNum))
            return;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("plate_num", plateNum);
        String url = "https://g.service.example/m/usercenter/v1/member/set-default";
        sendRequest(url,params,REQUEST_SET_DEFAULT_CAR);
    }

    private void handleSetDefaultCar(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if(code!=0){
            MyToast.show(mActivity, msg, Toast.LENGTH_LONG);
            return;
        }
        boolean isSuc=StringUtils.getBooleanFromJson(json,"data");
        // The list is reloaded only when data is true, so the shown default comes from the server.
        if(isSuc){
            requestCarList();
        }
    }

    private AdapterView.OnItemLongClickListener itemLongClickListener=new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // position 0 is the list header
            if(position>listData.size()||position==0)
                return true;
            // Rows 1..size map to listData[position-1]. Example: with 3 cars, position 3 reads
            // index 2 and position 4 is ignored. Every branch returns true, which consumes the
            // long press.
            CarArchivesBannerBean data = listData.get(position-1);
            if (data == null)
                return true;
            plate_num = data.getCar_num();
            showDialog();
            return true;
        }
    };

    private void showDialog(){
        // The dialog is shown first, then its texts are set.
        UIUtil.showDialog(mActivity,upDialog);
        upDialog.setTitleText("是否设置为默认车辆");
        upDialog.setSecondbtnText("确定");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is cancelled here in onDestroy, not onDestroyView, since it is built once
        // with the activity.
        UIUtil.cancelDialog(upDialog);
    }

    @Override
    public void reloadClickListener() {
        requestCarList();
    }

    public void toMyCarInfoActivity() {
        JumpManager.jumpToAddCarInfoPage(mActivity,null, null,null,null,"1",null,null,null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter unregisters its own EventBus subscription and is dropped, so the next view
        // builds a fresh adapter with the current flags.
        if(adapter!=null){
            adapter.unRegisterEventBus();
            adapter=null;
        }
        // Matches the register call in initView; the check avoids unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckCardStatusEvent(UnitollCardEvent event) {
        // Only events with the given mark string are handled, and only two message texts trigger a
        // refresh. The refresh also requires that ActivityCallbacksManager report this fragment's
        // host as the current activity: MyCarListActivity when activity-hosted, MainActivity when
        // visible in a pager.
        if (event == null || !"textStr".equals(event.getMarkStr()))
            return;
        String message = event.getParamValueString();
        if("删除粤通卡成功".equals(message)||"解绑提醒".equals(message)){
            Activity currentActivity = ActivityCallbacksManager.getInstance().getCurrentActivity();
            if(parentIsActivity&&currentActivity instanceof MyCarListActivity){
                requestCarList();
            }else if(isVisible&&currentActivity instanceof MainActivity){
                requestCarList();
            }
        }
    }
}
