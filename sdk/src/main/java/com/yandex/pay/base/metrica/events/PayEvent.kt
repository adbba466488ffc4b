/*
 * Catalogue of payment-flow analytics events implementing Event. Each subtype fixes an event name
 * and a readable description, and subtypes that need run-time data turn their constructor
 * arguments into string entries of additionalParams. Singleton objects cover moments without data,
 * such as session creation, form open and close, payment outcomes and authorization steps. Classes
 * are created once per occurrence with their own values.
 */
package com.yandex.pay.base.metrica.events

import com.yandex.pay.core.network.metrica.Event

/**
 * additionalParams defaults to an empty map, so an event that passes none sends only its name and
 * description. Being sealed, this class can only be extended in this package and module, as
 * EventUnreachedState and EventUserSettings do.
 */
public sealed class PayEvent(
    public override val name: String,
    public override val additionalParams: Map<String, String> = emptyMap(),
    public override val description: String,
) : Event {
    public object CreatePaymentSession : PayEvent(
        name = "create_payment_session",
        description = "Платежная сессия создана",
    )

    public object DeletePaymentSession : PayEvent(
        name = "remove_payment_session",
        description = "Платежная сессия удалена",
    )

    public object StartPaymentForm : PayEvent(
        name = "start_payment_form",
        description = "Платежная форма открыта",
    )

    public object ClosePaymentForm : PayEvent(
        name = "close_payment_form",
        description = "Платежная форма закрыта",
    )

    public object PaySuccess : PayEvent(
        name = "pay_success",
        description = "Платеж прошел успешно",
    )

    public object PayCancel : PayEvent(
        name = "pay_cancel",
        description = "Платеж отменен",
    )

    /**
     * One instance per failure: the message argument becomes the single parameter "error_message",
     * so this event's map always holds exactly that one key.
     */
    public class PayFailure(
        message: String,
    ) : PayEvent(
        name = "pay_failure",
        additionalParams = mapOf(
            "error_message" to message,
        ),
        description = "Платеж завершен с ошибкой",
    )

    public object PayAuth : PayEvent(
        name = "pay_auth",
        description = "Требуется переавторизация",
    )

    /**
     * Unlike the other timed events, time is also kept as a private property; the map stores its
     * decimal text, so 1500L becomes "time" to "1500".
     */
    public class ContractLaunchFromButton(
        private val time: Long,
    ) : PayEvent(
        name = "launch_contract_from_button",
        additionalParams = mapOf(
            "time" to time.toString(),
        ),
        description = "Запуск контракта из кнопки",
    )

    public object PaymentStart : PayEvent(
        name = "payment_start",
        description = "Клик по кнопке 'Оплатить' на внутренней форме оплаты",
    )

    public object PaymentTransactionSuccessScreenShown : PayEvent(
        name = "payment_transaction_success_screen_shown",
        description = "Пользователь увидел экран успеха транзакции",
    )

    public object PaymentTransactionFailureScreenShown : PayEvent(
        name = "payment_transaction_failure_screen_shown",
        description = "Пользователь увидел экран неуспеха транзакции",
    )

    /**
     * Uses the same event name as PaymentTransactionFailureScreenShown, so both screens report an
     * identical name and only the description tells them apart.
     */
    public object PaymentUnknownErrorScreenShown : PayEvent(
        name = "payment_transaction_failure_screen_shown",
        description = "Пользователь увидел экран неизвестной ошибки неуспешной транзакции",
    )

    public object AuthorizationRequested : PayEvent(
        name = "authorization_requested",
        description = "Запрос авторизации",
    )

    public object UserChangeAttempt : PayEvent(
        name = "user_change_attempt",
        description = "Переход на экран авторизации после тапа на аватар",
    )

    public object AuthorizationHappenedGranted : PayEvent(
        name = "authorization_happened_granted",
        description = "Авторизация прошла успешно",
    )

    public object AuthorizationHappenedCancelled : PayEvent(
        name = "authorization_happened_cancelled",
        description = "Авториазция отменена",
    )

    /**
     * Has the same shape as ContractLaunchFromButton, but time is a plain constructor parameter
     * used only to build the "time" entry.
     */
    public class PaymentScreenStartTime(
        time: Long,
    ) : PayEvent(
        name = "payment_screen_start_time",
        additionalParams = mapOf(
            "time" to time.toString(),
        ),
        description = "Время загрузки экрана оплаты",
    )

    /**
     * Produces two entries: portraitTime 3000 and landscapeTime 1200 give portrait_time "3000" and
     * landscape_time "1200", each Long formatted with toString.
     */
    public class OrientationTimes(
        portraitTime: Long,
        landscapeTime: Long,
    ) : PayEvent(
        name = "screen_orientation_times",
        additionalParams = mapOf(
            "portrait_time" to portraitTime.toString(),
            "landscape_time" to landscapeTime.toString(),
        ),
        description = "Время сессий в различных вариантах ориентации экрана",
    )

    public object AddCardAtStartSelectDefaultFlowExperiment : PayEvent(
        name = "add_card_at_start_select_default_flow",
        description = "Выбран стандартный флоу по эксперементу"
    )
}
