/*
 * Displays one month's bill detail rows for the card number held in MonthBillActivity.card_no. It
 * uses the Cz models and adapter when MonthBillActivity.isCzCard accepts that number, and the Jz
 * ones otherwise. onCreate runs init, which picks the branch and starts CardBillDetailAsyn, then
 * builds the filter menu and popup. The fetched rows land in czList or jzList and get a new
 * adapter. Tapping the title toggles the popup, and choosing an entry filters the full list by
 * each row's nature code into a temporary list that the adapter then shows.
 */
package com.belrero.carclub;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.UnitollDetailCzAdapter;
import com.belrero.carclub.adapter.UnitollDetailJzAdapter;
import com.belrero.carclub.adapter.UnitollPopupAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.CardMonth;
import com.belrero.carclub.model.CzCardMDL;
import com.belrero.carclub.model.JzCardMDL;
import com.belrero.carclub.model.UnitollPopupData;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.UnitollCardService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UnitollAllDetailedActivity extends BaseActivity implements
        View.OnClickListener {

    private ListView listView;
    Drawable disDrawable;// 消箭头
    Drawable showDrawable;// 出箭头
    private PopupWindow pwMyPopWindow;// popupwindow
    private ListView lvPopup;// popupwindow中的ListView
    private CardMonth cardMonth;

    /**
     * Set once in init and read by initPopupData, the popup click handler and onPostExecute to
     * choose between the Cz and Jz paths.
     */
    private boolean isCzCard = false;

    /**
     * Menu labels; the chosen one also becomes the title text.
     */
    String typeQbqd = "全部清单";
    String typeTxf = "通行费";
    String typeCp = "次票";
    String typeCz = "充值";
    String typeQt = "其它";

    /**
     * popupWindow显示的ListView的item的个数
     */
    private int NUM_OF_VISIBLE_LIST_ROWS = 5;
    private UnitollPopupAdapter popupAdapter;
    private List<UnitollPopupData> popList = new ArrayList<UnitollPopupData>();

    UnitollDetailCzAdapter czAdapter;
    /**
     * Full fetched lists; onPostExecute replaces these references, so the filters always read the
     * latest fetch.
     */
    List<CzCardMDL> czList = new ArrayList<CzCardMDL>();
    UnitollDetailJzAdapter jzAdapter;
    List<JzCardMDL> jzList = new ArrayList<JzCardMDL>();

    /**
     * Reused filter results, cleared at the start of every filter; while a filter is active the
     * adapter holds this same list.
     */
    List<CzCardMDL> czTmpList = new ArrayList<CzCardMDL>();
    List<JzCardMDL> jzTmpList = new ArrayList<JzCardMDL>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBaseContentLayout(R.layout.activity_unitoll_all_detailed);
        super.onCreate(savedInstanceState);
        // Order matters: init sets isCzCard, initPopupData uses it to choose the menu rows and
        // NUM_OF_VISIBLE_LIST_ROWS, and initPopupWindow needs that count for the popup height.
        init();
        initPopupData();
        initPopupWindow();
        tvtitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Toggles the popup below the title and swaps the arrow drawable to match its state.
        if (pwMyPopWindow.isShowing()) {
            pwMyPopWindow.dismiss();// 关闭
            tvtitle.setCompoundDrawables(null, null, disDrawable, null);// 设置箭头向下
        } else {
            pwMyPopWindow.showAsDropDown(tvtitle);
            pwMyPopWindow.showAsDropDown(tvtitle);// 打开
            tvtitle.setCompoundDrawables(null, null, showDrawable, null);
        }
    }

    /**
     * The first entry starts checked, which matches the oldItem value of 0 in popupItemClcik.
     */
    private void initPopupData() {
        // 加入菜单项
        popList.add(new UnitollPopupData(
                R.drawable.unitoll_detail_cz_pop_qb, typeQbqd, true));
        popList.add(new UnitollPopupData(
                R.drawable.unitoll_detail_cz_pop_txf, typeTxf, false));
        popList.add(new UnitollPopupData(R.drawable.unitoll_detail_cz_pop_cp,
                typeCp, false));
        // Only Cz cards get the typeCz entry, so the menu has five rows for Cz cards and four for
        // Jz cards, and the visible-row count is set to match.
        if (isCzCard) {
            popList.add(new UnitollPopupData(
                    R.drawable.unitoll_detail_cz_pop_cz, typeCz, false));
            NUM_OF_VISIBLE_LIST_ROWS = 5;
        } else {
            NUM_OF_VISIBLE_LIST_ROWS = 4;
        }
        popList.add(new UnitollPopupData(R.drawable.unitoll_detail_cz_pop_qt,
                typeQt, false));
    }

    /**
     * Filters jzList by the chosen menu entry, keyed on its image id. The all entry restores the
     * full list; any other entry shows jzTmpList and toasts and returns false when nothing
     * matched. Example: rows with nature 00, 01 and 02 under the typeTxf entry leave two rows.
     */
    private boolean openJzSearch(UnitollPopupData data) {
        boolean bool = true;
        jzTmpList.clear();
        switch (data.getImgId()) {
        case R.drawable.unitoll_detail_cz_pop_qb:
            jzAdapter.setmList(jzList);
            jzAdapter.notifyDataSetChanged();
            break;
        case R.drawable.unitoll_detail_cz_pop_txf:
            for (JzCardMDL jzCardMDL : jzList) {
                String nature = jzCardMDL.getNature();
                if ("00".equals(nature) || "02".equals(nature)) {
                    jzTmpList.add(jzCardMDL);
                }
            }
            break;
        case R.drawable.unitoll_detail_cz_pop_cp:
            for (JzCardMDL jzCardMDL : jzList) {
                String nature = jzCardMDL.getNature();
                if ("01".equals(nature)) {
                    jzTmpList.add(jzCardMDL);
                }
            }
            break;
        case R.drawable.unitoll_detail_cz_pop_qt:
            for (JzCardMDL jzCardMDL : jzList) {
                String nature = jzCardMDL.getNature();
                if ("03".equals(nature) || "04".equals(nature)
                        || "05".equals(nature) || "21".equals(nature)
                        || "22".equals(nature)) {
                    jzTmpList.add(jzCardMDL);
                }
            }
            break;
        default:
            break;
        }
        // Any entry other than all switches the adapter to the filtered list even when it is
        // empty, so an empty filter clears the visible rows as well as showing the toast.
        if (R.drawable.unitoll_detail_cz_pop_qb != data.getImgId()) {
            jzAdapter.setmList(jzTmpList);
            jzAdapter.notifyDataSetChanged();
            if (null == jzTmpList || jzTmpList.size() <= 0) {
                DialogHelper.showTost(UnitollAllDetailedActivity.this,
                        "没有该项数据");
                bool = false;
            }
        }
        return bool;
    }

    /**
     * Same scheme as openJzSearch over czList, with the extra typeCz entry matching nature a1, a2,
     * a3 or a5.
     */
    private boolean openCzSearch(UnitollPopupData data) {
        boolean bool = true;
        czTmpList.clear();
        switch (data.getImgId()) {
        case R.drawable.unitoll_detail_cz_pop_qb:
            czAdapter.setList(czList);
            czAdapter.notifyDataSetChanged();
            break;
        case R.drawable.unitoll_detail_cz_pop_txf:
            for (CzCardMDL czCardMDL : czList) {
                String nature = czCardMDL.getNature();
                if ("00".equals(nature) || "02".equals(nature)) {
                    czTmpList.add(czCardMDL);
                }
            }
            break;
        case R.drawable.unitoll_detail_cz_pop_cp:
            for (CzCardMDL czCardMDL : czList) {
                String nature = czCardMDL.getNature();
                if ("01".equals(nature)) {
                    czTmpList.add(czCardMDL);
                }
            }
            break;
        case R.drawable.unitoll_detail_cz_pop_cz:
            for (CzCardMDL czCardMDL : czList) {
                String nature = czCardMDL.getNature();
                if ("a1".equals(nature) || "a2".equals(nature)
                        || "a3".equals(nature) || "a5".equals(nature)) {
                    czTmpList.add(czCardMDL);
                }
            }
            break;
        case R.drawable.unitoll_detail_cz_pop_qt:
            for (CzCardMDL czCardMDL : czList) {
                String nature = czCardMDL.getNature();
                if ("03".equals(nature) || "04".equals(nature)
                        || "05".equals(nature) || "21".equals(nature)
                        || "22".equals(nature)) {
                    czTmpList.add(czCardMDL);
                }
            }
            break;
        default:
            break;
        }
        if (R.drawable.unitoll_detail_cz_pop_qb != data.getImgId()) {
            czAdapter.setList(czTmpList);
            czAdapter.notifyDataSetChanged();
            if (null == czTmpList || czTmpList.size() <= 0) {
                DialogHelper.showTost(UnitollAllDetailedActivity.this,
                        "没有该项数据");
                bool = false;
            }
        }
        return bool;
    }

    private void initPopupWindow() {
        // The popup content is inflated without a parent; its list shows popList through
        // popupAdapter.
        LayoutInflater mLi = (LayoutInflater) this
                .getSystemService(LAYOUT_INFLATER_SERVICE);// 另一种获取LayoutInflater的方法
        // 以代替context.getLayoutInflater()
        View view = mLi.inflate(R.layout.popup_unitoll_detailed, null);
        lvPopup = (ListView) view.findViewById(R.id.lvPopup);

        pwMyPopWindow = new PopupWindow(view);
        pwMyPopWindow.setFocusable(true);

        popupAdapter = new UnitollPopupAdapter(this, popList);
        lvPopup.setAdapter(popupAdapter);
        lvPopup.setOnItemClickListener(popupItemClcik);
        // 调整popLayout的宽和高
        lvPopup.measure(0, 0);
        this.getWindowManager();
        // Width is the full display width. Height example: a measured height of 40 gives (40 + 8)
        // * 4 = 192 pixels for a Jz card and (40 + 8) * 5 = 240 for a Cz card.
        pwMyPopWindow.setWidth(this.getWindowManager().getDefaultDisplay()
                .getWidth());
        // 高度为(单行高度+8)乘以可见行数
        pwMyPopWindow.setHeight((lvPopup.getMeasuredHeight() + 8)
                * NUM_OF_VISIBLE_LIST_ROWS);
        // A background drawable plus outside-touchable lets a touch outside the popup dismiss it.
        // The dismiss listener then resets the title arrow, which covers dismissals not made by
        // onClick.
        pwMyPopWindow.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.popupwindow_bg));
        pwMyPopWindow.setOutsideTouchable(true);
        pwMyPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvtitle.setCompoundDrawables(null, null,
                        disDrawable, null);// 设置箭头向下
            }
        });
    }

    /**
     * Handles a menu choice; a tap on the entry that is already selected does nothing.
     */
    AdapterView.OnItemClickListener popupItemClcik = new AdapterView.OnItemClickListener() {

        // Position of the currently checked entry; 0 matches the first entry, which starts
        // checked.
        private int oldItem = 0;

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                int position, long id) {

            if (oldItem != position) {
                ListView lv = (ListView) parent;
                UnitollPopupData data = (UnitollPopupData) lv
                        .getItemAtPosition(position);
                if (pwMyPopWindow.isShowing()) {
                    pwMyPopWindow.dismiss();// 关闭
                    tvtitle.setCompoundDrawables(null, null,
                            disDrawable, null);// 设置箭头向下
                }

                // Filters run against the fetched list; before the fetch completes that list is
                // empty, so any entry other than all finds nothing and toasts.
                if (isCzCard) {
                    openCzSearch(data);
                } else {
                    openJzSearch(data);
                }

                tvtitle.setText(data.getTypeName());

                // Moves the check mark. Example: going from entry 0 to entry 2 checks entry 2,
                // unchecks entry 0 and records 2 as oldItem.
                data.setCheck(true);
                popList.set(position, data);
                // 取消旧的item的选中状态
                UnitollPopupData old = (UnitollPopupData) lv
                        .getItemAtPosition(oldItem);
                old.setCheck(false);
                popList.set(oldItem, old);

                popupAdapter.notifyDataSetChanged();

                oldItem = position;
            }

        }
    };

    private void init() {
        tvtitle.setText("全部清单");
        // 消箭头选择器
        disDrawable = getResources().getDrawable(R.drawable.popup_dismiss);
        // Drawables need bounds before setCompoundDrawables will draw them, hence setBounds with
        // their minimum size.
        disDrawable.setBounds(0, 0, disDrawable.getMinimumWidth(),
                disDrawable.getMinimumHeight());
        tvtitle.setCompoundDrawables(null, null, disDrawable, null);// 设置箭头向下
        // 出箭头选择器
        showDrawable = getResources().getDrawable(R.drawable.popup_show);
        showDrawable.setBounds(0, 0, showDrawable.getMinimumWidth(),
                showDrawable.getMinimumHeight());
        listView = (ListView) findViewById(R.id.listView);

        // Year and month come from the CardMonth extra and the card number from
        // MonthBillActivity's static field. Both branches send member id, card number, year and
        // month in that order, and doInBackground passes them on to getCardCardBillDetail.
        cardMonth = (CardMonth) getIntent().getSerializableExtra("cardMonth");
        String cardNo = MonthBillActivity.card_no;

        if (MonthBillActivity.isCzCard(cardNo)) {
            // 充值卡
            isCzCard = true;
            // This adapter is not attached to listView; rows appear only after onPostExecute
            // attaches a fresh adapter.
            czAdapter = new UnitollDetailCzAdapter(this, czList);
            String mId = CurrApplication.getInstance_2().getUsermdl()
                    .getMemberid();
            new CardBillDetailAsyn().execute(mId, cardNo, cardMonth.getYear(),
                    cardMonth.getMonth());

        } else {
            // 记账卡
            isCzCard = false;
            jzAdapter = new UnitollDetailJzAdapter(this, jzList);
            String mId = CurrApplication.getInstance_2().getUsermdl()
                    .getMemberid();
            new CardBillDetailAsyn().execute(mId, cardNo, cardMonth.getYear(),
                    cardMonth.getMonth());
        }

    }

    /**
     * Shows a loading dialog before the request and closes it when the request completes, whatever
     * the result.
     */
    class CardBillDetailAsyn extends AsyncTask<String, Void, JSONObject> {

        @Override
        protected JSONObject doInBackground(String... params) {
            return new UnitollCardService(UnitollAllDetailedActivity.this)
                    .getCardCardBillDetail(params[0], params[1], params[2],
                            params[3]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogHelper.showLoading(UnitollAllDetailedActivity.this, "");
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            DialogHelper.closeLoading();
            // A null result only closes the loading dialog; a failed status shows the server's msg
            // text and keeps the previous lists.
            if (result != null) {
                PtrCLog.e("Main_", "result:" + result);
                if (JUtil.GetJsonStatu(result)) {
                    if (isCzCard) {
                        // The parsed list replaces czList, and a new adapter bound to it is
                        // attached to the list view.
                        czList = (List<CzCardMDL>) JUtil.fromJson(result,
                                new TypeToken<List<CzCardMDL>>() {
                                }.getType());
                        czAdapter = new UnitollDetailCzAdapter(
                                UnitollAllDetailedActivity.this, czList);
                        listView.setAdapter(czAdapter);
                    } else {
                        jzList = (List<JzCardMDL>) JUtil.fromJson(result,
                                new TypeToken<List<JzCardMDL>>() {
                                }.getType());
                        jzAdapter = new UnitollDetailJzAdapter(
                                UnitollAllDetailedActivity.this, jzList);
                        listView.setAdapter(jzAdapter);
                    }
                } else {
                    DialogHelper.showTost(UnitollAllDetailedActivity.this,
                            JUtil.GetErrorString(result, "msg"));
                }
            }

        }

    }

}
