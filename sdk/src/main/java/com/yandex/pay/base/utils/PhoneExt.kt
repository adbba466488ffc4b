/*
 * Converts between phone formats with the decoro mask "+_ ___ ___ __ __". The server style just
 * strips outer whitespace and inner spaces. The UI style feeds that result into the mask.
 */
package com.yandex.pay.base.utils

import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser

internal fun defaultPhoneMask(): MaskImpl {
    val slots = UnderscoreDigitSlotsParser().parseSlots("+_ ___ ___ __ __")
    val mask = MaskImpl.createNonTerminated(slots)
    mask.isHideHardcodedHead = true
    return mask
}

/**
 * Converts phone server style to ui style, e.g.: "+79000000000" will be converted to "+7 900 000 00 00".
 */
internal fun String.phoneToUiStyle(): String {
    // Normalising first means "+7 900 000 00 00" and "+79000000000" go into the mask the same way.
    val string = toPhoneServerStyle()
    val mask = defaultPhoneMask()
    mask.insertFront(string)
    return mask.toString()
}

internal fun String.toPhoneServerStyle() = trim().replace(" ", "")
