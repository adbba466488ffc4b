/*
 * Drives a screen for creating a billing contact from a phone field, an email field, a save button
 * and a back button. The view model comes from a lazily built, scoped billing-contact component.
 * Clicks, field edits and a removal confirmation from a child fragment are forwarded to the view
 * model. Each EditContactUiState is drawn by render, which sets the main button, the fields and
 * the title. Of the side effects, only Success does anything: it posts SuccessCreateContactResult
 * as the bottom sheet result.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.core.view.isVisible
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.injectedViewModel
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus
import com.yandex.pay.base.core.models.contacts.getErrorMessageResForEmail
import com.yandex.pay.base.core.models.contacts.getErrorMessageResForPhone
import com.yandex.pay.base.databinding.YpayFragmentCreateBillingContactBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.SuccessCreateContactResult
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.BottomSheetResultSetter
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView
import com.yandex.pay.base.presentation.views.contact.ContactEditText
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.navigation.extensions.setAnimationSharedElement
import com.yandex.pay.strings.R as StringsR

internal class CreateBillingContactFragment :
    BaseFragment<EditContactUiState, EditContactSideEffect>(R.layout.ypay_fragment_create_billing_contact),
    BottomSheetResultSetter<SuccessCreateContactResult> {

    /**
     * The lambda receives a value that is passed on to createWith. The component is found through
     * the host located by ComponentFinder, whose component is cast to BaseActivityComponent. Any
     * other component type makes this cast throw.
     */
    override val viewModel: CreateBillingContactViewModel by injectedViewModel {
        val component: BillingContactListComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this@CreateBillingContactFragment)
                .component as BaseActivityComponent)
                .billingContactListComponentFactory()
                .create()
        }
        component.createBillingContactViewModelFactory.createWith(it)
    }

    private val binding by viewBinding(YpayFragmentCreateBillingContactBinding::bind)

    /**
     * The hiding runs after super.onDestroy, when requireContext or requireActivity can throw if
     * the fragment is no longer attached. runCatching absorbs that. A null currentFocus gives a
     * null window token.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Hide the soft keyboard; failures are ignored
        runCatching {
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAnimationSharedElement()

        binding.ypayMainButton.setOnClickListener {
            viewModel.onSaveClick()
        }
        // Accessibility services announce the custom main button, and the back button below, as
        // ordinary buttons.
        binding.ypayMainButton.setAccessibilityNodeClass(Button::class.java)

        binding.ypayBackButton.setOnClickListener {
            viewModel.onBackClick()
        }
        binding.ypayBackButton.setAccessibilityNodeClass(Button::class.java)

        // Each change reported by a field goes straight to the view model. The validation result
        // comes back through the state in renderFields, not from here.
        binding.phone.fieldHandler = {
            viewModel.onPhoneUpdated(it)
        }
        binding.email.fieldHandler = {
            viewModel.onEmailUpdated(it)
        }
        // Only the email field gets the done action; the phone field keeps its default.
        binding.email.isDoneAction = true

        // isAccessibilityHeading exists only from API 28, so older devices leave the title
        // unmarked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.ypayTitle.isAccessibilityHeading = true
        }

        // The listener is registered on childFragmentManager, so only a child fragment setting
        // this key reaches it. Because this fragment is the lifecycle owner, results are delivered
        // only while it is started. The same string serves as request key and bundle key, and a
        // missing or false value is ignored.
        childFragmentManager.setFragmentResultListener(
            "remove_accepting_key", this
        ) { _, bundle ->
            if (bundle.getBoolean("remove_accepting_key", false)) {
                viewModel.onRemoveAccept()
            }
        }
    }

    /**
     * The three steps write to separate views, so their order does not affect the result.
     */
    override fun render(state: EditContactUiState) {
        super.render(state)

        renderSavingState(state)
        renderFields(state)
        renderTitles(state)
    }

    /**
     * RemoveDialog, Error and AccessibilityAnnouncement are deliberately no-ops on this screen.
     */
    override fun sideEffect(sideEffect: EditContactSideEffect) {
        when (sideEffect) {
            EditContactSideEffect.Success -> setBottomSheetResult(SuccessCreateContactResult)
            EditContactSideEffect.RemoveDialog -> {}
            is EditContactSideEffect.Error -> {}
            is EditContactSideEffect.AccessibilityAnnouncement -> Unit
        }
    }

    /**
     * Visibility and content are set independently, so a hidden field still receives its text and
     * error state. An Error status maps its failure reason to a field-specific message resource.
     * The phone and email fields use different mappers for this.
     */
    private fun renderFields(state: EditContactUiState) {
        binding.phone.isVisible = state.isPhoneRequired
        binding.email.isVisible = state.isEmailRequired

        binding.phone.update(
            ContactEditText.EditTextState(
                text = state.phone,
                errorState = when (val status = state.phoneValidation) {
                    is FieldValidationStatus.Success -> ContactEditText.ErrorState.Valid
                    is FieldValidationStatus.Error -> ContactEditText.ErrorState.Error(
                        description = getString(status.failedValidation.reason.getErrorMessageResForPhone())
                    )
                }
            )
        )

        binding.email.update(
            ContactEditText.EditTextState(
                text = state.email,
                errorState = when (val status = state.emailValidation) {
                    is FieldValidationStatus.Success -> ContactEditText.ErrorState.Valid
                    is FieldValidationStatus.Error -> ContactEditText.ErrorState.Error(
                        description = getString(status.failedValidation.reason.getErrorMessageResForEmail())
                    )
                }
            )
        )
    }

    /**
     * Success maps to ENABLED, just like Available, so the button becomes usable again after a
     * save. InProgress shows LOADING while the save runs.
     */
    private fun renderSavingState(state: EditContactUiState) {
        when (state.savingState) {
            EditContactUiState.SavingState.Available -> {
                binding.ypayMainButton.updateState(
                    state = MainButtonStateView.State.ENABLED,
                )
            }
            EditContactUiState.SavingState.Unavailable -> {
                binding.ypayMainButton.updateState(
                    state = MainButtonStateView.State.DISABLED,
                )
            }
            EditContactUiState.SavingState.InProgress -> {
                binding.ypayMainButton.updateState(
                    state = MainButtonStateView.State.LOADING,
                )
            }
            EditContactUiState.SavingState.Success -> {
                binding.ypayMainButton.updateState(
                    state = MainButtonStateView.State.ENABLED,
                )
            }
        }
    }

    /**
     * The title is picked from the two required flags. For example, isPhoneRequired=true with
     * isEmailRequired=false gives the phone title. Both flags true, or both false, fall through to
     * the all-fields title.
     */
    private fun renderTitles(state: EditContactUiState) {
        binding.ypayTitle.text = if (state.isPhoneRequired && !state.isEmailRequired) {
            requireContext().getString(StringsR.string.ypay_create_billing_contact_phone_title)
        } else if (!state.isPhoneRequired && state.isEmailRequired) {
            requireContext().getString(StringsR.string.ypay_create_billing_contact_email_title)
        } else {
            requireContext().getString(StringsR.string.ypay_create_billing_contact_all_fields_title)
        }
    }
}
