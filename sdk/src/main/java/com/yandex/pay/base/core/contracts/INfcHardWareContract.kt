/*
 * Answers one question: whether this device's hardware supports NFC.
 */
package com.yandex.pay.base.core.contracts

interface INfcHardWareContract {
    fun isNfcSupported(): Boolean
}
