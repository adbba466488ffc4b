package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import javax.inject.Inject

/**
 * The Luhn checksum of a card number: every second digit from the right is doubled, and the sum
 * of all digits must end in 0.
 */
class LuhnValidator @Inject constructor() {

    fun validate(cardNumber: String): Boolean {
        val digits = cardNumber.filter(Char::isDigit)
        if (digits.isEmpty()) return false
        val sum = digits.reversed().mapIndexed { index, char ->
            val digit = char.digitToInt()
            if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
        }.sum()
        return sum % 10 == 0
    }
}
