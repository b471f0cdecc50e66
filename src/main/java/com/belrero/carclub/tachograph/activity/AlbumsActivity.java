/*
 * Shows the dashcam album as three swipeable tabs: device, local and cloud. onCreate first
 * requires a login token and a bound device, and otherwise sends the user to login or a
 * device-picker web page and finishes. changeFragmentPage keeps the tab indicators, the pager
 * page, the select-all control and currFragmentPos in step, and both tab taps and swipes go
 * through it. The select-all control and the broadcast receiver act on whichever fragment
 * currFragmentPos names. A broadcast receiver forwards preview deletions to the current tab and
 * refreshes the local tab after a download.
 */
package com.belrero.carclub.tachograph.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.tachograph.adapter.LoginFragmentAdapter;
import com.belrero.carclub.tachograph.bean.UserParams;
import com.belrero.carclub.tachograph.fragment.AlbumCloudFragmentAbstract;
import com.belrero.carclub.tachograph.fragment.AlbumDeviceFragmentAbstract;
import com.belrero.carclub.tachograph.fragment.AlbumLocalFragmentAbstract;
import com.belrero.carclub.tachograph.utils.FileUtils;
import com.belrero.carclub.tachograph.utils.NotificationUtil;
import com.belrero.carclub.tachograph.utils.UIUtil;
import com.belrero.library.CarDeviceSdk;

import java.util.ArrayList;
import java.util.List;

