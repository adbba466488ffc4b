/*
 * Holds the payment result for one activity scope. It starts as Cancelled, and only the first save
 * that replaces Cancelled takes effect.
 */
package com.yandex.pay.token.data.repositories.tokenresult

import com.yandex.pay.core.di.scopes.ActivityScope
import com.yandex.pay.token.YPayResult
import com.yandex.pay.token.domain.repositories.tokenresult.ITokenResultRepository
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

@ActivityScope
internal class TokenResultRepositoryImpl @Inject constructor() : ITokenResultRepository {

    private val paymentResultRef = AtomicReference<YPayResult>(YPayResult.Cancelled)

    override fun get(): YPayResult = paymentResultRef.get()

    override fun save(value: YPayResult) {
        // Writes only while the stored value is still Cancelled. For example, save(A) then save(B)
        // leaves A, while save(Cancelled) changes nothing and keeps the slot open.
        paymentResultRef.compareAndSet(YPayResult.Cancelled, value)
    }
}
