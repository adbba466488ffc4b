package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui

import android.text.Editable
import android.text.TextWatcher

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.BaseAddCardViewModel

class CardNumberTextWatcher(
    private val viewModel: BaseAddCardViewModel<*>,
) : TextWatcher {

    /**
     * The last text accepted by the formatter. It is restored when new input is rejected.
     */
    private var prevText: String = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable) {
        val formatted = viewModel.formatCardNumberContent(editable.toString())

        when {
            // Input rejected by the formatter: restore the last accepted text
            formatted == null -> {
                // Filters are cleared so that InputFilters cannot alter or block the restoring
                // replace.
                editable.filters = arrayOf()
                editable.replace(0, editable.length, prevText)
                viewModel.onCardNumberChanged(prevText)
            }
            // replace() fires afterTextChanged again. On that pass formatted equals prevText and the
            // current content, so nothing is replaced and the loop ends.
            formatted != prevText || formatted != editable.toString() -> {
                prevText = formatted
                editable.filters = arrayOf()
                editable.replace(0, editable.length, formatted)
                viewModel.onCardNumberChanged(formatted)
            }
        }
    }
}
