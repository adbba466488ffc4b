/*
 * Failure Polling raises when a retry is due after its timeout passed.
 */
package com.yandex.pay.core.network.polling

class PollingException(msg: String) : Throwable(msg)
