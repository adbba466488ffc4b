/*
 * Holds the MVI store behind the pay button and reports the button's lifecycle to metrica. The
 * store starts in the personalized button state with no user information and no cashback.
 * loadPersonalizedData joins the default-card, avatar and cashback flows, and each joined result
 * is turned into new state by prepareState. onAttach, onButtonClick and onPersonalizationFinished
 * do not touch the store; each only sends one metrica event.
 */
package com.yandex.pay.base.presentation.ypaybutton

import android.graphics.drawable.Drawable
import android.util.Log

import com.yandex.pay.base.api.YPayButtonColorScheme
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cashback.ButtonCashback
import com.yandex.pay.base.core.models.user.UserAvatar
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.cashback.ButtonCashbackUseCase
import com.yandex.pay.base.core.usecases.user.GetUserAvatarUseCase
import com.yandex.pay.base.metrica.events.EventPayButton
import com.yandex.pay.base.presentation.ypaybutton.contract.ButtonStoreHost
import com.yandex.pay.base.presentation.ypaybutton.contract.ButtonUserInformation
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonSideEffect
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonState
import com.yandex.pay.base.presentation.ypaybutton.contract.YandexPayButtonSizeRange
import com.yandex.pay.core.di.scopes.ButtonScope
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.network.metrica.Metrica

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * Open and bound to the button scope, so subclasses can change behaviour and one instance serves a
 * single button's lifetime.
 */
@ButtonScope
public open class BaseButtonStoreHost @Inject constructor(
    buttonScope: CoroutineScope,
    storeConfig: StoreConfig,
    private val metrica: Metrica,
    private val buttonCashbackUseCase: ButtonCashbackUseCase,
    private val getDefaultCardUseCase: GetDefaultCardUseCase,
    private val getUserAvatarUseCase: GetUserAvatarUseCase,
) : ButtonStoreHost {

    /**
     * The store runs in buttonScope, so its intents live only as long as that scope. The initial
     * state asks for the personalized look before any user data has arrived.
     */
    override val store: Store<YPayButtonState, YPayButtonSideEffect> = store(
        YPayButtonState(
            buttonState = YPayButtonState.ButtonState.PERSONALIZED,
            userInformation = ButtonUserInformation.NoPersonalized,
            buttonCashback = null,
        ),
        buttonScope,
        storeConfig,
    )

    /**
     * Picks one of four user-information variants from which values are non-null. For example, a
     * card with no avatar gives OnlyCard, and both present gives Personalized. The cashback value
     * is passed through unchanged, including null.
     */
    private fun StateContext<YPayButtonState>.prepareState(
        userAvatar: Drawable?,
        userCard: UserCard?,
        cashback: ButtonCashback?,
    ): YPayButtonState {
        val userInformation: ButtonUserInformation = when {
            userCard != null && userAvatar == null -> ButtonUserInformation.OnlyCard(userCard)
            userCard == null && userAvatar != null -> ButtonUserInformation.OnlyAvatar(userAvatar)
            userCard != null && userAvatar != null -> ButtonUserInformation.Personalized(
                card = userCard,
                avatar = userAvatar,
            )
            else -> ButtonUserInformation.NoPersonalized
        }
        // copy keeps the current buttonState, so only user information and cashback change on each
        // emission.
        return state.copy(
            userInformation = userInformation,
            buttonCashback = cashback,
        )
    }

    override fun loadPersonalizedData() {
        intent {
            // combine emits only once all three flows have produced a value, then again whenever
            // any of them emits, reusing the latest values of the other two. An exception from any
            // flow is logged by catch and ends collection, so no further state updates happen
            // after it.
            combine(
                getDefaultCardUseCase.execute(),
                getUserAvatarUseCase.execute(),
                buttonCashbackUseCase.execute(),
            ) { maybeCard: UserCard?, maybeAvatar: UserAvatar?, maybeCashback: Result<ButtonCashback?> ->
                Triple(maybeCard, maybeAvatar, maybeCashback)
            }
                .catch { e: Throwable -> Log.e(TAG, e.message.toString()) }
                .collect { data: Triple<UserCard?, UserAvatar?, Result<ButtonCashback?>> ->
                    val (card, avatar, cashback) = data
                    reducer {
                        // A failed cashback request leaves the button without cashback
                        prepareState(
                            userCard = card,
                            userAvatar = avatar?.image,
                            cashback = cashback.getOrNull(),
                        )
                    }
                }
        }
    }

    /**
     * Sends the Shown event with a theme built from both the colour scheme and the dark-mode flag,
     * plus the metrica form of the size range.
     */
    override fun onAttach(
        colorScheme: YPayButtonColorScheme,
        sizeRange: YandexPayButtonSizeRange,
        isDarkMode: Boolean,
    ) {
        metrica.send(
            event = EventPayButton.Shown(
                theme = colorScheme.toMetrica(isDarkMode = isDarkMode),
                size = sizeRange.toMetrica(),
            ),
        )
    }

    /**
     * Only records the click; it does not change state.
     */
    override fun onButtonClick() {
        metrica.send(event = EventPayButton.Click)
    }

    /**
     * The event is built from the state passed in, not from store.state. hasAvatar, the
     * cashback-shown flag and the cashback amount are all read from that argument. The amount is
     * null when no cashback is present.
     */
    override fun onPersonalizationFinished(
        colorScheme: YPayButtonColorScheme,
        sizeRange: YandexPayButtonSizeRange,
        state: YPayButtonState,
        isDarkMode: Boolean,
    ) {
        metrica.send(
            event = EventPayButton.PersonalizationFinished(
                theme = colorScheme.toMetrica(isDarkMode = isDarkMode),
                size = sizeRange.toMetrica(),
                type = state.toMetrica(),
                hasAvatar = state.userInformation.hasAvatar,
                isCashBackShown = state.isCashBackShown(),
                cashBackAmount = state.buttonCashback?.value,
            ),
        )
    }

    /**
     * TAG labels the error log written when the combined flows in loadPersonalizedData fail.
     */
    private companion object {
        private const val TAG = "YPayButtonStoreHost"
    }
}
