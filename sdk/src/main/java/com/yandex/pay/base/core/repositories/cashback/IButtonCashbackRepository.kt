/*
 * Exposes button cashback as a Flow of Result, so failures arrive as values and a null cashback
 * counts as a success.
 */
package com.yandex.pay.base.core.repositories.cashback

import com.yandex.pay.base.core.models.cashback.ButtonCashback
import kotlin.Result
import kotlinx.coroutines.flow.Flow

interface IButtonCashbackRepository {

    val buttonCashbackFlow: Flow<Result<ButtonCashback?>>
}
