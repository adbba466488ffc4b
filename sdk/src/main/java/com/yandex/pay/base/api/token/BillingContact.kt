/*
 * Parcelable billing contact with a nullable email, passable in Android Bundles and Intents.
 */
package com.yandex.pay.base.api.token

import android.os.Parcelable

import com.yandex.pay.base.api.annotation.BaseApi

import kotlinx.parcelize.Parcelize

@BaseApi
@Parcelize
class BillingContact(
    val email: String?,
) : Parcelable
