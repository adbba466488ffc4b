/*
 * Defines the analytics events for the long path that starts with adding a card. The path runs
 * through choosing the flow, showing the add-card screen, 3-D Secure for the card, the one-button
 * payment screen, and 3-D Secure for the payment. Each event is a singleton PayEvent with no extra
 * parameters. Its name is the shared prefix plus a suffix, and its Russian description says which
 * step it marks.
 */
package com.yandex.pay.base.metrica.events

internal object EventContinuesAddCardFlow {
    /**
     * Prefix for all thirteen event names, so ExperimentEnable is named
     * "continue_add_card_screen_select_flow"; editing it renames every event here.
     */
    private const val EVENT_TAG = "continue_add_card_screen"

    internal object ExperimentEnable : PayEvent(
        name = "${EVENT_TAG}_select_flow",
        description = """Выбран длинный путь по эксперементу""".trimMargin()
    )

    /**
     * The name suffix differs from the class name ("select_default_flow_by_reach_data"); the event
     * marks falling back to the standard payment screen because the user already has a card.
     */
    internal object SelectDefaultFlowByDataAvailable : PayEvent(
        name = "${EVENT_TAG}_select_default_flow_by_reach_data",
        description = """Длинный путь - выбран стандартный экран оплаты, так как у пользователя есть карта""".trimMargin()
    )

    internal object AddCardScreenShown : PayEvent(
        name = "${EVENT_TAG}_at_start_shown",
        description = """Длинный путь - На старте выбран путь с добавлением карты и оплатой одной кнопкой""".trimMargin()
    )

    /**
     * Marks a start with no contact, after which the flow returns to the main screen instead of
     * paying with one button.
     */
    internal object AddCardScreenWithoutContactShown : PayEvent(
        name = "${EVENT_TAG}_without_contact_at_start_shown",
        description = """Длинный путь - На старте выбран путь с добавлением карты и возвращением на главный экран (так как нет контакта)""".trimMargin()
    )

    /**
     * These four events cover 3-D Secure while adding the card; Cancel3ds alone lacks "card_" in
     * its name.
     */
    internal object ShowCard3Ds : PayEvent(
        name = "${EVENT_TAG}_card_3ds_shown",
        description = """Длинный путь с добавления карты на старте, показ 3ds при добавлении карты""".trimMargin(),
    )

    internal object SuccessCard3Ds : PayEvent(
        name = "${EVENT_TAG}_card_success_3ds",
        description = """Длинный путь с добавления карты на старте, успех 3ds при добавлении карты""".trimMargin(),
    )

    internal object ErrorCard3ds : PayEvent(
        name = "${EVENT_TAG}_card_error_3ds",
        description = """Длинный путь с добавления карты на старте, ошибка 3ds при добавлении карты""".trimMargin(),
    )

    internal object Cancel3ds : PayEvent(
        name = "${EVENT_TAG}_cancel_3ds",
        description = """Длинный путь с добавления карты на старте, отмена 3ds при добавлении карты (навигация назад)""".trimMargin(),
    )

    /**
     * The events from here on cover the payment stage, and every name starts with "payment_" after
     * the prefix.
     */
    internal object PaymentShown : PayEvent(
        name = "${EVENT_TAG}_payment_shown",
        description = """Длинный путь с добавления карты на старте, показ экрана оплаты с одной кнопкой""".trimMargin(),
    )

    internal object Payment3ds : PayEvent(
        name = "${EVENT_TAG}_payment_3ds_shown",
        description = """Длинный путь с добавления карты на старте, показ 3ds оплаты""".trimMargin(),
    )

    internal object Payment3dsSuccess : PayEvent(
        name = "${EVENT_TAG}_payment_3ds_success",
        description = """Длинный путь с добавления карты на старте, успех 3ds оплаты""".trimMargin(),
    )

    internal object Payment3dsError : PayEvent(
        name = "${EVENT_TAG}_payment_3ds_error",
        description = """Длинный путь с добавления карты на старте, ошибка 3ds оплаты""".trimMargin(),
    )

    internal object Payment3dsCancel : PayEvent(
        name = "${EVENT_TAG}_payment_3ds_cancel",
        description = """Длинный путь с добавления карты на старте, отмена 3ds при оплате (навигация назад)""".trimMargin(),
    )
}
