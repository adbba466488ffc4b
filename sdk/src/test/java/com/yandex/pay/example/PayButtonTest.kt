package com.yandex.pay.example

import android.os.Looper
import com.yandex.pay.token.MerchantData
import com.yandex.pay.token.MerchantId
import com.yandex.pay.token.MerchantName
import com.yandex.pay.token.PaymentSessionKey
import com.yandex.pay.token.YPay
import com.yandex.pay.token.YPayButton
import com.yandex.pay.token.YPayConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.quasavia.sdk.databinding.LayoutYandexpayButtonBinding

/** The pay button from a host layout, bound to a payment session, reports its clicks. */
@RunWith(RobolectricTestRunner::class)
class PayButtonTest {

    @Test
    fun boundButtonReportsClicks() {
        val host = Robolectric.buildActivity(ExampleHostActivity::class.java).setup().get()
        val button = LayoutYandexpayButtonBinding.inflate(host.layoutInflater).buttonYandexpay
        host.setContentView(button)
        val session = YPay.getYandexPaymentSession(
            host, PaymentSessionKey("button"), YPayConfig(MerchantData(MerchantId("m"), MerchantName("Shop"), null)),
        )
        session.bindTo(button)
        var clicked = false
        button.setOnClickListener(object : YPayButton.OnClickListener {
            override fun onClick() { clicked = true }
        })
        shadowOf(Looper.getMainLooper()).idle()
        button.performClick()
        assertTrue(clicked)
    }
}
