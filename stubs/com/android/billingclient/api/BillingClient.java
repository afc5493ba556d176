// Stand-in for Play Billing (billingclient, the SkuType era API). There is no Play Store here, so it
// always answers unpaid: the connection is set up, purchase queries answer no purchases, the product
// details of the asked ids carry no price, and a purchase flow ends with USER_CANCELED and no
// purchase. Only code among the tests can make it answer paid: the package-private paidForTests flag
// (set from a test class in this package) makes a purchase flow end purchased, and the purchases so
// made are then owned (queried, acknowledged, consumed) for the rest of the process.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {

  public static final class BillingResponseCode {
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int DEVELOPER_ERROR = 5;
    public static final int ERROR = 6;
    public static final int ITEM_NOT_OWNED = 8;

    private BillingResponseCode() {
    }
  }

  public static final class SkuType {
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";

    private SkuType() {
    }
  }

  /** Test code only (same package): purchase flows end purchased. */
  static boolean paidForTests;

  /** The purchases made while paidForTests was set. */
  static final List<Purchase> ownedPurchases = new ArrayList<>();

  private final PurchasesUpdatedListener listener;
  private boolean ready;

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  /**
   * Setup succeeds at once and the listener is called before this returns, and
   * onBillingServiceDisconnected is never called, whereas Play Billing connects to the Play Store
   * service and answers later.
   */
  public void startConnection(BillingClientStateListener stateListener) {
    ready = true;
    stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
  }

  public void endConnection() {
    ready = false;
  }

  public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
    if (!ready) {
      responseListener.onQueryPurchasesResponse(disconnected(), Collections.<Purchase>emptyList());
      return;
    }
    List<Purchase> purchases = new ArrayList<>();
    synchronized (ownedPurchases) {
      for (Purchase purchase : ownedPurchases) {
        if (skuType.equals(typeOf(purchase))) {
          purchases.add(purchase);
        }
      }
    }
    responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases);
  }

  /**
   * Any asked id gets details with only its id and type and no price, unlike Play Billing, which
   * answers only for products defined in the store.
   */
  public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
    if (!ready) {
      responseListener.onSkuDetailsResponse(disconnected(), null);
      return;
    }
    List<SkuDetails> details = new ArrayList<>();
    try {
      for (String sku : params.getSkusList()) {
        details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.getSkuType()).toString()));
      }
    } catch (JSONException e) {
      responseListener.onSkuDetailsResponse(result(BillingResponseCode.ERROR, e.getMessage()), null);
      return;
    }
    responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details);
  }

  /** Answers whether the flow started; its end reaches the PurchasesUpdatedListener. */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    if (!ready) {
      return disconnected();
    }
    SkuDetails skuDetails = params.getSkuDetails();
    if (skuDetails == null) {
      return result(BillingResponseCode.DEVELOPER_ERROR, "no product given");
    }
    // No purchase screen is shown: the flow's end reaches the listener before this returns, as a
    // cancel unless paidForTests is set.
    if (!paidForTests) {
      listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "no purchase made"), null);
      return result(BillingResponseCode.OK, "");
    }
    Purchase purchase;
    try {
      purchase = new Purchase(new JSONObject()
          .put("productId", skuDetails.getSku())
          .put("type", skuDetails.getType())
          .put("purchaseToken", UUID.randomUUID().toString())
          .put("purchaseTime", System.currentTimeMillis())
          .put("purchaseState", Purchase.PurchaseState.PURCHASED)
          .put("acknowledged", false)
          .toString(), "");
    } catch (JSONException e) {
      return result(BillingResponseCode.ERROR, e.getMessage());
    }
    synchronized (ownedPurchases) {
      ownedPurchases.add(purchase);
    }
    listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
    return result(BillingResponseCode.OK, "");
  }

  /**
   * Unlike Play Billing, acknowledging and consuming skip the connection check, and answer
   * ITEM_NOT_OWNED for any token not bought in this process.
   */
  public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
    Purchase purchase = owned(params.getPurchaseToken(), false);
    if (purchase == null) {
      responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "not owned"));
      return;
    }
    purchase.setAcknowledged();
    responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
  }

  public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
    Purchase purchase = owned(params.getPurchaseToken(), true);
    int code = purchase == null ? BillingResponseCode.ITEM_NOT_OWNED : BillingResponseCode.OK;
    responseListener.onConsumeResponse(result(code, ""), params.getPurchaseToken());
  }

  private static Purchase owned(String purchaseToken, boolean remove) {
    synchronized (ownedPurchases) {
      for (Purchase purchase : ownedPurchases) {
        if (purchase.getPurchaseToken().equals(purchaseToken)) {
          if (remove) {
            ownedPurchases.remove(purchase);
          }
          return purchase;
        }
      }
    }
    return null;
  }

  private static String typeOf(Purchase purchase) {
    try {
      return new JSONObject(purchase.getOriginalJson()).optString("type");
    } catch (JSONException e) {
      return "";
    }
  }

  private static BillingResult disconnected() {
    return result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
  }

  private static BillingResult result(int code, String message) {
    return new BillingResult(code, message);
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder enablePendingPurchases() {
      return this;
    }

    public BillingClient build() {
      return new BillingClient(listener);
    }
  }
}
