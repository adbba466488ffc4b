/*
 * Serializable user settings where every field is optional: absent ids decode as null, and an
 * absent is_checkout_onboarded decodes as false.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.contacts.ContactId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wire key contact_id fills shippingContactId, separate from billing_contact_id, so renaming
 * the Kotlin property leaves the JSON key unchanged.
 */
@Serializable
public class UserSettingsDto(
    @SerialName("card_id") public val cardId: CardId? = null,
    @SerialName("address_id") public val addressId: String? = null,
    @SerialName("billing_contact_id") public val billingContactId: ContactId? = null,
    @SerialName("contact_id") public val shippingContactId: ContactId? = null,
    @SerialName("is_checkout_onboarded") public val isCheckoutOnboarded: Boolean? = false,
)
