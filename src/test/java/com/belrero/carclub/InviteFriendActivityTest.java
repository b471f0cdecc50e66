/*
 * Opens the invite screen by tapping a row on MainMyActivity, then checks that it shows the
 * spreadcode that firstVersionLogin saved and lists the answered spread-code log. The code is read
 * right after setup, but the list count is awaited because it depends on the HTTP reply.
 */
package com.belrero.carclub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J53: the first version's invite screen, reached from its 我 tab (MainMyActivity). */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendActivityTest {

    @Rule
    public LocalServers servers = new LocalServers();

    @Before
    public void loggedIn() throws Exception {
        // Saves member 77 with spreadcode K8Q2, which the code check below expects to see on
        // screen.
        MyCreditActivityTest.firstVersionLogin();
    }

    @Test
    public void theInviteScreenOpensWithTheCodeAndTheInvitedFriends() throws Exception {
        servers.answer(MyCreditActivityTest.CYY + "member/getMySpreadCodeLog",
                "{\"status\":true,\"data\":[{\"nickname\":\"小李\",\"intime\":\"2016-05-01\"}]}");
        MainMyActivity me = Robolectric.buildActivity(MainMyActivity.class).setup().get();
        me.findViewById(R.id.rltjyj).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, and the intent is then
        // used to build the real invite screen.
        Intent next = shadowOf(me).getNextStartedActivity();
        assertEquals(InviteFriendActivity.class.getName(), next.getComponent().getClassName());
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class, next).setup().get();

        assertEquals("K8Q2", ((TextView) invite.findViewById(R.id.tvInviteCode)).getText().toString());
        ListView friends = invite.findViewById(R.id.listView);
        // the code and share buttons head the list, then one row per invited friend
        LocalServers.await(() -> friends.getAdapter().getCount() == 2);
    }
}
