/*
 * Fetches the list of order categories with a POST request and shows one OrderFragment page per
 * category in a ViewPager, with a PagerSlidingTabStrip for the tabs. Loading depends on how the
 * fragment is hosted. When it sits inside another pager, the three flags isPrepared, isVisible and
 * isFirstLoad make it load once, only after its views exist and it is visible. When
 * parentIsActivity is set, it loads as soon as its activity is created. The reply goes through
 * onSuccess to handleOrderTypeList, which fills the parallel lists and calls initFragmentPager.
 * The shared position field picks the opening tab and also tells confirmWashingFinished which page
 * to forward to.
 */
package com.belrero.carclub.personal.orders.fragment;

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

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.PageState;
import com.belrero.carclub.common.adapter.CustomFragmentPagerAdapter;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.personal.orders.bean.OrderTypeBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class OrderListFragment extends BaseFragment implements OKHttpUtil.CustomRequestCallback, ReloadInterface {

   /**
    * Root view inflated in onCreateContentView; ButterKnife binds the pager and tab strip fields
    * against it.
    */
   private View view;
   @BindView(R.id.activity_article_viewpager)
   ViewPager activity_article_viewpager;
   @BindView(R.id.pager_tab_strip)
   PagerSlidingTabStrip pagerTabStrip;

   private Unbinder unbinder;

   private FragmentActivity mActivity;
   /**
    * Tab index: set to the tab whose type matches myOrderType, updated on each page selection, and
    * read by getCurrentOrderFragment.
    */
   private int            position     = 0;
   /**
    * Read from the host intent extra "myOrderType", which falls back to -1 if the extra is
    * missing; it stays 0 when there is no activity or intent.
    */
   private int            myOrderType;
   /**
    * isVisible, isPrepared and isFirstLoad are the three conditions initData checks before
    * loading.
    */
   private boolean        isVisible;
   private boolean        isPrepared;
   private boolean        isFirstLoad  = true;
   /**
    * Read from the arguments; true skips the visibility gate and loads directly in
    * onActivityCreated.
    */
   private boolean        parentIsActivity = false;
   /**
    * The three lists run in parallel: index i in each one refers to the same category.
    */
   private List<OrderTypeBean> orderTypeBeans = new ArrayList<>();
   private List<String>        titleList      = new ArrayList<>();
   private ArrayList<BaseFragment> fragmentList = new ArrayList<>();

   @Override
   public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      view = inflater.inflate(R.layout.activity_neworder_pager, container, false);
      initView();
      return view;
   }

   private void initView() {
      // The binding must come before the pagerTabStrip calls below, which would fail on an unbound
      // null field.
      unbinder = ButterKnife.bind(this, view);
      if (getArguments() != null) {
         parentIsActivity = getArguments().getBoolean("parentIsActivity", false);
      }
      // mActivity is already set here because onAttach runs before the fragment's view is created.
      handleIntentData();
      pagerTabStrip.setTextSize(15);
      pagerTabStrip.setTextColor(0xff222222);
      pagerTabStrip.setDividerSelectWidth(10);
      setReloadInterface(this);
   }

   private void handleIntentData() {
      if (mActivity != null && mActivity.getIntent() != null) {
         myOrderType = mActivity.getIntent().getIntExtra("myOrderType", -1);
      }
   }

   @Override public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Setting this flag lets an earlier setUserVisibleHint(true), which did nothing while the
      // views were missing, take effect through initData.
      isPrepared = true;
      if (!parentIsActivity){
         initData();
      }else {
         doPostOrderTypeList();
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // The host must be a FragmentActivity, otherwise this cast throws ClassCastException.
      mActivity = (FragmentActivity) context;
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

   private void initData() {
      // Example: visible first, then prepared, so the second call loads. Once initFragmentPager
      // clears isFirstLoad, later visibility changes do not fetch again.
      if (isPrepared && isVisible && isFirstLoad) {
         doPostOrderTypeList();
      }
   }

   private void initFragmentPager(ViewPager view, PagerSlidingTabStrip strip) {
      if (mActivity == null) {
         return;
      }
      // Uses the child fragment manager because the order pages are nested inside this fragment.
      CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titleList);
      view.setAdapter(adapter);
      strip.setViewPager(view);
      strip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }

         @Override
         public void onPageSelected(int position) {
            // Qualified because the listener parameter of the same name hides the field.
            OrderListFragment.this.position = position;
            OrderTypeBean bean = orderTypeBeans.get(position);
            if (bean == null) {
               return;
            }
            int type = bean.getType();
            // Only types 32 and 33 send these analytics events.
            if (type == 32){
               MobclickAgent.onEvent(mActivity, "TC02_180");
            }else if (type == 33){
               MobclickAgent.onEvent(mActivity, "JY02_180");
            }
            HashMap<String,String> countMap = new HashMap<>();
            countMap.put("tab_id",type+"");   //记录tab_id
            // A click count goes out for each tab selection, with tab_id set to the category type
            // as a string.
            NewDataCountManager.getInstance(getActivity()).doPostClickCount("OrderList_Top_Whole_Other_9_Tab_click_52",countMap,null);
         }

         @Override
         public void onPageScrollStateChanged(int state) {
         }
      });
      // Opens on the tab chosen in handleOrderTypeList, or on the last selected index if no type
      // matched.
      view.setCurrentItem(position);
      // Stops initData from fetching again. Direct calls to doPostOrderTypeList, such as a reload,
      // still fetch.
      isFirstLoad = false;
   }

   public void doPostOrderTypeList() {
      String url = "https://api-order.example/etc-order/category";
      // Request tag 1 tells onSuccess to send the reply to handleOrderTypeList.
      sendRequest(url, 1);
   }

   private void sendRequest(String url, int type) {
      showLoading();
      // Sends no request body; the reply comes back to onSuccess or onFailure on this fragment.
      OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, null, new CallbackMessage(type, mActivity, this));
   }

   private void handleOrderTypeList(String result) {
      int code = StringUtils.getIntFromJson(result, "code");
      // Any non-zero code leaves the tabs as they are, and so does a second reply once this
      // view's pager has its pages.
      if (code != 0 || activity_article_viewpager == null || activity_article_viewpager.getAdapter() != null) {
         return;
      }
      // orderTypeBeans is replaced here, and titleList and fragmentList are cleared and refilled
      // to match it.
      orderTypeBeans = StringUtils.getArrayFromJson(result, "data", OrderTypeBean.class);
      // If the data is missing or empty, the lists and the pager stay as they were.
      if (orderTypeBeans != null && orderTypeBeans.size() > 0) {
         titleList.clear();
         fragmentList.clear();
         for (int i = 0; i < orderTypeBeans.size(); i++) {
            String name = orderTypeBeans.get(i).getName();
            titleList.add(name);
            int type = orderTypeBeans.get(i).getType();
            OrderFragment fragment = new OrderFragment();
            fragmentList.add(fragment);
            Bundle args = new Bundle();
            // Each page receives its category type as a string argument.
            args.putString("orderType", String.valueOf(type));
            fragmentList.get(i).setArguments(args);
            // Example: types [0, 8, 33] with myOrderType 8 give position 1; with no match,
            // position keeps its earlier value.
            if (type == myOrderType) {
               position = i;
            }
         }
         initFragmentPager(activity_article_viewpager, pagerTabStrip);
         // Sets the offscreen limit to the page count, so every page is kept alive.
         activity_article_viewpager.setOffscreenPageLimit(orderTypeBeans.size());
      }
   }

   @Override
   public void onSuccess(String result, CallbackMessage message) {
      hideLoading();
      // The page switches to the normal state before the reply is parsed, even when its code is
      // non-zero.
      changePageState(PageState.NORMAL);
      if (message.type == 1) {
         handleOrderTypeList(result);
      }
   }

   @Override
   public void onFailure(Call call, Exception exception, CallbackMessage message) {
      hideLoading();
      // A message of type -1 only hides the loading indicator. Any other type shows the error
      // page, from which reloadClickListener retries.
      if (message.type == -1) {
         return;
      }
      changePageState(PageState.ERROR);
   }

   /**
    * Forwards to the currently selected page. It does nothing before the tabs exist.
    */
   public void confirmWashingFinished(String carOrderId){
      OrderFragment currentOrderFragment = getCurrentOrderFragment();
      if (currentOrderFragment != null){
         currentOrderFragment.confirmWashingFinished(carOrderId);
      }
   }

   private OrderFragment getCurrentOrderFragment(){
      if (fragmentList.size() <= 0){
         return null;
      }
      BaseFragment baseFragment = fragmentList.get(position);
      if (baseFragment != null && baseFragment instanceof OrderFragment){
         return (OrderFragment) baseFragment;
      }
      return null;
   }

   @Override
   public void reloadClickListener() {
      // Sends the category request again, whatever the value of isFirstLoad.
      doPostOrderTypeList();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      if (unbinder != null) {
         unbinder.unbind();
         // Clearing the reference matters because a second unbind would throw
         // IllegalStateException in the binding class.
         unbinder = null;
      }
   }
}
