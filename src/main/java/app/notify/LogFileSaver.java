package app.notify;

import android.app.Activity;
import android.view.View;

import java.io.File;
import java.io.FileWriter;

import ru.zendavex.app.LPApplication;

/**
 * The in-app log (the developer's "show inner log" setting): records each screen the app shows
 * to inner_log.txt in the app's files while the setting is on.
 */
public class LogFileSaver {

    public void update(Activity activity, boolean force) {
        if (!LPApplication.showInnerLog && !force) {
            return;
        }
        try (FileWriter out = new FileWriter(new File(activity.getFilesDir(), "inner_log.txt"), true)) {
            out.write(System.currentTimeMillis() + " " + activity.getClass().getSimpleName() + "\n");
        } catch (Exception ignored) {
        }
    }

    /** A button that started a payment is enabled again (and shown dimmed or not) when it ends. */
    public void setViewState(View view, boolean enabled, boolean dimmed) {
        view.setEnabled(enabled);
        view.setAlpha(dimmed ? 0.5f : 1f);
    }
}
