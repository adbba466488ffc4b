/*
 * Walks up the parent-fragment chain to find the enclosing BottomSheetContainerHolder. It also
 * installs shared-element enter and return transitions that look up that holder lazily through a
 * lambda.
 */
package com.yandex.pay.core.navigation.extensions

import androidx.fragment.app.Fragment
import com.yandex.pay.core.design.R
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetContainerHolder
import com.yandex.pay.core.navigation.bottomsheet.transaction.BottomSheetTransition

/**
 * Find BottomSheetContainerHolder
 */
internal fun Fragment.getBottomSheetDialogFragment(): BottomSheetContainerHolder {
    var currentFragment: Fragment? = this
    // The loop starts at the receiver, so a holder fragment returns itself, and reaching a
    // fragment with no parent throws instead of looping.
    while (currentFragment !is BottomSheetContainerHolder) {
        currentFragment = currentFragment?.parentFragment
                ?: throw IllegalStateException("Fragment is not a child of BottomSheetContainerHolder")
    }
    return currentFragment
}

/**
 * Set SharedElement animation for Fragment
 */
fun Fragment.setAnimationSharedElement() {
    sharedElementEnterTransition =
        BottomSheetTransition { this.getBottomSheetDialogFragment() }
    // Only the return transition passes explicit slide-to-right animators; the enter transition
    // uses the BottomSheetTransition defaults.
    sharedElementReturnTransition = BottomSheetTransition(
        R.animator.ypay_slide_in_to_right,
        R.animator.ypay_slide_out_to_right
    ) { this.getBottomSheetDialogFragment() }
}
