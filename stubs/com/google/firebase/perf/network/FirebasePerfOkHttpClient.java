// Stand-in for Firebase Performance's OkHttp wrapper: there is no performance service here, so
// enqueue hands the call on to OkHttp unchanged.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {

  private FirebasePerfOkHttpClient() {
  }

  public static void enqueue(Call call, Callback callback) {
    call.enqueue(callback);
  }
}
