/*
 * Supplies the sign-in scope and receives success, failure or cancellation outcomes.
 */
package com.yandex.pay.base.presentation.features.auth

import com.yandex.pay.base.core.models.auth.OAuthScope

interface IAuthScreenSetup {
    fun onCancelLogin()
    fun onFailureLogin()
    fun onSuccessLogin()
    val authScope: OAuthScope
}
