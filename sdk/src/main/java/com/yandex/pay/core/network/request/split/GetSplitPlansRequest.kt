/*
 * Describes a POST to api/v1/split/plans whose body parameters are the whole SplitPlansRequestDto,
 * encoded with kotlinx.serialization.
 */
package com.yandex.pay.core.network.request.split

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.split.SplitPlansRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class GetSplitPlansRequest(
    private val splitPlansRequestDto: SplitPlansRequestDto,
) : Request {

    /**
     * Uses underscores where the path uses a slash, so the name and the path are kept as separate
     * strings.
     */
    override val requestName: String = "get_split_plans"

    override val method: RestMethod = RestMethod.POST

    override val requestPath: String = "api/v1/split/plans"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * Under the default Json settings, properties left at their declared default values are
     * omitted from the resulting object.
     */
    override fun params() = Json.encodeToJsonElement(splitPlansRequestDto).jsonObject
}
