/*
 * Optional string resources for the screen's title, subtitle and step.
 */
package com.yandex.pay.base.presentation.confirm3ds

import androidx.annotation.StringRes

data class Description(
    @get:StringRes val title: Int?,
    @get:StringRes val subTitle: Int?,
    @get:StringRes val step: Int?,
)
