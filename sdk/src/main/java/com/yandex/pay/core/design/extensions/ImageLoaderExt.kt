/*
 * Enqueues image requests into an ImageView through the shared loader and returns each request's
 * Job so callers can cancel it.
 */
package com.yandex.pay.core.design.extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.request.ImageRequest
import com.yandex.pay.core.design.coil.ImageLoaderProvider
import kotlinx.coroutines.Job

internal fun ImageView.loadImage(data: Any?): Job =
    ImageLoaderProvider.getImageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(data)
            .target(this)
            .build(),
    ).job

/**
 * The builder lambda runs after data and target are set, so it can add options or replace them.
 */
internal fun ImageView.loadImageWith(
    data: Any?,
    builder: ImageRequest.Builder.() -> Unit = {},
): Job =
    ImageLoaderProvider.getImageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(data)
            .target(this)
            .apply { builder(this) }
            .build(),
    ).job

/**
 * Shows the given drawable resource if the request fails.
 */
internal fun ImageView.loadImage(data: Any?, @DrawableRes onError: Int): Job = loadImageWith(data) {
    error(onError)
}
