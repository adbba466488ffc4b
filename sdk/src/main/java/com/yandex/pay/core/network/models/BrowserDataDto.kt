/*
 * Holds screen, window, timezone, color-depth, language and Java-flag values for
 * kotlinx.serialization, with snake_case keys except for timezone and language.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All properties are private, so the values are read only through serialization.
 */
@Serializable
class BrowserDataDto(
    @SerialName("screen_width")
    private val screenWidth: Int,
    @SerialName("screen_height")
    private val screenHeight: Int,
    @SerialName("window_width")
    private val windowWidth: Int,
    @SerialName("window_height")
    private val windowHeight: Int,
    private val timezone: Int,
    @SerialName("screen_color_depth")
    private val screenColorDepth: Int,
    private val language: String,
    @SerialName("java_enabled")
    private val javaEnabled: Boolean,
)
