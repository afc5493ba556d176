// Stand-in for the CeleraOne connector SDK: the error of a connector whose settings lack a value
// that a call needs. The app catches it; the stand-in never throws it.
package com.celeraone.connector.sdk.exception;

public class PreferencesException extends Exception {
}
