/*
 * One cashback repository per session scope, and its state starts as null.
 */
package com.yandex.pay.base.data.repositories.cashback

import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

@SessionScope
internal class CashbackRepositoryImpl @Inject constructor() : CashbackRepository(initialState = null)
