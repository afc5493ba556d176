// Stand-in for the CeleraOne connector SDK: the answer to a login ticket request.
package com.celeraone.connector.sdk.datamodel.responses;

public class C1ConnectorGetLoginTicketResponse {

  public String login_ticket;
}
