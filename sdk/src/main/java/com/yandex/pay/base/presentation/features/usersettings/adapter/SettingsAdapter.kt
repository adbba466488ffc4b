/*
 * Shows UserSettingsItem lists in a RecyclerView through the list-item delegate. The DiffUtil
 * callback decides which rows are kept, moved or rebound when a new list arrives.
 */
package com.yandex.pay.base.presentation.features.usersettings.adapter

import androidx.recyclerview.widget.DiffUtil
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsItem
import com.yandex.pay.core.widgets.recycler.DiffUtilDelegationAdapter

class SettingsAdapter(
    listItemClickHandler: (String) -> Unit,
) : DiffUtilDelegationAdapter<UserSettingsItem>(
    listItemDelegate(listItemClickHandler),
    diffCallback = AdapterCallback()
) {

    private class AdapterCallback : DiffUtil.ItemCallback<UserSettingsItem>() {

        override fun areItemsTheSame(oldItem: UserSettingsItem, newItem: UserSettingsItem): Boolean {
            // Items of different subclasses are never the same row, which also makes the cast
            // below succeed whenever it is reached.
            if (oldItem::class != newItem::class) {
                return false
            }
            return when (oldItem) {
                is UserSettingsItem.ListItem -> oldItem.itemId == (newItem as? UserSettingsItem.ListItem)?.itemId
            }
        }

        override fun areContentsTheSame(oldItem: UserSettingsItem, newItem: UserSettingsItem): Boolean {
            // Any difference reported by equals, such as a changed title, makes DiffUtil rebind
            // the row.
            return oldItem == newItem
        }
    }
}
