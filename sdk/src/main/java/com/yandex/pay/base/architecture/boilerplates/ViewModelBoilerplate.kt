package com.yandex.pay.base.architecture.boilerplates

import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory.IEmptyArgsViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory.ISavedStateHandleViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IRootComponent
import com.yandex.pay.base.architecture.dagger.fragmentComponent
import com.yandex.pay.base.architecture.dagger.graphComponent
import com.yandex.pay.base.architecture.dagger.scopedComponent

/**
 * Creates [ViewModel] scoped to this [ComponentActivity]
 *
 * @param viewModelFactory ViewModel factory
 *
 * @see ViewModel
 * @see ComponentActivity
 */
public inline fun <reified TViewModel : ViewModel> ComponentActivity.injectedViewModel(
    noinline viewModelFactory: (SavedStateHandle) -> TViewModel,
): Lazy<TViewModel> {
    // Saved state defaults come from the launching intent's extras. The ViewModel lives as long as
    // the activity's store.
    return ViewModelLazy(
        viewModelClass = TViewModel::class,
        storeProducer = { viewModelStore },
        extrasProducer = { defaultViewModelCreationExtras },
        factoryProducer = { ViewModelSavedStateFactory(this, intent.extras) { viewModelFactory(it) } }
    )
}

/**
 * Creates [ViewModel] scoped to this [Fragment]
 *
 * @param viewModelFactoryProvider A function that produces a [IViewModelFactory]
 *   instance based on the provided [TComponent]
 *
 * @see Fragment
 * @see ViewModel
 */
public inline fun <
        reified TViewModel : ViewModel,
        TComponent : Any,
        TRootComponent : IRootComponent> Fragment.injectedViewModel(
    noinline componentFactoryProvider: (TRootComponent) -> IComponentFactory<TComponent>,
    noinline viewModelFactoryProvider: (TComponent) -> IViewModelFactory<TViewModel>
): Lazy<TViewModel> {

    // The component is scoped to this fragment. The when below is an expression, so its branches
    // must cover every IViewModelFactory subtype, and a new subtype needs a branch here. The
    // SavedStateHandle is seeded from the fragment arguments and is ignored by empty-args
    // factories.
    val factoryProducer = fun (): ViewModelProvider.Factory {
        // Creates a scoped component
        val component = scopedComponent(
            componentProvider = fragmentComponent(componentFactoryProvider),
        )

        // Retrieves a factory for the ViewModel
        val factory = viewModelFactoryProvider(component.value)

        // Creates a provider factory that builds the ViewModel with the retrieved factory
        return ViewModelSavedStateFactory(
            owner = this,
            defaultArgs = arguments
        ) { savedStateHandle ->
            when (factory) {
                is IEmptyArgsViewModelFactory -> factory.create()
                is ISavedStateHandleViewModelFactory -> factory.create(savedStateHandle)
            }
        }
    }

    // The owner is this fragment, so the ViewModel is cleared with the fragment's store.
    val ownerProducer: () -> ViewModelStoreOwner = { this }
    val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }

    // Owners that do not expose default creation extras fall back to CreationExtras.Empty.
    return createViewModelLazy(
        viewModelClass = TViewModel::class,
        storeProducer = { owner.viewModelStore },
        factoryProducer = factoryProducer,
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    )
}

/**
 * Creates [ViewModel] within the lifecycle of the navigation graph
 *
 * @param graphIdRes The ID of the navigation graph where to store the ViewModel
 * @param componentFactoryProvider A lambda function that returns
 *   an [IComponentFactory] for creating the ViewModel's scoped component
 * @param viewModelFactoryProvider A lambda function that returns
 *   a [IViewModelFactory] for creating an instance of the ViewModel
 *
 * @return A lazily initialized Lazy instance for using the `ViewModel`
 *
 * @see IComponentFactory
 * @see IViewModelFactory
 * @see androidx.navigation.NavController
 */
