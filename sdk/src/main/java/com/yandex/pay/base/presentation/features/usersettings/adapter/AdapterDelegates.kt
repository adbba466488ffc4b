/*
 * Builds the adapter delegate for settings rows. It inflates the list-item binding and binds a
 * UserSettingsItem.ListItem into it. A row click passes the item's id to the callback, and each of
 * the three text views is filled through setSettingsText.
 */
package com.yandex.pay.base.presentation.features.usersettings.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemUserSettingsListItemBinding
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsItem

fun listItemDelegate(
    listItemClickHandler: (String) -> Unit
): AdapterDelegate<List<UserSettingsItem>> =
    adapterDelegateViewBinding<UserSettingsItem.ListItem, UserSettingsItem, YpayItemUserSettingsListItemBinding>(
        { layoutInflater, root ->
            YpayItemUserSettingsListItemBinding.inflate(layoutInflater, root, false)
        }
    ) {
            bind {
                // The listener is set again on every bind, so a recycled row reports the id of the
                // item it now shows.
                binding.root.setOnClickListener { listItemClickHandler.invoke(item.itemId) }
                binding.ypayItemTitle.setSettingsText(item.title)
                binding.ypayItemSubtitle.setSettingsText(item.subtitle)
                binding.ypayItemThirdTitle.setSettingsText(item.thirdTitle)
            }
    }
