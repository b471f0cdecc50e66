/*
 * Shows a list fetched through CloudUtil.queryFavoriteList, with an action-bar check box that
 * switches between a normal mode and a selection mode. onCreate initialises the SDK, binds views
 * through ButterKnife, sets the starting UI state and starts the query. The xUtils callback then
 * parses the JSON reply and installs a MyVideoListAdapter. That adapter is the only state shared
 * with onDestroy, which stops its media player if a list was ever loaded.
 */
package com.belrero.carclub.tachograph.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.tachograph.adapter.MyVideoListAdapter;
import com.belrero.carclub.tachograph.bean.VideoListItemBean;
import com.belrero.carclub.tachograph.utils.FileUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.library.CarDeviceSdk;
import com.belrero.library.cloud.CloudUtil;
import com.belrero.library.cloud.XCallBack;

import java.util.List;

import org.xutils.common.Callback;

public class MyVideoListActivity extends Activity implements View.OnClickListener{

    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_leftimage)
    ImageView tab_actiobar_leftimage;
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;
    @BindView(R.id.tab_actiobar_right_text)
    CheckBox tab_actiobar_right_text;
    @BindView(R.id.myvideo_list_freshlistview)
    ListView freshlistview;
    @BindView(R.id.myvideo_list_checked_function)
    RelativeLayout myvideo_list_checked_function;
    @BindView(R.id.myvideo_list_checked_download)
    TextView myvideo_list_checked_download;
    @BindView(R.id.myvideo_list_checked_delete)
    TextView myvideo_list_checked_delete;
    @BindView(R.id.myvideo_list_checked_all)
    CheckBox myvideo_list_checked_all;
    @BindView(R.id.myvideo_list_total)
    TextView myvideo_list_total;
    @BindView(R.id.myvideo_list_sort_tb)
    ToggleButton myvideo_list_sort_tb;
    @BindView(R.id.nodata_interface_image)
    ImageView nodata_interface_image;
    @BindView(R.id.nodata_interface_description)
    TextView nodata_interface_description;
    @BindView(R.id.nodata_interface)
    LinearLayout nodata_interface_id;
    private int mpID;
    /**
     * Stays null until a successful, non-empty reply arrives; onDestroy checks it before
     * cancelling playback.
     */
    private MyVideoListAdapter videoListAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cloud query below runs on xUtils, which the album sets up; the H5 page may open this
        // screen first.
        CarDeviceSdk.init(getApplication(), false);
        setContentView(R.layout.activity_my_video_list);
        initView();
        initListener();
    }

    private void initView(){
        // Binding must run after setContentView, because ButterKnife looks the views up in the
        // window's decor view; every field read below depends on it.
        ButterKnife.bind(this);
        actiobarTitle.setText("音频分类标题");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        tab_actiobar_right_text.setVisibility(View.VISIBLE);

        // Starting unchecked means the changeView call below puts the screen in normal mode: the
        // selection bar and select-all box are hidden, and the back button and total are shown.
        tab_actiobar_right_text.setChecked(false);

        changeView();

        // Set to unchecked here, then flipped to checked by changeSortData in initData.
        myvideo_list_sort_tb.setChecked(false);

        nodata_interface_id.setVisibility(View.GONE);
        nodata_interface_image.setBackgroundResource(R.drawable.bj_img_album);
        nodata_interface_description.setText("没有内容！");

        initData();
    }

    private void initData(){
        changeSortData();
        getDataLists();

    }

    private void getDataLists(){
        // Sends the query with a fixed first argument of 1 and the app's version name. onError and
        // onCancelled only log, so after a failure the list view has no adapter.
        CloudUtil.queryFavoriteList(1,"YOUR_APP_KEY",
                FileUtils.getVersionName(this),new XCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Log.d(getClass().getName(),result);
                        handleListDataResult(result);

                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        Log.d(getClass().getName(),ex.toString());
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        super.onCancelled(cex);
                        Log.d(getClass().getName(),cex.toString());
                    }
                });
    }

    /**
     * The reply must carry an integer "code" of 0 and a "data" array. Any other code, or a null or
     * empty list, returns without touching the view, so the no-data layout stays hidden.
     */
    private void handleListDataResult(String result){
        int code = StringUtils.getIntFromJson(result,"code");
        if(code != 0){
            return;
        }
        List<VideoListItemBean> info = StringUtils.getArrayFromJson(result,"data",VideoListItemBean.class);
        if(info != null && info.size() > 0){
            // Each successful, non-empty reply creates a new adapter, which replaces any earlier
            // one on the list.
            videoListAdapter = new MyVideoListAdapter(this,info);
            freshlistview.setAdapter(videoListAdapter);
        }
    }

    private void initListener(){
        tab_actiobar_right_text.setOnClickListener(this);
        myvideo_list_checked_all.setOnClickListener(this);
        myvideo_list_sort_tb.setOnClickListener(this);
        myvideo_list_checked_download.setOnClickListener(this);
        myvideo_list_checked_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.tab_actiobar_right_text:
                // The check box has already toggled itself on click, so changeView just reads its
                // new state.
                changeView();
                break;
            case R.id.myvideo_list_sort_tb:
                // The toggle has flipped itself, so it is not flipped again here.
                break;
        }
    }

    /**
     * Inverts the toggle, so unchecked becomes checked and checked becomes unchecked. setChecked
     * does not fire the OnClickListener, so onClick is not re-entered.
     */
    private void changeSortData(){
        if(myvideo_list_sort_tb.isChecked()){
            myvideo_list_sort_tb.setChecked(false);
        }else{
            myvideo_list_sort_tb.setChecked(true);
        }
    }

    private void changeView(){


        // Checked means selection mode: the function bar and select-all box show, and the back
        // button and total hide. Unchecked reverses each of these four.
        if(tab_actiobar_right_text.isChecked()){
            tab_actiobar_right_text.setText("取消");
            myvideo_list_checked_function.setVisibility(View.VISIBLE);
            tabActionLeft.setVisibility(View.GONE);
            myvideo_list_checked_all.setVisibility(View.VISIBLE);
            myvideo_list_total.setVisibility(View.GONE);
        }else{
            tab_actiobar_right_text.setText("选择");
            myvideo_list_checked_function.setVisibility(View.GONE);
            tabActionLeft.setVisibility(View.VISIBLE);
            myvideo_list_checked_all.setVisibility(View.GONE);
            myvideo_list_total.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finishes the activity. The back area uses this listener, which is why onClick has no case
     * for it.
     */
    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(videoListAdapter != null){
            videoListAdapter.cancelMediaPlayer();
        }
    }
}
