package com.yandex.pay.base.core.models.contacts

/**
 * Validated wrapper for [Contact]
 */
data class BillingContact(
    private val baseContact: Contact,
    private val validation: Validated,
    override val isSelected: Boolean,
) : Contact by baseContact,
    Validated by validation,
    Selectable
