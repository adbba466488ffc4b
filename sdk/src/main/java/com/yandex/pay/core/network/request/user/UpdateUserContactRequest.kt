/*
 * Describes a PUT call that updates an existing contact: the contact's own id picks the path, and
 * the whole contact object is serialized into the request body.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

class UpdateUserContactRequest(
    @Suppress("NoConstructorProperties")
    private val contactDto: ContactDto,
) : Request {

    override val requestName: String = "update_user_contact"

    override val method: RestMethod = RestMethod.PUT

    /**
     * The path is fixed at construction from contactDto.id, so an id of 42 targets
     * api/v1/contacts/42 while the same id also travels in the body.
     */
    override val requestPath: String = "api/v1/contacts/${contactDto.id}"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): JsonObject {
        return Json.encodeToJsonElement(contactDto).jsonObject
    }
}
