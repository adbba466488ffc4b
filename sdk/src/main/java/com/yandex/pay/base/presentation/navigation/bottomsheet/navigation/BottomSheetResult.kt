package com.yandex.pay.base.presentation.navigation.bottomsheet.navigation

import android.os.Parcelable

/**
 * What a flow in a bottom sheet hands back to the screen that opened it.
 */
interface BottomSheetResult : Parcelable
