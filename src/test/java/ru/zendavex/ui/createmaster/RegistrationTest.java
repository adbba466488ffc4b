/*
 * Runs the registration wizard under native graphics. A shared helper, wizardUpTo8, taps through
 * each screen up to privacy: it picks male, skips the geo step, accepts the defaults, switches on
 * the first interest toggle it finds, and answers the gallery pick with a PNG it writes to the
 * cache. The success test then picks the city's first autocomplete suggestion, lands on home, and
 * checks the new account from a second client. The other test expects the server's refusal toast
 * with the privacy screen still open.
 */
package ru.zendavex.ui.createmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ToggleButton;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import ru.zendavex.Flow;
import ru.zendavex.TestApp;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.ui.LoginCreateUserLocationActivity;
import ru.zendavex.ui.SplashActivity;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.view.DelayAutoCompleteTextView;
import stubserver.StubServer;

/**
 * Registration from the app's start on a new device: the wizard (gender on the first screen, whom
 * to look for, purpose, interests, a first photo, name, birthday, privacy), then, as the device
 * gives no location, the city step; it ends logged in on the home screen. Bitmaps are real (native
 * graphics), so the photo the app writes is a real picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        TestApp.pointAt(server);
        // The permission is granted before any activity starts, since the photo step writes the
        // chosen picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Every wizard step gets the same 8000 ms to open the next screen.
     */
    private static Activity next(Activity from) throws Exception {
        return Flow.next(from, 8000);
    }

    /** From the start to the privacy step, with the given name; a photo from the gallery on the way. */
    private Activity wizardUpTo8(String name) throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity intro = next(splash);
        intro.findViewById(R.id.login_btn_register).performClick();
        Activity main = next(intro);
        main.findViewById(R.id.start_reg_male).performClick();
        Activity geo = next(main);
        assertTrue(geo instanceof CreateMasterActivityRequestGeo);
        geo.findViewById(R.id.skip_btn).performClick();

        Activity lookFor = next(geo);
        // The man looks for a woman: that row is chosen already.
        lookFor.findViewById(R.id.next_btn).performClick();
        Activity purpose = next(lookFor);
        purpose.findViewById(R.id.next_btn).performClick();
        Activity interests = next(purpose);
        // The first toggle found in a depth-first walk of the window is the one the success test
        // later expects to see on the server as Music.
        ToggleButton music = findToggle(interests.getWindow().getDecorView());
        // Next waits for an interest.
        assertFalse(interests.findViewById(R.id.next_btn).isEnabled());
        music.performClick();
        interests.findViewById(R.id.next_btn).performClick();

        Activity photo = next(interests);
        // Two taps open the photo source choice and then the gallery, and the gallery's start
        // intent is answered at once with the file's path as a Uri without a scheme.
        photo.findViewById(R.id.select_photo_btn).performClick();
        photo.findViewById(R.id.select_from_gallery).performClick();
        Intent gallery = shadowOf(photo).getNextStartedActivity();
        shadowOf(photo).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse(picture().getPath())));
        Activity nameStep = next(photo);

        ((EditText) nameStep.findViewById(R.id.user_name)).setText(name);
        nameStep.findViewById(R.id.next_btn).performClick();
        Activity birthday = next(nameStep);
        // The birthday step is accepted as it stands, so the helper returns the screen after it,
        // which callers expect to be the privacy step.
        birthday.findViewById(R.id.next_btn).performClick();
        return next(birthday);
    }

    /**
     * This is a pre-order depth-first search. It returns null when no toggle exists, and the
     * caller would then fail on performClick.
     */
    private static ToggleButton findToggle(android.view.View view) {
        if (view instanceof ToggleButton) {
            return (ToggleButton) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ToggleButton found = findToggle(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static File picture() throws Exception {
        // Each call writes the same file name again, so a test always gets a freshly written
        // picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3F7FBF);
        // try-with-resources closes the stream before the path is handed to the app; PNG ignores
        // the quality value of 100.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void wizardAndCityStepRegisterAndEndOnHome() throws Exception {
        Activity privacy = wizardUpTo8("Boris");
        assertTrue(privacy instanceof CreateMasterActivity8);
        privacy.findViewById(R.id.next_btn).performClick();
        // The device gave no location: the server asks for the city, so the city step opens.
        Activity city = next(privacy);
        assertTrue(city instanceof LoginCreateUserLocationActivity);

        // Tapping OK with the field still empty must give the missing-location toast before a city
        // is chosen.
        city.findViewById(R.id.login_enter_location_btn_ok).performClick();
        Flow.run(200);
        assertEquals(city.getString(R.string.err_registration_location_not_specified), ShadowToast.getTextOfLatestToast());

        DelayAutoCompleteTextView field = city.findViewById(R.id.location);
        field.requestFocus();
        field.setText("Моск");
        // The 3000 ms run gives the suggestions time to arrive in the field's adapter.
        Flow.run(3000);
        // A throwaway ListView carries the field's adapter, so the field's own click listener can
        // be called for position 0 and pick the first suggestion without opening the dropdown.
        ListView shown = new ListView(city);
        shown.setAdapter(field.getAdapter());
        AdapterView.OnItemClickListener pick = field.getOnItemClickListener();
        pick.onItemClick(shown, null, 0, 0);
        city.findViewById(R.id.login_enter_location_btn_ok).performClick();

        assertTrue(next(city) instanceof UserHomeActivity);
        Flow.run(3000);

        // The new account has the name, the city, the first photo and the interest.
        String login = LPApplication.getInstance().getAccountService().getUser().login;
        // A separate account views the new user's page, so the checks read what other users are
        // shown.
        StubServer.Client viewer = server.client();
        viewer.register("viewer-device", "Vera", 2, "01/01/1991", 4400);
        JSONObject page = new JSONObject(viewer.call("a-page", "login", login));
        assertTrue(page.toString(), page.toString().contains("Boris"));
        assertTrue(page.toString(), page.toString().contains("4400"));
        // An avatar URL containing /foto/ shows that the first photo was uploaded and set.
        assertTrue(page.toString(), page.getString("avaurl").contains("/foto/"));
        assertTrue(viewer.call("a-getusertags", "login", login), viewer.call("a-getusertags", "login", login).contains("Music"));
    }

    @Test
    public void aNameTheServerRefusesShowsItsMessage() throws Exception {
        // The name with digits is the one the server refuses, so the wizard stops at privacy.
        Activity privacy = wizardUpTo8("R2D2");
        privacy.findViewById(R.id.next_btn).performClick();
        // No next activity is awaited here; the run only gives the refusal time to show its toast.
        Flow.run(3000);
        assertEquals(privacy.getString(R.string.err_registration_wrong_name), ShadowToast.getTextOfLatestToast());
        assertTrue(!privacy.isFinishing());
    }
}
