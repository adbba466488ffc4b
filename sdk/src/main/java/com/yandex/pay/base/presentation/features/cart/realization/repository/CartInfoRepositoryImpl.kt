/*
 * Binds the shared cart repository to the session scope, so all injections within one session
 * share a single cart state.
 */
package com.yandex.pay.base.presentation.features.cart.realization.repository

import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

@SessionScope
internal class CartInfoRepositoryImpl @Inject constructor() : CartInfoRepository()
