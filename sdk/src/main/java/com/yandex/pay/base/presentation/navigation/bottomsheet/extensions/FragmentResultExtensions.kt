/*
 * Registers a fragment result listener for request key REQUEST_KEY and hands the BottomSheetResult
 * stored under BUNDLE_RESULT_KEY to the callback.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.yandex.pay.base.presentation.navigation.bottomsheet.navigation.BottomSheetResult

public inline fun Fragment.listenBottomSheetResult(
    crossinline processResult: (BottomSheetResult) -> Unit
): Unit = setFragmentResultListener("REQUEST_KEY") { _, bundle ->
    bundle.getParcelable<BottomSheetResult>("BUNDLE_RESULT_KEY")
        ?.let(processResult)
}
