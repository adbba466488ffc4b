/*
 * Defines two factory shapes for view models, one taking no arguments and one taking a
 * SavedStateHandle. createWith picks between them at runtime, so callers can hold either shape as
 * one type.
 */
package com.yandex.pay.base.architecture.boilerplates.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Sealed so the when in createWith stays exhaustive over the two nested variants.
 */
sealed interface IViewModelFactory<TViewModel : ViewModel> {
    interface IEmptyArgsViewModelFactory<TViewModel : ViewModel> : IViewModelFactory<TViewModel> {
        fun create(): TViewModel
    }

    interface ISavedStateHandleViewModelFactory<TViewModel : ViewModel> : IViewModelFactory<TViewModel> {
        fun create(savedStateHandle: SavedStateHandle): TViewModel
    }
}

/** Builds the view model with whichever factory variant this is; empty-args factories ignore the handle. */
fun <TViewModel : ViewModel> IViewModelFactory<TViewModel>.createWith(savedStateHandle: SavedStateHandle): TViewModel =
    when (this) {
        is IViewModelFactory.IEmptyArgsViewModelFactory -> create()
        is IViewModelFactory.ISavedStateHandleViewModelFactory -> create(savedStateHandle)
    }