public class AlbumsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;
    @BindView(R.id.textViewDevice)
    TextView textViewDevice;
    @BindView(R.id.textViewDevice_view)
    View textViewDevice_view;
    @BindView(R.id.textViewLocal)
    TextView textViewLocal;
    @BindView(R.id.textViewLocal_view)
    View textViewLocal_view;
    @BindView(R.id.textViewCloud)
    TextView textViewCloud;
    @BindView(R.id.textViewCloud_view)
    View textViewCloud_view;
    @BindView(R.id.activity_album_viewpager)
    ViewPager activity_album_viewpager;
    @BindView(R.id.chk_all)
    CheckedTextView chk_all;

    /**
     * Kept in fields so that selectAll, changeFragmentPage and the receiver can call the tab
     * fragments directly.
     */
    private AlbumCloudFragmentAbstract albumCloudFragment;
    private AlbumLocalFragmentAbstract albumLocalFragment;
    private AlbumDeviceFragmentAbstract albumDeviceFragment;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private LoginFragmentAdapter mFragmentAdapter;
    /**
     * Index of the shown tab: 0 is device, 1 is local and 2 is cloud. It is read by selectAll and
     * by the receiver.
     */
    public int currFragmentPos = 0;
    public int isShare = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter localIntentFilter = new IntentFilter("preview.item.del");
        localIntentFilter.addAction("download.file.success");
        // Registered before the login and device checks, so the unregisterReceiver call in
        // onDestroy still has a registered receiver when onCreate finishes early.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        ContextCompat.registerReceiver(this, mReceiver, localIntentFilter, null, null,
                ContextCompat.RECEIVER_NOT_EXPORTED);
        // Without a token the activity hands off to login and finishes before setContentView, so
        // no views are bound on this path.
        if(TextUtils.isEmpty(LoginManager.token)) {
            LoginManager.getInstance().toLogin(this);
            sendBroadcast(new Intent("webview.refresh"));
            finish();
            return;
        }
        // With no bound dashcam id, it opens the device page in a web view instead and finishes.
        if(TextUtils.isEmpty(UserParams.getTochgraphDevId(this))){
            Intent intent = new Intent(this,WebViewActivity.class);
            intent.putExtra("url",UserParams.getTochgraphDevUrl(this));
            intent.putExtra("title","选择已绑定的设备");
            startActivity(intent);
            finish();
            return;
        }
        // The SDK and utility setup runs before the layout is inflated and the fragments are
        // created.
        initTachograph();
        setContentView(R.layout.activity_album_main_pager);
        initViews();
        initListener();
    }

    public void initTachograph() {
        CarDeviceSdk.init(getApplication(), false);
        FileUtils.init(getApplicationContext());
        UIUtil.init(this);
    }

    private void initViews() {
        ButterKnife.bind(this);
        isShowTabActionBar(false);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        albumDeviceFragment = new AlbumDeviceFragmentAbstract();
        albumLocalFragment = new AlbumLocalFragmentAbstract();
        albumCloudFragment = new AlbumCloudFragmentAbstract();
        // Pages are added in the order device, local, cloud, which is the order of indices 0, 1
        // and 2 that every switch in this class assumes.
        fragmentList.add(albumDeviceFragment);
        fragmentList.add(albumLocalFragment);
        fragmentList.add(albumCloudFragment);
        mFragmentAdapter = new LoginFragmentAdapter(getSupportFragmentManager(),
                fragmentList);
        activity_album_viewpager.setAdapter(mFragmentAdapter);
        int position = getIntent().getIntExtra("tabIndex", 0);
        isShare = getIntent().getIntExtra("isShare", 0);
        // Runs before the page-change listener is attached, so this first setCurrentItem does not
        // call back into changeFragmentPage.
        changeFragmentPage(position);
        activity_album_viewpager.setOnPageChangeListener(pageChangeListener);
        // A limit of 3 covers both neighbours of any page, so none of the three fragments is torn
        // down while switching tabs.
        activity_album_viewpager.setOffscreenPageLimit(3);
    }

    private void initListener() {
        textViewDevice.setOnClickListener(this);
        textViewLocal.setOnClickListener(this);
        textViewCloud.setOnClickListener(this);
        chk_all.setOnClickListener(this);

    }

    /**
     * Positions other than 0, 1 or 2 change no views but are still stored in currFragmentPos.
     * After the listener is attached, setCurrentItem can trigger onPageSelected, which calls this
     * method again with the same position.
     */
    private void changeFragmentPage(int pos) {
        if (pos == 0) {
            textViewDevice_view.setVisibility(View.VISIBLE);
            textViewLocal_view.setVisibility(View.INVISIBLE);
            textViewCloud_view.setVisibility(View.INVISIBLE);
            activity_album_viewpager.setCurrentItem(0);
            // The select-all control is shown only when that tab's adapter exists and is in edit
            // mode; otherwise it is hidden.
            if(albumDeviceFragment.albumsAdapter!=null){
                showCheckbox(albumDeviceFragment.albumsAdapter.isEditMode ? View.VISIBLE : View.GONE);
            }else{
                showCheckbox(View.GONE);
            }
        } else if (pos == 1) {
            textViewDevice_view.setVisibility(View.INVISIBLE);
            textViewLocal_view.setVisibility(View.VISIBLE);
            textViewCloud_view.setVisibility(View.INVISIBLE);
            activity_album_viewpager.setCurrentItem(1);
            if(albumLocalFragment.albumsAdapter!=null){
                showCheckbox(albumLocalFragment.albumsAdapter.isEditMode ? View.VISIBLE : View.GONE);
            }else{
                showCheckbox(View.GONE);
            }
        } else if (pos == 2) {
            textViewDevice_view.setVisibility(View.INVISIBLE);
            textViewLocal_view.setVisibility(View.INVISIBLE);
            textViewCloud_view.setVisibility(View.VISIBLE);
            activity_album_viewpager.setCurrentItem(2);
            if(albumCloudFragment.albumsAdapter!=null){
                showCheckbox(albumCloudFragment.albumsAdapter.isEditMode ? View.VISIBLE : View.GONE);
            }else{
                showCheckbox(View.GONE);
            }
        }
        currFragmentPos = pos;
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int arg0) {
            switch (arg0) {
                case 0:
                    changeFragmentPage(0);
                    break;
                case 1:
                    changeFragmentPage(1);
                    break;
                case 2:
                    changeFragmentPage(2);
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textViewDevice: {
                changeFragmentPage(0);
            }
            break;
            case R.id.textViewLocal: {
                changeFragmentPage(1);
            }
            break;
            case R.id.textViewCloud: {
                changeFragmentPage(2);
            }
            break;
            case R.id.chk_all: {
                selectAll();
            }
            break;
        }
    }

    public void showCheckbox(int visiable) {
        // The label is reset to "全选" every time, so switching tabs always starts the control in
        // its select-all state.
        chk_all.setText("全选");
        chk_all.setVisibility(visiable);
    }

    public void selectAll() {
        switch (currFragmentPos) {
            case 0:
                // changeCheckboxText flips the label before the fragment is called, and its result
                // tells the fragment whether to select or clear.
                albumDeviceFragment.selectAll(changeCheckboxText(chk_all));
                break;
            case 1:
                albumLocalFragment.selectAll(changeCheckboxText(chk_all));
                break;
            case 2:
                albumCloudFragment.selectAll(changeCheckboxText(chk_all));
                break;
        }
    }

    /**
     * Returns true only when the control is visible and reads "全选", and then flips it to "取消". For
     * example, the first tap gives true (select all) and the next gives false (clear); a hidden
     * control returns false and keeps its text.
     */
    public boolean changeCheckboxText(CheckedTextView mCheckedTextView) {
        boolean flag = false;
        if (mCheckedTextView.getVisibility() == View.VISIBLE) {
            if ("全选".equals(mCheckedTextView.getText().toString())) {
                flag = true;
                mCheckedTextView.setText("取消");
            } else {
                mCheckedTextView.setText("全选");
            }
        }
        return flag;
    }


    @Override
    protected void onDestroy() {
        unregisterReceiver(mReceiver);
        // Cancels any notification shown through NotificationUtil when the album screen is
        // destroyed.
        NotificationUtil.getInstance(this).cancelNofity();
        super.onDestroy();
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("preview.item.del".equalsIgnoreCase(intent.getAction())) {
                // The deletion is sent to whichever tab is shown now, not checked against the tab
                // the preview came from.
                switch (currFragmentPos) {
                    case 0:
                        String fileName = intent.getStringExtra("fileName");
                        albumDeviceFragment.previewDelete(fileName);
                        break;
                    case 1:
                        String fileName2 = intent.getStringExtra("fileName");
                        albumLocalFragment.previewDelete(fileName2);
                        break;
                    case 2:
                        // Cloud items are identified by an int id, with 0 when the extra is
                        // missing; the device and local tabs use a file name instead.
                        int id = intent.getIntExtra("id",0);
                        albumCloudFragment.previewDelete(id);
                        break;
                }
            }else if("download.file.success".equalsIgnoreCase(intent.getAction())){
                // A finished download refreshes the local tab's list, whichever tab is shown.
                if(albumLocalFragment!=null){
                    albumLocalFragment.getLocalData(true);
                }
            }
        }

    };
}
