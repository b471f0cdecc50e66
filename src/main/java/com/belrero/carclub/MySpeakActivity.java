/*
 * Shows the signed-in member's own topics in a paged list with pull-to-refresh and load-more on
 * scroll, and lets the user reply to a topic from an inline input bar. loaddata uses the loadBool
 * flag so only one page request is started at a time, and getmytopic appends each returned page to
 * lists, the list the adapter also reads. The adapter calls keyborad through KeyboardCallback to
 * open the reply bar and record the target row. The send button then runs AddReplayTask, which
 * raises that row's reply count on success. Tapping a row opens the detail screen for a result,
 * and onActivityResult copies the returned counts back into that row.
 */
package com.belrero.carclub;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.TrafficAboutAdapter;
import com.belrero.carclub.callback.KeyboardCallback;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.TopicMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.TopicService;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的帖子
 */
public class MySpeakActivity extends BaseActivity implements KeyboardCallback {

    /**
     * Used both as the screen title and as the module value passed to the detail screen.
     */
    public static String title = "我的帖子";

    PtrClassicFrameLayout pflayout;
    TrafficAboutAdapter trafficaboutadapter;
    /**
     * The same list instance is given to the adapter, so it is only changed in place and followed
     * by notifyDataSetChanged, never reassigned.
     */
    List<TopicMDL> lists = new ArrayList<TopicMDL>();
    View llEditPinglun;
    TextView tvSend, tvCancel;
    EditText editContent;
    ListView lvmyspeak;
    /**
     * Page size and 1-based page number sent with each request; the first request asks for page 1
     * with 10 items.
     */
    int pagesize = 10;
    int pageindex = 1;
    /**
     * Set by onScroll when the last visible row is the last row of the list; read when scrolling
     * stops to decide whether to load the next page.
     */
    boolean isRefreshFoot = false;
    /**
     * True while a page request is outstanding, and it stays true after any page that brings no
     * new rows, which blocks further paging until resetloaddata clears it.
     */
    boolean loadBool = false;
    /**
     * Row opened in the detail screen; -1 means none, and onActivityResult ignores any value
     * outside the list range.
     */
    private int itemClickPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content layout is registered before super.onCreate; init then finds its views by id.
        setBaseContentLayout(R.layout.myspeaklayout);

        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {

        setCenterTitle(title);
        pflayout = (PtrClassicFrameLayout) findViewById(R.id.pflview);

        llEditPinglun = findViewById(R.id.llEditPinglun);
        tvSend = (TextView) findViewById(R.id.tvSend);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        editContent = (EditText) findViewById(R.id.editContent);
        tvSend.setOnClickListener(onClickListener);
        tvCancel.setOnClickListener(onClickListener);

        lvmyspeak = (ListView) findViewById(R.id.lvmyspeak);
        trafficaboutadapter = new TrafficAboutAdapter(MySpeakActivity.this, lists, null);
        lvmyspeak.setAdapter(trafficaboutadapter);
        // Lets reply actions inside list rows reach keyborad so this activity can open the shared
        // input bar.
        trafficaboutadapter.setKeyboardCallback(this);
        lvmyspeak.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                Intent tointent = new Intent(MySpeakActivity.this, HtDetailActivity.class);
                tointent.putExtra("topicmdl", lists.get(position));
                tointent.putExtra(HtDetailActivity.MODULE, title);
                // Remembered so the counts returned by the detail screen can be written back to
                // the same row.
                itemClickPosition = position;
                startActivityForResult(tointent, HtDetailActivity.REQUEST_HT_DETAIL);
            }
        });

        lvmyspeak.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Loads the next page only when the list comes to rest at the bottom and no load
                // is pending; for example, with 10 rows shown and the list stopped on the last
                // row, pageindex becomes 2 and page 2 is requested.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isRefreshFoot && !loadBool) {
                    pageindex++;
                    loaddata();
                }

                // 隐藏键盘
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    // Starting a drag closes an open reply bar and hides the keyboard.
                    if (llEditPinglun.getVisibility() == View.VISIBLE) {
                        llEditPinglun.setVisibility(View.GONE);
                        llEditPinglun.setVisibility(View.GONE);
                        editContent.clearFocus();
                        hideKeyBoard();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, first visible 5 and 6 rows visible gives 11; with 11 rows in total
                // the list is at its bottom.
                int lastindex = firstVisibleItem + visibleItemCount;
                if (lastindex == totalItemCount) {
                    isRefreshFoot = true;
                } else {
                    isRefreshFoot = false;
                }

            }
        });

        // The first page is requested before the pull handler is attached.
        loaddata();

        pflayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-down restarts paging from page 1 with an empty list.
                resetloaddata();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when the list content can be pulled down, that is
                // when it is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

    }
    /**
     * Cancels a reply task that is still running, then starts a new one. The parameters are
     * ordered as doInBackground reads them: content, topic id, member id, then "0" for longitude,
     * latitude and post id.
     */
    private void addReplayData(int position, String content, TopicMDL topicmdl) {
        if (addReplayTask != null && addReplayTask.getStatus() == AsyncTask.Status.RUNNING) {
            addReplayTask.cancel(true);
            addReplayTask = null;
        }
        addReplayTask = new AddReplayTask(position, topicmdl);
        addReplayTask.execute(new String[] { content, topicmdl.getId(), CurrApplication.getInstance_2()
                .getUsermdl().getMemberid(), "0", "0", "0" });
    }

    AddReplayTask addReplayTask;
    TopicMDL replayTopicMdl;

    @Override
    public void keyborad(int position, TopicMDL topicMdl) {
        replayPosition = position;
        replayTopicMdl = topicMdl;
        if (llEditPinglun.getVisibility() == View.VISIBLE) {
            llEditPinglun.setVisibility(View.GONE);
            editContent.clearFocus();
            hideKeyBoard();
        } else if (llEditPinglun.getVisibility() == View.GONE) {
            // Scrolls the target row into view before the keyboard opens.
            lvmyspeak.setSelection(position);
            llEditPinglun.setVisibility(View.VISIBLE);
            editContent.requestFocus();
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editContent, 0);
        }
    }

    /**
     * Any exception from the input method manager is printed and swallowed.
     */
    protected void hideKeyBoard() {
        // The input field's window token is used, so this works even when no view has focus.
        try {
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One listener serves both Cancel and Send, told apart by view id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            if (arg0.getId() == R.id.tvCancel) {
                llEditPinglun.setVisibility(View.GONE);
                hideKeyBoard();
            } else if (arg0.getId() == R.id.tvSend) {
                String content = editContent.getText().toString().trim();
                // Blank or whitespace-only input shows a toast and leaves the bar open with its
                // text.
                if (TextUtils.isEmpty(content)) {
                    DialogHelper.showTost(MySpeakActivity.this, " 请先输入内容");
                } else {
                    llEditPinglun.setVisibility(View.GONE);
                    hideKeyBoard();
                    addReplayData(replayPosition, content, replayTopicMdl);
                }
            }

        }
    };

    int replayPosition = -1;

    /**
     * Carries the row position and topic so the result is applied to the row the reply was written
     * for.
     */
    private class AddReplayTask extends AsyncTask<String, Void, JSONObject> {
        private int position;
        private TopicMDL topicMDL;

        public AddReplayTask(int position, TopicMDL topicMDL) {
            this.position = position;
            this.topicMDL = topicMDL;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            DialogHelper.closeLoading();
            // A null result only closes the loading dialog and shows no message.
            if (result != null) {
                if (JUtil.GetJsonStatu(result)) {
                    try {
                        // The reply count is held as a string; "4" becomes "5". A count that is
                        // not a number throws, the exception is ignored, and the count stays as it
                        // was.
                        int replyCount = Integer.parseInt(topicMDL.getPostcount());
                        replyCount += 1;
                        topicMDL.setPostcount(replyCount + "");
                    } catch (Exception e) {

                    }
                    lists.set(position, topicMDL);
                    trafficaboutadapter.notifyDataSetChanged();
                    DialogHelper.showTost(MySpeakActivity.this, "评论成功");
                    // The input is cleared only on success, so the text is kept after a failure.
                    editContent.setText("");
                    //加载积分
                    JUtil.showCreditNews(result, MySpeakActivity.this, false, null);
                } else {
                    DialogHelper.showTost(MySpeakActivity.this, JUtil.GetErrorString(result, "msg"));
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogHelper.showLoading(MySpeakActivity.this, "");
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            String content = params[0];
            String topicid = params[1];
            String creatememberid = params[2];
            String longitude = params[3];
            String latitude = params[4];
            String postid = params[5];
            return new TopicService(MySpeakActivity.this).addReplay(content, topicid, creatememberid,
                    longitude, latitude, postid);
        }
    }

    /**
     * Clears loadBool before loaddata so the request is not skipped, even after an empty page has
     * blocked paging.
     */
    private void resetloaddata() {
        pageindex = 1;
        lists.clear();
        trafficaboutadapter.notifyDataSetChanged();
        loadBool = false;
        loaddata();
    }

    private void loaddata() {
        if (!loadBool) {
            loadBool = true;
            // With no signed-in user no request starts, and loadBool stays true until the next
            // resetloaddata.
            if (CurrApplication.getInstance_2().getUsermdl() != null) {
                new getmytopic().execute(new String[] { pagesize + "", pageindex + "",
                        CurrApplication.getInstance_2().getUsermdl().getMemberid() });
            }
        }
    }

    private class getmytopic extends AsyncTask<String, Void, JSONObject> {

        protected void onPostExecute(JSONObject result) {
            // Called first so the pull-to-refresh header closes whatever the result.
            pflayout.refreshComplete();
            super.onPostExecute(result);
            DialogHelper.closeLoading();
            if (result != null) {
                PtrCLog.e("MainAcitivty", "result:" + result);
                if (JUtil.GetJsonStatu(result)) {
                    List<TopicMDL> datas = JUtil.fromJson(result, new TypeToken<List<TopicMDL>>() {
                    }.getType());
                    if (datas != null && datas.size() > 0) {
                        lists.addAll(datas);
                        trafficaboutadapter.notifyDataSetChanged();
                        // loadBool is released only after a page that returns rows. Every other
                        // outcome leaves it true from the start of the request, so paging stops
                        // until a pull-down refresh.
                        loadBool = false;
                    } else {
                        if (pageindex > 1) {
                            loadBool = true;
                        }
                        DialogHelper.showTost(MySpeakActivity.this, "没有更多数据");
                    }
                } else {
                    DialogHelper.showTost(MySpeakActivity.this, JUtil.GetErrorString(result, "msg"));
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadBool = true;
            DialogHelper.showLoading(MySpeakActivity.this, "");
        }

        @Override
        protected JSONObject doInBackground(String... arg0) {
            String pagesize = arg0[0];
            String pageindex = arg0[1];
            String memberid = arg0[2];
            return new TopicService(MySpeakActivity.this).getMyTopic(memberid, memberid, pageindex, pagesize);
        }

    }

    /**
     * Handles only a RESULT_OK return from the detail screen with data and a valid remembered row.
     * Each of the "ZAN", "PING" and "FEN" extras that is not empty replaces the praise, reply or
     * share count. "IS_PRAISZ" is copied whenever at least one of them is present.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == HtDetailActivity.REQUEST_HT_DETAIL && resultCode == RESULT_OK && data != null) {
            if (itemClickPosition >= 0 && itemClickPosition < lists.size()) {
                String zan = data.getStringExtra("ZAN");
                String ping = data.getStringExtra("PING");
                String fen = data.getStringExtra("FEN");

                if (!TextUtils.isEmpty(zan) || !TextUtils.isEmpty(ping) || !TextUtils.isEmpty(fen)) {
                    TopicMDL topicMDL = lists.get(itemClickPosition);
                    String isPraisz = data.getStringExtra("IS_PRAISZ");
                    topicMDL.setIspraisz(isPraisz);
                    if (!TextUtils.isEmpty(zan)) {
                        topicMDL.setPraiszcount(zan);
                    }
                    if (!TextUtils.isEmpty(ping)) {
                        topicMDL.setPostcount(ping);
                    }
                    if (!TextUtils.isEmpty(fen)) {
                        topicMDL.setSharecount(fen);
                    }
                    // Removing and re-inserting at the same index keeps the row in its place in
                    // the list.
                    lists.remove(itemClickPosition);
                    lists.add(itemClickPosition, topicMDL);
                    trafficaboutadapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * onResume and onPause only defer to the base class.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
