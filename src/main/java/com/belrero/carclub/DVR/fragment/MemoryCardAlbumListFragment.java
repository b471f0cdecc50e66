/*
 * Shows one tab of the memory-card album as a three-column grid with pull-to-refresh and
 * load-more. The "memoryCardAlbumType" argument picks the request: "photo" sends cmd 1008, and any
 * other value sends cmd 1009 with that value as "emergency". Both handlers read Function.Status,
 * take the total page count from Function.Page, and turn every entry of Function.List.Name into a
 * date title bean followed by an item bean. These beans go into mDataList, which the grid adapter
 * shows. The shared page counter is advanced by requests and rolled back by failed load-more
 * calls. Tapping an item opens VideoPlayActivity, and a delete result sent back from it removes
 * that item and any emptied date title.
 */
package com.belrero.carclub.DVR.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.belrero.carclub.DVR.adapter.MemoryCardAlbumListAdapter;
import com.belrero.carclub.DVR.bean.AlbumBaseBean;
import com.belrero.carclub.DVR.bean.AlbumDataBean;
import com.belrero.carclub.DVR.bean.AlbumTitleBean;
import com.belrero.carclub.DVR.bean.MemoryAlbumDataBean;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.PageState;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.vlc.VideoPlayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MemoryCardAlbumListFragment extends BaseFragment implements OKHttpUtil.CustomRequestCallback,
        ReloadInterface, XRecyclerView.LoadingListener,MemoryCardAlbumListAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view)
    XRecyclerView mXRecyclerView;

    @BindView(R.id.nodata_interface_id)
    LinearLayout nodata_interface_id;
    @BindView(R.id.no_data_interface_description)
    TextView no_data_interface_description;
    @BindView(R.id.no_data_interface_image)
    ImageView no_data_interface_image;

    private View view;
    private FragmentActivity mActivity;
    private Unbinder unbinder;

    private boolean isPrepared;
    private boolean isVisible;
    /**
     * Cleared by any successful response, even one that parses to no items, so later visibility
     * hints stop requesting.
     */
    private boolean isFirstLoad = true;


    private String memoryCardAlbumType;

    /**
     * Parsed from the Page field; until the first response it is 0, so load-more reports no more.
     */
    private int pageTotal;

    private MemoryCardAlbumListAdapter mAdapter;
    /**
     * The list handed to the adapter; the handlers and the delete path edit it and then call
     * notifyDataSetChanged.
     */
    private List<AlbumBaseBean> mDataList=new ArrayList<>();
    /**
     * One-based page number: reset to 1 on refresh, incremented before each load-more request.
     */
    private int page = 1;



    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept in a field, so a recreated page reuses it and the grid rebuilt
        // over the unchanged mDataList keeps its items.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_cloud_album_list, container, false);
        } else {
            // 缓存的rootView需要判断是否已经被加过parent，
            // 如果有parent需要从parent删除
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // Runs on every call, rebinding the views and creating a new adapter over the same data
        // list.
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        // Covers the case where the visibility hint came first; initData still requires all three
        // flags.
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity= (FragmentActivity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            isVisible = true;
            initData();
        } else {
            isVisible = false;
        }
    }

    private void initData(){
        if(isPrepared && isVisible && isFirstLoad){
            requestData(true);
        }
    }

    private void requestData(boolean isRefresh){
        // The type defaults to "photo" only when arguments exist, so without arguments the type is
        // null and cmd 1009 is used.
        if ("photo".equals(memoryCardAlbumType)) {
            requestDataCmd1008(isRefresh);
        }else{
            requestDataCmd1009(isRefresh);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initView() {
        unbinder = ButterKnife.bind(this, view);
        setReloadInterface(this);
        if (getArguments() != null) {
            // "photo" is used when the key is missing from a non-null bundle.
            memoryCardAlbumType = getArguments().getString("memoryCardAlbumType","photo");
            getArguments().getBundle("allBundleData");
        }
        initRecyclerView();
        initNoDataView();
    }

    private void initRecyclerView() {
        // Three columns; date titles and items share this grid, and the adapter decides how each
        // row is laid out.
        GridLayoutManager manager=new GridLayoutManager(mActivity,3);
        mXRecyclerView.setLayoutManager(manager);

        mAdapter=new MemoryCardAlbumListAdapter(mActivity,mDataList,memoryCardAlbumType);
        mXRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.setLoadingMoreEnabled(true);
        // This fragment gets the onRefresh and onLoadMore callbacks from the grid's pull and
        // scroll gestures.
        mXRecyclerView.setLoadingListener(this);
        setFooterView();
    }
    private void initNoDataView() {
        nodata_interface_id.setVisibility(View.GONE);
        String nodataStr = "photo".equals(memoryCardAlbumType)?"暂无照片":"暂无视频";
        no_data_interface_description.setText(nodataStr);
        no_data_interface_image.setBackgroundResource(R.drawable.no_data_interface_cloud_album_icon);
    }


    /**
     * The footer starts hidden; onSetNoMore swaps its text when setNoMore is called from
     * onLoadMore.
     */
    private void setFooterView() {
        TextView headerView = new TextView(mActivity);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setGravity(Gravity.CENTER_HORIZONTAL);
        headerView.setText("加载中...");
        headerView.setTextColor(ContextCompat.getColor(mActivity,R.color.my_999999));
        headerView.setTextSize(14);
        headerView.setVisibility(View.GONE);
        mXRecyclerView.setFootView(headerView, new CustomFooterViewCallBack() {
            @Override
            public void onLoadingMore(View yourFooterView) {

            }
            @Override
            public void onLoadMoreComplete(View yourFooterView) {

            }
            @Override
            public void onSetNoMore(View yourFooterView, boolean noMore) {
                // noMore chooses between the end-of-list text and the loading text.
                if(yourFooterView instanceof TextView){
                    ((TextView)yourFooterView).setText(noMore ? "暂时没有更多了" : "加载中...");
                }
            }
        });
    }

    private  void requestDataCmd1008(boolean isRefresh){
        if (isRefresh) {
            // Example: a refresh sets page to 1, a load-more then asks for page 2, and if that
            // call fails onFailure puts page back to 1.
            page = 1;
        }else{
            page++;
        }
        HashMap<String,String>params = new HashMap<>();
        params.put("cmd", String.valueOf(1008));
        params.put("type", String.valueOf(2));
        params.put("page", String.valueOf(page));
        sendRequest("http://192.168.43.1:8000/", params,isRefresh,1008);
    }

    private  void requestDataCmd1009(boolean isRefresh){
        if (isRefresh) {
            page = 1;
        }else{
            page++;
        }
        HashMap<String,String>params = new HashMap<>();
        params.put("cmd", String.valueOf(1009));
        params.put("type", String.valueOf(1));
        // Only cmd 1009 sends the album type, as "emergency" with type 1; cmd 1008 uses type 2 and
        // no album type.
        params.put("emergency", memoryCardAlbumType);
        params.put("page", String.valueOf(page));
        sendRequest("http://192.168.43.1:8000/", params,isRefresh, 1009);
    }

    private void sendRequest(String url, HashMap<String, String> params,boolean isRefresh, int type) {
        showLoading();
        // isRefresh travels in the CallbackMessage so the handler knows whether to clear the list
        // or append to it.
        OKHttpUtil.sendRequestDVR(url, params, new CallbackMessage(type, mActivity, this ,isRefresh));
    }

    @Override
    public void onActivityResult( int requestCode,  int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match; any other result leaves the list
        // unchanged.
        if (requestCode==VideoPlayActivity.REQUEST_CODE_DELETE&&resultCode==VideoPlayActivity.RESULT_CODE_DELETE) {
            // Every item sits after its date title, so a valid clicked item is never at index 0,
            // and index clickPosition-1 always exists.
            if (clickPosition>0&&clickPosition<mDataList.size()) {
                mDataList.remove(mDataList.get(clickPosition));
                // drop the date title if its group is now empty
                if (mDataList.get(clickPosition-1) instanceof AlbumTitleBean&&(clickPosition==mDataList.size()||(clickPosition<mDataList.size()&&mDataList.get(clickPosition) instanceof AlbumTitleBean))) {
                    mDataList.remove(mDataList.get(clickPosition-1));
                }
                mAdapter.notifyDataSetChanged();
                if (mDataList.size()<=0) {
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
        // Example: Page "2/5" gives pageTotal 5; once page reaches 5, further scrolls only show
        // the no-more footer.
        if(page >= pageTotal){
            mXRecyclerView.setNoMore(true);
            return;
        }
        requestData(false);
    }

    private void handleDataCmd1008(String json, boolean isRefresh){
        String mDVRStr = StringUtils.getStringFromJson(json, "Function");
        String mStatus = StringUtils.getStringFromJson(mDVRStr, "Status");
        if (!"0".equals(mStatus)){
            // On a bad status the no-data layout appears for a refresh or an empty list, while a
            // load-more over existing items keeps the grid.
            showNoDataLayout(isRefresh || mDataList.isEmpty());
            return;
        }
        if (isRefresh) {
            // Only a refresh clears, so load-more pages are appended after the existing beans.
            mDataList.clear();
        }
        String pageNode = StringUtils.getStringFromJson(mDVRStr, "Page");
        // Takes the text after the first slash, so "1/4" gives "4"; without a slash indexOf
        // returns -1 and the whole text is used.
        String pageStr = pageNode.substring(pageNode.indexOf("/")+1);//共多少页
        pageTotal = StringUtils.stringToInt(pageStr);
        String mListStr = StringUtils.getStringFromJson(mDVRStr, "List");
        // When Name does not yield a list, it is read as one string and wrapped in a list if
        // non-empty.
        List<String> mDVRStrList = StringUtils.getStringListFromJson(mListStr, "Name");
        if (mDVRStrList == null) {
            String nodeStr = StringUtils.getStringFromJson(mListStr, "Name");
            if (!TextUtils.isEmpty(nodeStr)) {
                mDVRStrList = new ArrayList<>();
                mDVRStrList.add(nodeStr);
            }
        }
        if(mDVRStrList != null && mDVRStrList.size()>0 && mDataList!=null){
            for (String name : mDVRStrList) {
                // The decoded name is used both as the media URL and, further down, as the cover
                // and thumbnail URLs.
                String urlvenc = StringUtils.Utf8URLdecode(name);
                String param = StringUtils.getValueFromUrlParam(urlvenc,"param");
                // The file name in "param" loses its extension and is split on underscores, so
                // "Y-M-D_h-m-s.jpg" gives the date part "Y-M-D" and the time part "h-m-s"; names
                // with fewer than two parts are skipped.
                String[] urlArr = param.substring(0,param.lastIndexOf(".")).split("_");
                if (urlArr==null||(urlArr!=null&&urlArr.length<2)) {
                    continue;
                }

                String[] dateArr1 = urlArr[0].split("-");
                // The date part needs exactly three dash fields to become a title; the contains()
                // check relies on AlbumTitleBean.equals to keep a date from being listed twice.
                if (dateArr1!=null&&dateArr1.length==3) {
                    String dateString = dateArr1[0]+"年"+dateArr1[1]+"月"+dateArr1[2]+"日";
                    AlbumTitleBean data = new AlbumTitleBean(dateString);
                    data.setItemType(1);
                    if (!mDataList.contains(data)) {
                        mDataList.add(data);
                    }

                    String[] dateArr = urlArr[1].split("-");
                    if (dateArr!=null&&dateArr.length==3) {
                        // "h-m-s" becomes "h:m:s", and the full stamp is the date part plus that
                        // time.
                        String lastString = dateArr[0]+":"+dateArr[1]+":"+dateArr[2];
                        String dateString2 = urlArr[0]+" "+lastString;
                        AlbumDataBean.AlbumBean album = new AlbumDataBean.AlbumBean(urlvenc,dateString2,lastString,urlvenc,urlvenc,0);
                        mDataList.add(album);
                    }
                }
            }

            // After the loop, the grid or the no-data layout is shown depending on whether any
            // beans remain, including those from earlier pages.
            if (mDataList==null||(mDataList!=null&&mDataList.size()<=0)) {
                showNoDataLayout(true);
            } else {
                showNoDataLayout(false);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            showNoDataLayout(true);
        }
    }

    private void handleDataCmd1009(String json, boolean isRefresh){
        String mDVRStr = StringUtils.getStringFromJson(json, "Function");
        String mStatus = StringUtils.getStringFromJson(mDVRStr, "Status");
        if (!"0".equals(mStatus)){
            showNoDataLayout(isRefresh || mDataList.isEmpty());
            return;
        }
        if (isRefresh) {
            mDataList.clear();
        }
        String pageNode = StringUtils.getStringFromJson(mDVRStr, "Page");
        String pageStr = pageNode.substring(pageNode.indexOf("/")+1);//共多少页
        pageTotal = StringUtils.stringToInt(pageStr);

        String mListStr = StringUtils.getStringFromJson(mDVRStr, "List");
        // Cmd 1009 entries are objects with Mp4, Cover and Thumb fields; when they don't come back
        // as a list, one object is read from Name instead.
        List<MemoryAlbumDataBean> mDVRStrList = StringUtils.getArrayFromJson(mListStr, "Name",MemoryAlbumDataBean.class);
        if (mDVRStrList == null) {
            String nodeStr = StringUtils.getStringFromJson(mListStr, "Name");
            String headString = StringUtils.getStringFromJson(nodeStr, "Mp4");
            String centerString = StringUtils.getStringFromJson(nodeStr, "Cover");
            String lastString = StringUtils.getStringFromJson(nodeStr, "Thumb");
            if (!TextUtils.isEmpty(nodeStr)) {
                mDVRStrList = new ArrayList<>();
                mDVRStrList.add(new MemoryAlbumDataBean(headString,centerString,lastString));
            }
        }
        if(mDVRStrList != null && mDVRStrList.size()>0 && mDataList!=null){
            for (MemoryAlbumDataBean albumData : mDVRStrList) {
                String headUrl  = StringUtils.Utf8URLdecode(albumData.getMp4());
                String centerUrl = StringUtils.Utf8URLdecode(albumData.getCover());
                String lastUrl = StringUtils.Utf8URLdecode(albumData.getThumb());

                // Grouping and the timestamp come from the file name in the Mp4 URL's "param"; the
                // cover and thumbnail URLs are only carried into the bean.
                String urlType =  StringUtils.getValueFromUrlParam(headUrl,"param");
                String[] urlType2 = urlType.substring(0,urlType.lastIndexOf(".")).split("_");
                if (urlType2==null||(urlType2!=null&&urlType2.length<2)) {
                    continue;
                }

                String[] dateArr1 = urlType2[0].split("-");
                if (dateArr1!=null&&dateArr1.length==3) {
                    String dateString = dateArr1[0]+"年"+dateArr1[1]+"月"+dateArr1[2]+"日";
                    AlbumTitleBean data = new AlbumTitleBean(dateString);
                    data.setItemType(1);
                    if (!mDataList.contains(data)) {
                        mDataList.add(data);
                    }

                    String[] dateArr = urlType2[1].split("-");
                    if (dateArr!=null&&dateArr.length==3) {
                        String timeString = dateArr[0]+":"+dateArr[1]+":"+dateArr[2];
                        String dateString2 = urlType2[0]+" "+timeString;

                        AlbumDataBean.AlbumBean album = new AlbumDataBean.AlbumBean(headUrl,dateString2,timeString,centerUrl,lastUrl,2);
                        mDataList.add(album);
                    }
                }
            }

            if (mDataList==null||(mDataList!=null&&mDataList.size()<=0)) {
                showNoDataLayout(true);
            } else {
                showNoDataLayout(false);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            showNoDataLayout(true);
        }
    }

    private void showNoDataLayout(boolean isShow){
        // The no-data panel and the grid are always shown opposite each other.
        nodata_interface_id.setVisibility(isShow?View.VISIBLE:View.GONE);
        mXRecyclerView.setVisibility(isShow?View.GONE:View.VISIBLE);
    }

    /**
     * Set on an item tap and read by onActivityResult to find which bean was deleted.
     */
    private int clickPosition;
    @Override
    public void itemClickListener(int position) {
        AlbumBaseBean itemBean = mDataList.get(position);
        if (itemBean==null) return;
        // Only type-2 beans open the player; taps on date titles are ignored.
        if (itemBean.getItemType()==2) {
            AlbumDataBean.AlbumBean data = (AlbumDataBean.AlbumBean) itemBean;
            if (data==null) {
                return;
            }
            clickPosition = position;
            // The album type, not the bean, chooses between image and video playback.
            int mediaType = "photo".equals(memoryCardAlbumType)?VideoPlayActivity.MEDIA_TYPE_IMAGE:VideoPlayActivity.MEDIA_TYPE_VIDEO;
            VideoPlayActivity.newInstance(mActivity,this,data.getMedia_url(),VideoPlayActivity.SOURCE_MEMORY_CARD_ALBUM,mediaType,data.getRecv_time(),null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the loader when the page pauses, so it does not stay up while a request is still
        // pending.
        hideLoading();
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        hideLoading();
        changePageState(PageState.NORMAL);
        isFirstLoad = false;
        // reset ends the pull-to-refresh or load-more indicator before the list is rebuilt.
        mXRecyclerView.reset();
        if(message.type == 1008){
            handleDataCmd1008(json,message.isRefresh);
        } else if(message.type == 1009){
            handleDataCmd1009(json,message.isRefresh);
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        if(message.type == 1008 || message.type == 1009){
            if(!message.isRefresh){
                // A failed load-more rolls page back, so the next scroll asks for the same page
                // again.
                page--;
            }
            mXRecyclerView.reset();
            // The error state offers reload, which reaches reloadClickListener (registered in
            // initView) and refreshes from page 1.
            changePageState(PageState.ERROR);
        }
    }

    @Override
    public void reloadClickListener() {
        requestData(true);
    }
}
