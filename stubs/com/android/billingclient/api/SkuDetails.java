// Stand-in for Play Billing (billingclient, the SkuType era API):
// the store's details of one product, read from its JSON ("productId", "type").
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

  private final JSONObject json;

  public SkuDetails(String jsonSkuDetails) throws JSONException {
    this.json = new JSONObject(jsonSkuDetails);
  }

  public String getSku() {
    return json.optString("productId");
  }

  public String getType() {
    return json.optString("type");
  }
}
