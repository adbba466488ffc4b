package com.yandex.pay.base.presentation.features.cart.api.repository

import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

/**
 * The cart the payment screens show; its flow emits once a cart has been set.
 */
abstract class CartInfoRepository {

    private val mutableStateFlow = MutableStateFlow<CartInfo?>(null)

    val stateFlow: Flow<CartInfo> = mutableStateFlow.filterNotNull()

    fun reduce(reducer: (CartInfo?) -> CartInfo) {
        mutableStateFlow.update(reducer)
    }
}
