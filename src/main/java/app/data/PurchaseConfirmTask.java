/*
 * Finishes a purchase confirmation on the main thread once the server has answered. It first
 * restores the payment anchor view and closes the popup. On success it reports the purchase to
 * Play Billing and applies the result per service: premium, wallet and VIP fire the controller's
 * callback after 300 ms, while any other service is launched again with an approve key added. On
 * failure it reports the error to analytics, shows a toast and may schedule a new confirmation a
 * minute later with one attempt fewer.
 */
package app.data;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.api.ApiResult;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

import app.photo.BaseFragment2;
import app.textwatch.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import paywall.WalletFragment;

import ru.zendavex.app.R;
import ru.zendavex.data.user.User;

import timber.log.Timber;

class PurchaseConfirmTask implements Runnable {

	final PurchaseRequestTask requestTask;
	final ApiResult result;

	PurchaseConfirmTask(PurchaseRequestTask requestTask, ApiResult result) {
		this.requestTask = requestTask;
		this.result = result;
	}

	@Override
	public void run() {
		// Restores the view that started the payment. It is re-enabled through viewHelper, and its
		// progress indicator is hidden when the layout has one.
		if(requestTask.anchorView !=null){
			requestTask.controller.viewHelper.setViewState(requestTask.anchorView, true, false);
			View indicator = requestTask.anchorView.findViewById(R.id.payment_process_progress);
			if(indicator!=null) indicator.setVisibility(View.INVISIBLE);
		}
		if(requestTask.popup !=null)
			requestTask.popup.dismiss();
		Timber.tag("TEST").v("serviceName:" + requestTask.serviceType + " makePaymentConfirmation answer:" + result.answer);

		if (result.success) {
			// Надо в любом случае сообщить гуглам, что оплата принята
			if(!requestTask.purchase.isAcknowledged()){
				if(requestTask.billing.isSubscription(requestTask.productId)){
					requestTask.controller.preferences.setPurchaseJson(requestTask.purchase.getOriginalJson());
					AcknowledgePurchaseParams acknowledgePurchaseParams =
							AcknowledgePurchaseParams.newBuilder()
									.setPurchaseToken(requestTask.purchase.getPurchaseToken())
									.build();
					requestTask.billing.getBillingClient().acknowledgePurchase(
							acknowledgePurchaseParams,
							new AcknowledgeResponseListener(this));
				}
				else {
					ConsumeParams consumeParams =
							ConsumeParams.newBuilder()
									.setPurchaseToken(requestTask.purchase.getPurchaseToken())
									.build();

					ConsumeResponseListener listener = new ConsumeResponseListener2(this);

					requestTask.billing.getBillingClient().consumeAsync(consumeParams, listener);
				}
			}

			// Premium, wallet and VIP end here. VIP changes no user state and only gets the
			// delayed callback.
			if (PaymentService.PAYMENT_SERVICE_ELITE == requestTask.serviceType ||
					PaymentService.PAYMENT_SERVICE_WALLET == requestTask.serviceType ||
					PaymentService.PAYMENT_SERVICE_VIP == requestTask.serviceType
			) {
				BaseFragment2 fragment = requestTask.controller.fragmentStack.getTopFragment();
				User user = requestTask.controller.session.getUser();
				if (PaymentService.PAYMENT_SERVICE_ELITE == requestTask.serviceType) {
					// A premium purchase marks the user as premium, sets the premium user property
					// in analytics to true and refreshes the top fragment.
					user.isStar = true;

					requestTask.controller.analytics.getFirebaseAnalytics().setUserProperty("premium", String.valueOf(user.isStar));
					if(fragment!=null) fragment.refreshData();
				} else if (PaymentService.PAYMENT_SERVICE_WALLET == requestTask.serviceType) {
					requestTask.controller.messenger.showToastResourceWithDuration(R.string.str_wallet_add_success, Toast.LENGTH_LONG);
					try {
						// The new balance is read from the server answer, and the old one is kept
						// when the key is missing. For example, a balance of 40 and the answer
						// {"balance":140} give 140. A parse failure is only printed, after the
						// success toast was already shown.
						JSONObject jsonObject = new JSONObject(result.answer);
						int oldCommonCredits = (int) user.balance;
						user.balance = jsonObject.optInt("balance", oldCommonCredits);
						if (fragment instanceof WalletFragment)
							fragment.refreshData();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// notifyPurchaseSuccess runs 300 ms later and clears the callback after firing it.
				requestTask.controller.mainHandlers.handler.postDelayed(this::notifyPurchaseSuccess, 300);
			} else {
				// Any other service is launched again with the caller's original extras, after an
				// approve key set to null is added through StringUtils.putValue. For services
				// other than premium, this goes through startPayment to the server.
				StringUtils.putValue(requestTask.originalExtras, "approve", null);
				requestTask.controller.launchServiceWithList(requestTask.billing,requestTask.serviceType, requestTask.originalExtras);
			}
		} else {

			// Набор данных для аналитики, передаем его для отслеживания
			if (requestTask.controller.analytics.getFirebaseAnalytics() != null) {
				Bundle params = new Bundle();
				params.putString("code_error", "lp_" + result.errorCode);
				params.putString("description_error", result.message);

				requestTask.controller.analytics.sendPayWallEventAsync("paywall_try_pay_error", null, null, null, null, null, params);
			}

			String errorMessage = result.message;

			// Error 14 always shows the market-token message and is never retried. Other errors
			// show the server message with its HTML markup stripped, or the same market-token
			// message when the server message is empty.
			if (result.errorCode == 14) {
				requestTask.controller.messenger.showToastResourceWithDuration(R.string.err_market_token_error, Toast.LENGTH_LONG);
			} else {
				if (errorMessage.length() > 0) {
					requestTask.controller.messenger.showToastWithDuration(Html.fromHtml(errorMessage).toString(), Toast.LENGTH_LONG);
				} else {
					requestTask.controller.messenger.showToastResourceWithDuration(R.string.err_market_token_error, Toast.LENGTH_LONG);
				}
			}

			// tryCount counts the attempts left, including this one. With tryCount 3, a failure
			// schedules a confirmation with 2 after 60 seconds, and that one schedules one with 1.
			// A failure at 1 gives tries 0 and stops, so there are three attempts in all.
			int tries = requestTask.tryCount - 1;

			// повторная попытка через минуту
			if (tries > 0 && result.errorCode != 14) {
				requestTask.controller.mainHandlers.handler.postDelayed(() -> retryPurchase(
						requestTask.tryCount,
						requestTask.billing,
						requestTask.serviceType,
						requestTask.popup,
						requestTask.anchorView,
						requestTask.purchase,
						requestTask.extrasCopy), 60000);
			}
		}
	}

	/**
	 * This receives the unchanged tryCount and subtracts one itself, which matches the decrement
	 * the check above assumed. It passes extrasCopy as the new original params, so the next copy
	 * starts from the list already sent.
	 */
	private void retryPurchase(int tryCount, BillingHelper billing, PaymentService serviceType, PopupWindow popup, View popupView, Purchase purchase, ArrayList extrasCopy) {
		Timber.tag("TEST").v("try to RECONFIRM purchase - tryCount:%s", tryCount);
		requestTask.controller.confirmPurchase(billing,serviceType, popup, popupView, purchase, tryCount - 1, extrasCopy);
	}

	/**
	 * Nothing happens when no callback is set, for example when handlePaymentResult has already
	 * cleared it.
	 */
	private void notifyPurchaseSuccess() {
		if (requestTask.controller.getCallback() != null) {
			requestTask.controller.getCallback().onSuccess();
			requestTask.controller.clearCallback();
		}
	}
}
