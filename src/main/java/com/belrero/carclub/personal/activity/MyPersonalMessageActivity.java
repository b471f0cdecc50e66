/*
 * Shows the user's in-site messages in a pull-to-refresh list and marks each message as read on
 * the server when it is tapped. onCreate binds the views, wires the list and its pull listener,
 * then calls initData, which posts the token to fetch the list. Both HTTP calls go through
 * sendRequest, which shows the loading indicator and tags the request with a type number: 1 for
 * loading the list, 2 for marking a message read. onSuccess and onFailure are the shared callbacks
 * that hide the loading indicator and, for type 1, fill the list or show the empty-state text.
 */
package com.belrero.carclub.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.List;

/**
 * 站内信消息
 */

public class MyPersonalMessageActivity extends BaseActivity implements HttpUtil.CustomRequestCallback {

    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.myuntiollcard_listview)
    private MabangPullToRefresh m_listFresh;
    @ViewInject(R.id.myuntiollcard_nodata)
    private TextView myuntiollcard_nodata;

    MyPersonalMessgeAdapter m_adapter;
    /**
     * Row view of the message tapped last, kept so the next tap can repaint that row.
     */
    View m_lastClickView;

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private AdapterView.OnItemClickListener  listViewListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Tapping a row clears its unread icon, repaints it as read, tells the server, flags
            // the item locally and opens its link if it has one.
            MyPersonalMessgeAdapter.PersonalMessageData messageData = (MyPersonalMessgeAdapter.PersonalMessageData)parent.getAdapter().getItem(position);
            if (messageData != null) {
                MyPersonalMessgeAdapter.ViewHolder holder = (MyPersonalMessgeAdapter.ViewHolder)view.getTag();
                holder.m_itemIcon.setImageResource(R.drawable.person_message_icon);
                holder.setContentIsLook();
                // The row clicked before this one is repainted in the read style again if it still
                // shows a read message.
                if (m_lastClickView != null) {
                    // The position is looked up again because list rows are recycled: the saved
                    // view may now show a different message, or none, which gives
                    // INVALID_POSITION.
                    int lastPosition = parent.getPositionForView(m_lastClickView);
                    Object lastItem = lastPosition == AdapterView.INVALID_POSITION ? null : parent.getAdapter().getItem(lastPosition);
                    if (lastItem instanceof MyPersonalMessgeAdapter.PersonalMessageData
                            && "1".equals(((MyPersonalMessgeAdapter.PersonalMessageData) lastItem).is_read)) {
                        MyPersonalMessgeAdapter.ViewHolder lastHolder = (MyPersonalMessgeAdapter.ViewHolder) m_lastClickView.getTag();
                        lastHolder.setContentIsLook();
                    }
                }
                sendChangeMessageState(messageData.id);
                // The local flag is set without waiting for the server's reply, since type 2
                // replies are never read in onSuccess.
                messageData.is_read = "1";
                m_lastClickView = view;
                // Runs after the flag above is set to "1", so the adapter sees this message as
                // read.
                m_adapter.getNotReadMessageNum();
                // Only messages with a non-empty url open a page; the page title falls back to a
                // fixed text when the message has none.
                if (!TextUtils.isEmpty(messageData.url)){
                    Intent intent = new Intent(MyPersonalMessageActivity.this, WebViewActivity.class);
                    intent.putExtra("url", messageData.url);
                    String text = messageData.title;
                    if (TextUtils.isEmpty(messageData.title)) {
                        text = "站内信消息";
                    }
                    intent.putExtra("title", text);
                    startActivity(intent);
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_message);
        // Injection must follow setContentView so the @ViewInject fields can be found, and must
        // come before initView, which uses them.
        ViewUtils.inject(this);

        initView();
        initData();
    }


    private void initData() {
        String url = "https://m.app-host.example/usercenter/member/ReadMessage";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        // Type 1 marks this as the list request, the only type whose reply onSuccess uses.
        sendRequest(url, params, 1);
    }

    public void initView() {

        actiobarTitle.setText("消息通知");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);

        initRefreshList();
    }

    private void initRefreshList() {
        m_listFresh.init(this);
        // The list can be pulled only from the top, and each pull reruns initData, reloading the
        // whole list.
        m_listFresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        m_listFresh.setOnItemClickListener(listViewListener);
        m_listFresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>(){
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                initData();
            }
        });
        setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                Log.e("testtest", "aaaaaaaaaa");
            }
        });
    }

    private void sendRequest(String url, RequestParams params,
                             int type) {
        // Every request shows the loading indicator, including the read-state request, and each
        // callback hides it again.
        showLoading();
        HttpUtil.sendRequest(url, params,
                new CallbackParams(type), HttpRequest.HttpMethod.POST, this, this);
    }

    private static void setOnLastItemVisibleListener(PullToRefreshBase.OnLastItemVisibleListener onLastItemVisibleListener) {
         Log.e("testtest", "bbbbbbb");
    }
    private void updateList(String result) {
        // Reads the array stored under "data" in the reply; a null or empty result switches to the
        // empty-state text instead of the list.
        List<MyPersonalMessgeAdapter.PersonalMessageData> data = StringUtils.getArrayFromJson(result, "data", MyPersonalMessgeAdapter.PersonalMessageData.class);
        if (data != null && data.size() > 0) {
            myuntiollcard_nodata.setVisibility(View.GONE);
            m_listFresh.setVisibility(View.VISIBLE);
            // The adapter is created on the first non-empty result only; later refreshes pass the
            // new rows to the same adapter.
            if (m_adapter == null) {
                m_adapter = new MyPersonalMessgeAdapter(this, data);
                m_listFresh.setAdapter(m_adapter);
            } else {
                m_adapter.setDatas(data);
            }
        } else {
            showNodataLayout();
        }
    }

    private void showNodataLayout() {
        myuntiollcard_nodata.setVisibility(View.VISIBLE);
        m_listFresh.setVisibility(View.GONE);
    }

    /**
     * 发送信息已读状态请求
     */
    private void sendChangeMessageState(String id) {
        String url = "https://m.app-host.example/usercenter/member/Read";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        params.addBodyParameter("mes_id", ""+id);
        // Type 2 lets onSuccess tell this reply apart from the list reply.
        sendRequest(url, params, 2);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();

        // Replies of type 2 only hide the loading indicator.
        if (params.type == 1) {
            updateList(responseInfo.result);
            m_listFresh.onRefreshComplete();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        hideLoading();
        // onFailure receives no request type, so the pull-to-refresh state is ended after any
        // failed request, list or read-state.
        m_listFresh.onRefreshComplete();
    }
}
