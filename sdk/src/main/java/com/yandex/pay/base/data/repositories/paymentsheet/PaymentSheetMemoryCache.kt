/*
 * Keeps at most one payment sheet in memory for the activity scope: get, save and drop all read or
 * write one atomic reference that starts out null.
 */
package com.yandex.pay.base.data.repositories.paymentsheet

import com.yandex.pay.base.core.cache.Cache
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.core.di.scopes.ActivityScope
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

@ActivityScope
internal class PaymentSheetMemoryCache @Inject constructor() : Cache<PaymentSheet?> {
    private val paymentSheetRef = AtomicReference<PaymentSheet?>(null)

    /**
     * Dropping returns the cache to its starting state, so get yields null until a later save
     * stores a sheet.
     */
    override fun drop() {
        paymentSheetRef.set(null)
    }

    override fun get(): PaymentSheet? {
        return paymentSheetRef.get()
    }

    override fun save(value: PaymentSheet?) {
        // Each save replaces the cached value, so readers always see the latest sheet.
        paymentSheetRef.set(value)
    }
}
