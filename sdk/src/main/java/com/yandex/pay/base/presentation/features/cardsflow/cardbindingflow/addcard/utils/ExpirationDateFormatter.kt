package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import android.text.Editable
import javax.inject.Inject

/**
 * Keeps the expiry date typed as "MM/YY": adds the slash once the month is typed and drops it
 * with the month's last digit when the user deletes back over it.
 */
class ExpirationDateFormatter @Inject constructor() {

    fun formatContent(editable: Editable, changeWasAddition: Boolean) {
        val text = editable.toString()
        when {
            changeWasAddition && text.length == MONTH_LENGTH && !text.contains(SEPARATOR) ->
                editable.append(SEPARATOR)
            changeWasAddition && text.length == MONTH_LENGTH + 1 && text.last() != SEPARATOR ->
                editable.insert(MONTH_LENGTH, SEPARATOR.toString())
            !changeWasAddition && text.length == MONTH_LENGTH + 1 && text.last() == SEPARATOR ->
                editable.delete(MONTH_LENGTH - 1, text.length)
        }
    }

    private companion object {
        const val MONTH_LENGTH = 2
        const val SEPARATOR = '/'
    }
}
