/*
 * Background half of confirming one product from a Play purchase. It sends the purchase token,
 * product id and cached product details to the server through the controller's ApiClient. It then
 * posts the result to the main thread wrapped in a PurchaseConfirmTask, which reads all of its
 * follow-up data from this object.
 */
package app.data;

import android.view.View;
import android.widget.PopupWindow;

import app.net.ApiClient;

import app.api.ApiResult;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

class PurchaseRequestTask implements Runnable {

	final String productId;
	final PaymentService serviceType;
	final PaymentController controller;
	final BillingHelper billing;
	final Purchase purchase;
	/**
	 * extrasCopy is the list sent to the server and reused on retry. confirmPurchase passes the
	 * same list to every product of a purchase. originalExtras is the caller's own list, which
	 * PurchaseConfirmTask edits on a non-premium success.
	 */
	final ArrayList extrasCopy;
	final View anchorView;
	final PopupWindow popup;
	final ArrayList originalExtras;
	final int tryCount;

	PurchaseRequestTask(PaymentController controller, PaymentService serviceType, String productId, BillingHelper billing, Purchase purchase, ArrayList extrasCopy, View anchorView, PopupWindow popup, ArrayList originalExtras, int tryCount) {
		this.controller = controller;
		this.serviceType = serviceType;
		this.productId = productId;
		this.billing = billing;
		this.purchase = purchase;
		this.extrasCopy = extrasCopy;
		this.anchorView = anchorView;
		this.popup = popup;
		this.originalExtras = originalExtras;
		this.tryCount = tryCount;
	}

	@Override
	public void run() {
		ApiClient client = controller.session;

		ApiResult r = client.sendProductPurchase(
				serviceType,
				productId,
				billing.getProductDetails().get(productId),
				purchase.getPurchaseToken(), extrasCopy,
				controller.billingApi,
				billing
		);

		// The network call above runs on taskRunner, and its result is posted so that
		// PurchaseConfirmTask changes views only on the main thread.
		controller.mainHandlers.handler.post(new PurchaseConfirmTask(this, r));
	}
}
