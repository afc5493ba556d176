// Stand-in for Play Billing (billingclient, the SkuType era API):
// one purchase, read from its JSON ("productId", "purchaseToken", "purchaseTime", "purchaseState",
// "acknowledged").
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {

  public static final class PurchaseState {
    public static final int UNSPECIFIED_STATE = 0;
    public static final int PURCHASED = 1;

    private PurchaseState() {
    }
  }

  private final String originalJson;
  private final String signature;
  private final JSONObject json;
  private boolean acknowledged;

  public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
    this.originalJson = jsonPurchaseInfo;
    this.signature = signature;
    this.json = new JSONObject(jsonPurchaseInfo);
    this.acknowledged = json.optBoolean("acknowledged");
  }

  public ArrayList<String> getSkus() {
    ArrayList<String> skus = new ArrayList<>();
    if (json.has("productId")) {
      skus.add(json.optString("productId"));
    }
    return skus;
  }

  public String getPurchaseToken() {
    return json.optString("purchaseToken");
  }

  public long getPurchaseTime() {
    return json.optLong("purchaseTime");
  }

  public int getPurchaseState() {
    return json.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE);
  }

  public synchronized boolean isAcknowledged() {
    return acknowledged;
  }

  /**
   * acknowledgePurchase changes this object in place, so a purchase already handed out reads
   * acknowledged afterwards; a Play Billing Purchase keeps the state it was parsed with.
   */
  synchronized void setAcknowledged() {
    acknowledged = true;
  }

  public String getOriginalJson() {
    return originalJson;
  }

  public String getSignature() {
    return signature;
  }
}
