package com.yandex.pay.base.api

import android.os.Parcelable

import com.yandex.pay.base.api.annotation.BaseApi

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Merchant order ID.
 */
@Serializable
@BaseApi
@Parcelize
public class OrderId(val value: String) : Parcelable
