// Stand-in for Play Billing (billingclient, the SkuType era API):
// the answer to consuming a purchase.
package com.android.billingclient.api;

public interface ConsumeResponseListener {

  void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
