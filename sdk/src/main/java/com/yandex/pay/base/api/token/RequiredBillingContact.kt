/*
 * Flags which billing contact details are requested, holding only whether an email is required.
 */
package com.yandex.pay.base.api.token

import android.os.Parcelable
import com.yandex.pay.base.api.annotation.BaseApi
import kotlinx.parcelize.Parcelize

@Parcelize
@BaseApi
public class RequiredBillingContact(
    public val email: Boolean
) : Parcelable
