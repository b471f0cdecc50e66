/*
 * A screen where the user picks hobbies. onCreate binds the views and POSTs "os"=1 to the list
 * endpoint, and handlePersonalHobbies shows up to two groups from the "data" array, each in its
 * own RecyclerView with an adapter and click listener. A click toggles the item's selected flag,
 * updates mSelectCount and enables the confirm button once three or more items are chosen; each
 * click is also logged for statistics. Confirm sends the selected ids as a JSON array to the save
 * endpoint and closes on code 0. Both requests go through sendRequest and are told apart by type;
 * a failed list load shows the error page, whose reload repeats the request.
 */
package com.belrero.carclub.personal.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.listener.OnItemClickListener;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.login.bean.PersonalHobbiesBean;
import com.belrero.carclub.personal.setting.adapter.HobbiesListAdapter;
import com.belrero.carclub.util.MathUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MyHobbiesActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback, ReloadInterface {
    /**
     * Type tags put in CallbackMessage so onSuccess and onFailure can tell the save and list
     * responses apart.
     */
    private static final int REQUEST_SAVE_HOBBIES = 0x001; // 保存喜好
    private static final int REQUEST_PERSONAL_HOBBIES = 0x002; // 获取个人喜好

    @BindView(R.id.first_service_ll)
    LinearLayout firstServiceLL;

    @BindView(R.id.first_service_tv)
    TextView firstServiceTV;

    @BindView(R.id.first_service_rv)
    RecyclerView firstServiceRV;

    @BindView(R.id.second_service_ll)
    LinearLayout secondServiceLL;

    @BindView(R.id.second_service_tv)
    TextView secondServiceTV;

    @BindView(R.id.second_service_rv)
    RecyclerView secondServiceRV;

    @BindView(R.id.sure_btn)
    TextView sureBtn;

    /**
     * A running total across both groups, changed by plus or minus one per toggle rather than
     * recounted. It decides the confirm button state and whether requestSaveHobbies scans the
     * second group.
     */
    private int mSelectCount; // 选择喜好数

    /**
     * The same list objects are given to the adapters, so the selected flags set by the click
     * listeners are what requestSaveHobbies reads.
     */
    private List<PersonalHobbiesBean.HobbyBean> mFirstHobbies; // 第一组数据

    private List<PersonalHobbiesBean.HobbyBean> mSecondHobbies; // 第二组数据

    private HobbiesListAdapter mFirstAdapter;

    private HobbiesListAdapter mSecondAdapter;

    private OnItemClickListener<HobbiesListAdapter.ViewHolder> mFirstServiceItemClickListener = new OnItemClickListener<HobbiesListAdapter.ViewHolder>() {
        @Override
        public void onItemClick(HobbiesListAdapter.ViewHolder viewHolder, int position) {
            // The position indexes mFirstHobbies directly, which matches because the adapter is
            // built on this same list.
            PersonalHobbiesBean.HobbyBean selectHobby = mFirstHobbies.get(position);
            if (selectHobby == null){
                return;
            }

            // 取反
            boolean selected = !selectHobby.isSelected();
            selectHobby.setSelected(selected);
            // For example, selecting a third item moves the count from 2 to 3, and
            // updateSureBtnStatus then enables the button.
            mSelectCount += (selected ? 1 : -1);
            mFirstAdapter.updateSelectedStatus(viewHolder, selected);
            updateSureBtnStatus();

            String iconId = selectHobby.getLike_icon_id();
            // The statistics index is 1-based for the first group: position 0 is reported as 1.
            int index = position + 1;
            countIconClick(iconId, index);
        }
    };

    private OnItemClickListener<HobbiesListAdapter.ViewHolder> mSecondServiceItemClickListener = new OnItemClickListener<HobbiesListAdapter.ViewHolder>() {
        @Override
        public void onItemClick(HobbiesListAdapter.ViewHolder viewHolder, int position) {
            PersonalHobbiesBean.HobbyBean selectHobby = mSecondHobbies.get(position);
            if (selectHobby == null){
                return;
            }

            // 取反
            boolean selected = !selectHobby.isSelected();
            selectHobby.setSelected(selected);
            mSelectCount += (!selected ? -1 : 1);
            mSecondAdapter.updateSelectedStatus(viewHolder, selected);
            updateSureBtnStatus();

            String iconId = selectHobby.getLike_icon_id();
            // Second-group indexes start at 9: position 0 is reported as 9.
            int index = position + 9;
            countIconClick(iconId, index);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_hobbies);
        initView();
        // The list is requested right after the views are set up; each group section is made
        // visible only when the response holds items for it.
        requestHobbies();
    }

    /*
    ############################################
                    初始化界面
    ############################################
     */

    private void initView() {
        ButterKnife.bind(this);
        setReloadInterface(this);
        setTabActionBarTitle("我的喜好");
        setTabActionBarRightTextBtn(jumpClick, "跳过", true);
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);

        // The button starts disabled because nothing is selected yet.
        sureBtn.setEnabled(false);
        sureBtn.setOnClickListener(this);
    }

    /*
    ############################################
                    获取喜好数据
    ############################################
     */

    private void requestHobbies() {
        HashMap<String, String> params = new HashMap<>();
        params.put("os", "1");
        sendRequest("https://api-mc.service.example/v1/like/list", params, REQUEST_PERSONAL_HOBBIES);
    }

    /**
     * 更新确认按钮的状态
     */
    public void updateSureBtnStatus() {
        // At least three selections are needed: with 2 the button is disabled and grey, and with 3
        // it is enabled and coloured.
        if (mSelectCount < 3){
            sureBtn.setEnabled(false);
            sureBtn.setBackgroundResource(R.drawable.bg_e4e4e4_corners49);
            sureBtn.setTextColor(ContextCompat.getColor(this, R.color.my_666666));
        } else {
            sureBtn.setEnabled(true);
            sureBtn.setBackgroundResource(R.drawable.bg_f1cf92_corners49);
            sureBtn.setTextColor(ContextCompat.getColor(this, R.color.my_222222));
        }
    }

    /*
    ############################################
                    提交到服务器
    ############################################
     */

    /**
     * 保存喜好
     */
    private void requestSaveHobbies() {
        List<String> ids = new ArrayList<>();
        // The first group is always scanned, and the second only while fewer ids were found than
        // mSelectCount. For example, with a count of 4 and 4 selected in the first group, the
        // second group is skipped.
        addId(ids, mFirstHobbies);
        //如果没达到可以再添加
        if (ids.size() < mSelectCount){
            addId(ids, mSecondHobbies);
        }

        Gson gson = new Gson();
        // The ids are sent as one form value holding a JSON array string, such as ["a","b"].
        String idsJson = gson.toJson(ids);

        HashMap<String, String> params = new HashMap<>();
        params.put("os","1");
        params.put("ids",idsJson);
        sendRequest("https://api-mc.service.example/v1/like/save", params, REQUEST_SAVE_HOBBIES);

    }

    private void addId(List<String> ids, List<PersonalHobbiesBean.HobbyBean> hobbies){
        // A null or empty group, such as a second group that never loaded, adds nothing.
        if (hobbies == null || hobbies.size() <= 0){
            return;
        }

        for (PersonalHobbiesBean.HobbyBean hobby : hobbies) {
            if (hobby == null){
                continue;
            }
            if (hobby.isSelected()){
                ids.add(hobby.getLike_icon_id());
            }
        }
    }

    private void sendRequest(String url, HashMap<String, String> params, int requestType) {
        // Each request shows the loading indicator; both callbacks hide it.
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(requestType, this, this));
    }

    /*
    ############################################
                    解析结果
    ############################################
     */

    private void handleSaveHobbies(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        // A rejected save shows the server's msg and keeps the screen and its selections.
        if (code != 0){
            String msg = StringUtils.getStringFromJson(result, "msg");
            UIUtil.showMessage(this, msg);
            return;
        }
        finish();
    }

    private void handlePersonalHobbies(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        // A non-zero code returns silently; onSuccess has already set the page state to NORMAL.
        if (code != 0) {
            return;
        }
        ArrayList<PersonalHobbiesBean> mPersonalBeen = StringUtils.getArrayFromJson(result, "data", PersonalHobbiesBean.class);
        if (mPersonalBeen == null || mPersonalBeen.size() <= 0){
            return;
        }

        // Only the first two entries of "data" are used, and any further groups are ignored.
        PersonalHobbiesBean firstBean = mPersonalBeen.get(0);
        if (firstBean == null){
            return;
        }
        mFirstHobbies = firstBean.getList();
        // If the first group has no items, the method returns before looking at the second group.
        if (mFirstHobbies == null || mFirstHobbies.size() <= 0) {
            return;
        }

        firstServiceLL.setVisibility(View.VISIBLE);
        firstServiceRV.setVisibility(View.VISIBLE);
        String firstTitle = firstBean.getTitle();
        firstServiceTV.setText(firstTitle);

        mFirstAdapter = new HobbiesListAdapter(this, mFirstHobbies);
        firstServiceRV.setAdapter(mFirstAdapter);
        mFirstAdapter.setOnItemClickListener(mFirstServiceItemClickListener);

        // 第二组
        if (mPersonalBeen.size() <= 1){
            return;
        }
        PersonalHobbiesBean secondBean = mPersonalBeen.get(1);
        if (secondBean == null){
            return;
        }
        mSecondHobbies = secondBean.getList();
        if (mSecondHobbies == null || mSecondHobbies.size() <= 0) {
            return;
        }

        secondServiceLL.setVisibility(View.VISIBLE);
        secondServiceRV.setVisibility(View.VISIBLE);
        String secondTitle = secondBean.getTitle();
        secondServiceTV.setText(secondTitle);

        mSecondAdapter = new HobbiesListAdapter(this, mSecondHobbies);
        secondServiceRV.setAdapter(mSecondAdapter);
        mSecondAdapter.setOnItemClickListener(mSecondServiceItemClickListener);

    }

    /*
    ############################################
                    点击事件统计
    ############################################
     */

    private void countIconClick(String iconId, int index) {
        String key = "iconId";
        String value = iconId;

        // The index is formatted by MathUtil.formatNumber and appended to the fixed prefix to form
        // the statistics item code.
        String format = MathUtil.formatNumber(index);
        String itemCode = "ETC_GRXH_ICON_" + format;
        CountClickManager.getInstance().countIconClick(this, itemCode, key, value);
    }


      /*
    ############################################
                触发点击
    ############################################
     */

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Only sureBtn is registered with this listener, so other ids never reach here.
        if (viewId == R.id.sure_btn) {
            // 提交结果
            requestSaveHobbies();
        }
    }

    /*
    ############################################
                请求回调接口
    ############################################
     */

    @Override
    public void onSuccess(String result, CallbackMessage callbackMessage) {
        hideLoading();
        // The page is set to NORMAL for any successful HTTP response, before the handlers check
        // the code.
        changePageState(PageState.NORMAL);
        int type = callbackMessage.type;
        switch (type) {
            case REQUEST_SAVE_HOBBIES: // 保存喜好
                handleSaveHobbies(result);
                break;
            case REQUEST_PERSONAL_HOBBIES: // 获取个人喜欢
                handlePersonalHobbies(result);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        hideLoading();
        // Only a failed list load changes the page state; a failed save just hides the loading
        // indicator.
        int type = callbackMessage.type;
        switch (type) {
            case REQUEST_PERSONAL_HOBBIES:
                // 获取不到服务项，直接显示异常页面
                changePageState(PageState.ERROR);
                break;
        }
    }

    @Override
    public void reloadClickListener() {
        // Repeats the list request, and the handler then replaces the lists and adapters with the
        // new data.
        requestHobbies();
    }
     /*
    ############################################
                页面事件监听
    ############################################
     */

    //监听返回事件
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    //跳过click事件
    private View.OnClickListener jumpClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Skipping closes the screen without saving, the same as the back button.
            finish();
        }
    };
}
