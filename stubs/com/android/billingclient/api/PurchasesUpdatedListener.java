// Stand-in for Play Billing (billingclient, the SkuType era API):
// told of the end of each purchase flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

  void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
