/*
 * Types a cookie string; as an inline value class it is usually stored as the bare string at
 * runtime.
 */
package com.yandex.pay.base.core.models.common

@JvmInline
value class Cookie(
    val value: String,
)
