/*
 * Declares analytics events for billing contacts: which fields were requested, the edit screen
 * being opened or closed, a contact being created or edited, and a failed save. Each subtype
 * passes a fixed event name and a Russian description to PayEvent. Its Boolean flags become "true"
 * or "false" strings in additionalParams.
 */
package com.yandex.pay.base.metrica.events

internal open class EventBillingContact(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String
) : PayEvent(name, additionalParams, description) {

    /**
     * Both flags are always sent, so a field that was not requested is reported as false rather
     * than left out.
     */
    class FieldsRequested(phoneRequested: Boolean, emailRequested: Boolean) : EventBillingContact(
        name = "billing_contacts_requested",
        additionalParams = mapOf(
            "phone_requested" to phoneRequested.toString(),
            "email_requested" to emailRequested.toString(),
        ),
        description = "Запрошены биллинг поля"
    )

    /**
     * Parameterless events are singleton objects, so one shared instance serves every report.
     */
    object ScreenShown : EventBillingContact(
        name = "billing_contact_screen_shown",
        description = "Пользователь открыл экран редактирования контакта"
    )

    object ScreenCancelled : EventBillingContact(
        name = "billing_contact_screen_cancelled",
        description = "Пользователь закрыл экран редактирования контакта"
    )

    /**
     * The constructor order here is email, name, surname, phone, while Edited takes name, surname,
     * phone, email. Positional callers must follow each constructor's own order.
     */
    class Created(
        emailFilled: Boolean,
        nameFilled: Boolean,
        surnameFilled: Boolean,
        phoneNumberFilled: Boolean
    ) : EventBillingContact(
        name = "billing_contact_created",
        additionalParams = mapOf(
            "name_filled" to nameFilled.toString(),
            "surname_filled" to surnameFilled.toString(),
            "phone_number_filled" to phoneNumberFilled.toString(),
            "email_filled" to emailFilled.toString()
        ),
        description = "Пользователь создал новый контакт"
    )

    class Edited(
        nameFilled: Boolean,
        surnameFilled: Boolean,
        phoneNumberFilled: Boolean,
        emailFilled: Boolean
    ) : EventBillingContact(
        name = "billing_contact_edited",
        additionalParams = mapOf(
            "email_filled" to emailFilled.toString(),
            "name_filled" to nameFilled.toString(),
            "surname_filled" to surnameFilled.toString(),
            "phone_number_filled" to phoneNumberFilled.toString()
        ),
        description = "Пользователь отредактировал контакт"
    )

    /**
     * The reason string is sent as given, as the only parameter of this event.
     */
    class SaveFailed(reason: String) : EventBillingContact(
        name = "biling_contact_save_failed",
        additionalParams = mapOf(
            "reason" to reason
        ),
        description = "Сохранение контактов вернуло ошибку"
    )
}
