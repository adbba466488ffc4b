/*
 * Adds to Router a request to close the bottom sheet, callable from any thread.
 */
package com.yandex.pay.core.navigation.bottomsheet

import androidx.annotation.AnyThread

import com.yandex.pay.core.navigation.Router

interface BottomSheetRouter : Router {
    @AnyThread
    fun closeBottomSheet()
}
