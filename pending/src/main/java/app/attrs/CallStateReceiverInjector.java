/*
 * Hilt entry point installed in the singleton component; its inject method lets a
 * CallStateReceiver broadcast receiver get its members from the application-wide component.
 */
package app.attrs;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import ru.zendavex.app.CallStateReceiver;

@OriginatingElement(
    topLevelClass = CallStateReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface CallStateReceiverInjector {
  void inject(CallStateReceiver unusedBroadcastReceiver);
}
