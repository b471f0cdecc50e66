/*
 * Builds the memory-card album screen: five TfBean entries and a tab pager with one
 * WjAlbumListFragment per tab title. Each TfBean holds a type, a directory path, a listing URL
 * path and an extension. Each child receives its TfBean and its tab index through arguments.
 * Loading is lazy: inside a ViewPager, requestDataCmd1009 runs only once the fragment is prepared,
 * visible and not yet loaded; when hosted directly in an Activity it runs from onActivityCreated.
 * Before the children exist, it sets the static CmdType.ONE_IP from AWifiManager.getIp(), and the
 * children build all their URLs from that field. onDestroyView resets the flags so a recreated
 * view builds its tabs again.
 */
package com.belrero.carclub.aldaria.fragement;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.adapter.CustomFragmentPagerAdapter;
import com.belrero.carclub.aldaria.bean.TfBean;
import com.belrero.carclub.aldaria.utils.AWifiManager;
import com.belrero.carclub.widget.ViewPagerSlidingTabStrip;
import com.aldaria.direcllinksdk.commond.CmdType;

import java.util.ArrayList;
import java.util.List;

public class WjAlbumFragment  extends BaseFragment {
    /**
     * The index of each title is also the wjAlbumType given to its child and the index into
     * tfBeanLists. The order must therefore match the TfBean types 0 to 4 built in
     * requestDataCmd1009.
     */
    private String[] itemTypes = {"普通视频", "紧急视频", "抓拍视频", "锁定视频", "照片"};

    private boolean isFirstLoad = true;//是否第一次加载
    private boolean isPrepared;//是否已经准备好
    private boolean isVisible;//是否可见

    @BindView(R.id.memory_card_album_tabstrip)
    ViewPagerSlidingTabStrip mSlidingTabStrip;
    @BindView(R.id.memory_card_album_viewpager)
    ViewPager mViewpager;

    private FragmentActivity mActivity;
    private View view;
    private Unbinder unbinder;

    /**
     * When true, visibility gating is skipped and the tabs are built as soon as onActivityCreated
     * runs.
     */
    private boolean parentIsActivity = false;//Fragment所在Activity
    private String jlyNo; // 行车记录仪编号
    /**
     * Rebuilt on every requestDataCmd1009; the child at tab i receives element i.
     */
    private ArrayList<TfBean> tfBeanLists = new ArrayList<TfBean>();// 文件列表
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_memory_card_album, container, false);
        initView();
        return view;
    }

    /**
     * 初始化
     */
    private void initView() {
        unbinder = ButterKnife.bind(this, view);

        if (getArguments()!=null){
            // A missing key gives false, which selects the lazy ViewPager behavior.
            parentIsActivity = getArguments().getBoolean("parentIsActivity", false);
            jlyNo = getArguments().getString("jlyNo");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;//标志Fragment已经初始化完成了
        // setUserVisibleHint can fire before the view exists, while isPrepared is still false.
        // Calling initData here covers that earlier visible signal.
        if (!parentIsActivity){//ViewPager中需要判断显示才加载
            initData();
        }else {//Activity中直接加载
            requestDataCmd1009();
        }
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
        // All three flags are required. For example, a visible hint before onActivityCreated is
        // skipped, and the later onActivityCreated retries it. After the tabs are built,
        // isFirstLoad blocks repeats until onDestroyView.
        if (isPrepared && isVisible && isFirstLoad) {
            requestDataCmd1009();
        }
    }

    /**
     * 准备各类文件目录信息并创建子页面
     */
    private void requestDataCmd1009() {
        // Clearing keeps indices 0 to 4 pointing at the entries built in this call rather than at
        // entries from an earlier call.
        if (tfBeanLists.size()>0){
            tfBeanLists.clear();
        }
        // Children read this static field when composing request, media and thumbnail URLs, so it
        // must be set before they load.
        CmdType.ONE_IP = AWifiManager.getIp();

        // The extension set here is the substring each child uses to keep listing lines. It is mp4
        // for type 2, jpg for pictures and ts for the other types.
        TfBean tfBeanNormal = new TfBean();
        tfBeanNormal.setType(0);
        tfBeanNormal.setTfFilePath("/Video/Normal/");
        tfBeanNormal.setTfFileUrl("/cgi-bin/cgi-dir?normal");
        tfBeanNormal.setTfContent("ts");
        tfBeanLists.add(tfBeanNormal);

        TfBean tfBeanAutoLock = new TfBean();
        tfBeanAutoLock.setType(1);
        tfBeanAutoLock.setTfFilePath("/Video/AutoLock/");
        tfBeanAutoLock.setTfFileUrl("/cgi-bin/cgi-dir?autoLock");
        tfBeanAutoLock.setTfContent("ts");
        tfBeanLists.add(tfBeanAutoLock);

        TfBean tfBeanCatch = new TfBean();
        tfBeanCatch.setType(2);
        tfBeanCatch.setTfFilePath("/Video/Catch/");
        tfBeanCatch.setTfFileUrl("/cgi-bin/cgi-dir?catch");
        tfBeanCatch.setTfContent("mp4");
        tfBeanLists.add(tfBeanCatch);

        TfBean tfBeanHandLock = new TfBean();
        tfBeanHandLock.setType(3);
        tfBeanHandLock.setTfFilePath("/Video/HandLock/");
        tfBeanHandLock.setTfFileUrl("/cgi-bin/cgi-dir?handLock");
        tfBeanHandLock.setTfContent("ts");
        tfBeanLists.add(tfBeanHandLock);

        TfBean tfBeanPicture = new TfBean();
        tfBeanPicture.setType(4);
        tfBeanPicture.setTfFilePath("/Picture/");
        tfBeanPicture.setTfFileUrl("/cgi-bin/cgi-dir?picture");
        tfBeanPicture.setTfContent("jpg");
        tfBeanLists.add(tfBeanPicture);
        initFragments();
    }

    /**
     * 初始化Fragments
     */
    private void initFragments() {
        mSlidingTabStrip.setDividerSelectWidth(20);

        //准备数据
        List<String> titles = new ArrayList<>(itemTypes.length);
        //准备viewpager子界面
        ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>(itemTypes.length);

        //这里添加子项
        int i = 0;
        for (String itemType : itemTypes) {
            titles.add(itemType);
            WjAlbumListFragment f = new WjAlbumListFragment();
            Bundle bundle = new Bundle();
            // tfBeanLists.get(i) needs at least as many TfBean entries as titles; both have five.
            bundle.putSerializable("wjTfBean", tfBeanLists.get(i));
            bundle.putInt("wjAlbumType", i);
            f.setArguments(bundle);
            fragments.add(f);
            i++;
        }
        // getChildFragmentManager throws on a detached fragment. Returning here also leaves
        // isFirstLoad true, so a later initData can try again.
        if (!isAdded()) {
            return;
        }
        mViewpager.setAdapter(new CustomFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        mSlidingTabStrip.setViewPager(mViewpager);

        //从第一项开始显示
        mViewpager.setCurrentItem(0);
        // Cleared only after the adapter is set, so the tabs are built at most once per view
        // through initData.
        isFirstLoad = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view is recreated, onActivityCreated must mark the fragment prepared again,
        // and the tabs are rebuilt for the new view.
        isPrepared = false;
        isFirstLoad = true;
        // The binding throws if unbind is called twice, so the field is nulled after the first
        // call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
