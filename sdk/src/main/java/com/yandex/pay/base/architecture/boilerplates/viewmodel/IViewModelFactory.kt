package com.yandex.pay.base.architecture.boilerplates.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Marker supertype; the nested variants differ only in whether the view model receives a
 * SavedStateHandle.
 */
sealed interface IViewModelFactory<TViewModel : ViewModel> {
    interface IEmptyArgsViewModelFactory<TViewModel : ViewModel> : IViewModelFactory<TViewModel> {
        fun create(): TViewModel
    }

    interface ISavedStateHandleViewModelFactory<TViewModel : ViewModel> : IViewModelFactory<TViewModel> {
        fun create(savedStateHandle: SavedStateHandle): TViewModel
    }
}
