/*
 * Parcelable inline wrapper that types a gateway string apart from other strings.
 */
package com.yandex.pay.token

import android.os.Parcelable

import com.yandex.pay.base.api.annotation.PublicApi

import kotlinx.parcelize.Parcelize

@PublicApi
@JvmInline
@Parcelize
public value class Gateway(public val value: String) : Parcelable
