package ru.zendavex.app;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import android.app.Activity;
import android.app.Service;
import android.view.View;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import java.util.Map;
import java.util.Set;
import app.attrs.ActivityComponentBase;
import app.attrs.ActivityRetainedComponentBase;
import app.attrs.BackgroundExecutor;
import app.attrs.FragmentComponentBase;
import app.attrs.ServiceComponentBase;
import app.attrs.SingletonComponentBase;
import app.attrs.ViewComponentBase;
import app.attrs.ViewModelComponentBase;
import app.attrs.ViewWithFragmentComponentBase;
import app.helper.ApplicationHelper;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Holds only static members and nested types. The whole object graph is reached through builder().
 */
public abstract class AppComponent {
    /**
     * Returns a new builder on every call. Builders hold no shared state.
     */
    public static ApplicationComponentBuilder builder() {
        return new ApplicationComponentBuilder();
    }

    /**
     * Only way to assemble the root graph. An ApplicationContextModule must be supplied before
     * build.
     */
    public static final class ApplicationComponentBuilder {
        private ApplicationContextModule contextModule;
        private ApplicationHelper helper;

        /**
         * The only required input. Null throws NullPointerException here, not later in build().
         */
        public ApplicationComponentBuilder applicationContextModule(ApplicationContextModule module) {
            contextModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Each build() returns a new, independent graph. Calling it twice gives two sets of every
         * DoubleCheck and SingleCheck singleton, which share no state.
         */
        public SingletonComponentBase build() {
            // Throws IllegalStateException if applicationContextModule was never called. Null is
            // already rejected by the setter.
            Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
            // No method sets helper, so build() always makes a new ApplicationHelper. The
            // AppComponentImpl constructor therefore never receives a null helper from this
            // builder.
            if (helper == null) {
                helper = new ApplicationHelper();
            }
            return new AppComponentImpl(contextModule, helper);
        }

        private ApplicationComponentBuilder() {}
    }

    /**
     * Builds the component that outlives configuration changes. It requires a
     * SavedStateHandleHolder and fails at build() without one.
     */
    private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder savedStateHandleHolder;
        private final AppComponentImpl appComponent;

        @Override
        public ActivityRetainedComponentBase build() {
            // Throws IllegalStateException if savedStateHandleHolder(...) was never called.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(appComponent, savedStateHandleHolder);
        }

