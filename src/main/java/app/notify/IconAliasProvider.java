package app.notify;

import android.content.Context;

import ru.zendavex.app.R;

/**
 * The app icon the in-app notices show where they have no icon of their own.
 */
public class IconAliasProvider {
    public int get(Context context) {
        return R.drawable.app_icon;
    }
}
