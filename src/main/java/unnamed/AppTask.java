package unnamed;

import app.net.ApiClient;
import ru.zendavex.app.LPApplication;

/**
 * Start-up work run off the main thread: 0 opens the local database and marks it ready, 1 warms
 * up the current user from it.
 */
public class AppTask implements Runnable {
    private final LPApplication app;
    private final byte index;

    public AppTask(LPApplication app, byte index) {
        this.app = app;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 0) {
            com.activeandroid.sebbia.Model.database(ru.zendavex.data.user.User.class);
            LPApplication.databaseReady = true;
        } else if (ApiClient.getInstance() != null) {
            ApiClient.getInstance().getUser();
        }
    }
}
