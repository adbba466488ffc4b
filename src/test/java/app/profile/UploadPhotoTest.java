/*
 * Uploads photos by driving the gallery picker, then manages them from the photo album, against a
 * new stub server for each test. openGallery opens the upload panel and its gallery button. pick
 * then finds the chooser in the activities started for a result, serves the given bytes through
 * the content resolver and returns them as the chooser's result. manage runs one item of the photo
 * popup menu. After each step the tests read the photo list, the main photo and each photo's state
 * back from the server's profile.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import app.fragment.PhotoAlbumFragment;
import app.photos.ui.PhotoGridAdapter;
import ru.zendavex.TestApp;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/**
 * My photos: one picked from the gallery is uploaded, then a photo is made main, hidden and deleted.
 * Bitmaps are decoded for real (native graphics), as a device does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadPhotoTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The gallery's answer to the upload's picker: the content it gives. */
    private static void pick(UserHomeActivity home, byte[] content) {
        // Robolectric queues every activity started for a result, so earlier ones are skipped
        // until the chooser that the upload opened.
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        while (picker != null && !Intent.ACTION_CHOOSER.equals(picker.intent.getAction())) {
            picker = shadowOf(home).getNextStartedActivityForResult();
        }
        // Null here means the queue ran out before any chooser appeared.
        assertNotNull("no gallery was asked for", picker);
        // The URI ends in the content's length, so the text and the picture, which differ in size,
        // get different URIs.
        Uri picked = Uri.parse("content://media/external/images/media/" + content.length);
        // The content resolver hands these bytes to whatever opens that URI.
        shadowOf(home.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(content));
        // The chooser answers OK with the URI as its data, the way a gallery answers.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private static void openGallery(UserHomeActivity home) throws Exception {
        home.findViewById(R.id.btn_add_photo).performClick();
        TestApp.settle(500);
        // The add-photo button opens the upload panel; the gallery is a second button inside it.
        assertEquals(View.VISIBLE, home.findViewById(R.id.upload_photo_container).getVisibility());
        home.findViewById(R.id.btn_upload_gallery).performClick();
        TestApp.settle(1500);
    }

    /** A small picture, as a gallery holds. */
    private static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // One colour fills the bitmap, so the PNG is small but still decodes as a real picture.
        bitmap.eraseColor(0xFF3F7FBF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    private static JsonObject profile() {
        return JsonParser.parseString(Home.me.call("a-myprofile")).getAsJsonObject();
    }

    private static void manage(UserHomeActivity home, int action) throws Exception {
        home.findViewById(R.id.manage_photo_menu_btn).performClick();
        TestApp.settle(500);
        // The photo menu is a popup menu; the item is run by its id on the latest popup shown.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(action, 0);
        TestApp.settle(2500);
    }

    /**
     * A user with no photos yet: his first two, picked from the gallery, are uploaded to his main
     * album; after each the wait dialog closes and the grid shows it.
     */
    @Test
    public void theFirstPhotosFromTheGalleryAreUploaded() throws Exception {
        UserHomeActivity home = Home.start(server);
        Home.openEditProfile(home);
        // count is both the upload's number and the number of photos expected after it: first 1,
        // then 2.
        for (int count = 1; count <= 2; count++) {
            openGallery(home);
            pick(home, png());
            TestApp.settle(4000);
            assertEquals(count, profile().getAsJsonArray("photos").size());
            // The wait dialog shown during the upload must be closed again.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(count, ((PhotoGridAdapter) ((RecyclerView) home.findViewById(R.id.photo_grid)).getAdapter()).getCount());
        }
    }

    @Test
    public void aPickedPhotoIsUploadedThenMadeMainHiddenAndDeleted() throws Exception {
        UserHomeActivity home = Home.start(server);
        // Two photos are added on the server first, so the upload below becomes the third.
        Home.me.addPhoto();
        Home.me.addPhoto();
        Home.openEditProfile(home);

        // A picked file that is no picture is refused, and nothing is sent.
        openGallery(home);
        // Text bytes cannot be decoded as an image.
        pick(home, "not a picture".getBytes());
        TestApp.settle(3000);
        // The toast starts with the could-not-add message and may carry more text after it.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(home.getString(R.string.err_cant_add_photo)));
        // Still the two photos from before, since the failed pick sent nothing.
        assertEquals(2, profile().getAsJsonArray("photos").size());

        openGallery(home);
        pick(home, png());
        TestApp.settle(4000);
        assertEquals(3, profile().getAsJsonArray("photos").size());

        // The grid's second photo opens my album at it; it becomes the main photo, then is hidden.
        RecyclerView grid = home.findViewById(R.id.photo_grid);
        // Adapter position 2 opens the album at the second of its three photos.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        TestApp.settle(2000);
        assertTrue(home.fragmentNavigator.getTopFragment() instanceof PhotoAlbumFragment);
        assertTrue(TestApp.texts(home).contains("2 of 3"));
        manage(home, R.id.make_avatar);
        // The main photo's URL now ends in that photo's id, 2.
        assertTrue(profile().get("foto").getAsString().endsWith("/foto/2.jpg"));
        manage(home, R.id.hide);
        JsonArray photos = profile().getAsJsonArray("photos");
        for (int i = 0; i < photos.size(); i++) {
            JsonObject photo = photos.get(i).getAsJsonObject();
            // Hiding sets state 2 on photo 2 alone; every other photo stays at 0.
            assertEquals(photo.get("id").getAsInt() == 2 ? 2 : 0, photo.get("state").getAsInt());
        }

        // The uploaded photo, the last one, is deleted.
        ((ViewPager) home.findViewById(R.id.user_photoalbum_pag_view_image)).setCurrentItem(2);
        TestApp.settle(500);
        manage(home, R.id.delete);
        photos = profile().getAsJsonArray("photos");
        assertEquals(2, photos.size());
        // Two ids remain; their sum minus 2 equals 1 only when they add up to 3, as 1 and 2 do, so
        // photo 3 is gone.
        assertEquals(1, photos.get(0).getAsJsonObject().get("id").getAsInt() + photos.get(1).getAsJsonObject().get("id").getAsInt() - 2);
    }
}
