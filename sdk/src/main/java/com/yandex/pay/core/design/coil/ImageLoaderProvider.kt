/*
 * Holds one shared Coil ImageLoader with SVG decoding, built lazily on first request.
 */
package com.yandex.pay.core.design.coil

import android.content.Context
import coil.ImageLoader
import coil.decode.SvgDecoder

internal object ImageLoaderProvider {

    @Volatile
    private var _imageLoader: ImageLoader? = null

    private fun initImageLoader(context: Context): ImageLoader = ImageLoader.Builder(context)
        .components {
            add(SvgDecoder.Factory())
        }.build()

    /**
     * The volatile read skips locking once the loader exists, and the second check inside
     * synchronized stops two threads from each building one.
     */
    internal fun getImageLoader(context: Context): ImageLoader = _imageLoader ?: synchronized(this) {
        _imageLoader ?: initImageLoader(context).also { _imageLoader = it }
    }
}
