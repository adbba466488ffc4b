/*
 * Maps the token auth methods PanOnly and CloudToken onto the base model's same-named cases.
 */
package com.yandex.pay.token.base.converters

import com.yandex.pay.base.core.models.cards.AuthMethod

internal fun com.yandex.pay.token.AuthMethod.toBaseAuthMethod() = when (this) {
    com.yandex.pay.token.AuthMethod.PanOnly -> AuthMethod.PanOnly
    com.yandex.pay.token.AuthMethod.CloudToken -> AuthMethod.CloudToken
}
