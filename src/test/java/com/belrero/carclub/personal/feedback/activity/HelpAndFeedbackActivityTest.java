/*
 * Covers the help screens reached from web commands. toHelpFeedback opens HelpAndFeedbackActivity,
 * and its FAQ entry opens CommonProblemActivity, which loads the FAQ into an ExpandableListView
 * with one group per category. toOpinionFeedback opens OpinionFeedbackActivity, whose form posts
 * the opinion text, the phone number and the login token. A plain Activity acts as the host that
 * JavaScriptHelper starts screens from. Every test starts logged out, and the opinion test logs in
 * on its own.
 */
package com.belrero.carclub.personal.feedback.activity;

import static com.belrero.carclub.unitollrecharge.EtcTestKit.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.personal.feedback.bean.FeedbackBean;
import com.belrero.carclub.util.StringUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;

/** J15: help and feedback, the FAQ from the server and the opinion form. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedbackActivityTest {

    private static final String FAQ = "g.service.example/m/usercenter/member/getFaq";

    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * This is the activity that JavaScriptHelper commands start screens from; each started intent
     * is read off it with shadowOf.
     */
    private Activity h5;

    @Before
    public void loggedOut() {
        // Clears any login saved by an earlier test, so each test starts logged out.
        LoginManager.cleanLoginInfo();
        h5 = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void helpFeedbackCommandLeadsToTheFaqGroupedByCategory() throws Exception {
        // The reply has two categories with one and two questions, so group index 1 must be 账户
        // with two children.
        servers.answer(FAQ, "{\"code\":0,\"data\":["
                + "{\"category\":\"ETC卡\",\"data\":[{\"question\":\"怎么充值？\",\"answer\":\"在首页点充值\"}]},"
                + "{\"category\":\"账户\",\"data\":[{\"question\":\"忘记密码？\",\"answer\":\"用验证码找回\"},{\"question\":\"换手机号？\",\"answer\":\"联系客服\"}]}]}");
        new JavaScriptHelper(h5).sendCommand("toHelpFeedback", "");
        Intent help = shadowOf(h5).getNextStartedActivity();
        HelpAndFeedbackActivity helpPage = Robolectric.buildActivity(HelpAndFeedbackActivity.class, help).setup().get();
        assertTrue(shows(helpPage.findViewById(R.id.common_problem), "常见问题"));
        assertTrue(shows(helpPage.findViewById(R.id.common_feedback), "意见反馈"));
        assertTrue(shows(helpPage.findViewById(R.id.person_score), "给我们评分"));
        helpPage.findViewById(R.id.common_problem).performClick();
        Intent faqIntent = shadowOf(helpPage).getNextStartedActivity();
        assertEquals(CommonProblemActivity.class.getName(), faqIntent.getComponent().getClassName());
        CommonProblemActivity faq = Robolectric.buildActivity(CommonProblemActivity.class, faqIntent).setup().get();

        ExpandableListView list = faq.findViewById(R.id.expandable_lv);
        // The adapter is set only after the FAQ reply is parsed, so counts are read only once it
        // exists.
        LocalServers.await(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals("账户", adapter.getGroup(1));
        assertEquals(2, adapter.getChildrenCount(1));
        // Children are the FeedbackBean.Feedback.Datas items from the reply; (1, 0) is the first
        // question of the second category.
        assertEquals("用验证码找回", ((FeedbackBean.Feedback.Datas) adapter.getChild(1, 0)).getAnswer());

        // Expanding group 1 after group 0 is expected to leave only group 1 open, so the list
        // keeps at most one group expanded at a time.
        list.expandGroup(0);
        list.expandGroup(1);
        assertFalse(list.isGroupExpanded(0));
        assertTrue(list.isGroupExpanded(1));
    }

    @Test
    public void aCategoryWithoutQuestionsLeavesTheNextCategorysAnswersInPlace() throws Exception {
        // The first category has no data array at all. The test checks that it yields zero
        // children and that the second category's question stays in group 1, not shifted into
        // group 0.
        servers.answer(FAQ, "{\"code\":0,\"data\":[{\"category\":\"活动\"},"
                + "{\"category\":\"账户\",\"data\":[{\"question\":\"忘记密码？\",\"answer\":\"用验证码找回\"}]}]}");
        // Opened with no intent: the FAQ loads without anything being passed in.
        CommonProblemActivity faq = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();

        ExpandableListView list = faq.findViewById(R.id.expandable_lv);
        LocalServers.await(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(0, adapter.getChildrenCount(0));
        assertEquals(1, adapter.getChildrenCount(1));
        assertEquals("忘记密码？", ((FeedbackBean.Feedback.Datas) adapter.getChild(1, 0)).getQuestion());
    }

    @Test
    public void anOpinionIsSentWithTheLoggedInUsersPhone() throws Exception {
        // The saved username is a phone number, and the form is expected to prefill its phone
        // field with it.
        LoginManager.saveLoginInfo(StringUtils.getObjFromJsonString(
                "{\"token\":\"tk-9\",\"username\":\"13800000000\",\"userid\":\"9\"}", LoginInfo.class));
        servers.answer("g.service.example/m/usercenter/member/feedBack", "{\"code\":0,\"data\":true}");
        new JavaScriptHelper(h5).sendCommand("toOpinionFeedback", "");
        OpinionFeedbackActivity form = Robolectric.buildActivity(OpinionFeedbackActivity.class,
                shadowOf(h5).getNextStartedActivity()).setup().get();
        assertEquals("13800000000", ((EditText) form.findViewById(R.id.feedback_opinion_tel)).getText().toString());
        ((EditText) form.findViewById(R.id.feedback_opinion_content)).setText(" 充值页打不开 ");
        // The content was typed with spaces around it, and the body check below expects it
        // trimmed.
        form.findViewById(R.id.feedback_opinion_submit).performClick();

        LocalServers.await(form::isFinishing);
        // The body is form-encoded, so it is URL-decoded first. Wrapping it in & lets each
        // contains match one whole key=value pair, so a value that merely starts with the expected
        // text, or a key that ends with the same letters, cannot pass.
        String body = URLDecoder.decode(servers.requests("g.service.example/m/usercenter/member/feedBack").get(0)
                .getBody().readUtf8(), "UTF-8");
        assertTrue(body, ("&" + body + "&").contains("&content=充值页打不开&"));
        assertTrue(body, ("&" + body + "&").contains("&phone=13800000000&"));
        assertTrue(body, ("&" + body + "&").contains("&token=tk-9&"));
    }
}
