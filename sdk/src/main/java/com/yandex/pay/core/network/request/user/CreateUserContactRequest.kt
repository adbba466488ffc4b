/*
 * Describes a POST call that creates a contact: fixed name, method and path identify the call, and
 * params() supplies the given contact object as the JSON request body.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.CreateContactDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

class CreateUserContactRequest(
    @Suppress("NoConstructorProperties")
    private val contactDto: CreateContactDto,
) : Request {

    override val requestName: String = "create_user_contact"

    override val method: RestMethod = RestMethod.POST

    override val requestPath: String = "api/v1/contacts"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): JsonObject {
        // Serializes with default Json settings, so body keys follow CreateContactDto's serial
        // names; jsonObject throws if the encoded element is not an object.
        return Json.encodeToJsonElement(contactDto).jsonObject
    }
}
