/*
 * As a plain class, not a data class, it compares by reference and has no copy; it bundles card,
 * optional contact, sheet and render details.
 */
package com.yandex.pay.base.core.models.order

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.models.renderdetails.RenderDetails

public class OrderParams(
    val userCard: UserCard,
    val userContact: Contact?,
    val paymentSheet: PaymentSheet,
    val renderDetails: RenderDetails
)
