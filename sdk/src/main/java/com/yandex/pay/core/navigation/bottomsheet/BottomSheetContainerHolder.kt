package com.yandex.pay.core.navigation.bottomsheet

import android.content.res.Resources
import android.view.View

/**
 * Gives navigation code the host fragment's views and resources; decorView may be null, so callers
 * must handle its absence.
 */
public interface BottomSheetContainerHolder {

    /**
     * @return container (parent view) of fragment with navigation host
     */
    public val bottomSheetContainer: View

    /**
     * @return coordinator (top-most parent) view of fragment with navigation host
     */
    public val coordinatorLayout: View

    /**
     * @return Resources of fragment
     */
    public val res: Resources

    /**
     * Decor view of fragment
     */
    public val decorView: View?
}
