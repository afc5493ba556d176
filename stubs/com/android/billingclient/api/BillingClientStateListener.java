// Stand-in for Play Billing (billingclient, the SkuType era API):
// the answer to setting up the connection.
package com.android.billingclient.api;

public interface BillingClientStateListener {

  void onBillingSetupFinished(BillingResult billingResult);

  void onBillingServiceDisconnected();
}
