// Stand-in for the e-paper servers that the app calls (the e-paper data API and its file host,
// the push service, the Piano entitlement and the OIDC endpoints), on this machine only.
// Plain Java over com.sun.net.httpserver; it listens on 127.0.0.1 at the port of the system
// property "epaper.server.port" (0 or none: a free port) and reads its editions from the folder of
// "epaper.server.data". Run: java standin.epaper.EPaperStandInServer [dataFolder] [port].
// The app reaches it only through settings: the remote-config key "baseUrl" = url() (the data API
// is then url() + "/4.5/getData"), and the push URLs of the remote-config push settings.
//
// Data folder (EditionDataMaker writes one from input), one folder per edition:
//   <data>/editionDefs.json            optional [{"editionDefId", "name"}]; else made from the editions
//   <data>/<editionId>/edition.json    {"editionDefId", "publicationDate" (yyyy-MM-dd), "productId",
//                                       "price", "inlays": [{"editionId", "editionDefId", "name"}]}
//   <data>/<editionId>/preview.png     the edition's preview (its PNG size is sent as width/height;
//                                      a page PDF's MediaBox size likewise)
//   <data>/<editionId>/common.zip      shared web assets of the edition
//   <data>/<editionId>/page<i>.pdf, page<i>.zip, thumb<i>.png, page<i>.json
//                                      page i (from 0): PDF, article zip, thumbnail, and
//                                      {"department", "boxes": [{"id", "x", "y", "width", "height"}]}
// An edition's updateTS is the latest change time of its files, so a changed page changes it.
//
// Answers:
//   POST /4.5/getData    XML <request><auth type/><method name><param name>value</param>..</method>
//                        editionDefs {newspaperName}               -> {"editionDefs": [...]}
//                        findEditions {editionDefId?, startDate?, endDate?, maxResults?}
//                                                                   -> pages model: the editions, newest
//                                                                      first, with one PREVIEW doc each
//                        pages {publicationDate, editionDefId}     -> pages model of that edition
//                        (JSON; an unknown method 400, an unknown edition 404, {"error": "..."})
//   GET  /files/<editionId>/<file>     the edition's files (404 when absent)
//   GET  /push/...                     "OK" (token registration, group subscription)
//   GET  .../share/getSignedLink...?Q  {"url": "<url()>/share/s?Q"} (a story's share link; the app
//                                      reaches it through the remote-config key "shareCreatorURL")
//   POST /piano/...  {"tenant", "deviceId", ...}   the Piano entitlement (the app reaches it through
//   GET  /piano/...?tenant=T&c1uid=U               the URLs of the remote-config key pianoFBConfig) of
//   GET  /piano/...?tenant=T  with "Authorization: Bearer <id token>"
//                        the device, of the C1 user U, or of the OIDC user of the id token: a JSON
//                        string, an unsigned JWT whose payload names the tenant and the user (the
//                        id token's tamedia_id; its email_verified is the customVar hasEmailVerified)
//                        and says not entitled: the customVars hasSubscription, adFree and epaper are
//                        always "no" (a paywall's stand-in entitles nobody); expiresIn 3600 seconds
//   PUT  /piano/...                    "{}" (the entitlement cache flush)
//   GET  /oidc/authorize?redirect_uri&code_challenge&code_challenge_method=S256&state (login and
//        password in the query or a POSTed form; without a login: a sign-in form)
//                                      302 to redirect_uri?code&state for an account of the
//                                      CeleraOne stand-in's file (system property
//                                      "celeraone.accounts.file"); a wrong password 401
//   POST /oidc/token {grant_type: authorization_code (code, code_verifier whose S256 form, the
//        unpadded base64url of its SHA-256, is the code_challenge, redirect_uri) | refresh_token |
//        c1_global_session_id, c1_service_session_id (user_id: a C1 session that the CeleraOne
//        stand-in keeps in "<accounts file>.sessions")}
//                                      {"id_token" (claims c1_user_id, tamedia_id, email, name),
//                                      "refresh_token", "expires_in", "expires_at" (seconds:
//                                      system property "epaper.server.oidc.tokenSeconds", 3600)};
//                                      an unknown code, refresh token or session 400 invalid_grant
//   GET  /oidc/logout?post_logout_redirect_uri  302 to that URI
// Sign-in only: it grants no entitlement or subscription.
package standin.epaper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class EPaperStandInServer {

  public static final String PORT_PROPERTY = "epaper.server.port";
  public static final String DATA_PROPERTY = "epaper.server.data";
  public static final String TOKEN_SECONDS_PROPERTY = "epaper.server.oidc.tokenSeconds";
  private static final String ACCOUNTS_PROPERTY = "celeraone.accounts.file";
  private static final int DEFAULT_MAX_RESULTS = 7;

  private final File data;
  private final HttpServer server;
  private final Gson gson = new Gson();
  /**
   * Sign-in codes not yet exchanged: code to {login, code_challenge (null unless its method was
   * S256), redirect_uri}.
   */
  private final Map<String, String[]> codes = new ConcurrentHashMap<>();
  /** Refresh tokens to their login; each one is exchanged once. */
  private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

  public EPaperStandInServer(File data, int port) throws IOException {
    this.data = data;
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
  }

  /** Starts a server on the data folder and port of the system properties. */
  public static EPaperStandInServer fromSettings() throws IOException {
    return new EPaperStandInServer(new File(System.getProperty(DATA_PROPERTY, "data")),
        Integer.parseInt(System.getProperty(PORT_PROPERTY, "0"))).start();
  }

  public static void main(String[] args) throws IOException {
    if (args.length > 0) System.setProperty(DATA_PROPERTY, args[0]);
    if (args.length > 1) System.setProperty(PORT_PROPERTY, args[1]);
    System.out.println("e-paper stand-in server at " + fromSettings().url());
  }

  public EPaperStandInServer start() {
    server.start();
    return this;
  }

  public void stop() {
    server.stop(0);
  }

  /** Base URL, e.g. http://127.0.0.1:8080 */
  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    String method = exchange.getRequestMethod();
    try {
      if (path.endsWith("/getData") && method.equals("POST")) {
        getData(exchange);
      } else if (path.startsWith("/files/") && method.equals("GET")) {
        File file = new File(data, path.substring("/files/".length()));
        if (!file.getCanonicalPath().startsWith(data.getCanonicalPath()) || !file.isFile()) {
          send(exchange, 404, "text/plain", "no such file");
        } else {
          send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
        }
      } else if (path.startsWith("/push/")) {
        send(exchange, 200, "text/plain", "OK");
      } else if (path.contains("/share/getSignedLink") && method.equals("GET")) {
        String query = exchange.getRequestURI().getRawQuery();
        send(exchange, 200, "application/json",
            "{\"url\":\"" + url() + "/share/s?" + (query == null ? "" : query) + "\"}");
      } else if (path.startsWith("/oidc/")) {
        oidc(exchange, path);
      } else if (path.startsWith("/piano/") && !method.equals("PUT")) {
        entitlement(exchange);
      } else if (path.startsWith("/piano/")) {
        send(exchange, 200, "application/json", "{}");
      } else {
        send(exchange, 404, "text/plain", "not found");
      }
    } catch (Exception e) {
      error(exchange, 500, String.valueOf(e));
    }
  }

  private void entitlement(HttpExchange exchange) throws IOException {
    JsonObject claims = new JsonObject();
    JsonObject customVars = new JsonObject();
    String authorization = exchange.getRequestHeaders().getFirst("Authorization");
    Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
    if (exchange.getRequestMethod().equals("POST")) {
      JsonObject request = JsonParser.parseString(
          new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
      claims.add("tenant", request.get("tenant"));
      claims.add("user", request.get("deviceId"));
    } else if (authorization != null && authorization.startsWith("Bearer ")) {
      JsonObject idToken = JsonParser.parseString(new String(Base64.getUrlDecoder()
          .decode(authorization.substring("Bearer ".length()).split("\\.")[1]), StandardCharsets.UTF_8)).getAsJsonObject();
      claims.addProperty("tenant", query.get("tenant"));
      claims.add("user", idToken.get("tamedia_id"));
      customVars.addProperty("hasEmailVerified", String.valueOf(idToken.has("email_verified")
          && idToken.get("email_verified").getAsBoolean()));
    } else if (query.get("c1uid") != null) {
      claims.addProperty("tenant", query.get("tenant"));
      claims.addProperty("user", query.get("c1uid"));
    } else {
      error(exchange, 400, "no device or user");
      return;
    }
    for (String flag : new String[] {"hasSubscription", "adFree", "epaper"}) customVars.addProperty(flag, "no");
    claims.add("customVars", customVars);
    claims.addProperty("expiresIn", 3600);
    sendJson(exchange, new JsonPrimitive(unsignedJwt(claims)));
  }

  private String unsignedJwt(JsonObject claims) {
    Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
    return base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
        + base64.encodeToString(gson.toJson(claims).getBytes(StandardCharsets.UTF_8)) + ".";
  }

  private void oidc(HttpExchange exchange, String path) throws IOException {
    Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
    if (path.equals("/oidc/authorize")) {
      if (exchange.getRequestMethod().equals("POST")) {
        params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
      }
      String login = params.get("login");
      JsonObject account = account(login);
      if (login == null) {
        send(exchange, 200, "text/html", "<form method=\"post\">Login <input name=\"login\"> Password "
            + "<input name=\"password\" type=\"password\"> <button>Sign in</button></form>");
      } else if (account == null || !account.get("password").getAsString().equals(params.get("password"))) {
        send(exchange, 401, "text/plain", "wrong login or password");
      } else {
        String code = UUID.randomUUID().toString();
        codes.put(code, new String[] {login, "S256".equals(params.get("code_challenge_method"))
            ? params.get("code_challenge") : null, params.get("redirect_uri")});
        redirect(exchange, params.get("redirect_uri"), "code=" + code + "&state="
            + URLEncoder.encode(params.getOrDefault("state", ""), StandardCharsets.UTF_8));
      }
    } else if (path.equals("/oidc/token") && exchange.getRequestMethod().equals("POST")) {
      token(exchange, JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
          StandardCharsets.UTF_8)).getAsJsonObject());
    } else if (path.equals("/oidc/logout")) {
      redirect(exchange, params.get("post_logout_redirect_uri"), null);
    } else {
      send(exchange, 404, "text/plain", "not found");
    }
  }

  /** Exchanges a sign-in code, a refresh token or a C1 session for the account's tokens. */
  private void token(HttpExchange exchange, JsonObject request) throws IOException {
    String grant = string(request, "grant_type");
    String login = null;
    if ("authorization_code".equals(grant)) {
      String[] code = codes.remove(String.valueOf(string(request, "code")));
      if (code != null && code[1] != null && code[1].equals(s256(string(request, "code_verifier")))
          && Objects.equals(code[2], string(request, "redirect_uri"))) login = code[0];
    } else if ("refresh_token".equals(grant)) {
      login = refreshTokens.remove(String.valueOf(string(request, "refresh_token")));
    } else if ("c1_global_session_id".equals(grant) || "c1_service_session_id".equals(grant)) {
      File sessions = new File(System.getProperty(ACCOUNTS_PROPERTY) + ".sessions");
      JsonElement session = sessions.isFile() && request.has("user_id")
          ? JsonParser.parseString(read(sessions)).getAsJsonObject().get(string(request, "user_id")) : null;
      login = session == null ? null : session.getAsString();
    }
    JsonObject account = account(login);
    if (account == null) {
      error(exchange, 400, "invalid_grant");
      return;
    }
    JsonObject claims = new JsonObject();
    claims.add("c1_user_id", account.get("id"));
    claims.add("tamedia_id", account.get("id"));
    claims.addProperty("email", login);
    claims.addProperty("email_verified", true);
    claims.addProperty("name", (Objects.toString(string(account, "first_name"), "") + " "
        + Objects.toString(string(account, "last_name"), "")).trim());
    long seconds = Long.getLong(TOKEN_SECONDS_PROPERTY, 3600);
    String refreshToken = UUID.randomUUID().toString();
    refreshTokens.put(refreshToken, login);
    JsonObject token = new JsonObject();
    token.addProperty("access_token", UUID.randomUUID().toString());
    token.addProperty("token_type", "Bearer");
    token.addProperty("id_token", unsignedJwt(claims));
    token.addProperty("refresh_token", refreshToken);
    token.addProperty("expires_in", seconds);
    token.addProperty("expires_at", System.currentTimeMillis() / 1000 + seconds);
    sendJson(exchange, token);
  }

  /** The S256 code challenge of a PKCE code verifier (null for none). */
  private static String s256(String verifier) {
    if (verifier == null) return null;
    try {
      return Base64.getUrlEncoder().withoutPadding().encodeToString(
          MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The account of a login in the CeleraOne stand-in's accounts file, or null. */
  private static JsonObject account(String login) throws IOException {
    String path = System.getProperty(ACCOUNTS_PROPERTY);
    if (login == null || path == null || !new File(path).isFile()) return null;
    JsonElement account = JsonParser.parseString(read(new File(path))).getAsJsonObject().get(login);
    return account != null && account.isJsonObject() ? account.getAsJsonObject() : null;
  }

  private static String string(JsonObject json, String name) {
    return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
  }

  /** The name-value pairs of a query or form; the last of a name counts. */
  private static Map<String, String> form(String raw) {
    Map<String, String> params = new LinkedHashMap<>();
    for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
      String[] nameValue = pair.split("=", 2);
      params.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
          nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
    }
    return params;
  }

  private static void redirect(HttpExchange exchange, String uri, String query) throws IOException {
    if (uri == null || uri.isEmpty()) {
      send(exchange, 400, "text/plain", "no redirect URI");
      return;
    }
    exchange.getResponseHeaders().set("Location", query == null ? uri : uri + (uri.contains("?") ? "&" : "?") + query);
    exchange.sendResponseHeaders(302, -1);
    exchange.close();
  }

  private void getData(HttpExchange exchange) throws Exception {
    Document request = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes()));
    Element methodElement = (Element) request.getElementsByTagName("method").item(0);
    if (methodElement == null) {
      error(exchange, 400, "no method");
      return;
    }
    Map<String, String> params = new LinkedHashMap<>();
    NodeList paramNodes = methodElement.getElementsByTagName("param");
    for (int i = 0; i < paramNodes.getLength(); i++) {
      Element param = (Element) paramNodes.item(i);
      params.put(param.getAttribute("name"), param.getTextContent());
    }
    switch (methodElement.getAttribute("name")) {
      case "editionDefs":
        JsonObject defs = new JsonObject();
        defs.add("editionDefs", editionDefs());
        sendJson(exchange, defs);
        break;
      case "findEditions":
        sendJson(exchange, findEditions(params));
        break;
      case "pages":
        JsonObject pages = pages(params.get("publicationDate"), params.get("editionDefId"));
        if (pages == null) {
          error(exchange, 404, "no edition of " + params);
        } else {
          sendJson(exchange, pages);
        }
        break;
      default:
        error(exchange, 400, "unknown method " + methodElement.getAttribute("name"));
    }
  }

  private JsonArray editionDefs() throws IOException {
    File file = new File(data, "editionDefs.json");
    if (file.isFile()) return JsonParser.parseString(read(file)).getAsJsonArray();
    JsonArray defs = new JsonArray();
    List<String> seen = new ArrayList<>();
    for (File folder : editionFolders()) {
      String defId = edition(folder).get("editionDefId").getAsString();
      if (seen.contains(defId)) continue;
      seen.add(defId);
      JsonObject def = new JsonObject();
      def.addProperty("editionDefId", defId);
      def.addProperty("name", defId);
      defs.add(def);
    }
    return defs;
  }

  /** Editions newest first, filtered by definition and date range, one PREVIEW doc each. */
  private JsonObject findEditions(Map<String, String> params) throws IOException {
    String defId = params.get("editionDefId");
    String start = params.get("startDate");
    String end = params.get("endDate");
    int max = params.containsKey("maxResults") ? Integer.parseInt(params.get("maxResults"))
        : (start == null && end == null ? DEFAULT_MAX_RESULTS : Integer.MAX_VALUE);
    List<File> folders = editionFolders();
    folders.sort((a, b) -> (date(b) + b.getName()).compareTo(date(a) + a.getName()));
    JsonArray editions = new JsonArray();
    JsonArray docs = new JsonArray();
    for (File folder : folders) {
      JsonObject info = edition(folder);
      String date = info.get("publicationDate").getAsString();
      if (defId != null && !defId.isEmpty() && !defId.equals(info.get("editionDefId").getAsString())) continue;
      if (start != null && date.compareTo(start) < 0) continue;
      if (end != null && date.compareTo(end) > 0) continue;
      if (editions.size() >= max) break;
      editions.add(editionJson(folder, info));
      JsonObject doc = new JsonObject();
      doc.addProperty("id", folder.getName() + "_0");
      JsonArray metas = new JsonArray();
      metas.add(meta("PREVIEW", folder, "preview.png"));
      doc.add("metas", metas);
      docs.add(doc);
    }
    return pagesModel(editions, docs, null);
  }

  private JsonObject pages(String publicationDate, String defId) throws IOException {
    for (File folder : editionFolders()) {
      JsonObject info = edition(folder);
      if (!info.get("publicationDate").getAsString().equals(publicationDate)
          || (defId != null && !defId.equals(info.get("editionDefId").getAsString()))) continue;
      JsonArray editions = new JsonArray();
      editions.add(editionJson(folder, info));
      JsonArray docs = new JsonArray();
      for (int i = 0; i < pageCount(folder); i++) {
        JsonObject doc = new JsonObject();
        doc.addProperty("id", folder.getName() + "_" + i);
        JsonArray metas = new JsonArray();
        metas.add(meta("HIGHRES", folder, "page" + i + ".pdf"));
        metas.add(meta("PAGEZIP", folder, "page" + i + ".zip"));
        metas.add(meta("THUMBNAIL", folder, "thumb" + i + ".png"));
        if (i == 0) metas.add(meta("PAGECOMZIP", folder, "common.zip"));
        doc.add("metas", metas);
        docs.add(doc);
      }
      return pagesModel(editions, docs, updateTS(folder));
    }
    return null;
  }

  private JsonObject pagesModel(JsonArray editions, JsonArray docs, String updateTS) {
    JsonObject model = new JsonObject();
    JsonObject container = new JsonObject();
    container.add("editions", editions);
    model.add("editions", container);
    JsonObject docsContainer = new JsonObject();
    docsContainer.add("docs", docs);
    model.add("pageDocsContainer", docsContainer);
    if (updateTS != null) model.addProperty("updateTS", updateTS);
    return model;
  }

  private JsonObject editionJson(File folder, JsonObject info) throws IOException {
    JsonObject edition = new JsonObject();
    edition.addProperty("editionId", folder.getName());
    edition.add("editionDefId", info.get("editionDefId"));
    edition.add("publicationDate", info.get("publicationDate"));
    JsonArray pageMetas = new JsonArray();
    for (int i = 0; i < pageCount(folder); i++) {
      JsonObject pageMeta = new JsonObject();
      pageMeta.addProperty("pageDocId", folder.getName() + "_" + i);
      File page = new File(folder, "page" + i + ".json");
      if (page.isFile()) {
        JsonObject pageInfo = JsonParser.parseString(read(page)).getAsJsonObject();
        pageMeta.add("department", pageInfo.get("department"));
        pageMeta.add("boxes", pageInfo.get("boxes"));
      }
      pageMetas.add(pageMeta);
    }
    edition.add("pageMetas", pageMetas);
    if (info.has("inlays")) edition.add("inlayEditionDefs", info.get("inlays"));
    if (info.has("productId")) {
      JsonArray products = new JsonArray();
      JsonObject product = new JsonObject();
      product.addProperty("store", "android");
      product.add("productId", info.get("productId"));
      product.add("price", info.get("price"));
      products.add(product);
      edition.add("storeProducts", products);
    }
    return edition;
  }

  private JsonObject meta(String key, File folder, String fileName) throws IOException {
    JsonObject meta = new JsonObject();
    meta.addProperty("key", key);
    meta.addProperty("url", url() + "/files/" + folder.getName() + "/" + fileName);
    File file = new File(folder, fileName);
    if (fileName.endsWith(".png") && file.isFile()) {
      byte[] head = new byte[24];
      System.arraycopy(Files.readAllBytes(file.toPath()), 0, head, 0, 24);
      meta.addProperty("width", String.valueOf(readInt(head, 16)));
      meta.addProperty("height", String.valueOf(readInt(head, 20)));
    } else if (fileName.endsWith(".pdf") && file.isFile()) {
      // A PDF page's size (its MediaBox, in points), the unit of the page's article boxes.
      Matcher box = Pattern.compile("/MediaBox\\s*\\[\\s*(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)\\s*\\]")
          .matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
      if (box.find()) {
        meta.addProperty("width", box.group(3));
        meta.addProperty("height", box.group(4));
      }
    }
    return meta;
  }

  private static int readInt(byte[] b, int at) {
    return ((b[at] & 0xff) << 24) | ((b[at + 1] & 0xff) << 16) | ((b[at + 2] & 0xff) << 8) | (b[at + 3] & 0xff);
  }

  private List<File> editionFolders() {
    List<File> folders = new ArrayList<>();
    File[] files = data.listFiles();
    if (files == null) return folders;
    for (File file : files) {
      if (new File(file, "edition.json").isFile()) folders.add(file);
    }
    return folders;
  }

  private JsonObject edition(File folder) throws IOException {
    return JsonParser.parseString(read(new File(folder, "edition.json"))).getAsJsonObject();
  }

  private String date(File folder) {
    try {
      return edition(folder).get("publicationDate").getAsString();
    } catch (IOException e) {
      return "";
    }
  }

  private static int pageCount(File folder) {
    int count = 0;
    while (new File(folder, "page" + count + ".pdf").isFile()) count++;
    return count;
  }

  private static String updateTS(File folder) {
    long latest = 0;
    File[] files = folder.listFiles();
    if (files != null) for (File file : files) latest = Math.max(latest, file.lastModified());
    return String.valueOf(latest);
  }

  private static String read(File file) throws IOException {
    return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
  }

  private static String contentType(String name) {
    if (name.endsWith(".pdf")) return "application/pdf";
    if (name.endsWith(".zip")) return "application/zip";
    if (name.endsWith(".png")) return "image/png";
    return "application/octet-stream";
  }

  private void sendJson(HttpExchange exchange, JsonElement json) throws IOException {
    send(exchange, 200, "application/json", gson.toJson(json));
  }

  private void error(HttpExchange exchange, int code, String message) throws IOException {
    JsonObject error = new JsonObject();
    error.addProperty("error", message);
    send(exchange, code, "application/json", gson.toJson(error));
  }

  private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
    send(exchange, code, type, body.getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(code, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
