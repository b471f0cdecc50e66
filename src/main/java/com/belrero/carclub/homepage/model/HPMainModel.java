/*
 * Turns home-page JSON responses into presenter calls. It also keeps the last parsed tab, hot-app,
 * plus and corner lists so that later corner data can be merged into them. initHomeData shows
 * cached JSON, or placeholders, first. handleHomeData then lays out services, tabs, notices and
 * storeys, and ends by requesting corner data; handleCorner decorates the stored lists with that
 * data and redraws them. Popup, pull-down, guide and suspend responses are parsed on their own,
 * and each handler does nothing unless the top-level code is 0. Delayed UI work goes through a
 * WeakHandler created in onStart, so onStart must run before any method that posts or removes
 * messages.
 */
package com.belrero.carclub.homepage.model;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.belrero.carclub.base.BaseModel;
import com.belrero.carclub.common.bean.GlobalDialogBean;
import com.belrero.carclub.common.bean.VideoDialogBean;
import com.belrero.carclub.common.manager.MoreDataManager;
import com.belrero.carclub.common.manager.PushManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.fuel.bean.FuelCardBean;
import com.belrero.carclub.homepage.bean.Data2Bean;
import com.belrero.carclub.homepage.bean.Data9Bean;
import com.belrero.carclub.homepage.bean.GuideLoginBean;
import com.belrero.carclub.homepage.bean.HPBindCarGuideBean;
import com.belrero.carclub.homepage.bean.HPMainBean;
import com.belrero.carclub.homepage.bean.HPMainStoreyBean;
import com.belrero.carclub.homepage.bean.HomeActiveBean;
import com.belrero.carclub.homepage.bean.HomeCompeteBean;
import com.belrero.carclub.homepage.bean.HomeCornerBase;
import com.belrero.carclub.homepage.bean.HomeCornerBean;
import com.belrero.carclub.homepage.bean.HomeIndex;
import com.belrero.carclub.homepage.bean.HomePlusBean;
import com.belrero.carclub.homepage.bean.HomeRecommendBean;
import com.belrero.carclub.homepage.bean.HomeServiceBean;
import com.belrero.carclub.homepage.bean.HomeTabBean;
import com.belrero.carclub.homepage.contract.HPMainContract;
import com.belrero.carclub.homepage.event.HomePageEvent;
import com.belrero.carclub.homepage.presenter.HPMainPresenter;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.unitollrecharge.bean.NoticeBean;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HPMainModel extends BaseModel<HPMainPresenter>
        implements HPMainContract.Model<HPMainPresenter>, IWeakHandler {

    /**
     * Message "what" codes handled in handleMessage2; the public ones are meant for callers of
     * sendMessageDelay and removeMessages.
     */
    private static final int SHOW_FUELCARD = 98;
    public static final int UPDATEBACKCOLOR_ACTIOBAR = 104;
    public static final int JUMP_TO_TWO_LEVEL = 115;
    private static final int RESET_PULL_TO_REFRESH_LAYOUT_VIEW = 116;
    public static final int DISMISS_LOGIN_FLOATING_WINDOW = 117;

    /**
     * Current action-bar style. It starts dark and is changed only by initIsDark or an
     * UPDATEBACKCOLOR_ACTIOBAR message carrying a different value.
     */
    private boolean isDark = true;

    /**
     * Created in onStart and never reassigned; every posting method and removeCallbacksAndMessages
     * dereference it without a null check.
     */
    private WeakHandler mHandler;

    /**
     * Storeys of the latest response, edited in place by handleHomeData and handleWorthBuyingData
     * before they are handed to the presenter.
     */
    private List<HPMainStoreyBean> mStoreyList;
    public static final int UPDATEICON_ACTIOBAR = 106;
    /**
     * Kept so that a later handleCorner call can attach corners to the tabs of the last home
     * response.
     */
    private List<HomeTabBean> tabList;
    private boolean isOpenPullDownActive;
    /**
     * Saved by handleHomePullDownActive and read only when a JUMP_TO_TWO_LEVEL message fires.
     */
    private String pullDownActiveJumpType;
    private String pullDownActiveJumpUrl;
    private List<HomeCornerBean> cornerList;
    private HomeCornerBean plusCornerBean;
    private List<HomeCompeteBean> competeBeanList;
    private List<HomePlusBean> plusBeanList;

    /**
     * Once closeNotice clears this, later home responses no longer show the notice bar for the
     * life of this model.
     */
    private boolean isShowNotice = true;

    @Override
    public void onStart() {
        super.onStart();
        // The handler must exist before any message method runs, since none of them create it.
        mHandler = new WeakHandler<>(this);
    }

    @Override
    public void initHomeData() {
        // A non-empty cached response is replayed with isCached=true, which keeps one-shot push
        // jumps from firing and drops cached ad storeys.
        String homePageData = SharedPreferencesUtils.getInstance().getString("etcHomePageData", "");
        if (!TextUtils.isEmpty(homePageData)) {
            handleHomeData(homePageData, true);
        } else {
            initDefaultData();
        }
    }

    /**
     * Fills the service and hot-app areas with placeholder items so the layout has shape before
     * real data arrives. Each list holds the same bean instance repeated: 4 service entries and 8
     * compete entries.
     */
    private void initDefaultData() {
        List<HomeServiceBean> serviceBeans = new ArrayList<>();
        List<HomeCompeteBean> competeBeans = new ArrayList<>();
        List<HomeRecommendBean> recommendBeans = new ArrayList<>();
        List<HomeActiveBean> activeBeans = new ArrayList<>();

        HomeServiceBean serviceBean;
        HomeCompeteBean competeBean;
        HomeRecommendBean recommendBean;
        HomeActiveBean activeBean;

        serviceBean = new HomeServiceBean();
        competeBean = new HomeCompeteBean();
        recommendBean = new HomeRecommendBean();
        activeBean = new HomeActiveBean();

        serviceBean.setName("加载中");
        competeBean.setName("加载中");
        recommendBean.setName("加载中");

        for (int i = 0; i < 4; i++) {
            serviceBeans.add(serviceBean);
            activeBeans.add(activeBean);
        }

        for (int i = 0; i < 8; i++) {
            competeBeans.add(competeBean);
            recommendBeans.add(recommendBean);
        }
        // Because showCompeteData stores the list, a corner response arriving before real data
        // would decorate these placeholders.
        showServiceData(serviceBeans);
        showCompeteData(competeBeans);
    }

    @Override
    public void handlePopup(String data) {

        if (StringUtils.getIntFromJson(data, "code") != 0) {
            return;
        }
        // Passing null comes first, ahead of any dialog choice, for every successful popup
        // response.
        mPresenter.showVideoPopupWindow(null);
        String popupJson = StringUtils.getStringFromJson(data, "data");
        int isMarket = StringUtils.getIntFromJson(popupJson, "flag");
        String floatDialogJson = StringUtils.getStringFromJson(popupJson, "floatDialog");
        VideoDialogBean dialogBean = StringUtils.getObjFromJsonString(floatDialogJson, VideoDialogBean.class);
        // A flag of 1 hands the whole response to the market/stay dialog and stops, so no
        // window-type dialog follows. A non-null float dialog also shows that dialog, but
        // processing continues into the window-type switch.
        if (isMarket == 1) {
            mPresenter.showMarketOrStayDialog(data);
            return;
        } else if (dialogBean != null) {
            mPresenter.showMarketOrStayDialog(data);
        }

        GlobalDialogBean bean = StringUtils.getObjFromJsonString(popupJson, GlobalDialogBean.class);
        if (bean == null) {
            return;
        }
        // windowType picks the dialog: 1 common, 3 and 10 single image, 4 single button, 5 bind
        // card, 6 push remind, 7 and 8 upgrade, 9 coin. 0 and any other value show nothing.
        int windowType = bean.getWindowType();
        if (windowType == 0) {
            return;
        }
        switch (windowType) {
            case 1:
                mPresenter.showCommonDialog(bean);
                break;
            case 3:
            case 10:
                mPresenter.showSingleImgDialog(bean);
                break;
            case 4:
                mPresenter.showSingleBtnDialog(bean);
                break;
            case 5:
                mPresenter.showBindCardDialog(bean);
                break;
            case 6:
                mPresenter.showPushRemindDialog(bean);
                break;
            case 7:
                mPresenter.showVersionUpgradeDialog(bean);
                break;
            case 8:
                mPresenter.showForceUpgradeDialog(bean);
                break;
            case 9:
                mPresenter.showCoinDialog(bean);
                break;
        }
    }

    @Override
    public void handleHomePullDownActive(String data) {
        if (StringUtils.getIntFromJson(data, "code") != 0) {
            return;
        }
        String homePullActiveJson = StringUtils.getStringFromJson(data, "data");
        String imgUrl = StringUtils.getStringFromJson(homePullActiveJson, "img");
        // Jump type and URL are stored rather than used, because the jump happens later, when a
        // JUMP_TO_TWO_LEVEL message is handled.
        pullDownActiveJumpType = StringUtils.getStringFromJson(homePullActiveJson, "jump_type");
        pullDownActiveJumpUrl = StringUtils.getStringFromJson(homePullActiveJson, "jump_url");

        isOpenPullDownActive = StringUtils.getBooleanFromJson(homePullActiveJson, "result");

        // showType is 1 when there is no image and 2 when there is one; for example, an empty
        // "img" gives setOpenPullDownActive(flag, 1, "").
        int showType;
        if (TextUtils.isEmpty(imgUrl)) {
            showType = 1;
        } else {
            showType = 2;
        }

        mPresenter.setOpenPullDownActive(isOpenPullDownActive, showType, imgUrl);
        mPresenter.handleHeaderView(isOpenPullDownActive, imgUrl);
    }

    @Override
    public boolean isOpenPullDownActive() {
        return isOpenPullDownActive;
    }

    @Override
    public boolean isDarkStyle() {
        return isDark;
    }

    @Override
    public void initIsDark(boolean isDark) {
        this.isDark = isDark;
    }

    @Override
    public void closeNotice() {
        isShowNotice = false;
    }

    @Override
    public void handleHomeData(String data, boolean isCached) {
        // Unlike the other handlers, a failed home response shows its "msg" to the user.
        if (StringUtils.getIntFromJson(data, "code") != 0) {
            String msg = StringUtils.getStringFromJson(data, "msg");
            mPresenter.showMessage(msg);
            return;
        }

        String homeJson = StringUtils.getStringFromJson(data, "data");
        if (TextUtils.isEmpty(homeJson)) {
            return;
        }

        HPMainBean responseBean = StringUtils.getObjFromJsonString(homeJson, HPMainBean.class);
        if (responseBean == null) {
            return;
        }

        HPMainBean.Operating operating = responseBean.getOperating();
        if (operating != null) {
            // tabList is set here and again in showTabDta; both must happen before handleCorner so
            // that corners can find the tabs.
            tabList = operating.getTab();

            showServiceData(operating.getTop());
            showPlus(operating.getPlus());
            mPresenter.toMyHobbiesActivity(operating.getShow_like());
            showTabDta(tabList);
        }

        // A pending push jump is used only on fresh network data and then cleared, so it fires
        // once even if more responses arrive.
        String pushPageJumpJson = Constant.getInstance().getHomePageJump();
        if (!isCached && !TextUtils.isEmpty(pushPageJumpJson)) {
            int jumpType = StringUtils.getIntFromJson(pushPageJumpJson, "jumpType");
            String jumpUrl = StringUtils.getStringFromJson(pushPageJumpJson, "jumpUrl");
            mPresenter.handlePageJump(jumpType, jumpUrl);
            Constant.getInstance().setHomePageJump(null);
        }

        // An empty or missing hot_app list leaves the previous compete list and its UI unchanged,
        // because showCompeteData ignores it.
        List<HomeCompeteBean> competeBeanList = responseBean.getHot_app();
        showCompeteData(competeBeanList);
        List<String> wordsList = responseBean.getWords();
        if (wordsList != null && wordsList.size() > 0) {
            mPresenter.initSearchWordsTextView(wordsList);
        } else {
            mPresenter.setOnGlobalSearchRlClickListener();
        }

        mPresenter.showMemberData(responseBean.getMember(), isCached);
        mPresenter.handleMallShowTips(responseBean.getCatalogv2());

        HomeIndex.Notice notice = responseBean.getNotice();
        if (notice != null && notice.getIs_show() == 1) {
            ArrayList<NoticeBean> noticeBeanList = notice.getList();
            if (noticeBeanList != null && noticeBeanList.size() > 0 && isShowNotice) {
                mPresenter.initNoticeTextView(noticeBeanList);
            }
        }

        mStoreyList = responseBean.getStorey();
        if (mStoreyList == null) {
            return;
        }

        // Reset first so a previous response's position does not survive when this one has no type
        // 4 or type 9 storey.
        mPresenter.setNearbyStoresPosition(-1);
        mPresenter.setWorthBuyingPosition(-1);
        // Removing an element shifts later ones left, so i is stepped back to look at the same
        // index again. Example: with home ads closed and types [3, 4, 9], the type 3 storey is
        // removed, i goes from 0 to -1 and back to 0, the type 4 storey becomes nearby position 0,
        // and the type 9 storey is handled at index 1.
        for (int i = 0; i < mStoreyList.size(); i++) {
            HPMainStoreyBean model = mStoreyList.get(i);
            if (model == null) {
                continue;
            }
            if (model.getType() == 3) {
                Data2Bean data2Bean = model.getData3();
                // Type 3 storeys are dropped when home ads are closed. Cached storeys whose data3
                // has a non-empty ad type are dropped as well, so stale ads are not replayed from
                // cache.
                if (MoreDataManager.getInstance().isHomeAdClosed() ||
                        (isCached && null != data2Bean && !TextUtils.isEmpty(data2Bean.getAdType()))) {
                    mStoreyList.remove(i);
                    i--;
                    continue;
                }
            } else if (model.getType() == 15 &&
                    MoreDataManager.getInstance().isHomeFloorAdClosed()) {
                mStoreyList.remove(i);
                i--;
                continue;
            }

            if (model.getType() == 4) {
                mPresenter.setNearbyStoresPosition(i);
            }
            if (model.getType() == 9) {
                handleWorthBuyingData(i, model);
                // The loop stops at the first type 9 storey, because handleWorthBuyingData may
                // have replaced it with several entries. Storeys after it are not checked for ad
                // removal or type 4.
                break;
            }
        }

        mPresenter.updateStorey(mStoreyList);

        // Corners are requested only after the tabs, plus and compete lists of this response are
        // stored, so that handleCorner has lists to decorate.
        mPresenter.requestCorner(1, 6);
    }

    /**
     * Handles a type 9 storey in one of two ways. With exactly one data9 entry that has goods, the
     * storey is expanded in place into a type 100 title row followed by one type 9 row per goods
     * item. With more than one entry, the storey stays whole and its index is reported as the
     * worth-buying position.
     */
    private void handleWorthBuyingData(int modelPosition, HPMainStoreyBean model) {
        if (model == null) {
            return;
        }
        // Cleared first, so a position is reported only when the storey is kept whole.
        mPresenter.setWorthBuyingPosition(-1);
        List<Data9Bean> data9List = model.getData9();
        if (data9List == null || data9List.size() <= 0) {
            return;
        }
        if (data9List.size() <= 1) {
            Data9Bean data9 = data9List.get(0);
            if (data9 == null || data9.getGoods() == null || data9.getGoods().size() <= 0) {
                return;
            }
            List<HPMainStoreyBean> modelList = new ArrayList<>();
            HPMainStoreyBean titleModel = new HPMainStoreyBean();
            titleModel.setType(100);
            titleModel.setDesc(model.getDesc());
            titleModel.setTitle(model.getTitle());
            titleModel.setJumpType(model.getJumpType());
            titleModel.setMoreJumpUrl(model.getMoreJumpUrl());
            modelList.add(titleModel);

            List<Data9Bean.GoodsBean> goodsList = data9.getGoods();
            // Each goods item is tagged with its index and the entry's column count. Example: 3
            // goods at storey index 2 replace 1 row with 4, so the title sits at 2 and the goods
            // at 3 to 5.
            for (int i = 0; i < goodsList.size(); i++) {
                Data9Bean.GoodsBean goodsBean = goodsList.get(i);
                goodsBean.setPosition(i);
                goodsBean.setColumn(data9.getColumn());
                HPMainStoreyBean goodsModel = new HPMainStoreyBean();
                goodsModel.setType(model.getType());
                goodsModel.setWorthBuying(goodsBean);
                modelList.add(goodsModel);
            }
            mStoreyList.remove(modelPosition);
            mStoreyList.addAll(modelPosition, modelList);
        } else {
            mPresenter.setWorthBuyingPosition(modelPosition);
        }
    }

    @Override
    public void handleHomeSuspendData(String data) {
        if (StringUtils.getIntFromJson(data, "code") != 0) {
            return;
        }
        String bindCarGuideJson = StringUtils.getStringFromJson(data, "data");
        HPBindCarGuideBean bindCarGuideBean = StringUtils.getObjFromJsonString(bindCarGuideJson, HPBindCarGuideBean.class);
        mPresenter.showBindCarGuideLayout(bindCarGuideBean);
    }

    @Override
    public void handleGuideLogin(String data) {
        if (StringUtils.getIntFromJson(data, "code") != 0) {
            return;
        }
        String guideLoginJson = StringUtils.getStringFromJson(data, "data");
        GuideLoginBean guideLoginBean = StringUtils.getObjFromJsonString(guideLoginJson, GuideLoginBean.class);
        mPresenter.handleGuideLogin(guideLoginBean);
    }

    @Override
    public void handleCorner(String data) {
        if (StringUtils.getIntFromJson(data, "code") != 0) {
            return;
        }
        String cornerData = StringUtils.getStringFromJson(data, "data");
        if (TextUtils.isEmpty(cornerData)) {
            return;
        }
        // The array is re-read from the full response under "data"; the string fetched above only
        // guards against an empty payload.
        cornerList = StringUtils.getArrayFromJson(data, "data", HomeCornerBean.class);

        // Order matters only for the plus corner event. The tab and compete lists are decorated
        // independently, and each is redrawn only if it exists.
        addCornerToPlus(cornerList);
        addCornerToTab(cornerList);
        addCornerToCompeteList(cornerList);
    }

    @Override
    public void handleFifthTabCorner(String data) {
        if (StringUtils.getIntFromJson(data, "code") != 0) {
            return;
        }
        String dataStr = StringUtils.getStringFromJson(data, "data");
        // A non-numeric payload counts as 0, which leaves the tab corner unchanged.
        int count = StringUtils.stringToInt(dataStr, 0);
        if (count > 0) {
            mPresenter.updateFifthTabCorner();
        }
    }

    private void addCornerToTab(List<HomeCornerBean> list) {
        if (tabList != null && tabList.size() > 0) {
            addCorner(tabList, list);
        }
        // Tab corners are pushed to the presenter even when tabList is null, so it must accept
        // null.
        mPresenter.updateTabCorners(tabList);

        // The extra count request is made only when there are at least six tabs and the tab at
        // index 5 links to the address checked here.
        if (tabList != null && tabList.size() >= 6 &&
                !TextUtils.isEmpty(tabList.get(5).getJumpUrl()) &&
                tabList.get(5).getJumpUrl().contains("https://app.example/ytk/dist")) {
            mPresenter.requestFifthTabCorner();
        }
    }

    /**
     * Looks for corners whose target starts with "plus_container". Type 1 gets a 10 by 10 badge
     * and type 3 a 15 by 15 badge, and the last matching bean wins. A matching bean without an
     * image hides the badge and returns before any event is posted. Otherwise an event is posted,
     * carrying null when nothing matched.
     */
    private void addCornerToPlus(List<HomeCornerBean> list) {
        plusCornerBean = null;
        if (list == null || list.size() <= 0) {
            mPresenter.setPlusCornerIVVisibility(View.GONE);
            return;
        }

        for (HomeCornerBean bean : list) {
            if (bean == null || TextUtils.isEmpty(bean.getTarget()) || !bean.getTarget().startsWith("plus_container")) {
                continue;
            }
            String imgUrl = bean.getImg_url();
            if (TextUtils.isEmpty(imgUrl)) {
                mPresenter.setPlusCornerIVVisibility(View.GONE);
                return;
            }

            switch (StringUtils.stringToInt(bean.getType())) {
                case 1:
                    mPresenter.setPlusCornerParams(imgUrl, 10, 10);
                    plusCornerBean = bean;
                    break;
                case 3:
                    mPresenter.setPlusCornerParams(imgUrl, 15, 15);
                    plusCornerBean = bean;
                    break;
            }
        }

        if (plusCornerBean == null) {
            mPresenter.setPlusCornerIVVisibility(View.GONE);
        }

        EventBus.getDefault().post(new HomePageEvent("plusBtnCornerData", plusCornerBean));
    }

    private void addCornerToCompeteList(List<HomeCornerBean> list) {
        if (competeBeanList != null && competeBeanList.size() > 0) {
            addCorner(competeBeanList, list);
            showCompeteData(competeBeanList);
        }
    }

    private void addCornerToPlusList(List<HomeCornerBean> list) {
        if (plusBeanList != null && plusBeanList.size() > 0) {
            addCorner(plusBeanList, list);
        }
    }

    /**
     * Clears all four corner fields of each item, then copies them from the first corner whose
     * target equals the item's flag. The copy happens only if that corner's image URL, type and id
     * are all non-empty; otherwise the item keeps the cleared values and later corners are not
     * tried. Item types other than the four checked have a null flag and never match.
     */
    private <T extends HomeCornerBase> void addCorner(List<T> sourceList, List<HomeCornerBean> cornerList) {
        for (T bean : sourceList) {
            if (bean == null) {
                continue;
            }
            String imgUrl = "";
            String cornerContent = "";
            String cornerType = "";
            String cornerId = "";
            bean.setCornerImgUrl(imgUrl);
            bean.setCorner_content(cornerContent);
            bean.setCornerType(cornerType);
            bean.setCornerId(cornerId);

            if (cornerList == null || cornerList.size() <= 0) {
                continue;
            }
            for (HomeCornerBean homeCornerBean : cornerList) {
                if (homeCornerBean != null && !TextUtils.isEmpty(homeCornerBean.getTarget())) {
                    String flag = homeCornerBean.getTarget();
                    String beanFlag = null;
                    if (bean instanceof HomePlusBean) {
                        beanFlag = ((HomePlusBean) bean).getFlag();
                    } else if (bean instanceof HomeCompeteBean) {
                        beanFlag = ((HomeCompeteBean) bean).getFlag();
                    } else if (bean instanceof HomeRecommendBean) {
                        beanFlag = ((HomeRecommendBean) bean).getFlag();
                    } else if (bean instanceof HomeTabBean) {
                        beanFlag = ((HomeTabBean) bean).getFlag();
                    }

                    if (flag.equals(beanFlag)) {
                        imgUrl = homeCornerBean.getImg_url();
                        cornerContent = homeCornerBean.getCorner_content();
                        cornerType = homeCornerBean.getType();
                        cornerId = homeCornerBean.getId();
                        if (TextUtils.isEmpty(imgUrl) || TextUtils.isEmpty(cornerType) || TextUtils.isEmpty(cornerId)) {
                            break;
                        }
                        bean.setCornerImgUrl(imgUrl);
                        bean.setCorner_content(cornerContent);
                        bean.setCornerType(cornerType);
                        bean.setCornerId(cornerId);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void handleMessage2(Message msg) {
        switch (msg.what) {
            case SHOW_FUELCARD:
                showFuelCardView((boolean) msg.obj);
                break;
            case JUMP_TO_TWO_LEVEL:
                // The jump is followed 500 ms later by a reset of the pull-to-refresh layout,
                // which returns it from the pulled-down state after leaving the page.
                mPresenter.handlePageJump(pullDownActiveJumpType, pullDownActiveJumpUrl);
                mHandler.sendEmptyMessageDelayed(RESET_PULL_TO_REFRESH_LAYOUT_VIEW, 500);
                break;
            case RESET_PULL_TO_REFRESH_LAYOUT_VIEW:
                mPresenter.resetPullToRefreshLayoutView();
                break;
            case DISMISS_LOGIN_FLOATING_WINDOW:
                mPresenter.dismissLoginFloatingWindow();
                break;
            case UPDATEBACKCOLOR_ACTIOBAR:
                // obj must be an Integer here, and 1 means dark. If the style is already the same,
                // nothing is redrawn. Example: isDark=true with obj 0 switches to light and passes
                // 0 on to the tab bar.
                int newSetDark = (int) msg.obj;
                boolean isDarkState = newSetDark == 1;
                if (isDark == isDarkState) {
                    return;
                }
                isDark = isDarkState;
                mPresenter.setHomePageDarkStyle(isDarkState);
                mPresenter.showCheBaoHomePageStyle(true);
                mPresenter.changeRlHomePageTab(newSetDark);
                break;
            case UPDATEICON_ACTIOBAR:
                // obj must be an Integer; the value is passed on to the presenter without change.
                int newSetIcon = (int) msg.obj;
                mPresenter.updateIconActionBar(newSetIcon);
                break;
        }
    }

    /**
     * A null list is ignored, but an empty one is still sent to the presenter.
     */
    public void showServiceData(List<HomeServiceBean> serviceBeans) {
        if (serviceBeans == null) {
            return;
        }
        mPresenter.updateServiceUI(serviceBeans);
    }

    public void showCompeteData(List<HomeCompeteBean> competeList) {
        if (competeList == null || competeList.size() <= 0) {
            return;
        }
        // Stored so that a later handleCorner call can decorate and redraw the same list.
        competeBeanList = competeList;
        mPresenter.updateCompeteUI(competeBeanList);
    }

    private void showPlus(List<HomePlusBean> plusList) {
        // An empty plus list hides the add button and keeps the old plusBeanList, which still lets
        // addFuelToPlusData run if an earlier list existed.
        if (plusList == null || plusList.size() <= 0) {
            mPresenter.setTabActionBarAddRLVisibility(View.GONE);
            return;
        }
        mPresenter.setTabActionBarAddRLVisibility(View.VISIBLE);

        plusBeanList = plusList;
        sendPlusBeanList(plusBeanList);
    }

    private void sendPlusBeanList(List<HomePlusBean> plusList) {
        // The plus list is published through EventBus instead of the presenter, so any subscriber
        // to this event receives it.
        EventBus.getDefault().post(new HomePageEvent("plusBtnWindowListData", plusList));
    }

    private void showTabDta(List<HomeTabBean> tabBeans) {
        // Stored even when null, which means a later corner response has no tabs to decorate.
        this.tabList = tabBeans;
        if (tabBeans == null) {
            return;
        }
        mPresenter.setNavigationBarData(tabList);
    }

    @Override
    public void handleAppEvent(HomePageEvent event) {
        String markStr = event.getMarkStr();
        if (TextUtils.isEmpty(markStr)) {
            return;
        }

        switch (markStr) {
            case "showFuelCard":
                // Goes through the handler instead of showing the card at once, so bursts of this
                // event collapse into one.
                boolean isShow = event.isShowFuelCard();
                showFuelCard(isShow);
                break;
            case "bindCarSuccess":
                mPresenter.showBindCarGuideLayout(null);
                break;
            case "addFuelToPlusData":
                addFuelToPlusData();
                break;
        }
    }

    @Override
    public void removeCallbacksAndMessages() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Cancels any pending request and posts a new one after 100 ms, so only the last of several
     * quick calls takes effect.
     */
    public void showFuelCard(boolean isShow) {
        mHandler.removeMessages(SHOW_FUELCARD);
        Message message = Message.obtain();
        message.what = SHOW_FUELCARD;
        message.obj = isShow;
        mHandler.sendMessageDelayed(message, 100);
    }

    public void showFuelCardView(boolean isShow) {
        if (!isShow) {
            return;
        }
        // The PushManager flag is consumed here, so the card shows at most once per time the flag
        // is set, even if its data then fails to parse.
        if (PushManager.getInstance().getShowFuelCard()) {
            PushManager.getInstance().setShowFuelCard(false);
        } else {
            return;
        }

        String fuelData = PushManager.getInstance().getFuelCardData();
        if (TextUtils.isEmpty(fuelData)) {
            return;
        }
        FuelCardBean bean = StringUtils.getObjFromJsonString(fuelData, FuelCardBean.class);
        if (bean == null) {
            return;
        }
        mPresenter.showFlueCardView(bean);
    }

    public void addFuelToPlusData() {
        String fuelData = PushManager.getInstance().getFuelCardData();
        if (TextUtils.isEmpty(fuelData)) {
            return;
        }
        // Works only after a non-empty plus list has been shown, since plusBeanList stays null
        // until then.
        if (plusBeanList == null) {
            return;
        }

        String plusJson = StringUtils.getStringFromJson(fuelData, "plus_data");
        if (plusJson == null) {
            return;
        }
        // The "plus_data" array is wrapped in an object so that getArrayFromJson can read it by
        // key. For example, [{...}] becomes {"plus":[{...}]}. The parsed list replaces the current
        // plus list entirely.
        plusJson = "{\"plus\":" + plusJson + "}";
        plusBeanList = StringUtils.getArrayFromJson(plusJson, "plus", HomePlusBean.class);

        sendPlusBeanList(plusBeanList);
    }

    @Override
    public void sendMessageDelay(int what, Object obj, long delay, boolean isRemove) {
        // With isRemove set, any pending message with the same code is cancelled first, so only
        // the newest delay applies.
        if (isRemove) {
            mHandler.removeMessages(what);
        }
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        mHandler.sendMessageDelayed(message, delay);
    }

    @Override
    public void removeMessages(int what) {
        mHandler.removeMessages(what);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending messages so that delayed presenter calls do not run after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
