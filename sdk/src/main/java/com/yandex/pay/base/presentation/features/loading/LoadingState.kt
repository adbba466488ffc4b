package com.yandex.pay.base.presentation.features.loading

import android.graphics.drawable.Drawable
import androidx.annotation.StringRes

/***
 * Loading state
 * @param titleId title message resource id
 * @param subTitleId sub title message resource id
 * @param avatarDrawable avatar drawable
 */
data class LoadingState(
    @StringRes val titleId: Int? = null,
    @StringRes val subTitleId: Int? = null,
    val avatarDrawable: Drawable? = null,
)
