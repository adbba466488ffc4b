/*
 * Parcelable inline wrapper that gives a gateway merchant identifier string its own public type.
 */
package com.yandex.pay.token

import android.os.Parcelable

import com.yandex.pay.base.api.annotation.PublicApi

import kotlinx.parcelize.Parcelize

@PublicApi
@JvmInline
@Parcelize
public value class GatewayMerchantId(public val value: String) : Parcelable
