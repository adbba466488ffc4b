/*
 * Adds a form id header to each OkHttp request when the form id holder currently has one, and
 * otherwise passes the request on unchanged.
 */
package com.yandex.pay.core.network.interceptor

import com.yandex.pay.core.network.common.Header
import com.yandex.pay.core.network.session.FormIdHolder

import java.io.IOException

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class FormIdInterceptor @Inject constructor(
    private val formIdHolder: FormIdHolder
): Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The holder is read on every request, so requests sent before a form id is set carry no
        // header.
        val request = addFormIdHeader(
            requestBuilder = chain.request().newBuilder(),
            formId = formIdHolder.formId?.value
        ).build()

        return chain.proceed(request)
    }

    private fun addFormIdHeader(
        requestBuilder: Request.Builder,
        formId: String?
    ): Request.Builder {
        return if (formId != null) {
            requestBuilder.addHeader(Header.FormId.value, formId)
        } else {
            requestBuilder
        }
    }
}
