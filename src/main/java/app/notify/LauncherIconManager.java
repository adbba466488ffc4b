/*
 * Switches between alternative launcher icons. Each icon is an activity component in this package
 * that PackageManager enables or disables. setIconEnabled enables one AppIcon and disables every
 * other, and ensureIconEnabled falls back to DEFAULT when no icon reads as enabled.
 */
package app.notify;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class LauncherIconManager {

    public boolean isIconEnabled(Context context, AppIcon icon) {
        PackageManager manager = context.getPackageManager();
        int componentState = manager.getComponentEnabledSetting(icon.getComponentName(context));
        int defaultState;
        if (icon == AppIcon.DEFAULT) {
            defaultState = PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
        } else {
            defaultState = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        }
        // An explicit ENABLED setting always counts. DEFAULT also counts while its setting is
        // still COMPONENT_ENABLED_STATE_DEFAULT, meaning it was never changed at runtime. For the
        // other icons the second branch is always false, so an alternative icon that was never
        // touched reads as disabled.
        return componentState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                || (componentState == defaultState
                && icon == AppIcon.DEFAULT);
    }

    public void setIconEnabled(Context context, AppIcon icon) {
        PackageManager manager = context.getPackageManager();
        for (AppIcon item : AppIcon.values()) {
            // DONT_KILL_APP keeps the running process alive while the components change.
            manager.setComponentEnabledSetting(item.getComponentName(context),
                    (item == icon) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }

    public void ensureIconEnabled(Context context) {
        for (AppIcon icon : AppIcon.values()) {
            if (isIconEnabled(context, icon)) return;
        }
        setIconEnabled(context, AppIcon.DEFAULT);
    }

    public enum AppIcon {
        DEFAULT("ru.zendavex.ui.activity.icon.DefaultIconActivity"),
        GIRL("ru.zendavex.ui.activity.icon.GirlIconActivity"),
        NEW_YEAR("ru.zendavex.ui.activity.icon.NewYearIconActivity");

        /**
         * Built on first use from the package name of the first context passed in, then reused.
         * Each enum constant is a single shared instance, so the cache is shared by all callers.
         */
        private ComponentName componentName;

        public final String activityClassName;

        AppIcon(String activityClassName) {
            this.activityClassName = activityClassName;
        }

        public ComponentName getComponentName(Context context) {
            if (componentName == null) {
                componentName = new ComponentName(context.getPackageName(), activityClassName);
            }
            return componentName;
        }
    }

}
