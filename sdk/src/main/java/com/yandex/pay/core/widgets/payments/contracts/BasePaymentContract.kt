package com.yandex.pay.core.widgets.payments.contracts

/**
 * An item of the payment-method list.
 */
interface BasePaymentContract
