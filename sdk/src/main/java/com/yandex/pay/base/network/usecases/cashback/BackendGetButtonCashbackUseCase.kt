/*
 * Fetches the cashback percentage for a merchant's button. MerchantData is flattened into a
 * MerchantDataDto and sent to the payment API, and the returned string value becomes whole
 * percents in ButtonCashback. Both mappings are done inline here, not through converters.
 */
package com.yandex.pay.base.network.usecases.cashback

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.cashback.ButtonCashback
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.ButtonCashbackDto
import com.yandex.pay.core.network.models.MerchantDataDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

class BackendGetButtonCashbackUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi
) : BackendUseCase<MerchantData, MerchantDataDto, ButtonCashbackDto, ButtonCashback>(
    dispatchers
) {
    override suspend fun performRequest(request: MerchantDataDto): Result<ButtonCashbackDto> {
        return api.getButtonCashback(request)
    }

    override fun transformRequest(params: MerchantData): MerchantDataDto {
        // Unwraps id, name and the optional url into raw values, and a null url stays null in the
        // DTO.
        return MerchantDataDto(params.id.value, params.name.value, params.url?.value)
    }

    override fun transformResponse(response: ButtonCashbackDto): ButtonCashback {
        return ButtonCashback(response.value.toPercents())
    }

    private fun String?.toPercents(): Int {
        // Reads the value as a fraction: "0.05" becomes 5.00 after the point moves two places,
        // then 5. A null value gives 0, fractional percents are cut off ("0.055" gives 5), and a
        // non-numeric string throws NumberFormatException.
        return (this?.toDouble() ?: 0.0).toBigDecimal().movePointRight(2).toInt()
    }
}
