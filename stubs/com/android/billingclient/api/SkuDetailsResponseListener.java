// Stand-in for Play Billing (billingclient, the SkuType era API):
// the answer to a product details query.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {

  void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
