// Stand-in for the CeleraOne connector SDK: the session states a session change asks for.
package com.celeraone.connector.sdk.model.entity;

public class ManagerEntity {

  public enum SessionState {
    TERMINATE
  }
}
