/*
 * Lists one category of dash-cam files as a three-column grid grouped under date headers. Using
 * the TfBean and index from its arguments, it requests the listing URL through OKHttpUtil.
 * onSuccess passes the text to handleData, which keeps the matching lines, sorts them in
 * descending order and parses each file name into a date header plus an AlbumBean. Both go into
 * mDataList, which the adapter shares. Loading is gated by the same three flags as the parent,
 * while pull-to-refresh and the error page's reload request directly. Tapping a file opens
 * WjVideoPlayActivity for a result; a delete result removes that entry and any date header left
 * empty.
 */
package com.belrero.carclub.aldaria.fragement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.belrero.carclub.DVR.bean.AlbumBaseBean;
import com.belrero.carclub.DVR.bean.AlbumDataBean;
import com.belrero.carclub.DVR.bean.AlbumTitleBean;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.PageState;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.aldaria.activity.WjVideoPlayActivity;
import com.belrero.carclub.aldaria.adapter.WjAlbumListAdapter;
import com.belrero.carclub.aldaria.bean.TfBean;
import com.aldaria.direcllinksdk.commond.CmdType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class WjAlbumListFragment extends BaseFragment implements
        OKHttpUtil.CustomRequestCallback, ReloadInterface, XRecyclerView.LoadingListener, WjAlbumListAdapter.OnItemClickListener {

    private FragmentActivity mActivity;
    private View view;
    private Unbinder unbinder;
    @BindView(R.id.recycler_view)
    XRecyclerView mXRecyclerView;
    private WjAlbumListAdapter mAdapter;

    @BindView(R.id.nodata_interface_id)
    LinearLayout nodata_interface_id;
    @BindView(R.id.no_data_interface_description)
    TextView no_data_interface_description;
    @BindView(R.id.no_data_interface_image)
    ImageView no_data_interface_image;

    /**
     * Value 4 marks the picture tab, which changes the media type, the thumbnail URL and the
     * AlbumBean type.
     */
    private int wjAlbumType = 0;//当前子项位置
    private TfBean tfBean;
    /**
     * Set to false only by onSuccess. A failed request therefore leaves it true, and the next
     * visible hint retries.
     */
    private boolean isFirstLoad = true;//是否已经初次加载
    private boolean isPrepared;//是否已经准备好
    private boolean isVisible;//是否可见

    /**
     * The adapter holds this same list, so every change here is followed by notifyDataSetChanged.
     */
    private List<AlbumBaseBean> mDataList = new ArrayList<>();
    private int pageTotal; // 总页数
    private int page = 1;

    public final static int MEDIA_TYPE_IMAGE = 1;
    public final static int MEDIA_TYPE_VIDEO = 2;
    /**
     * Index into mDataList of the last opened file; onActivityResult removes it.
     */
    private int clickPosition;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Fragment中的View未被初始化
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_cloud_album_list, container, false);
        } else {
            // The view is reused after the fragment view is destroyed. It must leave its old
            // parent, or adding it to the new container throws.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // Runs on each view creation, rebinding the views and creating a new adapter over the same
        // mDataList.
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;//标志Fragment已经初始化完成了
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//标志Fragment可见
            isVisible = true;
            initData();
        } else {//标志Fragment不可见
            isVisible = false;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (isPrepared && isVisible && isFirstLoad) {
            requestData(true);
        }
    }

    private void requestData(boolean isFirst) {
        // Without a TfBean no URL can be built, so nothing is requested.
        if (tfBean==null){
            return;
        }
        sendRequest("http://"+ CmdType.ONE_IP+tfBean.getTfFileUrl(),
                null, isFirst, 1009);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 初始化
     */
    private void initView() {
        unbinder = ButterKnife.bind(this, view);
        setReloadInterface(this);

        if (getArguments() != null) {
            wjAlbumType = getArguments().getInt("wjAlbumType");
            if (getArguments().getSerializable("wjTfBean") != null) {
                tfBean = (TfBean) getArguments().getSerializable("wjTfBean");
            }
        }

        initRecyclerView();
        initNoDataView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        mXRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new WjAlbumListAdapter(mActivity, mDataList, wjAlbumType);
        mXRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        //设置上下拉监听
        mXRecyclerView.setPullRefreshEnabled(true);
        // onLoadMore does nothing, so only pull-to-refresh and reload issue new requests.
        mXRecyclerView.setLoadingMoreEnabled(false);
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.setNoMore(true);
        setFooterView(); // 设置上下拉界面样式
    }

    private void initNoDataView() {
        nodata_interface_id.setVisibility(View.GONE);
        no_data_interface_description.setText("暂无数据");
        no_data_interface_image.setBackgroundResource(R.drawable.no_data_interface_cloud_album_icon);
    }

    private void setFooterView(){
        TextView footView = new TextView(mActivity);
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footView.setGravity(Gravity.CENTER_HORIZONTAL);
        footView.setText("加载中...");
        //设置字体颜色
        footView.setTextColor(ContextCompat.getColor(mActivity,R.color.my_999999));
        footView.setTextSize(14);
        footView.setVisibility(View.GONE);
        // The footer starts hidden, and only onSetNoMore changes its text.
        mXRecyclerView.setFootView(footView, new CustomFooterViewCallBack() {
            @Override
            public void onLoadingMore(View yourFooterView) {
            }

            @Override
            public void onLoadMoreComplete(View yourFooterView) {
            }

            @Override
            public void onSetNoMore(View yourFooterView, boolean noMore) {
                if(yourFooterView instanceof TextView){
                    ((TextView)yourFooterView).setText("暂时没有更多了");
                }
            }
        });
    }

    private void sendRequest(String url, HashMap<String, String> params, boolean isNeedLogin, int cmd) {
        // Each response path hides this again, in both onSuccess and onFailure.
        showLoading();
        OKHttpUtil.sendRequestDVR2(url, params, new CallbackMessage(cmd, mActivity, WjAlbumListFragment.this, isNeedLogin));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WjVideoPlayActivity.REQUEST_CODE_DELETE && resultCode == WjVideoPlayActivity.RESULT_CODE_DELETE) {
            // handleData always adds a date header before the first file, so index 0 is never a
            // file. The bound excludes that case and stale positions.
            if (clickPosition > 0 && clickPosition < mDataList.size()) {
                mDataList.remove(mDataList.get(clickPosition));
                // 该日期下已无文件时，一并移除日期标题
                if (mDataList.get(clickPosition - 1) instanceof AlbumTitleBean) {
                    // Example: in [T1, A, T2, B], removing A at 1 leaves [T1, T2, B]. Index 0 is a
                    // header and index 1 is T2, so T1 is removed. In [T1, A, B], index 1 is B
                    // afterwards, so T1 stays.
                    if (clickPosition == mDataList.size() || (clickPosition < mDataList.size()
                            && mDataList.get(clickPosition) instanceof AlbumTitleBean)) {
                        mDataList.remove(mDataList.get(clickPosition - 1));
                    }
                }

                mAdapter.notifyDataSetChanged();
                // The list becomes empty only when the last file and its header are both gone.
                if (mDataList.size() <= 0) {
                    showNoDataLayout(true);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        requestData(true);
    }

    @Override
    public void onLoadMore() {

    }


    private void handleData(String demoJson, boolean isRefresh) {
        try {
            // An empty body shows the no-data view without clearing mDataList.
            if (demoJson == null || demoJson.length() == 0) {
                showNoDataLayout(true);
                return;
            }
            if (isRefresh){
                mDataList.clear();
            }

            // The reverse sort compares whole lines. When the markup before the names is the same,
            // names of the form YYYY-MM-DD_hh-mm-ss come out newest first, so headers appear in
            // descending date order.
            String[] fileList = demoJson.split("\n");
            boolean isPictureType = false;
            if (wjAlbumType==4){
                isPictureType = true;
            }
            Arrays.sort(fileList, Collections.<String>reverseOrder());
            for(int i=0;i<fileList.length;i++){
                // A line needs both "file" and the tab's extension; for example, a ts tab drops
                // jpg lines.
                if (!fileList[i].contains("file")||!fileList[i].contains(tfBean.getTfContent())){
                    continue;
                }
                // Takes the text between the first '>' and the next '<'. Names are expected as
                // YYYY-MM-DD_hh-mm-ss plus extension. A line without '>' throws. The catch then
                // ends parsing for all remaining lines.
                String fileName = fileList[i].split(">")[1].split("<")[0];
                String media_url =  "http://"+CmdType.ONE_IP+tfBean.getTfFilePath()+fileName;
                // Trace for "YYYY-MM-DD_hh-mm-ss.ts": nameParts is ["YYYY-MM-DD", "hh-mm-ss.ts"],
                // day has three parts, and time is ["hh", "mm", "ss.ts"]. The seconds piece keeps
                // the extension, giving timeStr "hh:mm:ss.ts".
                String[] nameParts = fileName.split("_");
                String dayTemp = nameParts[0];
                String[] day = dayTemp.split("-");
                // Skips names without an underscore or with fewer than three dash-separated date
                // parts.
                if (day.length < 3 || nameParts.length < 2) {
                    continue;
                }
                String[] time = nameParts[1].split("-");
                if(time==null||time.length!=3){
                    continue;
                }
                String title = day[0]+"年"+day[1]+"月"+day[2]+"日";
                AlbumTitleBean mAlbumTitleBean = new AlbumTitleBean(title);
                mAlbumTitleBean.setItemType(1);
                // contains relies on AlbumTitleBean.equals. A repeated date is skipped only if
                // that equality compares titles.
                if (!mDataList.contains(mAlbumTitleBean)) {
                    mDataList.add(mAlbumTitleBean);
                }

                String mThumbUrl = "";
                // Pictures use the file itself as thumbnail. Type 2 uses the videothumb folder,
                // and other videos use /.thumb/, each with ".jpg" appended to the full file name.
                if (isPictureType){
                    mThumbUrl = "http://" + CmdType.ONE_IP+tfBean.getTfFilePath()+fileName;
                }else{
                    if (tfBean.getType()==2){
                        mThumbUrl = "http://" + CmdType.ONE_IP+"/.thumb/videothumb/"+fileName+".jpg";
                    }else{
                        mThumbUrl = "http://" + CmdType.ONE_IP+"/.thumb/"+fileName+".jpg";
                    }
                }

                String timeStr = time[0]+":"+time[1]+":"+time[2];
                String recvTime = dayTemp + " " + timeStr;

                AlbumDataBean.AlbumBean mAlbumBean = new AlbumDataBean.AlbumBean(media_url, recvTime,
                        timeStr, mThumbUrl, mThumbUrl,
                        isPictureType ? 0 : 2);
                mDataList.add(mAlbumBean);
            }
            if (mDataList != null && mDataList.size() > 0) {
                showNoDataLayout(false);
                mAdapter.notifyDataSetChanged();
            } else {
                showNoDataLayout(true);
            }
        } catch (Exception e) {
            // The toast shows the exception message. Entries added before the failure stay in
            // mDataList and the adapter is refreshed.
            mAdapter.notifyDataSetChanged();
            MyToast.show(getActivity(), "数据解析异常：" + e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * 显示或隐藏无数据页面
     *
     * @param flag 表示是否显示无数据页面
     */
    private void showNoDataLayout(boolean flag) {
        // Exactly one of the no-data view and the list is visible at a time.
        nodata_interface_id.setVisibility(flag ? View.VISIBLE : View.GONE);
        mXRecyclerView.setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    @Override
    public void itemClickListener(int position) {
        // Positions index mDataList directly, so adapter positions must equal list indices.
        AlbumBaseBean albumBaseBean = mDataList.get(position);
        if (albumBaseBean == null) {
            return;
        }
        int mType = albumBaseBean.getItemType();
        // Date headers get item type 1 in handleData, so tapping them does nothing.
        if (mType == 2) {
            AlbumDataBean.AlbumBean mAlbum = (AlbumDataBean.AlbumBean) albumBaseBean;
            if (mAlbum == null) {
                return;
            }

            clickPosition = position;
            int mediaType = MEDIA_TYPE_VIDEO;
            if (wjAlbumType==4){
                mediaType = MEDIA_TYPE_IMAGE;
            }
            Intent mIntent = new Intent(getActivity(), WjVideoPlayActivity.class);
            mIntent.putExtra("url", mAlbum.getMedia_url());
            mIntent.putExtra("source", WjVideoPlayActivity.SOURCE_MEMORY_CARD_ALBUM);
            mIntent.putExtra("mediaType", mediaType);
            mIntent.putExtra("title", mAlbum.getRecv_time());
            mIntent.putExtra("fileDir", tfBean.getTfFilePath());
            // The request code is matched in onActivityResult together with RESULT_CODE_DELETE.
            startActivityForResult(mIntent, WjVideoPlayActivity.REQUEST_CODE_DELETE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides a spinner from a request still in flight when the fragment pauses.
        hideLoading();
    }

    @Override
    public void onSuccess(String json, CallbackMessage msd) {
        hideLoading();
        changePageState(PageState.NORMAL);
        isFirstLoad = false;
        // Ends the pull-to-refresh state before the list is rebuilt.
        mXRecyclerView.reset();
        // isRefresh from the CallbackMessage decides whether handleData clears mDataList first.
        handleData(json, msd.isRefresh);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage msg) {
        hideLoading();
        mXRecyclerView.reset();
        // The error page's reload calls reloadClickListener, registered in initView, which
        // requests again.
        changePageState(PageState.ERROR);
    }

    @Override
    public void reloadClickListener() {
        requestData(true);
    }
}
