/*
 * The two auth methods a card can have, marked as base API.
 */
package com.yandex.pay.base.core.models.cards

import com.yandex.pay.base.api.annotation.BaseApi

@BaseApi
enum class AuthMethod {
    PanOnly,
    CloudToken,
}
