/*
 * Carries an OAuth code and its state string, with the provider fixed to ESIA through the parent
 * constructor.
 */
package ru.evtatia.sdk.auth.api.login.method

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

import unnamed.vaa

/**
 * Callers supply only code and state, so the provider cannot vary.
 */
internal data class LoginEnterOauthCodeEsiaRequest(
    @vaa("code")
    override val code: String,
    @vaa("state")
    val state: String
) : LoginEnterOauthCodeRequest(OauthServiceProvider.ESIA)
