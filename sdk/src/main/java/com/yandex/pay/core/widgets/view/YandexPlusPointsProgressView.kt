/*
 * Draws a horizontal bar with rounded ends. The left part, from the left padding up to a border
 * set by progress over maxProgress, shows a gradient, and the rest is painted over in a flat
 * colour. updateSizes recomputes the border, both rectangles, the gradient and the outline
 * provider from a width and height. It runs in onMeasure with the spec sizes, and with the
 * measured sizes on every invalidate, which both setters call. onDraw only paints these cached
 * objects, and only progress is kept in saved instance state.
 */
package com.yandex.pay.core.widgets.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes

import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getColor

/**
 * Yandex pay custom progress bar.
 * Default max progress length is 3000
 */
public class YandexPlusPointsProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set by updateSizes. While a rectangle is null, its draw step paints nothing.
     */
    private var backgroundRectangle: RectF? = null
    private var progressRectangle: RectF? = null
    /**
     * Width of the gradient part in pixels, counted from the left padding.
     */
    private var progressBorder = 0f
    private var backgroundGradient: Shader? = null

    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
    }

    /**
     * Both values are read from XML once at construction, with defaults of 3000 for max and 0 for
     * progress.
     */
    private var maxProgress: Int = extractMaxProgressAttribute(attrs)
    private var progress: Int = extractProgressAttribute(attrs)

    public fun setMaxProgress(maxProgress: Int) {
        this.maxProgress = maxProgress
        invalidate()
    }

    public fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }

    private fun calculateBorder(
        width: Int
    ) = if (maxProgress == 0) {
        0f
    } else {
        // Integer maths cuts the result to a whole percent and does not clamp it. With max 3000
        // and an inner width of 200, progress 1500 gives 50 and a border of 100f, progress 1000
        // gives 33 and 66f, and progress 4500 gives 150.
        val percent = progress * MAX_PERCENT / maxProgress
        (width.toFloat() - paddingRight - paddingLeft) * percent / MAX_PERCENT
    }

    /**
     * The gradient line ends at x = progressBorder and uses CLAMP, so the colours spread over the
     * filled part and the last colour repeats beyond it.
     */
    private fun createBackgroundGradient(height: Int): Shader = LinearGradient(
        paddingLeft.toFloat(),
        paddingBottom.toFloat(),
        progressBorder,
        (height.toFloat() - paddingTop),
        resources.getIntArray(R.array.ypay_linear_gradient_plus_glyph),
        null,
        Shader.TileMode.CLAMP
    )

    private fun createBackgroundRectangle(
        width: Int,
        height: Int,
    ): RectF = RectF(
        paddingLeft.toFloat(),
        height.toFloat() - paddingBottom,
        width.toFloat() - paddingRight,
        paddingTop.toFloat()
    )

    /**
     * Starts at the end of the gradient part and runs to the right padding, covering the unfilled
     * rest of the bar.
     */
    private fun createProgressRectangle(
        width: Int,
        height: Int,
    ): RectF = RectF(
        progressBorder + paddingLeft,
        height.toFloat() - paddingBottom,
        width.toFloat() - paddingRight,
        paddingTop.toFloat()
    )

    private fun drawGradientBackground(canvas: Canvas) =
        backgroundRectangle?.let { rectangle ->
            progressPaint.shader = backgroundGradient
            canvas.drawRect(rectangle, progressPaint)
        }

    private fun drawProgressBackground(canvas: Canvas) =
        progressRectangle?.let { rectangle ->
            progressPaint.setShader(null)
            progressPaint.color = getColor(PROGRESS_COLOR)
            canvas.drawRect(rectangle, progressPaint)
        }

    private fun extractMaxProgressAttribute(attrs: AttributeSet?): Int =
        context.obtainStyledAttributes(
            attrs,
            R.styleable.YandexPlusPointsProgressView,
            0, 0
        ).let {
            val maxProgressKey = R.styleable.YandexPlusPointsProgressView_max_progress
            // The typed array is recycled in finally, even if reading it fails.
            try {
                it.getInt(
                    maxProgressKey,
                    DEFAULT_MAX_PROGRESS
                )
            } finally {
                it.recycle()
            }
        }

    private fun extractProgressAttribute(attrs: AttributeSet?): Int =
        context.obtainStyledAttributes(
            attrs,
            R.styleable.YandexPlusPointsProgressView,
            0, 0
        ).let {
            val progressKey = R.styleable.YandexPlusPointsProgressView_ypay_progress
            try {
                it.getInt(
                    progressKey,
                    0
                )
            } finally {
                it.recycle()
            }
        }

    private fun updateSizes(
        width: Int,
        height: Int,
    ) {
        // Half the height gives a pill shape. For example, a height of 25 gives a radius of 12 by
        // integer division.
        this.outlineProvider = RoundCornersOutlineProvider(
            cornerRadius = (height / 2).toFloat()
        )
        progressBorder = calculateBorder(width)
        backgroundRectangle = createBackgroundRectangle(width, height)
        progressRectangle = createProgressRectangle(width, height)
        backgroundGradient = createBackgroundGradient(height)
    }

    override fun invalidate() {
        // Uses the sizes from the last measure pass, which are 0 before any measure.
        updateSizes(
            measuredWidth,
            measuredHeight
        )
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Order matters: the flat rectangle is drawn over the right side of the full-width
        // gradient rectangle.
        drawGradientBackground(canvas)
        drawProgressBackground(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Spec sizes are the parent's offer and can differ from the size super then sets. A later
        // invalidate recomputes with the measured sizes.
        updateSizes(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            // The field is set without invalidate, so the geometry picks it up on the next measure
            // or invalidate.
            progress = state.currentProgress
        }
        super.onRestoreInstanceState(if (state is SavedState) state.superState else state)
    }

    /**
     * If the superclass returns null, nothing is saved, including progress.
     */
    override fun onSaveInstanceState(): Parcelable? =
        super.onSaveInstanceState()
            ?.let {
                SavedState(it).apply {
                    currentProgress = progress
                }
            }

    private class SavedState : BaseSavedState {
        var currentProgress: Int = 0

        constructor(superState: Parcelable) : super(superState)

        /**
         * Reads must follow the write order in writeToParcel: superclass data first, then the
         * progress int.
         */
        constructor(source: Parcel) : super(source) {
            currentProgress = source.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(currentProgress)
        }

        public companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Parcelable unmarshalling looks up.
             */
            @JvmField
            public val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(source: Parcel): SavedState =
                        SavedState(source)

                    override fun newArray(size: Int): Array<SavedState?> =
                        arrayOfNulls(size)
                }
        }
    }

    private class RoundCornersOutlineProvider(
        private val cornerRadius: Float = 0f
    ) : ViewOutlineProvider() {
        /**
         * The rounded rectangle sits inside the padding, and clipToOutline clips the view's
         * drawing to it.
         */
        override fun getOutline(view: View, outline: Outline?) {
            outline?.setRoundRect(
                view.paddingLeft,
                view.paddingTop,
                view.width - view.paddingRight,
                view.height - view.paddingBottom,
                cornerRadius
            )
            view.clipToOutline = true
        }
    }

    private companion object {

        private const val MAX_PERCENT = 100

        private const val DEFAULT_MAX_PROGRESS = 3000

        @ColorRes
        private val PROGRESS_COLOR = R.color.ypay_default_50
    }
}
