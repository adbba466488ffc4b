package com.yandex.pay.example

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.yandex.authsdk.YandexAuthSdkActivity
import com.yandex.pay.standin.PayBackendStandIn
import com.yandex.pay.token.presentation.main.YPayTokenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/**
 * Runs the example host's payment to its result: the host launches the contract, the user signs
 * in (sign-in stand-in), the SDK loads the user's card from the backend stand-in, the user taps
 * Pay, and the host shows the payment token the checkout returned. An order the backend refuses
 * stays on the SDK's payment error.
 */
@RunWith(RobolectricTestRunner::class)
class ExamplePaymentFlowTest {

    @Test
    fun paymentRunsToTheToken() = PayBackendStandIn().use { backend ->
        System.setProperty("ypay.api.url", backend.url)
        this.backend = backend
        connectToInternet()
        val first = pay("100.00")
        assert(first.startsWith("Paid: ")) { first }
        assert("POST api/mobile/v1/checkout" in backend.requests) { backend.requests.toString() }
        // Another amount of the order is another payment, with its own token.
        val second = pay("250.00")
        assert(second.startsWith("Paid: ")) { second }
        assertNotEquals(first, second)
        // An order of a bad amount is refused: the payment screen shows its error and nothing is checked out.
        val checkouts = backend.requests.count { it == "POST api/mobile/v1/checkout" }
        val payment = open("12,50")
        val error = payment.getString(com.yandex.pay.strings.R.string.ypay_payment_error)
        waitFor("payment error") { payment.signInIfAsked(); payment.window.decorView.findAll(com.yandex.pay.base.R.id.ypay_text).firstOrNull { it.isShown && (it as TextView).text == error } }
        assertEquals(checkouts, backend.requests.count { it == "POST api/mobile/v1/checkout" })
    }

    /** The host's Pay for an order of this amount: the SDK's payment screen. */
    private fun open(amount: String): FragmentActivity {
        val host = Robolectric.buildActivity(ExampleHostActivity::class.java).setup().get()
        host.pay(amount)
        val payLaunch = shadowOf(host).nextStartedActivityForResult
        val payment = Robolectric.buildActivity(YPayTokenActivity::class.java, payLaunch.intent).setup().get()
        this.host = host
        this.payLaunch = payLaunch
        this.payment = payment
        return payment
    }

    /** Sign-in, when the SDK asks for it (the first time): it starts the sign-in screen, whose stand-in answers with a token. */
    private fun FragmentActivity.signInIfAsked() {
        val signInLaunch = shadowOf(this).nextStartedActivityForResult ?: return
        val signIn = Robolectric.buildActivity(YandexAuthSdkActivity::class.java, signInLaunch.intent).setup().get()
        shadowOf(this).receiveResult(signInLaunch.intent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
    }

    /** Pays the order of this amount with the card the backend holds: what the host shows of the result. */
    private fun pay(amount: String): String {
        val payment = open(amount)
        val pay = waitFor("pay button") { payment.signInIfAsked(); payment.findEnabled(com.yandex.pay.base.R.id.ypay_button) }
        pay.performClick()

        waitFor("payment result") { if (payment.isFinishing) true else null }
        shadowOf(host!!).receiveResult(payLaunch!!.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        return host!!.resultView.text.toString()
    }

    /** The device is online: its active network has validated internet. */
    private fun connectToInternet() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun FragmentActivity.findEnabled(id: Int): View? =
        window.decorView.findAll(id).firstOrNull { it.isShown && it.isEnabled }

    private fun View.findAll(id: Int): List<View> =
        listOfNotNull(takeIf { it.id == id }) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).findAll(id) } } ?: emptyList())

    private var backend: PayBackendStandIn? = null
    private var payment: FragmentActivity? = null
    private var host: ExampleHostActivity? = null
    private var payLaunch: ShadowActivity.IntentForResult? = null

    private fun screens(): String = payment?.supportFragmentManager?.fragments?.flatMap { f ->
        listOf(f.javaClass.simpleName) + f.childFragmentManager.fragments.map { "  " + it.javaClass.simpleName }
    }.toString()

    /** Runs the main looper until [value] gives non-null (other threads answer meanwhile). */
    private fun <T : Any> waitFor(what: String, timeoutMs: Long = 20_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out waiting for $what; backend saw ${backend?.requests}; screens: ${screens()}")
    }
}
