package ru.zendavex;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import ru.zendavex.ui.SplashActivity;
import stubserver.StubServer;

/**
 * The README's start command: the server replacement on 127.0.0.1, then the app from its launcher
 * under Robolectric; prints the texts of each screen it reaches and saves a screenshot of it
 * under target/screenshots. Not a test (surefire runs it only by name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("port", 0));
        System.out.println("server replacement at " + server.baseUrl());
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        try {
            TestApp.pointAt(server);
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            for (int step = 1; screen != null && step <= 5; step++) {
                TestApp.settle(1500);
                String name = step + "-" + screen.getClass().getSimpleName();
                System.out.println("== " + name + ": " + TestApp.texts(screen));
                System.out.println("   screenshot " + TestApp.screenshot(screen, dir, name));
                Intent next = TestApp.awaitNextActivity(screen, 15000);
                screen = next == null ? null : TestApp.launch(next);
            }
        } finally {
            server.stop();
        }
    }
}
