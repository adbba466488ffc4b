/*
 * Builds a form id by joining the session id's value and the value returned by markNow() with a
 * dot.
 */
package com.yandex.pay.core.network.session

import com.yandex.pay.core.network.models.session.FormId
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.utils.markNow
import javax.inject.Inject

public class FormIdGenerator @Inject constructor(
    private val sessionId: SessionId
) {

    public fun generateRealFormId(): FormId = FormId("${sessionId.value}.${markNow().value}")
}
