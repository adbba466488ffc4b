/*
 * Hilt entry point in the singleton component that injects the members of the LPApplication
 * instance from application-scoped bindings.
 */
package app.attrs;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import ru.zendavex.app.LPApplication;

@OriginatingElement(
    topLevelClass = LPApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AppInjector {
  void inject(LPApplication unusedApplication);
}
