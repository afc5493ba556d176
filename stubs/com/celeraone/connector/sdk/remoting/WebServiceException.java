// Stand-in for the CeleraOne connector SDK: a failed call with the HTTP status the service answered.
package com.celeraone.connector.sdk.remoting;

public class WebServiceException extends Exception {

  private final int status;

  public WebServiceException(int status, String message) {
    super(message);
    this.status = status;
  }

  public int getStatus() {
    return status;
  }
}
