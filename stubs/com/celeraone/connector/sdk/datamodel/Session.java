// Stand-in for the CeleraOne connector SDK: a global session with the user's account and master data.
package com.celeraone.connector.sdk.datamodel;

public class Session {

  public String id;
  public User user;
  public Masterdata masterdata;

  public static class User {
    public String id;
    public String login;
  }

  public static class Masterdata {
    public String first_name;
    public String last_name;
  }
}
