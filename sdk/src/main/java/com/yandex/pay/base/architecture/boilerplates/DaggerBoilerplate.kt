/*
 * Builds lazily created dagger components for fragments. Each of the three helpers hands
 * scopedComponent a provider that finds the ComponentHost with ComponentFinder, takes its root
 * component, applies factoryProvider and calls create(). They differ only in what scopedComponent
 * is called on: the fragment itself, a navigation back stack entry, or a fragment found by tag.
 */
package com.yandex.pay.base.architecture.boilerplates

import android.content.res.Resources
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IRootComponent
import com.yandex.pay.base.architecture.dagger.scopedComponent
import kotlin.Lazy

/**
 * Lazy delegate that provides access to a scoped dagger component to be used in [Fragment]
 */
internal inline fun <
        TComponent,
        TRootComponent : IRootComponent,
        reified ComponentHost : IActivityComponentHost<TRootComponent>
        >Fragment.fragmentComponent(
    noinline factoryProvider: TRootComponent.() -> IComponentFactory<TComponent>
): Lazy<TComponent> {
    return scopedComponent(
        componentProvider = {
            val componentHost = ComponentFinder.find<ComponentHost>(this)
            val rootComponent = componentHost.component
            rootComponent.factoryProvider().create()
        }
    )
}

internal inline fun <
        TComponent,
    TRootComponent : IRootComponent,
        reified ComponentHost : IActivityComponentHost<TRootComponent>
        >Fragment.graphComponent(
    @IdRes id: Int,
    noinline factoryProvider: TRootComponent.() -> IComponentFactory<TComponent>
): Lazy<TComponent> {
    // getBackStackEntry(id) throws IllegalArgumentException when no destination with this id is on
    // the back stack, so the graph must already be entered when the delegate is first used.
    return findNavController().getBackStackEntry(id).scopedComponent(
        componentProvider = {
            val componentHost = ComponentFinder.find<ComponentHost>(this)
            val rootComponent = componentHost.component
            rootComponent.factoryProvider().create()
        }
    )
}

internal inline fun <
        TComponent,
    TRootComponent : IRootComponent,
        reified ComponentHost : IActivityComponentHost<TRootComponent>
        >Fragment.fragmentComponent(
    screenKey: String,
    noinline factoryProvider: TRootComponent.() -> IComponentFactory<TComponent>
): Lazy<TComponent> {
    // The tagged fragment is looked up in the parent fragment manager, so it must already be added
    // there under screenKey; if none is found, Resources.NotFoundException is raised.
    val hostFragmentOrNull = parentFragmentManager.findFragmentByTag(screenKey)
    return hostFragmentOrNull?.scopedComponent(
        componentProvider = {
            val componentHost = ComponentFinder.find<ComponentHost>(this)
            val rootComponent = componentHost.component
            rootComponent.factoryProvider().create()
        }
    ) ?: throw Resources.NotFoundException("Start flow entry is not included")
}
