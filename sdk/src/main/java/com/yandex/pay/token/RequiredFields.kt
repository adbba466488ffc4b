/*
 * Parcelable set of payer fields to request; it holds only the billing contact requirement.
 */
package com.yandex.pay.token

import android.os.Parcelable
import com.yandex.pay.base.api.annotation.PublicApi
import kotlinx.parcelize.Parcelize

@PublicApi
@Parcelize
class RequiredFields(
    val billingContact: RequiredBillingContact
) : Parcelable
