package com.yandex.pay.base.core.models.onboarding

import com.yandex.pay.base.api.MerchantData

/**
 * Defines the specifics of the merchant and order
 * that are relevant to onboarding
 *
 * @property merchantData Important merchant information and order configurations
 */
public data class OnBoardingDetails(val merchantData: MerchantData)
