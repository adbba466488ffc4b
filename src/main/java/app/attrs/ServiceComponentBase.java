/*
 * Service-level Hilt component type that also acts as FcmServiceInjector's entry point.
 */
package app.attrs;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponent, FcmServiceInjector {
}
