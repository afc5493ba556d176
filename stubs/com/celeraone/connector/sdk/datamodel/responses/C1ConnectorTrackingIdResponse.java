// Stand-in for the CeleraOne connector SDK: the answer to a device registration.
package com.celeraone.connector.sdk.datamodel.responses;

public class C1ConnectorTrackingIdResponse {

  public String tracking_id;
}
