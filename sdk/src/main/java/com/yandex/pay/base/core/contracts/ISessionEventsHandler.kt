package com.yandex.pay.base.core.contracts

/**
 * What a payment session does when it starts and when it ends.
 */
interface ISessionEventsHandler {
    fun start()

    fun finish()
}
