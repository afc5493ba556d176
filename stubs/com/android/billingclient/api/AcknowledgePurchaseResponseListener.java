// Stand-in for Play Billing (billingclient, the SkuType era API):
// the answer to acknowledging a purchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {

  void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
