// Stand-in for the CeleraOne connector SDK: the answer of one connector call.
package com.celeraone.connector.sdk.remoting;

public interface WebServiceCallback<T> {

  void onCancel();

  void onFailure(Exception e);

  void onSuccess(ApiResponseStatus status, T response);
}
