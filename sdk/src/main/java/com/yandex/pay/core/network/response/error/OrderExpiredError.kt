/*
 * Error detail decoded when the API reports an expired order; by default it carries that same
 * message text.
 */
package com.yandex.pay.core.network.response.error

import kotlinx.serialization.Serializable

@Serializable
public class OrderExpiredError(
    public override val message: String = "ORDER_EXPIRED_ERROR"
) : YPayApiErrorDetails()
