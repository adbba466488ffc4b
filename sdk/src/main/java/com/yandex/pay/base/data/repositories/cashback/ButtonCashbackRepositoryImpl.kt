/*
 * Exposes the cashback to show on the pay button, recomputed each time the auth token state
 * changes. An authorized state runs the use case for the injected merchant data, while an empty
 * token maps straight to a successful null, so no request is made without a token.
 */
package com.yandex.pay.base.data.repositories.cashback

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.cashback.ButtonCashback
import com.yandex.pay.base.core.repositories.cashback.IButtonCashbackRepository
import com.yandex.pay.base.core.usecases.network.cashback.GetButtonCashbackUseCase
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.utils.coroutines.CoroutineScopes

import javax.inject.Inject

import kotlin.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

@SessionScope
internal class ButtonCashbackRepositoryImpl @Inject constructor(
    coroutineScopes: CoroutineScopes,
    authFacade: IAuthFacade,
    private val getButtonCashbackUseCase: GetButtonCashbackUseCase,
    private val merchantData: MerchantData,
) : IButtonCashbackRepository {

    /**
     * Sharing starts with the first collector and then stays active in the app scope, so later
     * collectors share one upstream and get the latest result instead of starting another fetch.
     */
    override val buttonCashbackFlow: Flow<Result<ButtonCashback?>> =
        authFacade.tokenState
            .map { tokenState ->
                when (tokenState) {
                    is IAuthFacade.TokenState.Authorized -> getButtonCashbackUseCase.execute(merchantData)
                    is IAuthFacade.TokenState.Empty -> Result.success(null)
                }
            }
            .shareIn(coroutineScopes.appScope, SharingStarted.Lazily, REPLAY_COUNT)

    companion object {
        private const val REPLAY_COUNT = 1
    }
}
