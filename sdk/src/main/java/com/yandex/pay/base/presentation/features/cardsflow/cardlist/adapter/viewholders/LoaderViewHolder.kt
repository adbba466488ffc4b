/*
 * Wraps the loading row view; the adapter binds nothing to it.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class LoaderViewHolder(
    root: View,
) : RecyclerView.ViewHolder(root)
