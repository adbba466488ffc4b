package com.yandex.pay.base.core.models.transaction

/**
 * Plain class, not a data class, so it has no generated equals, hashCode or copy; equal field
 * values do not make two instances equal.
 */
class BrowserData(
    // The dimensions of the screen in pixels.
    val screenWidth: Int,
    val screenHeight: Int,
    val windowWidth: Int,
    val windowHeight: Int,
    /**
     * The time difference between UTC and local time.
     */
    val timezone: Int,
    /**
     * The color depth of the screen, the number of bits
     * used to display one color pixel.
     */
    val screenColorDepth: Int,
    /**
     * A string representing the preferred language of the user.
     */
    val language: String,
    val javaEnabled: Boolean,
)
