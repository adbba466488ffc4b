/*
 * Typed wrapper over a set of scope strings; because it is a set, a repeated scope counts once.
 */
package com.yandex.pay.base.core.models.auth

import kotlin.jvm.JvmInline

@JvmInline
value class OAuthScope(val value: Set<String>)
