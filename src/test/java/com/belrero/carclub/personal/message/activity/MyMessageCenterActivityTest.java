/*
 * Tests the message centre opened by the myMsgCenter command. MyMessageCenterActivity lists
 * categories from readMessage in a RecyclerView. Tapping a category opens
 * MyMessageSubclassActivity with its type and id, which loads plateMail messages into a ListView.
 * Tapping a message opens its link in WebViewActivity and reports the read with readClick. Other
 * tests cover clearing unread badges, the login requirement, the empty notice and a popup with no
 * buttons. Helper methods find a text view by its exact text and climb to its list row, since the
 * rows come from server data and have no fixed position.
 */
package com.belrero.carclub.personal.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.personal.message.widget.MsgCenterMenuPopupWindow;
import com.belrero.carclub.util.StringUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

/** J14: the message centre lists the server's categories and opens a category's messages. */
@RunWith(RobolectricTestRunner.class)
public class MyMessageCenterActivityTest {

    private static final String CATEGORIES = "api-growup.example/v1/member/readMessage";
    private static final String MESSAGES = "api-growup.example/v1/member/plateMail";

    @Rule
    public LocalServers servers = new LocalServers();

    private Activity h5;

    @Before
    public void loggedIn() {
        LoginManager.saveLoginInfo(StringUtils.getObjFromJsonString(
                "{\"token\":\"tk-9\",\"username\":\"13800000000\",\"userid\":\"9\"}", LoginInfo.class));
        h5 = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void msgCenterCommandListsTheCategoriesAndOpensOneCategorysMessages() throws Exception {
        // Category 11 has type 2 and three unread messages, and its one message has jump_type 1
        // and a link. The tests below expect that type, that id and that link to be carried
        // forward.
        servers.answer(CATEGORIES, "{\"code\":0,\"data\":{\"list\":["
                + "{\"id\":\"11\",\"name\":\"系统通知\",\"type\":2,\"content\":\"您的卡已充值\",\"num\":3},"
                + "{\"id\":\"12\",\"name\":\"优惠活动\",\"type\":1,\"content\":\"洗车五折\",\"num\":0}]}}")
                .answer(MESSAGES, "{\"code\":0,\"data\":{\"totalPage\":1,\"list\":["
                        + "{\"id\":\"m1\",\"title\":\"充值成功\",\"content\":\"粤通卡充值100元\",\"jump_type\":1,"
                        + "\"jump_url\":\"https://m.app.example/bill/1\"}]}}")
                .answer("api-growup.example/v1/member/readClick", "{\"code\":0}");
        new JavaScriptHelper(h5).sendCommand("myMsgCenter", "");
        Intent intent = shadowOf(h5).getNextStartedActivity();
        assertEquals(MyMessageCenterActivity.class.getName(), intent.getComponent().getClassName());
        MyMessageCenterActivity center = Robolectric.buildActivity(MyMessageCenterActivity.class, intent).setup().get();

        // Waits until the category name is shown, which means the reply has been rendered.
        await(center, "系统通知");
        assertNotNull(find(center.getWindow().getDecorView(), "洗车五折"));
        assertTrue(body(servers.requests(CATEGORIES).get(0)).contains("token=tk-9"));

        // The click goes to the whole row, found by climbing from the matched text to the
        // RecyclerView's direct child, not to the text view itself.
        rowOf(RecyclerView.class, find(center.getWindow().getDecorView(), "系统通知")).performClick();
        Intent sub = shadowOf(center).getNextStartedActivity();
        assertEquals(MyMessageSubclassActivity.class.getName(), sub.getComponent().getClassName());
        // The extras come from the tapped category: type 2 and id 11.
        assertEquals(2, sub.getIntExtra("messageType", 0));
        assertEquals("11", sub.getStringExtra("messageID"));
        MyMessageSubclassActivity messages = Robolectric.buildActivity(MyMessageSubclassActivity.class, sub).setup().get();
        View message = await(messages, "粤通卡充值100元");
        // The category id travels on to the message request as plate_id.
        assertTrue(body(servers.requests(MESSAGES).get(0)).contains("plate_id=11"));

        rowOf(ListView.class, message).performClick();
        Intent detail = shadowOf(messages).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://m.app.example/bill/1", detail.getStringExtra("url"));
        // The read report is sent after the tap and separately from it, so the test waits for it.
        // It carries mail_id in the path, not in a body.
        LocalServers.await(() -> servers.requests("api-growup.example/v1/member/readClick").size() == 1);
        assertTrue(servers.requests("api-growup.example/v1/member/readClick").get(0).getPath().contains("mail_id=m1"));
    }

    @Test
    public void markingAllAsReadClearsTheUnreadCounts() throws Exception {
        // An unread count of 3 makes the row show its badge.
        servers.answer(CATEGORIES, "{\"code\":0,\"data\":{\"list\":[{\"id\":\"11\",\"name\":\"系统通知\",\"type\":2,\"num\":3}]}}")
                .answer("api-growup.example/v1/member/clear-read-point", "{\"code\":0}");
        MyMessageCenterActivity center = Robolectric.buildActivity(MyMessageCenterActivity.class).setup().get();
        View row = rowOf(RecyclerView.class, await(center, "系统通知"));
        View badge = row.findViewById(R.id.item_my_message_center_smaller_reddot_layout);
        assertEquals(View.VISIBLE, badge.getVisibility());

        // The tab_actionbar_city view opens a confirm dialog for marking all as read, and its sure
        // button sends clear-read-point.
        center.findViewById(R.id.tab_actionbar_city).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.unbundling_surebutton).performClick();
        LocalServers.await(() -> !servers.requests("api-growup.example/v1/member/clear-read-point").isEmpty());
        // The row is looked up again after the clear, because the list may have rebound and
        // replaced the view found earlier.
        View clearedRow = rowOf(RecyclerView.class, await(center, "系统通知"));
        LocalServers.await(() -> clearedRow.findViewById(R.id.item_my_message_center_smaller_reddot_layout).getVisibility() == View.GONE);
    }

