package com.yandex.pay.base.architecture.dagger

import androidx.fragment.app.Fragment
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IRootComponent

/**
 * Creates the fragment's component from the root component of the activity that hosts it.
 */
@Suppress("UNCHECKED_CAST")
fun <TComponent, TRootComponent : IRootComponent> Fragment.fragmentComponent(
    componentFactoryProvider: (TRootComponent) -> IComponentFactory<TComponent>,
): () -> TComponent = {
    val host = ComponentFinder.find(IActivityComponentHost::class.java, this)
    componentFactoryProvider(host.component as TRootComponent).create()
}

/**
 * Creates the component of a navigation graph; the caller scopes it to the graph's back stack entry.
 */
fun <TComponent, TRootComponent : IRootComponent> Fragment.graphComponent(
    componentFactoryProvider: (TRootComponent) -> IComponentFactory<TComponent>,
): () -> TComponent = fragmentComponent(componentFactoryProvider)
