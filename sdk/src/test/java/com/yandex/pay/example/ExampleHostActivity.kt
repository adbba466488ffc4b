/*
 * Builds a small screen in code and registers a result launcher for the payment contract. Each tap
 * creates a payment session for one merchant, describes one order with one card payment method,
 * and launches the contract. The returned result is turned into text on the result line. The
 * launcher is a field initializer, so it is registered before the activity starts, which the
 * activity result API requires.
 */
package com.yandex.pay.example

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.yandex.pay.token.Amount
import com.yandex.pay.token.AuthMethod
import com.yandex.pay.token.CardNetwork
import com.yandex.pay.token.Gateway
import com.yandex.pay.token.GatewayMerchantId
import com.yandex.pay.token.MerchantData
import com.yandex.pay.token.MerchantId
import com.yandex.pay.token.MerchantName
import com.yandex.pay.token.MerchantUrl
import com.yandex.pay.token.Order
import com.yandex.pay.token.OrderId
import com.yandex.pay.token.PaymentMethod
import com.yandex.pay.token.PaymentMethodType
import com.yandex.pay.token.PaymentSessionKey
import com.yandex.pay.token.TokenData
import com.yandex.pay.token.YPay
import com.yandex.pay.token.YPayConfig
import com.yandex.pay.token.YPayContract
import com.yandex.pay.token.YPayContractParams
import com.yandex.pay.token.YPayResult

/**
 * Example host app screen: a Pay button that launches [YPayContract] for one order (of 100 RUB, or
 * the amount given) in a payment session, and a line that shows the [YPayResult] it returns.
 */
class ExampleHostActivity : ComponentActivity() {
    /**
     * Assigned only in onCreate and readable from outside, so reading it before onCreate throws.
     */
    lateinit var resultView: TextView
        private set

    /**
     * The callback hands each result that the payment activity returns to show.
     */
    private val payLauncher = registerForActivityResult(YPayContract()) { result -> show(result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultView = TextView(this)
        val payButton = Button(this).apply {
            // The label is fixed at 100 RUB and the click uses pay's default amount, so the two
            // match only while that default stays "100.00".
            text = "Pay 100 RUB"
            setOnClickListener { pay() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(payButton)
            addView(resultView)
        })
    }

    fun pay(amount: String = "100.00") {
        val merchant = MerchantData(MerchantId("example-merchant"), MerchantName("Example shop"), MerchantUrl("https://shop.example/"))
        // A session is requested again on every tap, always with the same key.
        val session = YPay.getYandexPaymentSession(this, PaymentSessionKey("example"), YPayConfig(merchant))
        // One order and a single card method that allows PAN-only and cloud-token auth on three
        // card networks.
        val tokenData = TokenData(
            order = Order(OrderId("order-1"), Amount(amount), label = "Order 1"),
            paymentMethods = listOf(
                PaymentMethod(
                    allowedAuthMethods = listOf(AuthMethod.PanOnly, AuthMethod.CloudToken),
                    type = PaymentMethodType.Card,
                    gateway = Gateway("example-gateway"),
                    allowedCardNetworks = listOf(CardNetwork.VISA, CardNetwork.MASTERCARD, CardNetwork.MIR),
                    gatewayMerchantId = GatewayMerchantId("example-gateway-merchant"),
                )
            ),
        )
        // This only starts the payment activity. The outcome arrives later through payLauncher's
        // callback.
        payLauncher.launch(YPayContractParams(session, tokenData))
    }

    private fun show(result: YPayResult) {
        // The when is an expression with no else, so the compiler makes it cover every result
        // kind. Success shows the token, and Failure shows its message.
        resultView.text = when (result) {
            is YPayResult.Success -> "Paid: ${result.paymentToken}"
            is YPayResult.Failure -> "Failed: ${result.errorMsg}"
            is YPayResult.Cancelled -> "Cancelled"
        }
    }
}
