/*
 * Wraps a gateway string; inline at runtime, serialized as a plain string, and Parcelable.
 */
package com.yandex.pay.base.api.token

import android.os.Parcelable

import com.yandex.pay.base.api.annotation.BaseApi

import kotlin.jvm.JvmInline

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
@BaseApi
@Parcelize
value class Gateway(val value: String) : Parcelable
