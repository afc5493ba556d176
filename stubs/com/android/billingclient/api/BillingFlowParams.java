// Stand-in for Play Billing (billingclient, the SkuType era API):
// a purchase flow: the product, and for a subscription change the purchase token it replaces.
package com.android.billingclient.api;

public final class BillingFlowParams {

  private final SkuDetails skuDetails;
  private final SubscriptionUpdateParams subscriptionUpdateParams;

  private BillingFlowParams(SkuDetails skuDetails, SubscriptionUpdateParams subscriptionUpdateParams) {
    this.skuDetails = skuDetails;
    this.subscriptionUpdateParams = subscriptionUpdateParams;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  SkuDetails getSkuDetails() {
    return skuDetails;
  }

  public static final class Builder {
    private SkuDetails skuDetails;
    private SubscriptionUpdateParams subscriptionUpdateParams;

    public Builder setSkuDetails(SkuDetails skuDetails) {
      this.skuDetails = skuDetails;
      return this;
    }

    /**
     * launchBillingFlow in this stub never reads the replaced token, so a subscription change only
     * adds a purchase, whereas Play Billing replaces the old subscription.
     */
    public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams subscriptionUpdateParams) {
      this.subscriptionUpdateParams = subscriptionUpdateParams;
      return this;
    }

    public BillingFlowParams build() {
      return new BillingFlowParams(skuDetails, subscriptionUpdateParams);
    }
  }

  public static final class SubscriptionUpdateParams {
    private final String oldSkuPurchaseToken;

    private SubscriptionUpdateParams(String oldSkuPurchaseToken) {
      this.oldSkuPurchaseToken = oldSkuPurchaseToken;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private String oldSkuPurchaseToken;

      public Builder setOldSkuPurchaseToken(String purchaseToken) {
        this.oldSkuPurchaseToken = purchaseToken;
        return this;
      }

      public SubscriptionUpdateParams build() {
        return new SubscriptionUpdateParams(oldSkuPurchaseToken);
      }
    }
  }
}
