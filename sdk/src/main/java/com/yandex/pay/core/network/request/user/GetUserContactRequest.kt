/*
 * Describes a GET call for a single contact whose id is built into the path; it adds no params of
 * its own and marks Body encoding.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

class GetUserContactRequest(
    contactId: String
) : Request {

    override val requestName: String = "get_user_contact"

    override val method: RestMethod = RestMethod.GET

    override val requestPath: String = "api/v1/contacts/$contactId"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body
}
