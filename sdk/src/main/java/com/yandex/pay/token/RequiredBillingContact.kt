/*
 * Parcelable flag saying whether the payer's email must be collected for billing.
 */
package com.yandex.pay.token

import android.os.Parcelable
import com.yandex.pay.base.api.annotation.PublicApi
import kotlinx.parcelize.Parcelize

@PublicApi
@Parcelize
class RequiredBillingContact(
    val email: Boolean
) : Parcelable
