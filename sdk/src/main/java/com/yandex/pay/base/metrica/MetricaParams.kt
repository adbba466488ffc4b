/*
 * Builds the string-keyed parameter maps attached to analytics events: one describing the host app
 * and SDK build, one describing the merchant. Both return Map<String, String>, so every value is
 * turned into text first.
 */
package com.yandex.pay.base.metrica

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.utils.isDebugBuild

internal object MetricaParams {

    private const val KEY_MERCHANT_ID = "merchant_id"
    private const val KEY_MERCHANT_NAME = "merchant_name"
    private const val KEY_MERCHANT_URL = "merchant_url"
    private const val KEY_IS_DEBUG = "is_debug"
    private const val KEY_PAY_VERSION = "pay_version"
    private const val KEY_HOST_APP = "host_app"
    private const val KEY_SDK = "sdk"

    /**
     * Only the debug flag and packageName vary; the version and sdk values are literals here, not
     * read from build configuration.
     */
    fun environmentParams(packageName: String): Map<String, String> {
        return mapOf(
            KEY_IS_DEBUG to isDebugBuild.toString(),
            KEY_PAY_VERSION to "2.1.0",
            KEY_HOST_APP to packageName,
            KEY_SDK to "com.yandex.pay.base"
        )
    }

    fun merchantParams(merchantData: MerchantData): Map<String, String> {
        val map = mutableMapOf(
            KEY_MERCHANT_ID to merchantData.id.value,
            KEY_MERCHANT_NAME to merchantData.name.value,
        )
        // The url is optional; when it is null the merchant_url key is left out entirely rather
        // than stored as an empty value.
        merchantData.url?.let {
            map[KEY_MERCHANT_URL] = it.value
        }
        return map
    }
}
