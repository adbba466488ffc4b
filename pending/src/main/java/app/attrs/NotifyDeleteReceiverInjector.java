/*
 * Hilt entry point installed in the singleton component, through which an onNotifyDeleteReceiver
 * broadcast receiver has its members injected from the application-wide component.
 */
package app.attrs;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import ru.zendavex.app.onNotifyDeleteReceiver;

@OriginatingElement(
    topLevelClass = onNotifyDeleteReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface NotifyDeleteReceiverInjector {
  void inject(onNotifyDeleteReceiver unusedBroadcastReceiver);
}
