/*
 * Receives the avatar's request to select a user.
 */
package com.yandex.pay.base.presentation.features.payment.actionhandlers

internal interface IAvatarActionsHandler {
    fun selectUser()
}
