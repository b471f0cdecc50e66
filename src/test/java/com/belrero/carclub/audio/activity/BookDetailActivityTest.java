/*
 * Drives BookDetailActivity the way an H5 page does: a toBookDetail command on a plain host
 * activity starts the detail screen, and the local server rule answers its detail request with a
 * canned book. Each test builds the screen through openFromH5, then reads views and recorded
 * requests to check what was rendered and what was sent. The first test follows the chapter list
 * and the listening record into AudioPlayActivity. The second feeds an error reply and then
 * collects the book through the bookmark.
 */
package com.belrero.carclub.audio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.LatestToast;
import com.belrero.carclub.LocalServers;
import com.belrero.carclub.R;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/** J41: an H5 page opens a book; its chapters and listening record come from the server. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {

    /**
     * Path of the detail endpoint, used both to register the canned reply and to look up the
     * requests made to it.
     */
    private static final String DETAIL = "api-story.example/jinke/book-detail/detail";
    /**
     * A book of two chapters, only the first free, whose last-listened position is section 2 at
     * record 125.
     */
    public static final String BOOK = "{\"code\":0,\"data\":{\"isBuy\":\"0\",\"isBuyText\":\"buy\",\"buyUrl\":\"https://m.app.example/buy\","
            + "\"bookInfo\":{\"bookname\":\"Roads\",\"section_num\":\"2\",\"booklogo\":\"\"},"
            + "\"nextLisening\":{\"section_id\":\"2\",\"record\":\"125\"},"
            + "\"bookList\":[{\"section_id\":\"1\",\"sections_name\":\"One\",\"url\":\"https://www.ytmp3.cn/down/1.mp3\",\"is_free\":\"1\",\"time\":\"60\"},"
            + "{\"section_id\":\"2\",\"sections_name\":\"Two\",\"url\":\"https://www.ytmp3.cn/down/2.mp3\",\"is_free\":\"0\",\"time\":\"60\"}]}}";

    /**
     * Supplies the canned server replies and records each request for the assertions.
     */
    @Rule
    public LocalServers servers = new LocalServers();

    /**
     * Returns the detail screen as it is opened from a page: the music service is bound first, the
     * command is sent, and the intent it started is replayed into a full activity build.
     */
    private BookDetailActivity openFromH5() {
        AudioPlayActivityTest.bindMusicService();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Arguments come as key==value text, and the 31 here is what the tests later find as the
        // bookId query parameter and extra.
        new JavaScriptHelper(host).sendCommand("toBookDetail", "bookId==31");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BookDetailActivity.class, next).setup().get();
    }

    /**
     * Walks the view tree depth first and collects the text of every view with the given id in
     * child order, so the chapter names come back in list order. A matching view must be a
     * TextView or the cast fails, and a matching group is not searched further.
     */
    private static List<String> texts(ViewGroup parent, int id) {
        List<String> found = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getId() == id) {
                found.add(((TextView) child).getText().toString());
            } else if (child instanceof ViewGroup) {
                found.addAll(texts((ViewGroup) child, id));
            }
        }
        return found;
    }

    @Test
    public void theBookShowsItsChaptersAndContinuesWhereTheListenerStopped() throws Exception {
        servers.answer(DETAIL, BOOK);
        BookDetailActivity book = openFromH5();

        TextView title = book.findViewById(R.id.title_tv);
        // The title is filled only from the parsed detail reply, so it marks the point from which
        // the rest of the page can be checked.
        LocalServers.await(() -> "Roads".contentEquals(title.getText()));
        RecordedRequest request = servers.requests(DETAIL).get(0);
        assertEquals("31", request.getRequestUrl().queryParameter("bookId"));
        RecyclerView chapters = book.findViewById(R.id.recycler_view);
        // Measuring and laying out the list by hand at 1080 by 3000 gives it room to bind both
        // chapter rows before their names are read.
        chapters.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        chapters.layout(0, 0, 1080, 3000);
        assertEquals("[One, Two]", texts(chapters, R.id.chapter_name_tv).toString());
        TextView record = book.findViewById(R.id.play_record_tv);
        // The expected line joins section 2 from nextLisening with its record of 125 seconds
        // written as 02:05, since 2 × 60 + 5 = 125.
        assertEquals("上次听到：第2章02:05", record.getText().toString());

        // Continuing playback passes the same book, section and record on, with the record as the
        // int 125 rather than the reply's string.
        book.findViewById(R.id.continue_to_play_tv).performClick();
        Intent play = shadowOf(book).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("31", play.getStringExtra("bookId"));
        assertEquals("2", play.getStringExtra("sectionId"));
        assertEquals(125, play.getIntExtra("playRecord", 0));
    }

    @Test
    public void collectingTheBookTellsTheServerAndAnErrorKeepsThePage() throws Exception {
        // Code 3 is an error reply: its msg is expected as the toast, the title stays empty, and
        // the page stays usable for the collect call.
        servers.answer(DETAIL, "{\"code\":3,\"msg\":\"no book\"}")
                .answer("api-story.example/jinke/book-detail/collect", "{\"code\":0,\"data\":1}");
        BookDetailActivity book = openFromH5();
        LocalServers.await(() -> "no book".equals(LatestToast.text()));
        TextView title = book.findViewById(R.id.title_tv);
        assertTrue(title.getText().length() == 0);

        ImageView bookmark = book.findViewById(R.id.bookmark_iv);
        // Collecting needs no loaded book, because the bookId comes from the opening intent; the
        // icon switches to bookmark_icon once the code 0 reply is handled.
        bookmark.performClick();
        LocalServers.await(() -> bookmark.getDrawable() != null
                && shadowOf(bookmark.getDrawable()).getCreatedFromResId() == R.drawable.bookmark_icon);
        assertEquals("31", servers.requests("api-story.example/jinke/book-detail/collect").get(0)
                .getRequestUrl().queryParameter("bookId"));
    }
}
