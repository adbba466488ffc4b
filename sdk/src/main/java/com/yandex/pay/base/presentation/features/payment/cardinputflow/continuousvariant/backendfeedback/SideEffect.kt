package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback

/**
 * The feedback screen emits no side effects; its state alone drives it.
 */
sealed interface SideEffect
