/*
 * Runs the screen for creating or editing one billing contact: each button tap and field edit goes
 * to EditContactViewModel, and the fragment redraws from the EditContactUiState it emits. render
 * handles the mode labels, the save button state and the four fields with their validation errors,
 * while sideEffect handles one-off events. Removing a contact takes two steps: the view model asks
 * for a confirmation dialog through the RemoveDialog side effect, and the dialog's answer comes
 * back through the listener registered in onViewCreated, which then calls onRemoveAccept. Closing
 * the bottom sheet is also passed on to the view model.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus
import com.yandex.pay.base.core.models.contacts.getErrorMessageResForEmail
import com.yandex.pay.base.core.models.contacts.getErrorMessageResForPhone
import com.yandex.pay.base.databinding.YpayFragmentEditBillingContactBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.activity.bottomsheet.BottomSheetCloseInterceptor
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.dialogremove.RemoveDialogFragment
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView
import com.yandex.pay.base.presentation.views.contact.ContactEditText
import com.yandex.pay.base.presentation.views.extentions.showErrorSnackbar
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.design.extensions.visible
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.strings.R as StringsR

/**
 * Implementing BottomSheetCloseInterceptor sends the bottom sheet's close event through
 * onCloseBottomSheet to the view model instead of handling it here.
 */
