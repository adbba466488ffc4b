package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist

/**
 * One-off events of the billing contact list; it sends none.
 */
sealed interface BillingContactSideEffect
