/*
 * One-off events that the auth fragment handles by launching an authorization flow.
 */
package com.yandex.pay.base.presentation.features.auth

sealed interface AuthSideEffect {
    object OpenYandexAuth : AuthSideEffect
    object SelectUser : AuthSideEffect
}
