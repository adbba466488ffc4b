/*
 * Every setting is nullable. addressId is a plain String, unlike the typed card and contact ids. A
 * null isCheckoutOnboarded is distinct from false.
 */
package com.yandex.pay.base.core.models.settings

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.contacts.ContactId

public data class UserSettings(
    val cardId: CardId?,
    val addressId: String?,
    val shippingContactId: ContactId?,
    val billingContactId: ContactId?,
    val isCheckoutOnboarded: Boolean?
)
