package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One-off events for the edit screen, kept apart from EditContactUiState so each is handled once
 * rather than restored with state.
 */
internal sealed interface EditContactSideEffect {

    /**
     * User gets message about some error in his billing address input data
     */
    class Error(@StringRes val errorMessage: Int, @DrawableRes val icon: Int, val duration: Int) : EditContactSideEffect

    /**
     * Show message and pass it to accessibility. Use it when snackbar will be
     * shown after delete contact
     */
    class AccessibilityAnnouncement(@StringRes val resId: Int) : EditContactSideEffect

    /**
     * User should get dialog of removing on remove button click. If user accepts removing,
     * send event for logic deleting
     */
    object RemoveDialog : EditContactSideEffect

    /**
     * Inform about success save or creating.
     * Used to notify Fragment
     */
    object Success : EditContactSideEffect
}
