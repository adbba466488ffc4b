/*
 * Inline wrapper around a constructor name string, so the type system keeps it apart from other
 * strings.
 */
package com.yandex.pay.base.core.models.split

@JvmInline
public value class SplitPlanConstructor(public val constructorName: String)
