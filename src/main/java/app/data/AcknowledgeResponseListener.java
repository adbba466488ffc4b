/*
 * Receives Play Billing's answer to acknowledging a subscription purchase that PurchaseConfirmTask
 * starts, and reads the response code from it.
 */
package app.data;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

class AcknowledgeResponseListener implements AcknowledgePurchaseResponseListener {

	AcknowledgeResponseListener(PurchaseConfirmTask purchaseConfirmTask) {

	}

	@Override
	public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
		int responseCode = billingResult.getResponseCode();
	}
}
