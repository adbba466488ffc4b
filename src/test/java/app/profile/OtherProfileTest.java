/*
 * Opens Boris's profile through the search screen, against a new stub server for each test. setUp
 * registers Boris and gives him two photos, which his profile and his album grid must show.
 * openBoris starts the app as the device's user, takes drawer row 1, clicks his search row and
 * checks that his profile is on top. The tests then use his profile's menu item 3, which opens the
 * complaint screen. They check that this item still answers after a visit to his albums and after
 * a like that fails. Sending a complaint must put him in the device user's blocked folder on the
 * server.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.zip.CRC32;

import app.fragment.ComplainFragment;
import app.otheruser.AlbumListFragment;
import app.otheruser.UserProfileFragment;
import ru.zendavex.TestApp;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/** Another user's profile, found in search: his photos and albums; a complaint about him blocks him. */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileTest {
    private StubServer server;
    private StubServer.Client boris;
    private String borisLogin;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        boris = server.client();
        boris.register("boris-phone", "Boris", 1, "05/06/1990", 4400);
        borisLogin = JsonParser.parseString(boris.call("a-myprofile")).getAsJsonObject().get("login").getAsString();
        // With two photos, his profile counter reads "1/2" and his main album's grid has two
        // cells.
        boris.addPhoto();
        boris.addPhoto();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Search, then Boris's row: his profile. */
    private UserHomeActivity openBoris() throws Exception {
        UserHomeActivity home = Home.start(server);
        Home.openDrawerRow(home, 1);
        // His search row shows his name and age; clickText walks up to whatever view takes the
        // click.
        Home.clickText(home, "Boris, 36");
        TestApp.settle(2000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof UserProfileFragment);
        return home;
    }

    @Test
    public void hisProfileShowsHisPhotosAndAlbums() throws Exception {
        UserHomeActivity home = openBoris();
        assertTrue(TestApp.texts(home).contains("1/2"));

        // His albums: the main album's grid holds both photos.
        home.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_albums).performClick();
        TestApp.settle(2000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof AlbumListFragment);
        // The grid is looked up under the album list fragment's rootView.
        GridView grid = home.fragmentNavigator.getTopFragment().rootView.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());

        // Back on his profile, its menu works again: it opens the complaint.
        home.onBackPressed();
        TestApp.settle(1000);
        // Menu item 3 is the one that opens the complaint screen.
        Shadows.shadowOf(home).clickMenuItem(3);
        TestApp.settle(1500);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof ComplainFragment);
    }

    @Test
    public void aFailedLikeLeavesHisMenuWorking() throws Exception {
        UserHomeActivity home = openBoris();
        // He deletes his account while his profile is open, so the like fails.
        CRC32 crc = new CRC32();
        // The deletion call takes the CRC32 of his login joined with a fixed suffix, sent as a
        // decimal string; errno 0 in the answer means the server accepted it.
        crc.update((borisLogin + ".reg-mediaphone").getBytes());
        assertTrue(boris.call("a-accdelreq", "iphone", String.valueOf(crc.getValue())).contains("\"errno\":0"));
        // The like now targets an account that no longer exists on the server.
        home.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_like).performClick();
        TestApp.settle(2000);
        Shadows.shadowOf(home).clickMenuItem(3);
        TestApp.settle(1500);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof ComplainFragment);
    }

    @Test
    public void aComplaintBlocksHim() throws Exception {
        UserHomeActivity home = openBoris();
        Shadows.shadowOf(home).clickMenuItem(3);
        TestApp.settle(1500);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof ComplainFragment);
        // Sending stays off until a reason is picked.
        assertFalse(home.findViewById(R.id.complain_btn_ok).isEnabled());
        Home.clickText(home, "Spam");
        assertTrue(home.findViewById(R.id.complain_btn_ok).isEnabled());
        Home.clickText(home, "Complain");
        TestApp.settle(2000);
        // Sending the complaint closes its screen.
        assertFalse(home.fragmentNavigator.getTopFragment() instanceof ComplainFragment);
        // On failure, the message prints the server's whole record list.
        assertTrue(server.records().toString(), server.records().toString().contains("complaint from"));
        // He is in my blocked folder (3) on the server.
        assertTrue(Home.me.call("a-mapi/", "gui", borisLogin).contains("\"fid\":3"));
    }
}
