package main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ru.zendavex.ui.activity.UserHomeActivity;

/**
 * Hilt entry point in the activity component: fills the home shell's injected fields.
 */
@OriginatingElement(topLevelClass = UserHomeActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MainActivityInjector {
    void injectUserHome(UserHomeActivity userHomeActivity);
}
