/*
 * Hilt entry point in the service component that injects the members of an FCMMessagingService
 * from that service's component.
 */
package app.attrs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ru.zendavex.app.FCMMessagingService;

@OriginatingElement(
    topLevelClass = FCMMessagingService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface FcmServiceInjector {
  void inject(FCMMessagingService unusedService);
}
