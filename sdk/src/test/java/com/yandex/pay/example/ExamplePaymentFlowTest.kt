package com.yandex.pay.example

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardFragment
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
 * stays on the SDK's payment error. A new card typed into the card form goes to the backend's card
 * binding.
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
        // A new card typed into the card form goes to the backend's card binding, also when its number
        // changes on the details step (as a scan fills it in).
        assertEquals("POST api/bindings/v2.0/bindings", addCard())
    }

    /** Adds a new card from the payment screen, then gives it another number: the backend's first request after the add tap. */
    private fun addCard(): String {
        val payment = open("100.00")
        waitFor("pay button") { payment.findEnabled(R.id.ypay_button) }
        val list = payment.window.decorView.findAll(R.id.ypay_recycler).single()
        waitFor("new card row") { list.findAll(R.id.ypay_add_new_card).firstOrNull()?.parent as View? }.performClick()
        val next = payment.getString(com.yandex.pay.strings.R.string.ypay_continue)
        waitFor("continue") { payment.window.decorView.withTitle(R.id.ypay_button, next) }.performClick()

        val form = waitFor("card form") { payment.supportFragmentManager.all().firstOrNull { it is AddCardFragment }?.view }
        val number = form.findAll(R.id.ypay_pan_input_text).single() as EditText
        number.setText("4111111111111111")
        waitFor("details") { form.withTitle(R.id.ypay_bottom_button, next) }.performClick()
        (form.findAll(R.id.ypay_expiration_date_input_text).single() as EditText).setText("12/30")
        (form.findAll(R.id.ypay_cvn_input_text).single() as EditText).setText("123")
        val add = payment.getString(com.yandex.pay.strings.R.string.ypay_addcard_confirm_card_and_pay)
        waitFor("add button") { form.withTitle(R.id.ypay_bottom_button, add) }
        number.setText("5555555555554444")
        waitFor("new number") { form.findAll(R.id.ypay_pan_input_text_masked).single().takeIf { (it as TextView).text == "4444" } }
        val before = backend!!.requests.size
        form.withTitle(R.id.ypay_bottom_button, add)!!.performClick()
        return waitFor("card binding") { backend!!.requests.drop(before).firstOrNull() }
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

    /** The shown, enabled view of this id whose title reads [title]. */
    private fun View.withTitle(id: Int, title: String): View? =
        findAll(id).firstOrNull { it.isShown && it.isEnabled && (it.findAll(R.id.ypay_title_text).single() as TextView).text == title }

    private fun FragmentManager.all(): List<Fragment> =
        fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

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
