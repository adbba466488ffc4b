/*
 * Checks the add-card form's plain rule objects without an Android runtime. A single
 * CardNetworkWithPatternChecker, built from the pattern dictionary, is passed to both the
 * formatter and the ValidationFacade, so one network detection feeds grouping, length and CVV
 * checks alike. Expiry is checked against a fixed Calendar rather than the clock.
 */
package com.yandex.pay.rules

import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkPatternDictionary
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CvvLengthValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateNonEmptyValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.NumberLengthValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumber
import com.yandex.pay.base.presentation.views.cardbinding.contract.Cvv
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The card form's rules: network detection, grouping, Luhn checksum, lengths, expiry and CVV. */
class CardNumberValidationTest {
    /**
     * Shared by the facade and the formatter below; both consult it for the network of a number.
     */
    private val checker = CardNetworkWithPatternChecker(CardNetworkPatternDictionary())
    private val facade = ValidationFacade(
        checker, NumberLengthValidator(), LuhnValidator(), ExpiryDateNonEmptyValidator(), ExpiryDateValidator(), CvvLengthValidator(),
    )
    private val formatter = CardNumberFormatter(checker)

    @Test
    fun detectsTheNetworkByLeadingDigits() {
        assertEquals(CardNetwork.VISA, checker.getCardNetworkWithPattern("4111").cardNetwork)
        // Input may contain spaces and be partial: "5555 5555" and the seven digits "2200123" are
        // enough for detection, while "1234" matches no prefix and gives UNKNOWN rather than null.
        assertEquals(CardNetwork.MASTERCARD, checker.getCardNetworkWithPattern("5555 5555").cardNetwork)
        assertEquals(CardNetwork.MIR, checker.getCardNetworkWithPattern("2200123").cardNetwork)
        assertEquals(CardNetwork.AMEX, checker.getCardNetworkWithPattern("378282").cardNetwork)
        assertEquals(CardNetwork.UNKNOWN, checker.getCardNetworkWithPattern("1234").cardNetwork)
    }

    @Test
    fun groupsDigitsTheWayTheNetworkPrintsThem() {
        // Visa groups 4-4-4-4, and the 15-digit Amex number 378282246310005 groups 4-6-5 as "3782
        // 822463 10005". format returns null for a hyphen and for 20 digits, so callers must
        // handle null.
        assertEquals("4111 1111 1111 1111", formatter.format("4111111111111111"))
        assertEquals("3782 822463 10005", formatter.format("378282246310005"))
        assertNull(formatter.format("4111-1111"))
        assertNull(formatter.format("41111111111111111111"))
    }

    @Test
    fun acceptsOnlyCompleteNumbersWithACorrectChecksum() {
        assertTrue(facade.validateCardNumber(CardNumber("4111111111111111")))
        assertTrue(facade.validateCardNumber(CardNumber("5555 5555 5555 4444")))
        assertTrue(facade.validateCardNumber(CardNumber("2200000000000004")))
        assertFalse(facade.validateCardNumber(CardNumber("4111111111111112")))
        // 15 digits behind a Visa prefix fails on length, and the empty number fails as well.
        assertFalse(facade.validateCardNumber(CardNumber("411111111111111")))
        assertFalse(facade.validateCardNumber(CardNumber("")))
    }

    @Test
    fun checksExpiryAndCvvAgainstTheCard() {
        val parser = ExpirationDateParser()
        // The date is 15 March 2030, using the zero-based MARCH constant, and the time of day
        // stays as now. A card marked 03/30 is still valid through that month, 02/30 has expired,
        // and 13/31 names no real month.
        val march2030 = Calendar.getInstance().apply { set(2030, Calendar.MARCH, 15) }
        assertTrue(ExpiryDateValidator().validate(parser.parseExpiryDate("03/30"), march2030))
        assertFalse(ExpiryDateValidator().validate(parser.parseExpiryDate("02/30"), march2030))
        assertFalse(ExpiryDateValidator().validate(parser.parseExpiryDate("13/31"), march2030))
        // The test expects "1/3", which falls short of the MM/YY form, not to count as a filled-in
        // expiry.
        assertFalse(facade.validateExpiryNonEmpty(parser.parseExpiryDate("1/3")))
        assertTrue(facade.validateCvv(Cvv("123"), CardNumber("4111111111111111")))
        // CVV length follows the card's network: three digits pass for the Visa number but fail
        // for the Amex one, which needs four.
        assertFalse(facade.validateCvv(Cvv("123"), CardNumber("378282246310005")))
        assertTrue(facade.validateCvv(Cvv("1234"), CardNumber("378282246310005")))
    }
}
