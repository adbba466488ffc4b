package unnamed;

import android.app.Application;

import app.attrs.AppInjector;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import ru.zendavex.app.AppComponent;
import ru.zendavex.app.LPApplication;

/**
 * The Hilt application base of LPApplication: it holds the AppComponent and, before the app's
 * own onCreate runs, has it inject the application's fields.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> AppComponent.builder().applicationContextModule(new ApplicationContextModule(this)).build());

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((AppInjector) generatedComponent()).inject((LPApplication) this);
        super.onCreate();
    }
}
