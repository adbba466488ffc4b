/*
 * Fetches bank logos from the payment API and turns each logo DTO into a domain BankLogo, keeping
 * the map keys as they are. The dispatchers are handed to the SimpleBackendUseCase base, and this
 * class supplies only the raw request and the response mapping.
 */
package com.yandex.pay.base.network.usecases.cards

import com.yandex.pay.base.architecture.usecases.SimpleBackendUseCase
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.network.converters.BankLogosConverter
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.BankLogoDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

class BackendGetBankLogosUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val bankLogosConverter: BankLogosConverter,
    private val api: YPayApi
) : SimpleBackendUseCase<Map<String, BankLogoDto>, Map<String, BankLogo>>(dispatchers) {

    override suspend fun performRequest(): Result<Map<String, BankLogoDto>> {
        return api.getBankLogos()
    }

    override fun transformResponse(response: Map<String, BankLogoDto>): Map<String, BankLogo> {
        // mapValues builds a new map with every original key, so an empty response gives an empty
        // map.
        return response.mapValues { bankLogosConverter.convert(it.value) }
    }
}
