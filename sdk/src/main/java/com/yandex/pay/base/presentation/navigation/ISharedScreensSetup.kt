package com.yandex.pay.base.presentation.navigation

/**
 * Settings of the screens that the SDK's flows share.
 */
interface ISharedScreensSetup {
    /** Whether the 3-D Secure screen shows the step indicator. */
    val is3DSSStepsIndicationEnable: Boolean
}
