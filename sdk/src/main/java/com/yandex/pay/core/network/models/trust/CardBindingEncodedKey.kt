/*
 * Holds an Android raw resource id, which the @RawRes annotation lets lint check.
 */
package com.yandex.pay.core.network.models.trust

import androidx.annotation.RawRes

public class CardBindingEncodedKey(@RawRes public val value: Int)
