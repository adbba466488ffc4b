package com.yandex.pay.example

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.yandex.authsdk.YandexAuthSdkActivity
import com.yandex.pay.standin.PayBackendStandIn
import com.yandex.pay.token.presentation.main.YPayTokenActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Runs the example host's payment to its result: the host launches the contract, the user signs
 * in (sign-in stand-in), the SDK loads the user's card from the backend stand-in, the user taps
 * Pay, and the host shows the payment token the checkout returned.
 */
@RunWith(RobolectricTestRunner::class)
class ExamplePaymentFlowTest {

    @Test
    fun paymentRunsToTheToken() = PayBackendStandIn().use { backend ->
        System.setProperty("ypay.api.url", backend.url)
        this.backend = backend
        connectToInternet()
        val host = Robolectric.buildActivity(ExampleHostActivity::class.java).setup().get()
        host.pay()
        val payLaunch = shadowOf(host).nextStartedActivityForResult
        val payment = Robolectric.buildActivity(YPayTokenActivity::class.java, payLaunch.intent).setup().get()
        this.payment = payment

        // Sign-in: the SDK starts the sign-in screen; its stand-in answers with a token.
        val signInLaunch = waitFor("sign-in screen") { shadowOf(payment).nextStartedActivityForResult }
        val signIn = Robolectric.buildActivity(YandexAuthSdkActivity::class.java, signInLaunch.intent).setup().get()
        shadowOf(payment).receiveResult(signInLaunch.intent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)

        // Payment screen: pay with the card the backend holds.
        val pay = waitFor("pay button") { payment.findEnabled(com.yandex.pay.base.R.id.ypay_button) }
        pay.performClick()

        waitFor("payment result") { if (payment.isFinishing) true else null }
        shadowOf(host).receiveResult(payLaunch.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        assertEquals("Paid: stand-in-payment-token", host.resultView.text.toString())
        assert("POST api/mobile/v1/checkout" in backend.requests) { backend.requests.toString() }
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
