package ru.zendavex.home;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.photo.BaseFragment2;
import ru.zendavex.Flow;
import ru.zendavex.TestApp;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import stubserver.StubServer;

/** The app started on a device whose account (Boris, a man from city 4400) the server holds. */
final class Home {
    private Home() {
    }

    /** Another user with a photo, made on their own device. */
    static StubServer.Client user(StubServer server, String name, int sex, int age) {
        StubServer.Client client = server.client();
        client.register(name + "-device", name, sex, "01/01/" + (2025 - age), 4400);
        client.addPhoto();
        return client;
    }

    static String login(StubServer.Client client) throws Exception {
        return new org.json.JSONObject(client.call("a-myprofile")).optString("login");
    }

    /** The own account (the server's client logged in as it), registered for this device before the app starts. */
    static StubServer.Client register(StubServer server) throws Exception {
        TestApp.pointAt(server);
        StubServer.Client me = server.client();
        me.register(String.valueOf(LPApplication.deviceId), "Boris", 1, "01/01/1990", 4400);
        me.addPhoto();
        return me;
    }

    /** From the launcher to the home shell, which opens its start tab. */
    static UserHomeActivity open() throws Exception {
        UserHomeActivity home = TestApp.openHome();
        Flow.run(3000);
        return home;
    }

    /** The names (before the age) that a list of people shows, in order. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.user_name);
            if (name != null) names.add(name.getText().toString().split(",")[0]);
        }
        return names;
    }

    static BaseFragment2 top(UserHomeActivity home) {
        return home.fragmentNavigator.getTopFragment();
    }
}
