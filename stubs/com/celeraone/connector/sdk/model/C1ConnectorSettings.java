// Stand-in for the CeleraOne connector SDK: the connector's settings (service URLs, client
// credentials, origin, client ip and store id), as the app sets them.
package com.celeraone.connector.sdk.model;

public class C1ConnectorSettings {

  private String apiBaseUrl;
  private String cipBaseUrl;
  private String clientKey;
  private String clientSecret;
  private String origin;
  private String ip;
  private String storeId;

  public String getApiBaseUrl() {
    return apiBaseUrl;
  }

  public void setApiBaseUrl(String apiBaseUrl) {
    this.apiBaseUrl = apiBaseUrl;
  }

  public String getCipBaseUrl() {
    return cipBaseUrl;
  }

  public void setCipBaseUrl(String cipBaseUrl) {
    this.cipBaseUrl = cipBaseUrl;
  }

  public String getClientKey() {
    return clientKey;
  }

  public void setClientKey(String clientKey) {
    this.clientKey = clientKey;
  }

  public String getClientSecret() {
    return clientSecret;
  }

  public void setClientSecret(String clientSecret) {
    this.clientSecret = clientSecret;
  }

  public String getOrigin() {
    return origin;
  }

  public void setOrigin(String origin) {
    this.origin = origin;
  }

  public String getIp() {
    return ip;
  }

  public void setIp(String ip) {
    this.ip = ip;
  }

  public String getStoreId() {
    return storeId;
  }

  public void setStoreId(String storeId) {
    this.storeId = storeId;
  }
}
