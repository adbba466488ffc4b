/*
 * Describes a DELETE call for one contact: the contact id given at construction is built into the
 * path, and no params override is added here.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

class DeleteContactRequest(
    contactId: String,
) : Request {

    override val requestName: String = "delete_contact"

    override val method: RestMethod = RestMethod.DELETE

    override val requestPath: String = "api/v1/contacts/$contactId"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

}
