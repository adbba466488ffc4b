/*
 * Declares a configuration contract that extends Parcelable, so every implementation must be
 * parcelable, and exposes merchant data, the environment, and the allowed auth methods and card
 * networks.
 */
package com.yandex.pay.base.core.models.config

import android.os.Parcelable
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.cards.AuthMethod
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.core.network.models.environment.Environment

interface BaseConfig : Parcelable {

    val merchantData: MerchantData

    val environment: Environment

    val allowedAuthMethods: List<AuthMethod>

    val allowedCardNetworks: List<CardNetwork>
}
