package com.yandex.pay.base.api.token

import android.os.Parcelable

import com.yandex.pay.base.api.annotation.BaseApi

import kotlin.jvm.JvmInline

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A distinct type keeps merchant ids and gateways from being swapped, yet both serialize as plain
 * strings.
 */
@JvmInline
@Serializable
@BaseApi
@Parcelize
/**
 * Gateway-specific merchant identifier
 *
 * @property value an identifier of the merchant in the platform of the payment gateway.
 */
value class GatewayMerchantId(val value: String) : Parcelable
