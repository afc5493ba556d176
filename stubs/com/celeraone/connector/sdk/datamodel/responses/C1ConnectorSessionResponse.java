// Stand-in for the CeleraOne connector SDK: the answer to creating or validating a global session.
package com.celeraone.connector.sdk.datamodel.responses;

import com.celeraone.connector.sdk.datamodel.Session;

public class C1ConnectorSessionResponse {

  public Session session;
}
