/*
 * Declares the activity-level Hilt component type by extending ActivityComponent and adding the
 * RestoreLogin, RestoreCode, RestorePassword, MainActivity and NoConnection injector interfaces,
 * the default ViewModel factory entry points, and the fragment and view component builder entry
 * points. A concrete subclass must implement every inherited method. Hilt reaches each entry point
 * by casting the component to it, so each interface listed here must stay.
 */
package app.attrs;

import app.di.RestoreCodeInjector;
import app.di.RestoreLoginInjector;
import app.di.RestorePasswordInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import main.MainActivityInjector;
import ru.zendavex.ui.activity.NoConnectionInjector;

public abstract class ActivityComponentBase implements ActivityComponent,
        RestoreLoginInjector,
        RestoreCodeInjector,
        RestorePasswordInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        GeneratedComponent,
        MainActivityInjector,
        NoConnectionInjector {
}
