package com.yandex.pay.base.api

import android.os.Parcelable

import com.yandex.pay.base.api.annotation.BaseApi

import kotlinx.parcelize.Parcelize

/**
 * MerchantData contains the properties that define the merchant.
 *
 * @property id ID of merchant.
 * @property name User-readable name of merchant.
 * @property url Url of merchant, may be null.
 */
@BaseApi
@Parcelize
public data class MerchantData(
    val id: MerchantId,
    val name: MerchantName,
    val url: MerchantUrl?,
) : Parcelable
