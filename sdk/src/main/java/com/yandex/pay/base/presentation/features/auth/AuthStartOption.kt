package com.yandex.pay.base.presentation.features.auth

/**
 * Why the sign-in screen opened: to sign in, or to switch to another account.
 */
enum class AuthStartOption {
    AUTHORIZATION,
    SELECT_USER,
}
