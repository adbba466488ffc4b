/*
 * Sealed group of analytics events for payment result screens reached while the transaction state
 * does not match them: the error screen without a failed transaction, or the success screen
 * without a successful one. Each object sends a fixed name and description with no additional
 * parameters.
 */
package com.yandex.pay.base.metrica.events

public sealed class EventUnreachedState(
    public override val name: String,
    public override val description: String,
    public override val additionalParams: Map<String, String> = emptyMap(),
) : PayEvent(
    name = name,
    additionalParams = additionalParams,
    description = description,
) {

    public object PaymentResultFailWrongState : EventUnreachedState(
        name = "payment_result_fail_wrong_state",
        description = "Пользователь попал на экран ошибки оплаты, но состояние транзакции не является ошибкой"
    )

    public object PaymentResultSuccessWrongState : EventUnreachedState(
        name = "payment_result_fail_success_state",
        description = "Пользователь попал на экран успешной оплаты, но состояние транзакции не является успешным"
    )
}
