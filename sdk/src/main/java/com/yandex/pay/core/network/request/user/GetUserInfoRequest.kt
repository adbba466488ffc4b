/*
 * Describes a GET call for user info that takes no arguments; unlike the other user calls here,
 * its path starts with web-api instead of api.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

class GetUserInfoRequest : Request {

    override val requestName: String = "user_info"

    override val method: RestMethod = RestMethod.GET

    override val requestPath: String = "web-api/mobile/v1/user_info"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query
}
