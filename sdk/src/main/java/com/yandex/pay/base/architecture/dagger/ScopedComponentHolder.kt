package com.yandex.pay.base.architecture.dagger

import androidx.lifecycle.ViewModel

/**
 * Keeps a component for as long as the ViewModelStore it is stored in.
 */
class ScopedComponentHolder(val component: Any?) : ViewModel()
