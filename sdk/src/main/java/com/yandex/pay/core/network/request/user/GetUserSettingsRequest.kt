/*
 * Describes a GET call for user settings on the mobile API path; it takes no arguments and marks
 * its params for the query string.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

class GetUserSettingsRequest : Request {

    override val requestName: String = "user_settings"

    override val method: RestMethod = RestMethod.GET

    override val requestPath: String = "api/mobile/v1/user_settings"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query
}
