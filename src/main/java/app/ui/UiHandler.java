package app.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, for work posted from background threads or delayed on the UI. The
 * screens read it under three names; they are the one handler.
 */
public final class UiHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Handler mainHandler = handler;
    public static final Handler UiHandler = handler;

    private UiHandler() {
    }
}
