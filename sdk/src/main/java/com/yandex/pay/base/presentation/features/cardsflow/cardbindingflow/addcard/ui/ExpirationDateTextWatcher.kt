/*
 * Records whether each edit made the expiry text longer. It then lets the view model reformat the
 * Editable in place and reports the resulting text. onTextChanged runs before afterTextChanged, so
 * the flag always describes the current edit.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui

import android.text.Editable
import android.text.TextWatcher

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.BaseAddCardViewModel

class ExpirationDateTextWatcher(
    private val viewModel: BaseAddCardViewModel<*>,
) : TextWatcher {

    private var changeWasAddition = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Typing one character (before 0, count 1) gives true. A deletion, or a replacement of
        // equal length, gives false.
        changeWasAddition = count > before
    }

    override fun afterTextChanged(editable: Editable) {
        viewModel.formatExpireDate(editable, changeWasAddition)
        viewModel.onExpirationDateChanged(editable.toString())
    }
}
