package unnamed;

import ru.zendavex.app.LPApplication;

/**
 * Runs the application's background initialisation, timed from when it was queued.
 */
public class BackgroundInitTask implements Runnable {
    private final LPApplication app;
    private final long startTime;

    public BackgroundInitTask(LPApplication app, long startTime, byte index) {
        this.app = app;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        app.runBackgroundInit(startTime);
    }
}
