// Stand-in for the CeleraOne connector SDK's C1Connector, the client of a sign-in service that
// cannot be had here. The accounts come from a settings source that a run or a test writes: the JSON
// file named by the system property "celeraone.accounts.file", one object keyed by login, each
// {"password": ..., "id": ..., "first_name": ..., "last_name": ...}. A known login with its password
// gets a global session; any other pair fails with a WebServiceException of status 401. The session
// token, session and tracking id are kept in the shared preferences "c1_connector", so they outlive a
// restart; a session whose account is gone fails validation with status 404. Callbacks are answered
// at once, on the calling thread.
package com.celeraone.connector.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.celeraone.connector.sdk.datamodel.Session;
import com.celeraone.connector.sdk.datamodel.responses.C1ConnectorGetLoginTicketResponse;
import com.celeraone.connector.sdk.datamodel.responses.C1ConnectorSessionResponse;
import com.celeraone.connector.sdk.datamodel.responses.C1ConnectorTrackingIdResponse;
import com.celeraone.connector.sdk.model.C1ConnectorSettings;
import com.celeraone.connector.sdk.remoting.ApiResponseStatus;
import com.celeraone.connector.sdk.remoting.WebServiceCallback;
import com.celeraone.connector.sdk.remoting.WebServiceException;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

public class C1Connector {

  /** System property naming the JSON file that holds the accounts. */
  public static final String ACCOUNTS_FILE_PROPERTY = "celeraone.accounts.file";

  private static final String KEY_TOKEN = "global_session_token";
  private static final String KEY_SESSION_ID = "session_id";
  private static final String KEY_LOGIN = "session_login";
  private static final String KEY_TRACKING_ID = "tracking_id";

  private final SharedPreferences preferences;

  public C1Connector(Context context, C1ConnectorSettings settings) {
    this.preferences = context.getSharedPreferences("c1_connector", Context.MODE_PRIVATE);
  }

  /** No request leaves the stand-in, so there is no header to sign. */
  public void enableNetworkSecurityHeader(boolean enable) {
  }

  public String getTrackingId() {
    return preferences.getString(KEY_TRACKING_ID, null);
  }

  public String getGlobalSessionToken() {
    return preferences.getString(KEY_TOKEN, null);
  }

  public void createLoginTicket(WebServiceCallback<C1ConnectorGetLoginTicketResponse> callback) {
    C1ConnectorGetLoginTicketResponse response = new C1ConnectorGetLoginTicketResponse();
    response.login_ticket = newId();
    callback.onSuccess(ApiResponseStatus.OK, response);
  }

  public void createGlobalSession(String login, String password, boolean permanent,
                                  WebServiceCallback<C1ConnectorSessionResponse> callback) {
    JSONObject account;
    try {
      account = account(login);
    } catch (Exception e) {
      callback.onFailure(e);
      return;
    }
    if (account == null || !account.optString("password").equals(password)) {
      callback.onFailure(new WebServiceException(401, "wrong login or password"));
      return;
    }
    String sessionId = newId();
    preferences.edit()
        .putString(KEY_TOKEN, newId())
        .putString(KEY_SESSION_ID, sessionId)
        .putString(KEY_LOGIN, login)
        .commit();
    putSession(sessionId, login);
    callback.onSuccess(ApiResponseStatus.OK, sessionResponse(sessionId, login, account));
  }

  public void validateGlobalSession(WebServiceCallback<C1ConnectorSessionResponse> callback) {
    String login = preferences.getString(KEY_LOGIN, null);
    if (getGlobalSessionToken() == null || login == null) {
      callback.onFailure(new WebServiceException(404, "no global session"));
      return;
    }
    JSONObject account;
    try {
      account = account(login);
    } catch (Exception e) {
      callback.onFailure(e);
      return;
    }
    if (account == null) {
      clearSession();
      callback.onFailure(new WebServiceException(404, "global session not found"));
      return;
    }
    callback.onSuccess(ApiResponseStatus.OK,
        sessionResponse(preferences.getString(KEY_SESSION_ID, ""), login, account));
  }

  public void terminateGlobalSession(WebServiceCallback<Void> callback) {
    clearSession();
    callback.onSuccess(ApiResponseStatus.OK, null);
  }

  /** A device is registered once; its tracking id is kept from then on. */
  public void registerDeviceForService(String serviceId, String campaignId,
                                       WebServiceCallback<C1ConnectorTrackingIdResponse> callback) {
    String trackingId = getTrackingId();
    if (trackingId == null) {
      trackingId = newId();
      preferences.edit().putString(KEY_TRACKING_ID, trackingId).commit();
    }
    C1ConnectorTrackingIdResponse response = new C1ConnectorTrackingIdResponse();
    response.tracking_id = trackingId;
    callback.onSuccess(ApiResponseStatus.OK, response);
  }

  private void clearSession() {
    putSession(preferences.getString(KEY_SESSION_ID, null), null);
    preferences.edit().remove(KEY_TOKEN).remove(KEY_SESSION_ID).remove(KEY_LOGIN).commit();
  }

  private static C1ConnectorSessionResponse sessionResponse(String sessionId, String login, JSONObject account) {
    Session session = new Session();
    session.id = sessionId;
    session.user = new Session.User();
    session.user.id = account.optString("id");
    session.user.login = login;
    session.masterdata = new Session.Masterdata();
    session.masterdata.first_name = account.optString("first_name");
    session.masterdata.last_name = account.optString("last_name");
    C1ConnectorSessionResponse response = new C1ConnectorSessionResponse();
    response.session = session;
    return response;
  }

  /**
   * Keeps each open session's id with its login (null: the session ended) in the file
   * "<accounts file>.sessions", where the sign-in server's stand-in (standin.epaper.EPaperStandInServer)
   * finds the C1 session of a user that migrates to OIDC.
   */
  private static void putSession(String sessionId, String login) {
    String path = System.getProperty(ACCOUNTS_FILE_PROPERTY);
    if (path == null || path.isEmpty() || sessionId == null) {
      return;
    }
    File file = new File(path + ".sessions");
    try {
      JSONObject sessions = new JSONObject(file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "{}");
      Files.write(file.toPath(), sessions.put(sessionId, login).toString().getBytes(StandardCharsets.UTF_8));
    } catch (Exception e) {
      // The session is then known on this device only.
    }
  }

  /** The account of the login in the settings source, or null when there is none. */
  private static JSONObject account(String login) throws Exception {
    String path = System.getProperty(ACCOUNTS_FILE_PROPERTY);
    if (path == null || path.isEmpty() || !new File(path).isFile() || login == null) {
      return null;
    }
    JSONObject accounts = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
    return accounts.optJSONObject(login);
  }

  private static String newId() {
    return UUID.randomUUID().toString();
  }
}
