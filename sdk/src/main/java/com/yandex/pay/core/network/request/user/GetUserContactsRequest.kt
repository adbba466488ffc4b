/*
 * Describes a GET call for the contact list at the same base path used to create one, taking no
 * arguments and using Query encoding.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

class GetUserContactsRequest() : Request {

    override val requestName: String = "get_user_contacts"

    override val method: RestMethod = RestMethod.GET

    override val requestPath: String = "api/v1/contacts"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query
}
