/*
 * Hilt entry point installed in the activity component; its inject method lets an
 * AfterPushLauncher activity receive its member dependencies from that component.
 */
package app.attrs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ru.zendavex.app.AfterPushLauncher;

@OriginatingElement(
    topLevelClass = AfterPushLauncher.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AfterPushLauncherInjector {
  void inject(AfterPushLauncher unusedActivity);
}
