package ru.zendavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.zendavex.app.LPApplication;
import ru.zendavex.ui.SplashActivity;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.utill.LPCookieManager;
import stubserver.StubServer;

/**
 * Runs the app as the device would, under Robolectric, against the server replacement: points the
 * app's one base-URL setting at it, starts activities the app starts and waits for its background
 * work.
 */
public final class TestApp {
    private TestApp() {
    }

    /**
     * Waits for the application's start-up, then points its base URL at the server; the device
     * starts with no session cookie. It has already been asked to rate the app (the home shell asks
     * once, over the first screen of a new install: HomeShellTest), so the screens under test are on
     * top.
     */
    public static void pointAt(StubServer server) throws Exception {
        // The start-up state is static and outlives a test's application: the URL settings (the
        // developer's and the stored one) are put first, so a start-up of this test's application
        // that is still running reads them instead of its default.
        // (The application keeps its first instance; each test has its own.)
        LPApplication.instance = (LPApplication) RuntimeEnvironment.getApplication();
        RuntimeEnvironment.getApplication().getSharedPreferences("lpsettings", Context.MODE_PRIVATE).edit()
                .putString("dev_override_url", server.baseUrl())
                .putString("last_base_url", server.baseUrl())
                .putInt("pref_page_count_rate_app_promo_count", 4).commit();
        LPApplication.initFuture.get(30, TimeUnit.SECONDS);
        LPApplication.apiBaseUrl = server.baseUrl();
        LPCookieManager.getInstance().clearCookiesFromClientsAndPref();
    }

    /** Runs the main thread's queue until the activity starts another one (or gives up). */
    public static Intent awaitNextActivity(Activity from, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** From the launcher to the home shell (the device's account is the server's), created and resumed. */
    public static UserHomeActivity openHome() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = awaitNextActivity(splash, 20000);
        assertNotNull("the splash screen went nowhere", next);
        assertEquals(UserHomeActivity.class.getName(), next.getComponent().getClassName());
        return (UserHomeActivity) launch(next);
    }

    /** Creates, starts and resumes the activity an intent names. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main thread's queue for a while, letting background work post its results. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a screen shows, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The visible view that shows exactly this text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Saves what the screen shows as a PNG (Robolectric's native graphics draw it). */
    public static File screenshot(Activity activity, File dir, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
