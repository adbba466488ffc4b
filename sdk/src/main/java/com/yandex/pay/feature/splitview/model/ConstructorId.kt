/*
 * Wraps a string as a distinct identifier type; SplitPlan uses its value as its uuid.
 */
package com.yandex.pay.feature.splitview.model

@JvmInline
value class ConstructorId(val value: String)