public inline fun <
        reified TViewModel : ViewModel,
        TComponent : Any,
        TRootComponent : IRootComponent> Fragment.injectedViewModelGraph(
    @IdRes graphIdRes: Int,
    noinline componentFactoryProvider: (TRootComponent) -> IComponentFactory<TComponent>,
    noinline viewModelFactoryProvider: (TComponent) -> IViewModelFactory<TViewModel>
): Lazy<TViewModel> {
    // The owner is the navigation graph's back stack entry, so the ViewModel is shared by every
    // fragment in that graph and is cleared when the graph is popped. getBackStackEntry throws
    // IllegalArgumentException if the graph is not on the back stack, so this ViewModel must only
    // be read while it is.
    val ownerProducer = { findNavController().getBackStackEntry(graphIdRes) }
    // Both the component and the saved state are tied to the graph entry, but the defaults come
    // from this fragment's arguments. The ViewModel is created only once per store, so only the
    // first fragment to create it supplies these defaults.
    val factoryProducer = {
        // Creates a scoped component
        val component = findNavController().getBackStackEntry(graphIdRes).scopedComponent(
            componentProvider = graphComponent<TComponent, TRootComponent>(componentFactoryProvider)
        )

        // Retrieves a factory for the ViewModel
        val factory = viewModelFactoryProvider(component.value)

        // Creates a provider factory that builds the ViewModel with the retrieved factory
        ViewModelSavedStateFactory(
            owner = ownerProducer(),
            defaultArgs = arguments
        ) { savedStateHandle ->
            when (factory) {
                is IEmptyArgsViewModelFactory -> factory.create()
                is ISavedStateHandleViewModelFactory -> factory.create(savedStateHandle)
            }
        }
    }

    // The owner is resolved once and reused by the store and extras producers. There is no
    // locking, so reads are expected from a single thread.
    val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }

    // Owners that do not expose default creation extras fall back to CreationExtras.Empty.
    return createViewModelLazy(
        viewModelClass = TViewModel::class,
        storeProducer = { owner.viewModelStore },
        factoryProducer = factoryProducer,
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    )
}

/**
 * Creates [ViewModel] scoped to this [Fragment], with its component
 * living within the lifecycle of the navigation graph
 *
 * @param graphIdRes The ID of the navigation graph where to store the component
 * @param componentFactoryProvider A lambda function that returns
 *   an [IComponentFactory] for creating the ViewModel's scoped component
 * @param viewModelFactoryProvider A lambda function that returns
 *   a [IViewModelFactory] for creating an instance of the ViewModel
 *
 * @see IComponentFactory
 * @see IViewModelFactory
 */
public inline fun <
        reified TViewModel : ViewModel,
        TComponent : Any,
        TRootComponent : IRootComponent> Fragment.injectedViewModel(
    @IdRes graphIdRes: Int,
    noinline componentFactoryProvider: (TRootComponent) -> IComponentFactory<TComponent>,
    noinline viewModelFactoryProvider: (TComponent) -> IViewModelFactory<TViewModel>
): Lazy<TViewModel> {

    // The component lives as long as the graph entry and is shared across the graph. The ViewModel
    // is stored in this fragment, so each fragment gets its own ViewModel built from that shared
    // component.
    val factoryProducer = fun (): ViewModelProvider.Factory {
        // Creates a component scoped to the navigation graph
        val component = findNavController().getBackStackEntry(graphIdRes).scopedComponent(
            componentProvider = graphComponent<TComponent, TRootComponent>(componentFactoryProvider)
        )

        // Retrieves a factory for the ViewModel
        val factory = viewModelFactoryProvider(component.value)

        // Creates a provider factory that builds the ViewModel with the retrieved factory
        return ViewModelSavedStateFactory(
            owner = this,
            defaultArgs = arguments
        ) { savedStateHandle ->
            when (factory) {
                is IEmptyArgsViewModelFactory -> factory.create()
                is ISavedStateHandleViewModelFactory -> factory.create(savedStateHandle)
            }
        }
    }

    // The owner is this fragment, so the ViewModel is cleared with the fragment's store.
    val ownerProducer: () -> ViewModelStoreOwner = { this }
    val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }

    // Owners that do not expose default creation extras fall back to CreationExtras.Empty.
    return createViewModelLazy(
        viewModelClass = TViewModel::class,
        storeProducer = { owner.viewModelStore },
        factoryProducer = factoryProducer,
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    )
}

/**
 * Creates [ViewModel] scoped to this [Fragment]
 *
 * @param viewModelFactory ViewModel factory
 *
 * @see Fragment
 * @see ViewModel
 */
public inline fun <reified TViewModel : ViewModel> Fragment.injectedViewModel(
    noinline viewModelFactory: (SavedStateHandle) -> TViewModel,
): Lazy<TViewModel> {
    // Saved state defaults come from the fragment arguments.
    val factoryProducer = { ViewModelSavedStateFactory(this, arguments) { viewModelFactory(it) } }
    // The owner is this fragment, so the ViewModel is cleared with the fragment's store.
    val ownerProducer: () -> ViewModelStoreOwner = { this }
    val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
    // Owners that do not expose default creation extras fall back to CreationExtras.Empty.
    return createViewModelLazy(
        viewModelClass = TViewModel::class,
        storeProducer = { owner.viewModelStore },
        factoryProducer = factoryProducer,
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    )
}
