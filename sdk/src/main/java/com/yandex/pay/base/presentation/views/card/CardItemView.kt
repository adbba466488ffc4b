/*
 * Renders one card row in the selectable list, inside the same fixed-height, side-margined
 * ConstraintLayout wrapper that the footer row uses. update(Card) is the only method that writes
 * row state: title text, content description, bank logo and, depending on AccessoryType, the radio
 * icon, error visibility, clickability, background and accessibility info. Each AccessoryType
 * branch sets all of these, so a reused view keeps nothing from its previous state. Click
 * listeners are forwarded to the inflated root, and Card and AccessoryType are the model that
 * update reads.
 */
package com.yandex.pay.base.presentation.views.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.getAvailableUrl
import com.yandex.pay.base.databinding.YpayViewCardListItemCardBinding
import com.yandex.pay.base.utils.setAccessibilityNodeClassInfo
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.design.extensions.loadImageWith
import com.yandex.pay.core.design.extensions.show

internal class CardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Created and added before binding for the same reason as in the footer row: the inflate call
     * below uses it as the parent.
     */
    private val contentLayout = ConstraintLayout(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.ypay_card_item_height)
        ).apply {
            val margin = resources.getDimensionPixelSize(R.dimen.ypay_grid_24)
            setMargins(margin, 0, margin, 0)
        }
    }.also { addView(it) }
    private val binding = YpayViewCardListItemCardBinding.inflate(
        LayoutInflater.from(context),
        contentLayout,
    )

    /**
     * The root is made clickable and focusable up front, so the ripple and focus work even before
     * update is called.
     */
    init {
        binding.root.apply {
            foreground = getCompatDrawable(R.drawable.ypay_ripple_card)
            isClickable = true
            isFocusable = true
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }

    // Falls back to the unknown-bank icon when there is no logo or its load wasn't started.
    private fun setCardLogo(state: Card): Unit = with(binding.ypayCardItemImage) {
        val logo = state.bankLogo
        // The logo URL is picked by dark mode, and failed loads show the unknown-bank icon. A
        // non-null return from loadImageWith is taken to mean a load is under way, so the fallback
        // below is skipped.
        if (logo != null && loadImageWith(logo.getAvailableUrl(resources.isDarkMode())) { error(R.drawable.ypay_ic_unknown_bank) } != null) {
            return@with
        }
        // Reached when bankLogo is null or loadImageWith returned null.
        loadImageWith(R.drawable.ypay_ic_unknown_bank)
    }

    fun update(card: Card) = with(binding) {
        root.isClickable = true
        ypayCardTitle.show()
        ypayCardItemImage.show()
        ypayCardTitle.text = card.maskedCard
        ypayCardTitle.contentDescription = card.accessibilityDescription
        setCardLogo(card)
        // This when is the last expression of the with lambda, so it must cover every
        // AccessoryType. A new constant won't compile without a branch here.
        when (card.accessoryType) {
            AccessoryType.Unselected -> {
                ypayCardItemRadio.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ypay_ic_card_item_radio_not_checked,
                        context.theme
                    )
                )
                ypayCardError.hide()
                root.isClickable = true
                root.background = null
                root.setAccessibilityNodeClassInfo {
                    it.className = Button::class.java.name
                    it.isSelected = false
                    it.isEnabled = true
                }
            }
            AccessoryType.Locked -> {
                ypayCardItemRadio.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ypay_ic_card_item_radio_locked,
                        context.theme
                    )
                )
                ypayCardError.show()
                // View.setOnClickListener makes a view clickable again, so a listener set after
                // update on a Locked card undoes this. Set the listener first.
                root.isClickable = false
                root.background = null
                root.setAccessibilityNodeClassInfo {
                    it.className = Button::class.java.name
                    it.isSelected = false
                    it.isEnabled = false
                }
            }
            // Only the Selected state gets the highlight background; the other two clear it to
            // null.
            AccessoryType.Selected -> {
                ypayCardItemRadio.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ypay_ic_card_item_radio_checked,
                        context.theme
                    )
                )
                ypayCardError.hide()
                root.isClickable = true
                root.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ypay_bg_selected_card,
                    context.theme
                )
                root.setAccessibilityNodeClassInfo {
                    it.className = Button::class.java.name
                    it.isSelected = true
                    it.isEnabled = true
                }
            }
        }
    }

    /**
     * update reads accessoryType, maskedCard, bankLogo and accessibilityDescription; name is not
     * read by this view.
     */
    data class Card(
        val accessoryType: AccessoryType,
        val name: String,
        val maskedCard: String,
        val bankLogo: BankLogo?,
        val accessibilityDescription: String,
    )

    enum class AccessoryType {
        Unselected,
        Locked,
        Selected,
    }
}
