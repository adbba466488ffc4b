/*
 * Checks the mapping layers. The backend's card network strings become the SDK's CardNetwork, and
 * the public TokenData and MerchantData become the SDK's base models through their extension
 * converters. Each test builds its input by hand and compares field by field, so no network or
 * Android runtime is involved.
 */
package com.yandex.pay.rules

import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.network.converters.CardNetworkConverter
import com.yandex.pay.token.Amount
import com.yandex.pay.token.AuthMethod
import com.yandex.pay.token.CurrencyCode
import com.yandex.pay.token.Gateway
import com.yandex.pay.token.GatewayMerchantId
import com.yandex.pay.token.MerchantData
import com.yandex.pay.token.MerchantId
import com.yandex.pay.token.MerchantName
import com.yandex.pay.token.Order
import com.yandex.pay.token.OrderId
import com.yandex.pay.token.OrderItem
import com.yandex.pay.token.OrderItemQuantity
import com.yandex.pay.token.OrderItemType
import com.yandex.pay.token.PaymentMethod
import com.yandex.pay.token.PaymentMethodType
import com.yandex.pay.token.TokenData
import com.yandex.pay.token.base.converters.toBaseTokenData
import com.yandex.pay.token.converters.base.toBaseMerchantData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The converters between the public models, the SDK's own and the backend's. */
class ConvertersTest {

    @Test
    fun backendCardNetworksMatchExactly() {
        val converter = CardNetworkConverter()
        // Matching is case-sensitive: lower-case "visa" and the empty string both fall to UNKNOWN
        // rather than throwing.
        assertEquals(CardNetwork.VISA, converter.convert("VISA"))
        assertEquals(CardNetwork.MIR, converter.convert("MIR"))
        assertEquals(CardNetwork.UNKNOWN, converter.convert("visa"))
        assertEquals(CardNetwork.UNKNOWN, converter.convert(""))
    }

    @Test
    fun publicTokenDataKeepsItsOrderAndMethods() {
        // Public and base types share names such as CardNetwork and CurrencyCode, so fully
        // qualified names pick the side each value belongs to.
        val data = TokenData(
            order = Order(
                OrderId("o-1"), Amount("150.00"), "Order",
                items = listOf(OrderItem("Tea", Amount("150.00"), OrderItemType.Pickup, OrderItemQuantity(3))),
            ),
            paymentMethods = listOf(
                PaymentMethod(listOf(AuthMethod.CloudToken), PaymentMethodType.Card, Gateway("gw"),
                    listOf(com.yandex.pay.token.CardNetwork.MIR), GatewayMerchantId("gm")),
            ),
            currencyCode = CurrencyCode.USD,
        ).toBaseTokenData()

        assertEquals("o-1", data.order.id.value)
        assertEquals("150.00", data.order.amount.value)
        // items and quantity are nullable in the base model, hence the !!; the single item's
        // quantity of 3 and its label must survive conversion.
        assertEquals(3, data.order.items!!.single().quantity!!.count)
        assertEquals("Tea", data.order.items!!.single().label)
        assertEquals("gw", data.paymentMethods.single().gateway.value)
        assertEquals(com.yandex.pay.base.api.CurrencyCode.USD, data.currencyCode)
        // TokenData was given no requiredFields, so the converted value stays null rather than
        // taking an empty default.
        assertNull(data.requiredFields)
    }

    @Test
    fun merchantWithoutUrlStaysWithoutUrl() {
        // A null url must map to null, not to a blank string.
        val merchant = MerchantData(MerchantId("m-1"), MerchantName("Shop"), url = null).toBaseMerchantData()
        assertEquals("m-1", merchant.id.value)
        assertEquals("Shop", merchant.name.value)
        assertNull(merchant.url)
    }
}
