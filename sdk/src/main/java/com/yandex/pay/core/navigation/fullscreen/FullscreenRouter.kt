package com.yandex.pay.core.navigation.fullscreen

import android.os.Parcelable

import androidx.annotation.AnyThread

import com.yandex.pay.core.navigation.Router

/**
 * A fullscreen-specific type of `Router` with an ability to return results.
 */
interface FullscreenRouter : Router {

    /**
     * Finishes a flow and returns result value to the caller
     * @param result finishing value
     */
    @AnyThread
    fun finish(result: Parcelable)
}
