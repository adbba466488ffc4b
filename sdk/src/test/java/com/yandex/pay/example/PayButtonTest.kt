/*
 * Exercises SDK views under Robolectric, each test building a fresh example host activity and
 * making the view under test its content. The button tests bind a session or set a state, then
 * check the click callback and the avatar's visibility. The snippet test swaps states and polls
 * for the icon, because the image loader works off the main thread. The animation test runs hide
 * and then show to their end. Idling the main looper is what lets posted work run before the
 * assertions.
 */
package com.yandex.pay.example

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.yandex.pay.base.R as BaseR
import com.yandex.pay.base.presentation.views.payment.PaymentSnippetView
import com.yandex.pay.base.presentation.ypaybutton.contract.ButtonUserInformation
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonState
import com.yandex.pay.feature.splitview.anim.animateHide
import com.yandex.pay.feature.splitview.anim.animateShow
import com.yandex.pay.token.MerchantData
import com.yandex.pay.token.MerchantId
import com.yandex.pay.token.MerchantName
import com.yandex.pay.token.PaymentSessionKey
import com.yandex.pay.token.YPay
import com.yandex.pay.token.YPayButton
import com.yandex.pay.token.YPayConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.quasavia.sdk.databinding.LayoutYandexpayButtonBinding

/**
 * The pay button from a host layout, bound to a payment session, reports its clicks and shows the
 * user's avatar; the payment snippet's icon; the SDK's view animations.
 */
@RunWith(RobolectricTestRunner::class)
class PayButtonTest {

    @Test
    fun boundButtonReportsClicks() {
        // setup() drives the activity through create, start and resume, so its layout inflater and
        // window exist before the button is inflated from the layout binding.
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
        // Idling runs whatever binding posted to the main looper, so the click that follows
        // reaches the listener only after setup has settled.
        shadowOf(Looper.getMainLooper()).idle()
        button.performClick()
        // The anonymous listener captures clicked; it flips only if performClick was routed to the
        // YPayButton.OnClickListener.
        assertTrue(clicked)
    }

    @Test
    fun buttonShowsTheUsersAvatar() {
        val host = Robolectric.buildActivity(ExampleHostActivity::class.java).setup().get()
        val button = YPayButton(host)
        host.setContentView(button)
        // The test expects a PERSONALIZED state that carries only an avatar to make ypay_avatar
        // visible; a blank ColorDrawable is enough to serve as the image.
        button.setState(YPayButtonState(
            YPayButtonState.ButtonState.PERSONALIZED, ButtonUserInformation.OnlyAvatar(ColorDrawable()), null,
        ))
        assertEquals(View.VISIBLE, button.findViewById<View>(BaseR.id.ypay_avatar).visibility)
    }

    @Test
    fun addCardSnippetReplacesTheBankLogo() {
        val host = Robolectric.buildActivity(ExampleHostActivity::class.java).setup().get()
        val snippet = PaymentSnippetView(host)
        host.setContentView(snippet)
        val icon = snippet.findViewById<ImageView>(BaseR.id.ypay_icon)
        // A Card state with a null logo is expected to show the unknown-bank drawable. AddNewCard
        // must then replace it with the add-card icon, which shows the view does not keep the
        // previous image.
        snippet.update(PaymentSnippetView.State.Card("Card 4242", null, true, "card"))
        awaitIcon(icon, BaseR.drawable.ypay_ic_unknown_bank)
        snippet.update(PaymentSnippetView.State.AddNewCard)
        awaitIcon(icon, BaseR.drawable.ypay_ic_add_card)
    }

    /** The image loader sets the icon on its own thread: waits up to 5 s for the drawable. */
    private fun awaitIcon(icon: ImageView, drawableRes: Int) {
        // Reads, through Robolectric's shadow, the resource id the current drawable was created
        // from; this is null while no drawable is set, which keeps the loop waiting.
        val iconRes = { icon.drawable?.let { shadowOf(it).createdFromResId } }
        val deadline = System.currentTimeMillis() + 5_000
        // The loop stops once the id matches or 5 000 ms pass; the assertEquals after it reports a
        // mismatch instead of the loop throwing.
        while (iconRes() != drawableRes && System.currentTimeMillis() < deadline) {
            // Idling applies results the loader posted to the main thread, and the 10 ms sleep
            // gives its worker thread time to run.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(drawableRes, iconRes())
    }

    @Test
    fun hiddenViewShowsAgain() {
        val host = Robolectric.buildActivity(ExampleHostActivity::class.java).setup().get()
        val view = View(host)
        // start() followed by end() jumps each animator straight to its final values, so no frames
        // have to run; after hide and then show, the view must be visible again with alpha 1f.
        view.animateHide().apply { start(); end() }
        view.animateShow().apply { start(); end() }
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(1f, view.alpha)
    }
}
