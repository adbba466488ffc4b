package ru.zendavex.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component: fills the no-connection screen's injected fields.
 */
@OriginatingElement(topLevelClass = NoConnectionActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface NoConnectionInjector {
    void injectNoConnection(NoConnectionActivity noConnectionActivity);
}
