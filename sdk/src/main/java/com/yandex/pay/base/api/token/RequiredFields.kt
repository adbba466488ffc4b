/*
 * Groups the extra fields to request from the payer, holding only the billing contact flags.
 */
package com.yandex.pay.base.api.token

import android.os.Parcelable
import com.yandex.pay.base.api.annotation.BaseApi
import kotlinx.parcelize.Parcelize

@Parcelize
@BaseApi
public class RequiredFields(
    public val billingContact: RequiredBillingContact
) : Parcelable