internal class EditContactFragment :
    BaseFragment<EditContactUiState, EditContactSideEffect>(R.layout.ypay_fragment_edit_billing_contact),
    BottomSheetCloseInterceptor {

    // The view model factory comes from the scoped billing contacts component
    override val viewModel: EditContactViewModel by viewModels(
        factoryProducer = {
            val listComponent: BillingContactListComponent by scopedComponent {
                (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                    .billingContactListComponentFactory()
                    .create()
            }
            val factory = listComponent.editBillingContactViewModelFactory
            ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
                factory.createWith(savedStateHandle)
            }
        }
    )

    private val binding: YpayFragmentEditBillingContactBinding by viewBinding(YpayFragmentEditBillingContactBinding::bind)

    /**
     * The four label strings are lazy because getString needs an attached fragment, so each is
     * looked up on first render and reused afterwards.
     */
    private val editTitle by lazy {
        getString(StringsR.string.ypay_edit_billing_contact_edit_title)
    }

    private val editButtonText by lazy {
        getString(StringsR.string.ypay_edit_billing_contact_edit_button_text)
    }

    private val createTitle by lazy {
        getString(StringsR.string.ypay_edit_billing_contact_create_title)
    }

    private val createButtonText by lazy {
        getString(StringsR.string.ypay_edit_billing_contact_create_button_text)
    }

    override fun onCloseBottomSheet() {
        viewModel.onCloseBottomSheet()
    }

    override fun onDestroy() {
        super.onDestroy()
        // requireContext and requireActivity throw when the fragment is no longer attached, so
        // runCatching turns hiding the keyboard into a best-effort step that cannot crash
        // teardown.
        runCatching {
            val imm: InputMethodManager =
                requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            val currentFocusedView = requireActivity().currentFocus
            // Passing 0 as flags hides the keyboard with no extra conditions; the token comes from
            // whichever view currently has focus in the activity.
            imm.hideSoftInputFromWindow(currentFocusedView?.windowToken, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click handlers only report to the view model, and any visible change comes back
        // later through render or sideEffect.
        binding.ypayMainButton.setOnClickListener { viewModel.onSaveClick() }
        // Each of the three clickable views is given Button's class for accessibility through
        // setAccessibilityNodeClass.
        binding.ypayMainButton.setAccessibilityNodeClass(Button::class.java)

        binding.ypayBackButton.setOnClickListener { viewModel.onBackClick() }
        binding.ypayBackButton.setAccessibilityNodeClass(Button::class.java)

        binding.ypayRemoveIcon.setOnClickListener { viewModel.onRemoveClick() }
        binding.ypayRemoveIcon.setAccessibilityNodeClass(Button::class.java)

        // Every field pushes its edits to its own view model handler; only email, the last field,
        // gets isDoneAction.
        with(binding.name) {
            fieldHandler = viewModel::onNameUpdated
        }
        with(binding.surname) {
            fieldHandler = viewModel::onSurnameUpdated
        }
        with(binding.phone) {
            fieldHandler = viewModel::onPhoneUpdated
        }
        with(binding.email) {
            fieldHandler = viewModel::onEmailUpdated
            isDoneAction = true
        }
        // isAccessibilityHeading exists only from API 28 (P), so on older versions the title is
        // not marked as a heading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.ypayTitle.isAccessibilityHeading = true
        }
        // The listener is registered on childFragmentManager because sideEffect shows the remove
        // dialog there, and tying it to this fragment's lifecycle removes it with the fragment.
        // The same key serves as both the request key and the bundle key.
        childFragmentManager.setFragmentResultListener(
            "remove_accepting_key",
            this@EditContactFragment
        ) { _, state ->
            val result = state.getBoolean("remove_accepting_key", false)
            // A missing value defaults to false, so only an explicit true from the dialog triggers
            // removal.
            if (result) viewModel.onRemoveAccept()
        }
    }

    /**
     * Every state emission redraws all three parts, so each render step must be harmless when
     * nothing has changed.
     */
    override fun render(state: EditContactUiState) {
        super.render(state)

        renderEditMode(state)
        renderSavingState(state)
        renderFields(state)
    }

    private fun renderEditMode(state: EditContactUiState) {
        // isEditMode picks between the edit and create labels; setTextIfNew avoids reassigning an
        // identical title on every render.
        setTextIfNew(binding.ypayTitle, if (state.isEditMode) editTitle else createTitle)
        // copy keeps the button's other state properties and replaces only the title text.
        binding.ypayMainButton.state = binding.ypayMainButton.state.copy(
            titleText = if (state.isEditMode) editButtonText else createButtonText
        )
        // The remove icon is shown only in edit mode, since a contact being created has nothing to
        // remove yet.
        binding.ypayRemoveIcon.visible = state.isEditMode
    }

    /**
     * Name and surname pass only their text, but phone and email also map their validation. An
     * Error becomes a message string, for example phoneValidation Error turns its reason into a
     * resource id through getErrorMessageResForPhone, which getString then resolves, and Success
     * becomes Valid.
     */
    private fun renderFields(state: EditContactUiState) = with(binding) {
        name.update(ContactEditText.EditTextState(state.name))
        surname.update(ContactEditText.EditTextState(state.surname))

        phone.update(
            ContactEditText.EditTextState(
                text = state.phone,
                errorState = when (val validation = state.phoneValidation) {
                    is FieldValidationStatus.Error ->
                        ContactEditText.ErrorState.Error(
                            getString(
                                validation.failedValidation.reason.getErrorMessageResForPhone()
                            )
                        )

                    is FieldValidationStatus.Success -> ContactEditText.ErrorState.Valid
                }
            )
        )

        email.update(
            ContactEditText.EditTextState(
                text = state.email,
                errorState = when (val validation = state.emailValidation) {
                    is FieldValidationStatus.Error ->
                        ContactEditText.ErrorState.Error(
                            getString(
                                validation.failedValidation.reason.getErrorMessageResForEmail()
                            )
                        )

                    is FieldValidationStatus.Success -> ContactEditText.ErrorState.Valid
                }
            )
        )
    }

    private fun renderSavingState(state: EditContactUiState) {
        // Success maps to ENABLED, the same as Available, so the button becomes usable again once
        // a save finishes.
        when (state.savingState) {
            EditContactUiState.SavingState.Available -> binding.ypayMainButton.updateState(MainButtonStateView.State.ENABLED)
            EditContactUiState.SavingState.InProgress -> binding.ypayMainButton.updateState(MainButtonStateView.State.LOADING)
            EditContactUiState.SavingState.Success -> {
                binding.ypayMainButton.updateState(MainButtonStateView.State.ENABLED)
            }
            EditContactUiState.SavingState.Unavailable -> binding.ypayMainButton.updateState(MainButtonStateView.State.DISABLED)
        }
    }

    /**
     * The Success side effect needs no action in this fragment, so its branch is empty.
     */
    override fun sideEffect(sideEffect: EditContactSideEffect) {
        when (sideEffect) {
            is EditContactSideEffect.Error -> {
                showErrorSnackbar(
                    view = binding.root,
                    errorMessage = getString(sideEffect.errorMessage),
                    icon = sideEffect.icon,
                    duration = sideEffect.duration
                )
            }
            // The dialog title string doubles as the fragment tag, and using childFragmentManager
            // is what lets the listener from onViewCreated receive its result.
            EditContactSideEffect.RemoveDialog -> RemoveDialogFragment().show(
                childFragmentManager,
                getString(StringsR.string.ypay_edit_billing_contact_dialog_remove_title)
            )

            is EditContactSideEffect.AccessibilityAnnouncement -> {
                binding.root.announceForAccessibility(getString(sideEffect.resId))
            }

            EditContactSideEffect.Success -> Unit
        }
    }

    /**
     * The text is assigned only when it differs from the current one, so repeated renders with the
     * same value leave the TextView untouched.
     */
    private fun setTextIfNew(textView: TextView, value: String) {
        if (textView.text != value) {
            textView.text = value
        }
    }
}
