/*
 * Sends app feedback from the profile tab and checks what reaches the server. After sign-in,
 * drawer row 0 leads to the feedback row; the send button must stay disabled until a rating is
 * set. After sending, the feedback screen is gone and the server's records show a review carrying
 * the rating and comment.
 */
package app.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.feedback.FeedbackFragment;
import ru.zendavex.TestApp;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/** Feedback on the app, from the profile tab: stars and a comment go to the server as a review. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void starsAndACommentAreSentAsAReview() throws Exception {
        UserHomeActivity home = Home.start(server);
        Home.openDrawerRow(home, 0);
        home.findViewById(R.id.my_profile_feedback_row).performClick();
        TestApp.settle(1500);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof FeedbackFragment);

        // Without a star there is nothing to send.
        ((EditText) home.findViewById(R.id.feedback_comment)).setText("More people nearby, please");
        // A comment alone leaves the button disabled.
        assertFalse(home.findViewById(R.id.btn_send_feedback).isEnabled());
        ((RatingBar) home.findViewById(R.id.feedback_rating)).setRating(4);
        // A rating of 4 enables it.
        assertTrue(home.findViewById(R.id.btn_send_feedback).isEnabled());
        home.findViewById(R.id.btn_send_feedback).performClick();
        TestApp.settle(2500);

        assertFalse(home.fragmentNavigator.getTopFragment() instanceof FeedbackFragment);
        // The stub server's records as text; they must hold the review marker, rating=[4] and the
        // exact comment.
        String records = server.records().toString();
        assertTrue(records, records.contains("review from") && records.contains("rating=[4]")
                && records.contains("comment=[More people nearby, please]"));
    }
}
