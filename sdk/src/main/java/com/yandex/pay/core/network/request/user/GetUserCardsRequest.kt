/*
 * Describes a GET call for the user's cards on the mobile API path; it takes no arguments and
 * marks its params for the query string.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

class GetUserCardsRequest(
) : Request {

    override val requestName: String = "user_cards"

    override val method: RestMethod = RestMethod.GET

    override val requestPath: String = "api/mobile/v1/user_cards"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query
}
