/*
 * Wraps a merchant's URL string in a Parcelable value for passing between components.
 */
package com.yandex.pay.base.api

import android.os.Parcelable

import com.yandex.pay.base.api.annotation.BaseApi

import kotlinx.parcelize.Parcelize

@BaseApi
@Parcelize
public data class MerchantUrl(val value: String) : Parcelable
