// Stand-in for Play Billing (billingclient, the SkuType era API):
// the store's details of one product, read from its JSON ("productId", "type", "price", "title").
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

  private final String originalJson;
  private final JSONObject json;

  public SkuDetails(String jsonSkuDetails) throws JSONException {
    this.originalJson = jsonSkuDetails;
    this.json = new JSONObject(jsonSkuDetails);
  }

  public String getSku() {
    return json.optString("productId");
  }

  public String getType() {
    return json.optString("type");
  }

  public String getPrice() {
    return json.optString("price");
  }

  public String getTitle() {
    return json.optString("title");
  }

  public String getOriginalJson() {
    return originalJson;
  }
}
