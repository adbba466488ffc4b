/*
 * Auth screen state; authScope is passed to whichever launcher is triggered.
 */
package com.yandex.pay.base.presentation.features.auth

import com.yandex.pay.base.core.models.auth.OAuthScope

data class AuthUiState(
    val msg: String,
    val authScope: OAuthScope
)
