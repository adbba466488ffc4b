/*
 * Lists the two authentication methods a payment can use, exposed publicly.
 */
package com.yandex.pay.token

import com.yandex.pay.base.api.annotation.PublicApi

@PublicApi
public enum class AuthMethod {
    PanOnly,
    CloudToken
}
