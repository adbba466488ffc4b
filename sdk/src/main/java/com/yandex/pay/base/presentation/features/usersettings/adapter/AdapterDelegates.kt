package com.yandex.pay.base.presentation.features.usersettings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import com.yandex.pay.base.databinding.YpayItemUserSettingsListItemBinding
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsItem

fun listItemDelegate(
    listItemClickHandler: (String) -> Unit
): AdapterDelegate<List<UserSettingsItem>> =
    DslViewBindingListAdapterDelegate<UserSettingsItem.ListItem, UserSettingsItem, YpayItemUserSettingsListItemBinding>(
        { layoutInflater, root ->
            YpayItemUserSettingsListItemBinding.inflate(layoutInflater, root, false)
        },
        { item, _, _ ->
            item is UserSettingsItem.ListItem
        },
        {
            // Runs on every bind of a recycled holder. The click lambda reads item when the click
            // happens, so it reports the id of the item bound at that moment.
            bind {
                binding.root.setOnClickListener { listItemClickHandler.invoke(item.itemId) }
                // Every text field goes through setSettingsText, which resets both colour and
                // visibility that a recycled view may carry over from an earlier item.
                binding.ypayItemTitle.setSettingsText(item.title)
                binding.ypayItemSubtitle.setSettingsText(item.subtitle)
                binding.ypayItemThirdTitle.setSettingsText(item.thirdTitle)
            }
        },
        { parent: ViewGroup -> LayoutInflater.from(parent.context) }
    )
