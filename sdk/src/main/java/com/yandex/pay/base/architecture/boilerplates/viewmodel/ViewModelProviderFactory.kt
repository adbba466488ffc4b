/*
 * Adapts a lambda into a ViewModelProvider.Factory; the requested class is ignored and the
 * lambda's result is cast to it.
 */
package com.yandex.pay.base.architecture.boilerplates.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelProviderFactory<VM : ViewModel>(
    private val viewModelProvider: () -> VM,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider() as T
}