    @Test
    public void withoutALoginTheMsgCenterCommandOpensNothing() {
        LoginManager.cleanLoginInfo();
        // Without a login the command starts no activity at all.
        new JavaScriptHelper(h5).sendCommand("myMsgCenter", "");
        assertNull(shadowOf(h5).getNextStartedActivity());
    }

    @Test
    public void aCategoryWithoutMessagesShowsTheEmptyNotice() throws Exception {
        servers.answer(MESSAGES, "{\"code\":0,\"data\":{\"list\":[]}}");
        // Name==value pairs joined by ||; messageName is expected to show up in the empty notice,
        // 目前还没有优惠活动哦.
        new JavaScriptHelper(h5).sendCommand("toMsgSubclass", "messageType==1||messageID==12||messageName==优惠活动");
        MyMessageSubclassActivity messages = Robolectric.buildActivity(MyMessageSubclassActivity.class,
                shadowOf(h5).getNextStartedActivity()).setup().get();
        View empty = messages.findViewById(R.id.nodata_interface_id);
        LocalServers.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("目前还没有优惠活动哦",
                ((TextView) messages.findViewById(R.id.no_data_interface_description)).getText().toString());
    }

    @Test
    public void aMenuPopupWithoutSubButtonsShowsNothing() {
        // Built with null as its second argument, the popup has no sub-buttons to show, so show
        // leaves it hidden.
        MsgCenterMenuPopupWindow popup = new MsgCenterMenuPopupWindow(h5, null);
        popup.show(h5.getWindow().getDecorView(), 3, 1);
        assertFalse(popup.isShowing());
    }

    private static String body(RecordedRequest request) {
        return request.getBody().readUtf8();
    }

    /** The row of a list of this type that holds the view. */
    private static View rowOf(Class<? extends ViewGroup> list, View view) {
        // Climbs parents until the parent is an instance of the list type, then returns the list's
        // direct child that holds the view. If no ancestor has that type, the walk reaches the
        // root and fails with a NullPointerException.
        View row = view;
        while (!list.isInstance(row.getParent())) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given string exactly, spaces included, or null if there is none.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The tree is searched once inside the wait and once more to return the view, since the wait
     * reports only whether a match exists.
     */
    private static View await(Activity activity, String text) throws InterruptedException {
        LocalServers.await(() -> find(activity.getWindow().getDecorView(), text) != null);
        return find(activity.getWindow().getDecorView(), text);
    }
}
