/*
 * Confirmation dialog for removing a contact. Accept posts a fragment result to the parent
 * fragment manager, with the flag set to true, and then closes the dialog. Cancel only closes it
 * and posts no result, so listeners hear nothing on refusal. The window gets a transparent
 * background and a full-width, content-height size so that the inflated layout sets the look.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.dialogremove

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.yandex.pay.base.databinding.YpayDialogRemoveContactBinding
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView
import com.yandex.pay.base.utils.setAccessibilityNodeClass

internal class RemoveDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = YpayDialogRemoveContactBinding.inflate(inflater, container, false).apply {
            // isAccessibilityHeading exists only from API 28, so older devices do not mark the
            // title as a heading.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ypayDialogTitle.isAccessibilityHeading = true
            }
            // The dialog has nothing to validate, so the accept button starts enabled.
            ypayAcceptButton.updateState(MainButtonStateView.State.ENABLED)
            ypayAcceptButton.setOnClickListener { onAccept() }
            ypayAcceptButton.setAccessibilityNodeClass(Button::class.java)
            ypayCancelButton.setOnClickListener { dismiss() }
            ypayCancelButton.setAccessibilityNodeClass(Button::class.java)
        }
        // DialogFragment creates its dialog before onCreateView, so the window is normally
        // available here.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ResourcesCompat.getColor(
                    resources,
                    android.R.color.transparent,
                    requireContext().theme,
                ),
            ),
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the window spans the full width and only takes the height of
        // its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    private fun onAccept() {
        // A listener registered on the parent fragment manager under REMOVE_DIALOG_RESULT_KEY
        // receives a bundle with REMOVE_ACCEPTING_KEY set to true.
        parentFragmentManager.setFragmentResult(
            REMOVE_DIALOG_RESULT_KEY,
            bundleOf(REMOVE_ACCEPTING_KEY to true),
        )
        dismiss()
    }

    companion object {
        const val REMOVE_DIALOG_RESULT_KEY = "remove_accepting_key"
        const val REMOVE_ACCEPTING_KEY = "remove_accepting_key"
    }
}
