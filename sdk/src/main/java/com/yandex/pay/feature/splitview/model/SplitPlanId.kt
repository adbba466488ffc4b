/*
 * Gives a plan's string identifier its own type, inlined to the raw string where possible.
 */
package com.yandex.pay.feature.splitview.model

@JvmInline
value class SplitPlanId(val value: String)
