/*
 * Receives Play Billing's answer to consuming a one-time purchase that PurchaseConfirmTask starts,
 * and reads the response code from it.
 */
package app.data;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

class ConsumeResponseListener2 implements ConsumeResponseListener {

	ConsumeResponseListener2(PurchaseConfirmTask purchaseConfirmTask) {

	}

	@Override
	public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
		int responseCode = billingResult.getResponseCode();
	}
}
