/*
 * Adds library version, host app version and platform headers to every OkHttp request.
 */
package com.yandex.pay.core.network.interceptor

import android.content.Context

import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.network.common.Header

import java.io.IOException

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

internal class VersionInterceptor @Inject constructor(
    @ApplicationContext private val context: Context
) : Interceptor {

    /**
     * Computed once, when the interceptor is built, not on each request.
     */
    private val clientVersionName = getClientVersionName()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader(Header.LibVersion.value, "2.1.0")
            .addHeader(Header.AppVersion.value, clientVersionName)
            .addHeader(Header.Platform.value, "android")
            .build()
        return chain.proceed(request)
    }

    /**
     * Any exception from the package lookup, or a null version name, gives an empty string, so the
     * header is always added.
     */
    private fun getClientVersionName() = try {
        val packageName = context.packageName
        context.packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: Exception) {
        null
    }.orEmpty()
}
