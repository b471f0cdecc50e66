/*
 * Shows the memory-card album as tabs: a sliding tab strip over a view pager, with one
 * MemoryCardAlbumListFragment per tab. When the "parentIsActivity" argument is true it requests
 * the tab list as soon as the activity is created. Otherwise it waits until the fragment is both
 * prepared and visible to the user. The request is sent as cmd 1009 through
 * OKHttpUtil.sendRequestDVR, and onSuccess hands the JSON to handleDataCmd1009, which reads
 * Function.Status and Function.List.Name and builds the pages. isFirstLoad is cleared only once
 * the pager has been filled, so each new visibility hint retries until a response produces tabs.
 */
package com.belrero.carclub.DVR.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.adapter.CustomFragmentPagerAdapter;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.ViewPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MemoryCardAlbumFragment extends BaseFragment implements OKHttpUtil.CustomRequestCallback {
    @BindView(R.id.memory_card_album_tabstrip)
    ViewPagerSlidingTabStrip mSlidingTabStrip;
    @BindView(R.id.memory_card_album_viewpager)
    ViewPager mViewpager;

    private View view;
    private FragmentActivity mActivity;
    private Unbinder unbinder;

    /**
     * Lazy-load flags: isPrepared means views exist, isVisible follows the pager's visibility
     * hint, and isFirstLoad blocks repeat requests once tabs are built.
     */
    private boolean isPrepared;
    private boolean isVisible;
    private boolean isFirstLoad = true;


    /**
     * Read from arguments; true skips the visibility check and loads on activity creation.
     */
    private boolean parentIsActivity = false;
    private String jlyNo;


    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated unattached (attachToRoot false), because the caller adds the returned view.
        view = inflater.inflate(R.layout.fragment_memory_card_album, container, false);
        initView();
        return view;
    }

    private void initView() {
        // Binding needs the inflated view, so it runs after inflation; the unbinder is released in
        // onDestroyView.
        unbinder= ButterKnife.bind(this,view);

        // Without arguments, parentIsActivity stays false (lazy mode) and jlyNo stays null.
        if (getArguments() != null) {
            parentIsActivity = getArguments().getBoolean("parentIsActivity", false);
            jlyNo= getArguments().getString("jlyNo");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here rather than in onCreateContentView so that initData never runs before the views
        // are bound, even if setUserVisibleHint arrived earlier.
        isPrepared = true;
        if (!parentIsActivity){
            initData();
        }else{
            requestDataCmd1009();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires a FragmentActivity host, otherwise a ClassCastException is thrown;
        // mActivity is the context later given to CallbackMessage.
        mActivity= (FragmentActivity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A hint can arrive before onActivityCreated; then initData does nothing, and the later
        // onActivityCreated call performs the load.
        if (isVisibleToUser) {
            isVisible = true;
            initData();
        } else {
            isVisible = false;
        }
    }

    private void initData(){
        // All three flags must hold, so hidden pages and pages whose views are not ready send
        // nothing.
        if(isPrepared && isVisible && isFirstLoad){
            requestDataCmd1009();
        }
    }

    private void requestDataCmd1009(){
        HashMap<String,String>params = new HashMap<>();
        params.put("cmd", String.valueOf(1009));
        params.put("type", String.valueOf(3));
        // The last argument becomes the CallbackMessage type that onSuccess matches against 1009.
        sendRequest("http://192.168.43.1:8000/", params,1009);
    }

    private void sendRequest(String url, HashMap<String,String>params, int type){
        // Every request shows the loader; both onSuccess and onFailure hide it again.
        showLoading();
        OKHttpUtil.sendRequestDVR(url, params, new CallbackMessage(type,mActivity,this));
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        hideLoading();
        if(message.type == 1009){
            handleDataCmd1009(json);
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
    }

    private void handleDataCmd1009(String json){
        String mDVRStr = StringUtils.getStringFromJson(json, "Function");

        String mStatus = StringUtils.getStringFromJson(mDVRStr, "Status");
        // Any status other than "0", including a missing one, returns with no tabs and leaves
        // isFirstLoad true, so the next visibility hint asks again.
        if (!"0".equals(mStatus)){
            return;
        }
        String mListStr = StringUtils.getStringFromJson(mDVRStr, "List");
        List<String> mDVRStrList = StringUtils.getStringListFromJson(mListStr, "Name");
        // When Name does not yield a list, it is read as one string, and a non-empty value is
        // wrapped in a one-element list.
        if (mDVRStrList == null) {
            String nodeStr = StringUtils.getStringFromJson(mListStr, "Name");
            if (!TextUtils.isEmpty(nodeStr)) {
                mDVRStrList = new ArrayList<>();
                mDVRStrList.add(nodeStr);
            }
        }
        initFragments(mDVRStrList);
    }
    private void initFragments(List<String> mDVRStrList) {
        // Skips an empty result, and also a response that arrives after unbind has nulled the tab
        // strip.
        if (mDVRStrList!=null&&mDVRStrList.size()>0&&mSlidingTabStrip!=null) {
            mSlidingTabStrip.setDividerSelectWidth(7);
            // A photo entry is always appended as the last tab; this adds it to the list that was
            // passed in.
            mDVRStrList.add("photo-照片");
            List<String> titleList = new ArrayList<>();
            ArrayList<BaseFragment> mFragments = new ArrayList<>();
            for (String typeAndTitle:mDVRStrList) {
                // Each entry is split at its first dash: "photo-照片" gives the type "photo", and
                // the text after the dash, passed through Utf8URLdecode, becomes the tab title.
                String type = typeAndTitle.substring(0,typeAndTitle.indexOf("-"));
                titleList.add(StringUtils.Utf8URLdecode(typeAndTitle.substring(typeAndTitle.indexOf("-")+1)));
                BaseFragment fragment = new MemoryCardAlbumListFragment();
                Bundle bundle = new Bundle();
                // Each page receives this fragment's whole argument bundle plus its own type under
                // the key the list fragment reads.
                bundle.putBundle("allBundleData", getArguments());
                bundle.putString("memoryCardAlbumType", type);
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            }
            // The response may land after detach, and getChildFragmentManager needs an attached
            // fragment, so the pages are built but never shown.
            if(!isAdded()) return;
            mViewpager.setAdapter(new CustomFragmentPagerAdapter(getChildFragmentManager(), mFragments,titleList));
            mSlidingTabStrip.setViewPager(mViewpager);// 必须在viewPager.setAdapter下面
            mViewpager.setCurrentItem(0); ;
            // Cleared only here, so a failed or empty response lets a later visibility hint retry.
            isFirstLoad = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields; clearing view lets the inflated hierarchy be
        // collected.
        unbinder.unbind();
        view = null;
    }
}
