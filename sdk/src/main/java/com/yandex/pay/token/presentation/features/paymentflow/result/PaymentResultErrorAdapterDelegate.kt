/*
 * Shows an ErrorCode item's error text followed by a copy icon, and copies that text to the
 * clipboard when it is tapped. The delegate handles only ErrorCode entries in a
 * PaymentResultErrorAdapter list and confirms the copy through the item's snackBarShow callback.
 */
package com.yandex.pay.token.presentation.features.paymentflow.result

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Html
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemPaymentResultUnknownErrorBinding
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.token.presentation.features.paymentflow.result.PaymentResultErrorAdapter.ErrorCode

fun errorCodeAdapterDelegate(): AdapterDelegate<List<PaymentResultErrorAdapter>> =
    adapterDelegateViewBinding<ErrorCode, PaymentResultErrorAdapter, YpayItemPaymentResultUnknownErrorBinding>(
        { layoutInflater, root -> YpayItemPaymentResultUnknownErrorBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is ErrorCode },
    ) {
        bind {
            // The icon's bounds are a square whose side is the text size in pixels, so 14 px text
            // gives 14x14. The !! throws if the drawable cannot be loaded.
            val drawable =
                context.getCompatDrawable(com.yandex.pay.core.design.R.drawable.ypay_ic_content_copy)!!.apply {
                    setBounds(
                        0,
                        0,
                        binding.ypayUnknownErrorTextviewSessionId.textSize.toInt(),
                        binding.ypayUnknownErrorTextviewSessionId.textSize.toInt()
                    )
                }
            // The image getter returns the sized icon for any src, so the trailing img tag shows
            // the icon right after the error text.
            binding.ypayUnknownErrorTextviewSessionId.text =
                Html.fromHtml(
                    "${item.error}<img src=\"image\"/>",
                    Html.FROM_HTML_MODE_COMPACT,
                    { drawable },
                    null
                )
        }
        // The listener is set once per view holder rather than in bind. Item is read when the
        // click happens, so it copies the error that is bound at that moment.
        binding.ypayUnknownErrorTextviewSessionId.setOnClickListener {
            val clipboard = binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // This copies the raw error string, without the img markup added for display.
            val clip = ClipData.newPlainText("", item.error)
            clipboard.setPrimaryClip(clip)
            item.snackBarShow(com.yandex.pay.strings.R.string.ypay_payment_result_error_copy_code)
        }
    }
