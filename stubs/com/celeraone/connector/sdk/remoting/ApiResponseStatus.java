// Stand-in for the CeleraOne connector SDK: the status handed to WebServiceCallback.onSuccess.
package com.celeraone.connector.sdk.remoting;

public enum ApiResponseStatus {
  OK
}
