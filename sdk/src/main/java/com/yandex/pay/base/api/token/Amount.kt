package com.yandex.pay.base.api.token

import android.os.Parcelable

import com.yandex.pay.base.api.annotation.BaseApi

import kotlinx.parcelize.Parcelize

/**
 * A sum of money as a decimal string, such as "1500.00".
 */
@BaseApi
@Parcelize
data class Amount(val value: String) : Parcelable
