/*
 * Fixed shared-screen settings for this SDK variant: the 3DS steps indication flag is always
 * false.
 */
package com.yandex.pay.token.presentation.properties

import com.yandex.pay.base.presentation.navigation.ISharedScreensSetup
import javax.inject.Inject

internal class SharedScreensSetupImpl @Inject constructor() : ISharedScreensSetup {
    override val is3DSSStepsIndicationEnable: Boolean = false
}
