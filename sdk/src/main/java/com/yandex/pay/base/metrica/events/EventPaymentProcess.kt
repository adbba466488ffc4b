/*
 * Defines analytics events that trace one payment from its start through challenge, fingerprinting
 * and loading to completion. Each stage subclasses EventPaymentProcess, so callers can treat all
 * of them as one type. Each stage reports the running flow through PaymentType. Every stage after
 * the start also carries a time_from_begin value supplied by the caller, and the final event
 * reports success as well.
 */
package com.yandex.pay.base.metrica.events

open class EventPaymentProcess constructor(
    override val name: String,
    override val additionalParams: Map<String, String>,
    override val description: String,
) : PayEvent(name, additionalParams, description) {

    /**
     * flowName is the string sent as the payment_type parameter, e.g. CART_FLOW is reported as
     * "cart_flow".
     */
    enum class PaymentType(val flowName: String) {
        URL_FLOW("url_flow"),
        CART_FLOW("cart_flow"),
    }

    /**
     * Only this stage records whether the payment is split, and it carries no time value.
     */
    class EventPaymentProcessStarted(
        private val paymentType: PaymentType,
        private val isSplit: Boolean,
    ) : EventPaymentProcess(
        name = "${EVENT_TAG}_started",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "is_split" to isSplit.toString(),
        ),
        description = "Начат процесс оплаты",
    )

    /**
     * The Long time is sent as its decimal string under time_from_begin, e.g. 1200 becomes "1200";
     * the code does not fix its unit.
     */
    class EventPaymentProcessChallenge(
        private val paymentType: PaymentType,
        private val time: Long,
    ) : EventPaymentProcess(
        name = "${EVENT_TAG}_challenge",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "time_from_begin" to time.toString(),
        ),
        description = "Начался челлендж пользователя",
    )

    class EventPaymentProcessFingerprinting(
        private val paymentType: PaymentType,
        private val time: Long,
    ) : EventPaymentProcess(
        name = "${EVENT_TAG}_fingerprinting",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "time_from_begin" to time.toString(),
        ),
        description = "Началась проверка отпечатка фингерпринтинг",
    )

    class EventPaymentProcessChallengeFinished(
        private val paymentType: PaymentType,
        private val time: Long,
    ) : EventPaymentProcess(
        name = "${EVENT_TAG}_finished",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "time_from_begin" to time.toString(),
        ),
        description = "Челлендж пользователя завершен",
    )

    class EventPaymentProcessFinishLoading(
        private val paymentType: PaymentType,
        private val time: Long,
    ) : EventPaymentProcess(
        name = "${EVENT_TAG}_finish_loading",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "time_from_begin" to time.toString(),
        ),
        description = "Завершаем процесс оплаты",
    )

    /**
     * Adds is_success as "true" or "false" on top of the flow and time parameters.
     */
    class EventPaymentProcessFinished(
        private val paymentType: PaymentType,
        private val time: Long,
        isSuccess: Boolean,
    ) : EventPaymentProcess(
        name = "${EVENT_TAG}_finished",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "time_from_begin" to time.toString(),
            "is_success" to isSuccess.toString(),
        ),
        description = "Процесс оплаты завершен",
    )
}

/**
 * Declared after the class but still usable above it, since top-level properties are visible
 * throughout the file; being private, it stays separate from the same-named constant in
 * EventPayButton.kt, giving names like "payment_process_started".
 */
private const val EVENT_TAG = "payment_process"
