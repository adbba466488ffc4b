/*
 * Builds the list shown on the user settings screen and routes taps on its rows. On creation it
 * sends a show-screen metric, then combines the required-fields flow with the
 * selected-billing-contact flow. Each combined value rebuilds the whole list, with a billing
 * contact row only when billing fields are required and then always an account row, and moves
 * state from Loading to UserSettingsList. Rows carry string ids that onListItemClick maps to
 * feature flows. The back press sends a close metric before handing off to the base class.
 */
package com.yandex.pay.base.presentation.features.usersettings

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase
import com.yandex.pay.base.metrica.events.EventUserSettings
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.base.presentation.navigation.api.ChangeAuthorizedUserFeature
import com.yandex.pay.base.utils.phoneToUiStyle
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.strings.R
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * State starts as Loading and is replaced only by the reducer inside initViewModel.
 */
class UserSettingsViewModel @AssistedInject constructor(
    router: FullscreenRouter,
    storeConfig: StoreConfig,
    private val getRequiredFieldsFlowUseCase: GetRequiredFieldsFlowUseCase,
    private val getSelectedBillingContactFlowUseCase: GetSelectedBillingContactFlowUseCase,
    private val metrica: Metrica,
) : BaseViewModel<UserSettingsState, UserSettingsEffect>(
    UserSettingsState.Loading,
    storeConfig,
    router,
) {

    init {
        initViewModel()
    }

    private fun initViewModel() = intent {
        metrica.send(EventUserSettings.ShowScreen)

        // combine emits nothing until both flows have produced a value, so the screen stays
        // Loading until then. After that, a new value from either flow rebuilds the list from
        // scratch.
        combine(
            getRequiredFieldsFlowUseCase.execute(),
            getSelectedBillingContactFlowUseCase.execute(),
        ) { fields, contact ->
            val settingsList = buildList {
                // For example, with no required billing fields the list holds only the account
                // row.
                if (fields.billingFields.isNotEmpty()) {
                    add(
                        createBillingContactItem(
                            requiredFields = fields,
                            selectedContact = contact,
                        )
                    )
                }

                // The account row is appended last on every rebuild, so it always sits below the
                // billing row when both are present.
                add(createAccountItem())
            }

            // The reducer swaps in a complete new state rather than patching the previous list.
            reducer {
                UserSettingsState.UserSettingsList(settingsList)
            }
        }.collect()
    }

    override fun onBackPressed() {
        // The metric is sent before delegating, so it is recorded whatever the base handling does
        // next.
        metrica.send(EventUserSettings.CloseScreen)
        super.onBackPressed()
    }

    fun onListItemClick(itemId: String) {
        // Ids other than the two constants fall through silently, since the when has no else
        // branch.
        when (itemId) {
            ACCOUNT_ITEM -> router.navToFlow(ChangeAuthorizedUserFeature::class.java)
            BILLING_CONTACT_ITEM -> router.navToFlow(BillingContactsFeature::class.java)
        }
    }

    internal fun createAccountItem() = UserSettingsItem.ListItem(
        itemId = ACCOUNT_ITEM,
        title = SettingsText.ResText(R.string.ypay_user_settings_account_title),
        subtitle = SettingsText.ResText(R.string.ypay_user_settings_account_subtitle, TextType.SECONDARY),
    )

    /**
     * Starts from a title-only row and fills the subtitle, and sometimes the third title,
     * according to which of EMAIL and PHONE are required. Validation errors take priority over
     * showing contact values.
     */
    internal fun createBillingContactItem(
        requiredFields: RequiredFields,
        selectedContact: BillingContact?,
    ): UserSettingsItem {
        // Without a selected contact the row shows only its title, whatever fields are required.
        if (selectedContact == null) return UserSettingsItem.ListItem(
            itemId = BILLING_CONTACT_ITEM,
            title = SettingsText.ResText(res = R.string.ypay_user_settings_billing_contact_title),
        )

        var item = UserSettingsItem.ListItem(
            itemId = BILLING_CONTACT_ITEM,
            title = SettingsText.ResText(res = R.string.ypay_user_settings_billing_contact_title),
        )

        // When both fields are required, an error shows the phone error text. Otherwise the phone
        // goes in the subtitle and the email in the third title, and each one is Hidden when null
        // rather than flagged.
        if (
            requiredFields.billingFields.contains(Field.EMAIL) &&
            requiredFields.billingFields.contains(Field.PHONE)
        ) {
            if (selectedContact.validationStatus.isError) {
                item = item.copy(
                    subtitle = SettingsText.ResText(
                        res = R.string.ypay_billing_contact_phone_field_in_error,
                        textType = TextType.NEGATIVE,
                    ),
                )
            } else {
                item = item.copy(
                    subtitle = selectedContact.phone?.let { phone ->
                        SettingsText.Text(
                            text = phone.phoneToUiStyle(),
                            textType = TextType.SECONDARY,
                        )
                    } ?: SettingsText.Hidden,
                    thirdTitle = selectedContact.email?.let { email ->
                        SettingsText.Text(
                            text = email,
                            textType = TextType.SECONDARY,
                        )
                    } ?: SettingsText.Hidden,
                )
            }
        } else if (
            requiredFields.billingFields.contains(Field.EMAIL) &&
            !requiredFields.billingFields.contains(Field.PHONE)
        ) {
            // When only email is required, a null email shows the email error text in negative
            // style, while the both-required branch hides it instead.
            if (selectedContact.validationStatus.isError) {
                item = item.copy(
                    subtitle = SettingsText.ResText(
                        res = R.string.ypay_billing_contact_email_field_in_error,
                        textType = TextType.NEGATIVE,
                    )
                )
            } else {
                item = item.copy(
                    subtitle = selectedContact.email?.let { email ->
                        SettingsText.Text(
                            text = email,
                            textType = TextType.SECONDARY,
                        )
                    } ?: SettingsText.ResText(
                        res = R.string.ypay_billing_contact_email_field_in_error,
                        textType = TextType.NEGATIVE,
                    ),
                )
            }
        } else if (
            !requiredFields.billingFields.contains(Field.EMAIL) &&
            requiredFields.billingFields.contains(Field.PHONE)
        ) {
            // This branch mirrors the email-only case for phone. A null phone or a validation
            // error both yield the phone error text.
            if (selectedContact.validationStatus.isError) {
                item = item.copy(
                    subtitle = SettingsText.ResText(
                        res = R.string.ypay_billing_contact_phone_field_in_error,
                        textType = TextType.NEGATIVE,
                    )
                )
            } else {
                item = item.copy(
                    subtitle = selectedContact.phone?.let { phone ->
                        SettingsText.Text(
                            text = phone.phoneToUiStyle(),
                            textType = TextType.SECONDARY,
                        )
                    } ?: SettingsText.ResText(
                        res = R.string.ypay_billing_contact_phone_field_in_error,
                        textType = TextType.NEGATIVE,
                    )
                )
            }
        }

        // If neither EMAIL nor PHONE is required, no branch matched and the row keeps only its
        // title.
        return item
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<UserSettingsViewModel>

    /**
     * These ids are put on the built rows and matched again in onListItemClick, so both places
     * must use the same values.
     */
    private companion object {
        const val ACCOUNT_ITEM = "ACCOUNT_ITEM"
        const val BILLING_CONTACT_ITEM = "BILLING_CONTACT_ITEM"
    }
}
