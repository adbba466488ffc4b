/*
 * Parcelable billing contact for the public API, whose email may be null.
 */
package com.yandex.pay.token

import android.os.Parcelable

import com.yandex.pay.base.api.annotation.PublicApi

import kotlinx.parcelize.Parcelize

@PublicApi
@Parcelize
public class BillingContact(
    public val email: String?,
) : Parcelable
