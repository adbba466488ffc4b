/*
 * Interface whose default extension lets a fragment publish a typed BottomSheetResult through the
 * Fragment Result API.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet.extensions

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.yandex.pay.base.presentation.navigation.bottomsheet.navigation.BottomSheetResult

public interface BottomSheetResultSetter<T : BottomSheetResult> {

    /**
     * Wraps the result under BUNDLE_RESULT_KEY and sends it with request key CHILD_REQUEST_KEY.
     * Only listeners registered for that exact request key receive it.
     */
    public fun Fragment.setBottomSheetResult(
        result: T
    ): Unit = setFragmentResult(
        requestKey = "CHILD_REQUEST_KEY",
        result = bundleOf("BUNDLE_RESULT_KEY" to result)
    )
}
