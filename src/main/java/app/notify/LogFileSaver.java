package app.notify;

import android.app.Activity;

import java.io.File;
import java.io.FileWriter;

import ru.zendavex.app.LPApplication;

/**
 * The in-app log (the developer's "show inner log" setting): records each screen the app shows
 * to inner_log.txt in the app's files while the setting is on.
 */
public class LogFileSaver {

    public void update(Activity activity, boolean force) {
        if (!LPApplication.flagT && !force) {
            return;
        }
        try (FileWriter out = new FileWriter(new File(activity.getFilesDir(), "inner_log.txt"), true)) {
            out.write(System.currentTimeMillis() + " " + activity.getClass().getSimpleName() + "\n");
        } catch (Exception ignored) {
        }
    }
}
