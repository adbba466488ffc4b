/*
 * Builds a top-anchored error snackbar. createErrorSnackbar makes an empty Material snackbar,
 * restyles its layout with the error background, elevation and top placement, then inserts an
 * inflated message view with an optional leading icon. Both Fragment helpers call it on the
 * hosting activity and show the result.
 */
package com.yandex.pay.base.presentation.views.extentions

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.getDimension

fun Activity.createErrorSnackbar(
    view: View,
    errorMessage: String,
    duration: Int,
    @DrawableRes icon: Int?
): Snackbar {

    // The empty text leaves the built-in message blank, because the custom view added below
    // carries the message.
    val snackbar = Snackbar.make(view, "", duration)

    val customSnackbarView = layoutInflater.inflate(R.layout.ypay_view_error_snackbar, null)
    val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout

    snackbarLayout.background =
        snackbarLayout.getCompatDrawable(com.yandex.pay.core.design.R.drawable.ypay_bg_error_snackbar)
    snackbarLayout.elevation = getDimension(com.yandex.pay.core.design.R.dimen.ypay_grid_8)

    // The cast throws unless the parent gave the layout CoordinatorLayout params. Top gravity plus
    // a top margin moves the snackbar from the bottom to near the top edge.
    snackbarLayout.layoutParams =
        (snackbarLayout.layoutParams as CoordinatorLayout.LayoutParams).apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            topMargin = getDimension(com.yandex.pay.core.design.R.dimen.ypay_padding_base_screen).toInt()
        }

    customSnackbarView.findViewById<TextView>(R.id.ypay_text).apply {
        text = errorMessage
        if (icon != null) {
            setCompoundDrawablesWithIntrinsicBounds(getCompatDrawable(icon), null, null, null)
        }
    }

    // Index 0 puts the custom view first, ahead of the layout's built-in content.
    snackbarLayout.addView(customSnackbarView, 0)
    return snackbar
}

internal fun Fragment.showErrorSnackbar(
    view: View,
    errorMessage: String,
    duration: Int,
    @DrawableRes icon: Int
) {
    requireActivity()
        .createErrorSnackbar(
            view = view,
            errorMessage = errorMessage,
            duration = duration,
            icon = icon,
        )
        .show()
}

internal fun Fragment.showSnackBar(
    view: View,
    message: String,
    duration: Int,
    @DrawableRes icon: Int? = null
) {
    requireActivity()
        .createErrorSnackbar(
            view = view,
            errorMessage = message,
            duration = duration,
            icon = icon,
        )
        .show()
}
