package com.yandex.pay.base.api

import android.os.Parcelable

import com.yandex.pay.base.api.annotation.BaseApi

import kotlinx.parcelize.Parcelize

/**
 * The ID that identifies the merchant.
 */
@BaseApi
@Parcelize
public data class MerchantId(val value: String) : Parcelable
