/*
 * Gives form identifiers their own type so other strings can't be passed in their place.
 */
package com.yandex.pay.core.network.models.session

@JvmInline
value class FormId(val value: String)
