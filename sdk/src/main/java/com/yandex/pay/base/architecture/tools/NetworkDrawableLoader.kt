/*
 * Downloads an image from a URL string as a Drawable built with application resources. loadImage
 * runs the blocking work on dispatchers.io, and failures yield null rather than exceptions.
 */
package com.yandex.pay.base.architecture.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.withContext

class NetworkDrawableLoader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatchers: CoroutineDispatchers,
) {
    private fun loadFromNetwork(uri: String): Drawable? {
        // Malformed URLs and failed connections return null before a stream exists.
        val input = try {
            val url = URL(uri)
            val connection = url.openConnection()

            connection.getInputStream()
        } catch (e: Exception) {
            return null
        }
        return try {
            // use closes the stream even on failure; a null decode fails the non-null Bitmap type
            // and lands in the catch.
            val bitmap: Bitmap = input.use {
                BitmapFactory.decodeStream(input)
            }
            BitmapDrawable(context.resources, bitmap)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun loadImage(uri: String): Drawable? =
        withContext(dispatchers.io) { loadFromNetwork(uri) }
}
