/*
 * Declares a store for the payment result, written with save and read with get.
 */
package com.yandex.pay.token.domain.repositories.tokenresult

import com.yandex.pay.token.YPayResult

interface ITokenResultRepository {
    fun get(): YPayResult

    fun save(value: YPayResult)
}
