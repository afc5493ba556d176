// Stand-in for Firebase Remote Config. The values come from a settings source that a run or a test
// writes, never from code: the JSON file named by the system property "firebase.remoteconfig.file",
// one object whose members are the config keys (a string member is taken as it is, any other member
// as its JSON text). fetch() reads that file; activate() makes the fetched values the ones that
// getString() and getKeysByPrefix() answer. With no property or no file, fetch succeeds with no values;
// a file that cannot be read or parsed makes fetch fail.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class FirebaseRemoteConfig {

  /** System property naming the JSON file that holds the config values. */
  public static final String SETTINGS_FILE_PROPERTY = "firebase.remoteconfig.file";

  private static FirebaseRemoteConfig instance;

  private Map<String, String> fetched = new HashMap<>();
  private Map<String, String> active = new HashMap<>();

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  /** Reads the settings source; the values reach getString() only after activate(). */
  public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
    String path = System.getProperty(SETTINGS_FILE_PROPERTY);
    Map<String, String> values = new HashMap<>();
    if (path != null && !path.isEmpty() && new File(path).isFile()) {
      try {
        JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
          String key = keys.next();
          Object value = json.get(key);
          values.put(key, value instanceof String ? (String) value : String.valueOf(value));
        }
      } catch (Exception e) {
        return Tasks.forException(e);
      }
    }
    synchronized (this) {
      fetched = values;
    }
    return Tasks.forResult(null);
  }

  /** Makes the last fetched values active; answers whether they differ from the ones before. */
  public synchronized Task<Boolean> activate() {
    boolean changed = !fetched.equals(active);
    active = new HashMap<>(fetched);
    return Tasks.forResult(changed);
  }

  public synchronized Set<String> getKeysByPrefix(String prefix) {
    Set<String> keys = new TreeSet<>();
    for (String key : active.keySet()) {
      if (prefix == null || key.startsWith(prefix)) {
        keys.add(key);
      }
    }
    return keys;
  }

  /** The active value of the key, or the empty string when it has none. */
  public synchronized String getString(String key) {
    String value = active.get(key);
    return value != null ? value : "";
  }
}