        @Override
        public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder holder) {
            savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Builder for an activity component, bound to the retained component that created it.
     */
    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        private Activity activity;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponentBase build() {
            // Throws IllegalStateException if activity(...) was not called first.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
        }

        private ActivityComponentBuilderImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            appComponent = appComponentImpl;
            activityRetainedComponent = activityRetainedComponentImpl;
        }
    }

    /**
     * Builder for a fragment component; fragment must be set before build.
     */
    private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private Fragment fragment;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;

        @Override
        public FragmentComponentBase build() {
            // Throws IllegalStateException if fragment(...) was not called first. The new
            // component shares the parent activity and retained components passed to this builder.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragment);
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private FragmentComponentBuilderImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
            appComponent = appComponentImpl;
            activityRetainedComponent = activityRetainedComponentImpl;
            activityComponent = activityComponentImpl;
        }
    }

    /**
     * Builder for a view inside a fragment; it carries all four parent components.
     */
    private static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
        private View view;

        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;

        @Override
        public ViewWithFragmentComponentBase build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragmentComponent, view);
        }

        @Override
        public ViewWithFragmentComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        private ViewWithFragmentComponentBuilderImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }
    }

    /**
     * Builder for a view component; view must be set before build.
     */
    private static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
        private View view;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;

        @Override
        public ViewComponentBase build() {
            // Throws IllegalStateException if view(...) was not called first.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewComponentImpl(appComponent, activityRetainedComponent, activityComponent, view);
        }

        @Override
        public ViewComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        private ViewComponentBuilderImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
            appComponent = appComponentImpl;
            activityRetainedComponent = activityRetainedComponentImpl;
            activityComponent = activityComponentImpl;
        }
    }

    /**
     * Builder for a view-model component. Both the saved-state handle and the lifecycle must be
     * set before build.
     */
    private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        @Override
        public ViewModelComponentBase build() {
            // Both inputs are mandatory, and the setters may be called in either order. The checks
            // run in this order, so when both are missing the exception names SavedStateHandle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
        }

        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        private ViewModelComponentBuilderImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }

    /**
     * Each build() gives a new ServiceComponentImpl over the same appComponent. Service components
     * made from one builder differ, but their singletons are shared.
     */
    private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
        private Service service;
        private final AppComponentImpl appComponent;

        @Override
        public ServiceComponentBase build() {
            // Throws IllegalStateException if service(...) was never called before build().
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(appComponent, service);
        }

        @Override
        public ServiceComponentBuilderImpl service(Service service) {
            // Null is rejected at once with NullPointerException, so build() never sees a null
            // service from this path.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        private ServiceComponentBuilderImpl(AppComponentImpl appComponentImpl) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * Component scoped to a view inside a fragment; it keeps the parent components so it can reach
     * their bindings.
     */
    private static final class ViewWithFragmentComponentImpl extends ViewWithFragmentComponentBase {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;

        ViewWithFragmentComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent, View view) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }
        private final ViewWithFragmentComponentImpl viewWithFragmentComponent = this;
    }

    /**
     * Fragment-level component. The provider fields are filled by initialize from the constructor
     * and stay null until it has run.
     */
    private static final class FragmentComponentImpl extends FragmentComponentBase {
        private final FragmentComponentImpl fragmentComponent = this;

        /**
         * Every application-wide member is read through this reference, so one fragment component
         * always draws from one appComponent. The field is final, so it cannot be switched to
         * another appComponent after construction.
         */
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * Parent activity component. Here it is used only for the ActivityRouter given to
         * FeedFragment.
         */
        private final ActivityComponentImpl activityComponent;

        FragmentComponentImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent,
                ActivityComponentImpl activityComponent, Fragment fragment) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            // Called last so that initialize sees the three parent components already assigned above.
            // Moving it earlier would expose null parents to anything it builds from them.
            initialize(fragment);
        }

        /**
         * Sets the fragment-scoped providers of the screens in the build; the screens still in
         * pending/ keep theirs in pending/.../AppComponent.java.
         */
        private void initialize(Fragment fragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments reuse the activity component's view-model factory source. View models
            // obtained in a fragment therefore come from the same activity-retained scope as those
            // obtained in its activity.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Passes this component as the parent, so views built through it share this fragment's
            // bindings.
            return new ViewWithFragmentComponentBuilderImpl(appComponent, activityRetainedComponent, activityComponent, fragmentComponent);
        }
    }

    /**
     * Keeps links to its parent components only. Nothing is injected through it here.
     */
    private static final class ViewComponentImpl extends ViewComponentBase {
        private final ViewComponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;

        ViewComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, View view) {
            appComponent = appComponentImpl;
            activityRetainedComponent = activityRetainedComponentImpl;
            activityComponent = activityComponentImpl;
        }
    }

    /**
     * Activity-level component. It injects each supported activity from appComponent providers
     * plus its own contextProvider.
     */
    private static final class ActivityComponentImpl extends ActivityComponentBase {
        private final ActivityComponentImpl activityComponent = this;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        ActivityComponentImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            // initialize() must follow the parent field assignments, because the providers it
            // creates copy appComponentImpl and activityRetainedComponentImpl at construction.
            initialize(activity);
        }

        /**
         * Sets the activity-scoped providers of the activities in the build (see
         * FragmentComponentImpl.initialize).
         */
        private void initialize(Activity activity) {
        }

        /**
         * One entry per @HiltViewModel class in the build; the full list waits in pending/.
         */
        @Override
        public Map getViewModelKeys() {
            return LazyClassKeyMap.of(ImmutableMap.of());
        }

        private final ActivityComponentImpl activityComponentImpl = this;

        /**
         * A new builder is returned per call, each with this activity component as its parent.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilderImpl(appComponent, activityRetainedComponent, activityComponentImpl);
        }

        /**
         * Creates a fresh ViewModelBuilder per call and pairs it with a newly built key map, so the
         * flags in that map are re-evaluated on each call.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                    new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent));
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent);
        }

        /**
         * A new builder is returned per call, each with this activity component as its parent.
         */
        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewComponentBuilderImpl(appComponent, activityRetainedComponent, activityComponentImpl);
        }
    }

    /**
     * Holds one provider per view model, plus the RequestFactory that is shared within this
     * component. A new component is made on each build() of ViewModelComponentBuilderImpl.
     */
    private static final class ViewModelComponentImpl extends ViewModelComponentBase {
        private final ViewModelComponentImpl viewModelComponent = this;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        ViewModelComponentImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle handle,
                ViewModelLifecycle lifecycle) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            // initialize() must run after both parent fields are assigned. Each SwitchingProvider
            // copies appComponentImpl and activityRetainedComponentImpl when it is constructed, so
            // calling this earlier would store nulls.
            initialize(handle, lifecycle);
        }

        private void initialize(SavedStateHandle handle, ViewModelLifecycle lifecycle) {
        }

        /**
         * Maps each view model in the build to its provider; keys as in getViewModelKeys.
         */
        @Override
        public Map getHiltViewModelMap() {
            return LazyClassKeyMap.of(ImmutableMap.of());
        }

        @Override
        public Map getHiltViewModelAssistedMap() {
            // No view model in this component takes assisted arguments, so this map is empty
            // rather than null.
            return ImmutableMap.of();
        }
    }

    /**
     * Component that survives configuration changes of an activity. It owns one memoized lifecycle
     * and creates activity builders bound to itself.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        Provider activityRetainedLifecycleProvider;
        private final ActivityRetainedComponentImpl activityRetainedComponent = this;
        private final AppComponentImpl appComponent;

        /**
         * The holder is passed to initialize before any provider of this component is used. The
         * lifecycle provider is ready as soon as the constructor returns.
         */
        ActivityRetainedComponentImpl(AppComponentImpl appComponent, SavedStateHandleHolder holder) {
            this.appComponent = appComponent;
            initialize(holder);
        }

        private void initialize(SavedStateHandleHolder holder) {
            // DoubleCheck memoizes the provider, so every getActivityRetainedLifecycle call on one
            // retained component returns the same lifecycle object. A new retained component gets
            // a new one.
            activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilderImpl(appComponent, activityRetainedComponent);
        }

        /**
         * Returns the single memoized lifecycle object of this retained component; the cast relies
         * on id 0 producing an ActivityRetainedLifecycle.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
        }

        /**
         * Provider for the bindings scoped to one activity-retained component; it holds both the
         * application graph and the retained component that created it.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // This provider has one binding only; any id other than 0 throws AssertionError
                // with that id.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Short-lived component for one Service. Every dependency it injects comes from the shared
     * appComponent, so each service instance gets the same singletons.
     */
    private static final class ServiceComponentImpl extends ServiceComponentBase {
        private final ServiceComponentImpl self = this;
        private final AppComponentImpl appComponent;

        ServiceComponentImpl(AppComponentImpl appComponentImpl, Service service) {
            appComponent = appComponentImpl;
        }
    }

    /**
     * The application-wide graph. Each Provider field here is created once in the constructor.
     * Scoped fields hand out one instance for the life of this object, and all child components
     * (service, activity, fragment, view) share them.
     */
    private static final class AppComponentImpl extends SingletonComponentBase {
        /**
         * The fields are raw Provider, so every get() result is cast at the call site. The
         * compiler does not check those casts. A provider that yields another type fails only at
         * run time, with ClassCastException, at the first injection that reads it.
         */
        Provider appStateProvider;
        Provider blockListProvider;
        Provider engineProvider;
        Provider complainCallbacksProvider;
        Provider attributeRegistryProvider;
        Provider requestExecutorProvider;
        Provider fcmTokenManagerProvider;
        Provider screenHelperProvider;
        Provider analyticsProvider;
        Provider appConfigProvider;
        Provider pushNotifierProvider;
        Provider pushEventHandlerProvider;
        Provider paymentControllerProvider;
        Provider billingSessionProvider;
        Provider homePopupControllerProvider;
        Provider loggerProvider;
        Provider complaintReporterProvider;
        Provider serviceHelperProvider;
        Provider accountProvider;
        Provider profileOpenerProvider;
        Provider googleBillingHelperProvider;
        Provider logManagerProvider;
        Provider contextProvider;
        Provider serviceProvider;
        Provider sessionProvider;
        Provider localStoreProvider;
        Provider settingsProvider;
        Provider photoActionCallbackProvider;
        Provider imageLoaderProvider;
        Provider snackbarHelperProvider;
        Provider stringUtilsProvider;
        Provider networkProvider;
        Provider storageProvider;
        Provider billingClientProvider;
        Provider authManagerProvider;
        Provider apiServiceProvider;
        Provider billingProvider;
        Provider userSessionProvider;
        Provider apiClientProvider;
        Provider apiConfigProvider;
        Provider imageTaskProvider;
        Provider receiverServiceProvider;
        Provider textWatcherHelperProvider;
        Provider profileRepositoryProvider;
        Provider defaultDictionaryProvider;
        /**
         * A final alias of this is passed to every SwitchingProvider. This lets the providers call
         * back into the component that owns them.
         */
        private final AppComponentImpl self = this;
        private final AppComponentImpl appComponent = this;
        private final ApplicationHelper appModule;
        private final ApplicationContextModule contextModule;

        AppComponentImpl(ApplicationContextModule contextModule, ApplicationHelper helper) {
            // Both module fields are assigned before initialize runs. getAppModule and
            // getContextModule read them, so they must already hold their final values when any
            // provider is first asked for an object.
            appModule = helper;
            this.contextModule = contextModule;
            // initialize must run before initialize2. The first pass creates blockListProvider as
            // an empty DelegateFactory, and the second pass fills it in. Swapping the calls would
            // pass a null field to setDelegate.
            initialize(contextModule, helper);
            initialize2(contextModule, helper);
        }

        /**
         * Returns the ApplicationHelper passed in at construction. Through
         * ApplicationComponentBuilder it is never null.
         */
        static ApplicationHelper getAppModule(AppComponentImpl component) {
            return component.appModule;
        }

        /**
         * Returns the module passed in at construction. The builder requires it, so through the
         * builder it is never null.
         */
        static ApplicationContextModule getContextModule(AppComponentImpl component) {
            return component.contextModule;
        }

        /**
         * Always an empty immutable set, so no fragment is listed here. Callers cannot add to it.
         */
        @Override
        public Set getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        /**
         * Each call returns a new builder bound to this component. The retained component is
         * created only when build is called on that builder.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilderImpl(appComponent);
        }

        /**
         * Like retainedComponentBuilder, a new builder is returned on every call.
         */
        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceComponentBuilderImpl(appComponent);
        }

        private void initialize(ApplicationContextModule module, ApplicationHelper helper) {
            // DoubleCheck.provider only wraps the SwitchingProvider and builds nothing here. The
            // first get() creates the object under a lock, and later calls return that same
            // instance for the life of this component. The assignment order in this method
            // therefore does not decide construction order; the first get() at run time does.
            contextProvider = DoubleCheck.provider(new SwitchingProvider(self, 2));
            serviceProvider = DoubleCheck.provider(new SwitchingProvider(self, 3));
            sessionProvider = DoubleCheck.provider(new SwitchingProvider(self, 1));
            localStoreProvider = DoubleCheck.provider(new SwitchingProvider(self, 4));
            settingsProvider = DoubleCheck.provider(new SwitchingProvider(self, 5));
            photoActionCallbackProvider = DoubleCheck.provider(new SwitchingProvider(self, 8));
            imageLoaderProvider = DoubleCheck.provider(new SwitchingProvider(self, 9));
            snackbarHelperProvider = DoubleCheck.provider(new SwitchingProvider(self, 7));
            stringUtilsProvider = DoubleCheck.provider(new SwitchingProvider(self, 10));
            networkProvider = DoubleCheck.provider(new SwitchingProvider(self, 6));
            storageProvider = DoubleCheck.provider(new SwitchingProvider(self, 0));
            billingClientProvider = DoubleCheck.provider(new SwitchingProvider(self, 14));
            authManagerProvider = DoubleCheck.provider(new SwitchingProvider(self, 15));
            apiServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 16));
            // SingleCheck caches its first result but takes no lock. Two threads calling get() at
            // the same moment on a cold billingProvider can each build a BillingSession-side
            // object, and only one is kept. Use DoubleCheck if exactly one instance must ever
            // exist.
            billingProvider = SingleCheck.provider(new SwitchingProvider(self, 13));
            userSessionProvider = DoubleCheck.provider(new SwitchingProvider(self, 17));
            apiClientProvider = DoubleCheck.provider(new SwitchingProvider(self, 12));
            apiConfigProvider = DoubleCheck.provider(new SwitchingProvider(self, 11));
            imageTaskProvider = DoubleCheck.provider(new SwitchingProvider(self, 18));
            receiverServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 19));
            textWatcherHelperProvider = DoubleCheck.provider(new SwitchingProvider(self, 20));
            profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 22));
            defaultDictionaryProvider = DoubleCheck.provider(new SwitchingProvider(self, 21));
            appStateProvider = DoubleCheck.provider(new SwitchingProvider(self, 24));
            // delegate is set in initialize2 to break a dependency cycle
            blockListProvider = new DelegateFactory<>();
        }

        private void initialize2(ApplicationContextModule module, ApplicationHelper helper) {
            // engineProvider is also SingleCheck. If it is first requested from several threads,
            // more than one Engine may be built, unlike the DoubleCheck fields.
            engineProvider = SingleCheck.provider(new SwitchingProvider(self, 25));
            complainCallbacksProvider = DoubleCheck.provider(new SwitchingProvider(self, 26));
            // This must be the only setDelegate call for blockListProvider; DelegateFactory throws
            // IllegalStateException if a delegate is set twice. Any blockListProvider.get() made
            // before this line would also throw, because no delegate is set yet. So nothing built
            // during initialize may ask for a BlockList.
            DelegateFactory.setDelegate(blockListProvider, DoubleCheck.provider(new SwitchingProvider(self, 23)));
            attributeRegistryProvider = DoubleCheck.provider(new SwitchingProvider(self, 27));
            requestExecutorProvider = DoubleCheck.provider(new SwitchingProvider(self, 28));
            fcmTokenManagerProvider = DoubleCheck.provider(new SwitchingProvider(self, 30));
            screenHelperProvider = DoubleCheck.provider(new SwitchingProvider(self, 31));
            analyticsProvider = DoubleCheck.provider(new SwitchingProvider(self, 29));
            appConfigProvider = DoubleCheck.provider(new SwitchingProvider(self, 33));
            pushNotifierProvider = DoubleCheck.provider(new SwitchingProvider(self, 34));
            pushEventHandlerProvider = DoubleCheck.provider(new SwitchingProvider(self, 32));
            paymentControllerProvider = DoubleCheck.provider(new SwitchingProvider(self, 36));
            billingSessionProvider = DoubleCheck.provider(new SwitchingProvider(self, 37));
            homePopupControllerProvider = DoubleCheck.provider(new SwitchingProvider(self, 35));
            loggerProvider = DoubleCheck.provider(new SwitchingProvider(self, 38));
            complaintReporterProvider = DoubleCheck.provider(new SwitchingProvider(self, 39));
            serviceHelperProvider = DoubleCheck.provider(new SwitchingProvider(self, 40));
            accountProvider = DoubleCheck.provider(new SwitchingProvider(self, 41));
            profileOpenerProvider = DoubleCheck.provider(new SwitchingProvider(self, 42));
            googleBillingHelperProvider = DoubleCheck.provider(new SwitchingProvider(self, 43));
            logManagerProvider = DoubleCheck.provider(new SwitchingProvider(self, 44));
        }
        /**
         * Self-reference handed to child builders and switching providers, so every child reads
         * the same provider fields as this component.
         */

        /**
         * Creates the singleton bindings of the build; the id is the one initialize and
         * initialize2 give each provider field. A binding whose class still waits in pending/
         * has no case yet, and its provider is never read by a class in the build.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponent;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, int id) {
                this.appComponent = appComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                switch (id) {
                    case 2:
                        return ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
                    case 3:
                        return new BackgroundExecutor();
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }
}
