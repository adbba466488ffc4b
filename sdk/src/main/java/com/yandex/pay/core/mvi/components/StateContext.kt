/*
 * Immutable wrapper around one non-null state value, with data-class equality.
 */
package com.yandex.pay.core.mvi.components

data class StateContext<STATE : Any>(val state: STATE)
