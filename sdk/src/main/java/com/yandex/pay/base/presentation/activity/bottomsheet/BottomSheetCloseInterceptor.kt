package com.yandex.pay.base.presentation.activity.bottomsheet

/**
 * A screen in a bottom sheet that handles the sheet's closing itself.
 */
interface BottomSheetCloseInterceptor {
    fun onCloseBottomSheet()
}
