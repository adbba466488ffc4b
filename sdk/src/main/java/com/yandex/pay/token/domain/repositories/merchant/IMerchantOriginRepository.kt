/*
 * Declares read access to an optional merchant origin string.
 */
package com.yandex.pay.token.domain.repositories.merchant

internal interface IMerchantOriginRepository {
    val merchantOrigin: String?
}
