/*
 * Sends analytics events through an IReporter and attaches a shared set of parameters to each one.
 * Merchant and environment parameters are computed once, when the object is built. Session id,
 * description and form id are read again on every send, so each event carries the values current
 * at that moment.
 */
package com.yandex.pay.token.data.metrica

import android.content.Context
import com.yandex.metrica.IReporter
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.metrica.MetricaParams
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.network.metrica.Event
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.session.FormIdHolder
import javax.inject.Inject

internal class MetricaImpl @Inject constructor(
    @ApplicationContext context: Context,
    merchantData: MerchantData,
    private val reporter: IReporter,
    private val sessionId: SessionId,
    private val formIdHolder: FormIdHolder
) : Metrica() {

    /**
     * Built once from the application package name and reused for every event, so it is never
     * recomputed per send.
     */
    private val environmentParams: Map<String, String> =
        MetricaParams.environmentParams(context.applicationInfo.packageName)

    private val merchantParams: Map<String, String> =
        MetricaParams.merchantParams(merchantData)

    override fun send(event: Event) {
        // Order matters because later writes replace earlier ones for the same key: event
        // parameters override environment and merchant ones, and the three fixed keys override
        // anything the event supplied. For example, an event param "session_id" is always replaced
        // by sessionId.value.
        val params = buildMap<String, String> {
            putAll(merchantParams)
            putAll(environmentParams)
            putAll(event.additionalParams)
            this[KEY_SESSION_ID] = sessionId.value
            this[KEY_DESCRIPTION] = event.description
            putIfNotNull(KEY_FORM_ID, formIdHolder.formId?.value)
        }
        reporter.reportEvent(event.name, params)
    }

    private companion object {
        private const val KEY_SESSION_ID = "session_id"
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_FORM_ID = "form_id"
    }
}
