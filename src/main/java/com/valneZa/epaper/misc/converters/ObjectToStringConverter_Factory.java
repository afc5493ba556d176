/*
 * Supplies ObjectToStringConverter instances for Dagger through constructor injection. get() asks
 * gsonProvider for a Gson and passes it to the converter's constructor, so every call makes a new
 * converter. The static newInstance builds one from a Gson the caller already holds, without a
 * provider.
 */
package com.valneZa.epaper.misc.converters;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObjectToStringConverter_Factory implements Factory<ObjectToStringConverter> {
  private final Provider<Gson> gsonProvider;

  public ObjectToStringConverter_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ObjectToStringConverter get() {
    return newInstance(gsonProvider.get());
  }

  public static ObjectToStringConverter_Factory create(Provider<Gson> gsonProvider) {
    return new ObjectToStringConverter_Factory(gsonProvider);
  }

  public static ObjectToStringConverter newInstance(Gson gson) {
    return new ObjectToStringConverter(gson);
  }
}
