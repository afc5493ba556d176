// Stand-in for the CeleraOne connector SDK: the error thrown when the connector's settings lack a
// value that a call needs (here: the client key and secret for the network security header).
package com.celeraone.connector.sdk.exception;

public class PreferencesException extends Exception {

  public PreferencesException(String message) {
    super(message);
  }
}
