/*
 * Inline wrapper around a plan id string; SplitPlan.id itself is still declared as a plain String.
 */
package com.yandex.pay.base.core.models.split

@JvmInline
public value class SplitPlanId(public val value: String)
