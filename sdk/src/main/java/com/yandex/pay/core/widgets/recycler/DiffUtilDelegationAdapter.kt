/*
 * Lets ListAdapter own the item list and its diffing, while adapter delegates own view types,
 * holder creation and binding. Every call passes ListAdapter's currentList, which submitList
 * updates, so the delegates see the same list the diff produced.
 */
package com.yandex.pay.core.widgets.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

open class DiffUtilDelegationAdapter<TItem>(
    vararg delegates: AdapterDelegate<List<TItem>>,
    diffCallback: DiffUtil.ItemCallback<TItem>
) : ListAdapter<TItem, RecyclerView.ViewHolder>(diffCallback) {

    private val delegatesManager: AdapterDelegatesManager<List<TItem>> =
        AdapterDelegatesManager<List<TItem>>(*delegates)
    private val delegates: List<AdapterDelegate<List<TItem>>> = delegates.asList()

    /**
     * The manager asks its delegates which one handles the item at this position, and that view
     * type routes onCreateViewHolder back to the same delegate.
     */
    override fun getItemViewType(position: Int): Int =
        delegatesManager.getItemViewType(currentList, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(currentList, position, holder)
    }
}
