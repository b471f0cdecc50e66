/*
 * Declares the contract for the home page as two nested interfaces: View, for what the screen must
 * show or report, and Model, for taking raw data and timed messages. Model methods mostly take raw
 * String payloads, and View methods take parsed beans or lists. Model is parameterised on a
 * presenter type through IModel. The contract holds no state or code of its own, so call order is
 * set by the implementations.
 */
package com.belrero.carclub.homepage.contract;

import android.app.Activity;

import com.belrero.carclub.base.IModel;
import com.belrero.carclub.base.IPresenter;
import com.belrero.carclub.base.IView;
import com.belrero.carclub.common.bean.GlobalDialogBean;
import com.belrero.carclub.common.widget.DragPlayVideoPopupWindow;
import com.belrero.carclub.fuel.bean.FuelCardBean;
import com.belrero.carclub.homepage.bean.GuideLoginBean;
import com.belrero.carclub.homepage.bean.HPBindCarGuideBean;
import com.belrero.carclub.homepage.bean.HPMainStoreyBean;
import com.belrero.carclub.homepage.bean.HomeCompeteBean;
import com.belrero.carclub.homepage.bean.HomeServiceBean;
import com.belrero.carclub.homepage.bean.MallShowTipsBean;
import com.belrero.carclub.homepage.event.HomePageEvent;
import com.belrero.carclub.unitollrecharge.bean.NoticeBean;

import java.util.ArrayList;
import java.util.List;

public interface HPMainContract {

    /**
     * The screen-side half: show, update and dismiss operations, plus a few queries such as
     * visibility and getComeFrom.
     */
    interface View extends IView {

        void initNoticeTextView(ArrayList<NoticeBean> arrayList);

        void initSearchWordsTextView(List<String> arrayList);

        void showBindCarGuideLayout(HPBindCarGuideBean bindCarGuideBean);

        void resetPullToRefreshLayoutView();

        void updateIconActionBar(int count);

        /**
         * Takes a flag and a colour string; the parameter names is and corlor are used as written.
         */
        void handleHeaderView(boolean is, String corlor);

        void showCommonDialog(GlobalDialogBean globalDialogBean);

        void showUpgradeDialog(GlobalDialogBean globalDialogBean);

        void showForceUpgradeDialog(GlobalDialogBean globalDialogBean);

        /**
         * A separate check from isHPMainFragmentVisible, so implementations may answer the two
         * differently.
         */
        boolean isHPFragmentVisible();

        /**
         * 是否是首页主界面显示出来了
         */
        boolean isHPMainFragmentVisible();

        void showPushRemindDialog(GlobalDialogBean globalDialogBean);

        void setFirstLoad(boolean isFirstLoad);

        Activity getActivity();

        void updateLoginFloatingWindow(GuideLoginBean guideLoginBean);

        boolean isFloatPopupWindowVisible();

        void setPlusCornerIVVisibility(int visibility);

        void setPlusCornerParams(String cornerUrl, float width, float height);

        /**
         * Takes an int rather than a boolean, so implementations decide how each value is treated.
         */
        void changeRlHomePageTab(int isCheBaoHome);

        void setTabActionBarAddRLVisibility(int visibility);

        int getComeFrom();

        void updateMallShowTips(MallShowTipsBean mallShowTipsBean);

        void showSingleBtnDialog(GlobalDialogBean globalDialogBean);

        void showBindCardDialog(GlobalDialogBean globalDialogBean);

        void showFlueCardView(FuelCardBean fuelCardBean);

        void dismissLoginFloatingWindow();

        void setWorthBuyingPosition(int position);

        void setNearbyStoresPosition(int position);

        void setOnGlobalSearchRlClickListener();

        void showCoinDialog(GlobalDialogBean globalDialogBean);

        void showVideoPopupWindow(DragPlayVideoPopupWindow dragPlayVideoPopupWindow);

        void setOpenPullDownActive(boolean visibility, int type, String url);

        void showCheBaoHomePageStyle(boolean isShow);

        void updateStorey(List<HPMainStoreyBean> list);

        void updateCompeteUI(List<HomeCompeteBean> list);

        void updateServiceUI(List<HomeServiceBean> list);

        void refreshCompleted();
    }

    /**
     * The data-side half: dark-style state, delayed message scheduling, and handlers for each kind
     * of raw home page payload.
     */
    interface Model<P extends IPresenter> extends IModel<P> {

        void initIsDark(boolean isDark);

        /**
         * 是否是深色风格的
         */
        boolean isDarkStyle();

        /**
         * 发送延时消息
         */
        void sendMessageDelay(int tag, Object obj, long d, boolean clearMsg);

        /**
         * Takes the same int tag used by sendMessageDelay.
         */
        void removeMessages(int tag);
        void removeCallbacksAndMessages();

        void initHomeData();

        void handleAppEvent(HomePageEvent note);

        /**
         * isFromCache lets one handler treat cached and freshly received input differently.
         */
        void handleHomeData(String str, boolean isFromCache);

        /**
         * Like the other handle methods, this takes an unparsed String, so parsing happens inside
         * the implementation.
         */
        void handleHomeSuspendData(String str);

        void handleCorner(String str);

        void handleFifthTabCorner(String str);

        void handleHomePullDownActive(String str);

        boolean isOpenPullDownActive();

        void handleGuideLogin(String str);

        void handlePopup(String str);

        void closeNotice();
    }
}
