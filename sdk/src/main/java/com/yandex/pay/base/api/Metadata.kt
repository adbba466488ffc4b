package com.yandex.pay.base.api

import android.os.Parcelable

import com.yandex.pay.base.api.annotation.BaseApi

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Text metadata.
 */
@Serializable
@BaseApi
@Parcelize
public class Metadata(val value: String) : Parcelable
