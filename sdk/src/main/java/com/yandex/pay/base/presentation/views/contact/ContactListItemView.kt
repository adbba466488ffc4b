/*
 * Renders one billing contact as a clickable row with a name, two subtitle lines, an error
 * indicator, a radio accessory and an edit icon. Callers push a whole ContactState through update,
 * which runs accessory, contact text and edit state in that order. The only state kept between
 * calls is the binding and two text colors resolved once from the theme. Edit taps go to whatever
 * callback was last passed to setOnEditClick.
 */
package com.yandex.pay.base.presentation.views.contact

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.contacts.ValidationStatus
import com.yandex.pay.base.databinding.YpayViewContactItemBinding
import com.yandex.pay.base.utils.nullIfEmpty
import com.yandex.pay.base.utils.phoneToUiStyle
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.setTextOrHide
import com.yandex.pay.core.design.extensions.visible
import com.yandex.pay.core.design.extensions.show

public class ContactListItemView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Bundles everything update needs, so each call redraws the whole row from one value.
     */
    public data class ContactState(
        val billingContact: BillingContact,
        val accessoryType: AccessoryType,
        val editState: ContactEditState
    )

    private val binding = YpayViewContactItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Resolved once at construction against the current theme, and used for every subtitle that
     * reports an invalid field.
     */
    private val errorColor: Int = ResourcesCompat.getColor(resources, R.color.ypay_text_negative, context.theme)

    /**
     * Color for the email subtitle when no single or multiple field error is shown, restoring the
     * row after an earlier error state.
     */
    private val tertiaryColor: Int = ResourcesCompat.getColor(resources, R.color.ypay_text_secondary, context.theme)

    /**
     * The row starts clickable and focusable so it reacts to taps before the first update.
     */
    init {
        val root = binding.root
        root.isClickable = true
        root.isFocusable = true
    }

    public enum class AccessoryType {
        Unselected,
        Locked,
        Selected
    }

    public enum class ContactEditState {
        Mutable,
        Locked
    }

    /**
     * The listener is installed even for a null callback, in which case a tap does nothing.
     * Android's setOnClickListener also marks the view clickable, so calling this after an update
     * with ContactEditState.Locked turns the handler clickable again.
     */
    public fun setOnEditClick(onClick: (() -> Unit)?) {
        binding.ypayEditHandler.setOnClickListener {
            onClick?.invoke()
        }
    }

    public fun update(contact: ContactState) {
        val binding = this.binding
        // Resets clickability first because updateAccessoryState runs next and turns it off for
        // Locked; swapping the order would leave a locked row clickable.
        binding.root.isClickable = true
        updateAccessoryState(binding, contact)
        updateContactState(binding, contact.billingContact)
        updateEditState(binding, contact.editState)
    }

    private fun updateName(binding: YpayViewContactItemBinding, billingContact: BillingContact) {
        binding.ypayContactName.setTextOrHide(
            newText = billingContact.getFullName(context)
        )
    }

    private fun updateAccessoryState(
        binding: YpayViewContactItemBinding,
        contact: ContactState
    ) {
        // Picks the radio icon and decides root clickability, so only a Locked accessory blocks
        // taps on the whole row.
        when (contact.accessoryType) {
            AccessoryType.Unselected -> {
                binding.ypayContactItemRadio.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ypay_ic_card_item_radio_not_checked,
                        context.theme
                    )
                )
                binding.root.isClickable = true
            }
            AccessoryType.Locked ->  {
                binding.ypayContactItemRadio.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ypay_ic_card_item_radio_locked,
                        context.theme
                    )
                )
                binding.root.isClickable = false
            }
            AccessoryType.Selected -> {
                binding.ypayContactItemRadio.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ypay_ic_card_item_radio_checked,
                        context.theme
                    )
                )
                binding.root.isClickable = true
            }
        }
    }

    private fun updateContactState(binding: YpayViewContactItemBinding, billingContact: BillingContact) {
        // Driven by isError rather than the failedFields checks below, so the indicator and
        // subtitles follow separate conditions.
        binding.ypayErrorIndicatorImage.visible =
            billingContact.validationStatus.isError
        
        updateName(binding, billingContact)
        updateEmailAndPhone(binding, billingContact)
    }

    /**
     * Three cases by failure count. With two or more failed fields, the first line hides and the
     * second shows one generic error. With exactly one, the first line shows the still-valid value
     * and the second names the bad field. Otherwise, including an Error with no fields, phone goes
     * on the first line and email on the second.
     */
    private fun updateEmailAndPhone(binding: YpayViewContactItemBinding, billingContact: BillingContact) {
        if (billingContact.validationStatus is ValidationStatus.Error &&
            billingContact.validationStatus.failedFields.size > 1) {

            binding.ypayFirstSubtitle.hide()
            binding.ypaySecondSubtitle.show()
            binding.ypaySecondSubtitle.setTextColor(errorColor)
            binding.ypaySecondSubtitle.text =
                context. getString(com.yandex.pay.strings.R.string.ypay_billing_contact_more_one_field_in_error)

        }else if (billingContact.validationStatus is ValidationStatus.Error &&
            billingContact.validationStatus.failedFields.size == 1) {
            val failedField = billingContact.validationStatus.failedFields.first()
            when (failedField.field) {
                Field.EMAIL -> {
                    // show() undoes a hide() from an earlier multi-field update, since this view
                    // keeps its state between calls.
                    binding.ypayFirstSubtitle.show()
                    // The email failed, so the valid phone, formatted for display, stays on the
                    // first line.
                    binding.ypayFirstSubtitle.setTextOrHide(billingContact.phone?.nullIfEmpty()?.phoneToUiStyle())
                    binding.ypaySecondSubtitle.show()
                    binding.ypaySecondSubtitle.setTextColor(errorColor)
                    binding.ypaySecondSubtitle.text = context.getString(com.yandex.pay.strings.R.string.ypay_billing_contact_email_field_in_error)
                }
                Field.PHONE -> {
                    binding.ypayFirstSubtitle.show()
                    // The phone failed, so the valid email takes the first line.
                    binding.ypayFirstSubtitle.setTextOrHide(billingContact.email?.nullIfEmpty())
                    binding.ypaySecondSubtitle.show()
                    binding.ypaySecondSubtitle.setTextColor(errorColor)
                    binding.ypaySecondSubtitle.text = context.getString(com.yandex.pay.strings.R.string.ypay_billing_contact_phone_field_in_error)
                }
            }
        } else {
            // Both lines are shown again, then the text color is reset to tertiaryColor so an
            // earlier error color does not remain.
            binding.ypayFirstSubtitle.show()
            binding.ypaySecondSubtitle.show()
            binding.ypayFirstSubtitle.setTextOrHide(billingContact.phone?.nullIfEmpty()?.phoneToUiStyle())
            binding.ypaySecondSubtitle.setTextColor(tertiaryColor)
            binding.ypaySecondSubtitle.setTextOrHide(billingContact.email?.nullIfEmpty())
        }
    }

    /**
     * Mutable shows the edit icon with a clickable handler; Locked swaps to the locked icon and
     * stops handler clicks.
     */
    private fun updateEditState(binding: YpayViewContactItemBinding, editState: ContactEditState) {
        when (editState) {
            ContactEditState.Mutable -> {
                binding.ypayEditHandler.isClickable = true
                binding.ypayAccessoryImage.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ypay_ic_edit, context.theme)
                )
            }
            ContactEditState.Locked -> {
                binding.ypayEditHandler.isClickable = false
                binding.ypayAccessoryImage.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ypay_ic_edit_locked, context.theme)
                )
            }
        }
    }


}
