/*
 * Creates one OkHttpClient with default settings in the constructor, and getOkHttpClient returns
 * that same instance on every call, so all callers share its connection pool.
 */
package com.valneZa.h24.epaper.data.network;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's one OkHttp client, and request builders for it.
 */
@Singleton
public class HttpClientProvider {

  private final OkHttpClient okHttpClient;

  @Inject
  public HttpClientProvider() {
    okHttpClient = new OkHttpClient();
  }

  public OkHttpClient getOkHttpClient() {
    return okHttpClient;
  }

  public Request.Builder prepareRequestBuilder(String url) {
    return new Request.Builder().url(url);
  }
}
