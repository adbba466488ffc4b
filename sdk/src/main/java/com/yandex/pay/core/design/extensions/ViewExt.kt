/*
 * Extension helpers for Android views, resources and screen metrics. They cover usable screen
 * height by API level, themed resource lookups, dp and pixel conversion, and night-mode checks.
 * They also cover text helpers and a lock mechanism that dims views and blocks their input. The
 * RecyclerView lock shares one stateless touch listener, added and removed by identity.
 */
package com.yandex.pay.core.design.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

import com.yandex.pay.strings.LanguageCode

import java.util.Locale

/**
 * Returns the full window height minus the top and bottom system-bar insets, e.g. 2400 bounds, 100
 * top and 50 bottom give 2250. On R and later, insets ignoring visibility are used, so hidden bars
 * still count; older versions use the decor view's stable insets.
 */
@Suppress("DEPRECATION")
fun Activity.getScreenHeight(): Int {
    val screenHeight: Int
    val bottomInset: Int

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val metrics = windowManager.currentWindowMetrics
        val windowInsets = metrics.windowInsets.getInsetsIgnoringVisibility(
            WindowInsets.Type.systemBars()
        )

        screenHeight = metrics.bounds.height() - windowInsets.top
        bottomInset = windowInsets.bottom
    } else {
        val rootView = window.decorView.rootWindowInsets
        val displayMetrics = Point()
        windowManager.defaultDisplay.getRealSize(displayMetrics)

        screenHeight = displayMetrics.y - rootView.stableInsetTop
        bottomInset = rootView.stableInsetBottom
    }

    return screenHeight - bottomInset
}

/**
 * Delegates to the host activity, so requireActivity throws if the fragment is not attached.
 */
@Suppress("DEPRECATION")
fun Fragment.getScreenHeight() = requireActivity().getScreenHeight()

fun View.getColor(@ColorRes resId: Int): Int {
    return ResourcesCompat.getColor(resources, resId, context.theme)
}

fun Context.getDimension(@DimenRes id: Int) = resources.getDimension(id)

fun Context.getCompatDrawable(@DrawableRes resId: Int): Drawable? {
    return ResourcesCompat.getDrawable(resources, resId, theme)
}

fun View.getCompatDrawable(@DrawableRes resId: Int): Drawable? {
    return ResourcesCompat.getDrawable(resources, resId, context.theme)
}

/**
 * Bounds come from dimension resources truncated to Int; when no drawable is returned the safe
 * call skips setBounds and null is passed through.
 */
fun Context.getResizedDrawable(@DrawableRes resId: Int, @DimenRes widthRes: Int, @DimenRes heightRes: Int): Drawable? {
    return getCompatDrawable(resId)?.apply {
        setBounds(0, 0, resources.getDimension(widthRes).toInt(), resources.getDimension(heightRes).toInt())
    }
}

/**
 * Divides by system density, so 3 at density 2.0 gives 1.5; system resources are used, not the
 * context's.
 */
val Number.dp: Float
    get() {
        val metrics = Resources.getSystem().displayMetrics
        return toFloat() / metrics.density
    }

/**
 * Multiplies by system density and truncates, so 10 at density 2.75 gives 27.
 */
val Number.dpToPx: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()

/**
 * Masks uiMode down to its night bits, so a comparison with UI_MODE_NIGHT_YES ignores the UI type
 * bits.
 */
val Context.nightModeFlags: Int get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
val Resources.nightModeFlags: Int get() = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

fun Resources.isDarkMode(): Boolean = nightModeFlags == Configuration.UI_MODE_NIGHT_YES

/**
 * Call this before changing child layout: the transition records current bounds and animates to
 * the new ones after the next layout pass. A null duration keeps the ChangeBounds default.
 */
fun ViewGroup.runLayoutChangesAnimation(duration: Long? = null) {
    val transition = ChangeBounds()

    if (duration != null) {
        transition.duration = duration
    }

    TransitionManager.beginDelayedTransition(this, transition)
}

/**
 * The gradient spans the measured text width horizontally and textSize vertically, with colors
 * clamped past the ends. The shader stays on the paint for later text until it is replaced.
 */
fun TextView.setGradientText(text: CharSequence, colorsArray: IntArray) {
    val bounds = Rect()
    paint.getTextBounds(text.toString(), 0, text.toString().length, bounds)
    val textShader = LinearGradient(
        0f,
        0f,
        bounds.width().toFloat(),
        textSize,
        colorsArray,
        null,
        Shader.TileMode.CLAMP,
    )

    setText(text)
    paint.shader = textShader
}

/**
 * Works on a copy of the configuration so this context's locale is unchanged, and resolves the
 * string through a temporary configuration context.
 */
fun Context.getStringWithLanguageCode(languageCode: LanguageCode, @StringRes stringRes: Int): String {
    val config = Configuration(resources.configuration)
    config.setLocale(Locale(languageCode.code))
    return createConfigurationContext(config).getString(stringRes)
}

private const val DISABLED_ALPHA = 0.4f
private const val NORMAL_ALPHA = 1f
/**
 * Intercepting every event routes all touches to the empty onTouchEvent, which blocks scrolling
 * and item clicks. Being one shared instance, removal matches the instance that was added.
 */
val RecyclerViewLockListener: OnItemTouchListener = object : OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}

/**
 * Write-only: reading throws.
 */
var TextView.textResource: Int
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(value) = setText(value)

fun View.setOnAwaitClickListener(
    durationInMillis: Long,
    handler: () -> Unit
) {
    setOnClickListener(
        object : OnAwaitClickListener(durationInMillis) {
            override fun onSingleClick(view: View?) {
                handler()
            }
        }
    )
}

/**
 * Each referenced id is looked up from the root view, and ids that are not found are skipped.
 */
fun Group.setLocked(isLocked: Boolean) {
    referencedIds.forEach { rootView.findViewById<View>(it)?.setLocked(isLocked) }
}

fun View.setLocked(isLocked: Boolean) {
    alpha = if (isLocked) DISABLED_ALPHA else NORMAL_ALPHA
    isEnabled = !isLocked
    isClickable = !isLocked
}

/**
 * Unlike the View overload, only alpha and touch interception change; isEnabled is left as is.
 */
fun RecyclerView.setLocked(isLocked: Boolean) {
    alpha = if (isLocked) DISABLED_ALPHA else NORMAL_ALPHA

    if (isLocked) {
        addOnItemTouchListener(RecyclerViewLockListener)
    } else {
        removeOnItemTouchListener(RecyclerViewLockListener)
    }
}

/**
 * A zero id is treated like null and hides the view; a null receiver is a no-op.
 */
fun TextView?.setTextOrHide(@StringRes textRes: Int?) {
    if (this == null) return
    if (textRes == null || textRes == 0) {
        hide()
    } else {
        show()
        setText(textRes)
    }
}

/**
 * Only null hides; an empty string still shows the view.
 */
fun TextView?.setTextOrHide(newText: String?) {
    if (this == null) return
    if (newText == null) {
        hide()
    } else {
        show()
        setText(newText)
    }
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * Setting false uses GONE; an INVISIBLE view reads as false.
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
