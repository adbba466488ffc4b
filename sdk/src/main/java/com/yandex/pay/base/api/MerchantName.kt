package com.yandex.pay.base.api

import android.os.Parcelable

import com.yandex.pay.base.api.annotation.BaseApi

import kotlinx.parcelize.Parcelize

/**
 * User-readable name of merchant.
 */
@BaseApi
@Parcelize
public data class MerchantName(val value: String) : Parcelable
