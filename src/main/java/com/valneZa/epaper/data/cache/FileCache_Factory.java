/*
 * Creates FileCache objects from an ObjectToStringConverter and an Android Context. Both come from
 * Providers stored at construction and are resolved only inside get, converter first. newInstance
 * then passes them to the FileCache constructor, and it can also be called with ready values
 * instead.
 */
package com.valneZa.epaper.data.cache;

import android.content.Context;

import com.valneZa.epaper.misc.converters.ObjectToStringConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileCache_Factory implements Factory<FileCache> {
  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  private final Provider<Context> contextProvider;

  public FileCache_Factory(Provider<ObjectToStringConverter> objectToStringConverterProvider,
      Provider<Context> contextProvider) {
    this.objectToStringConverterProvider = objectToStringConverterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileCache get() {
    // Each call yields a separate FileCache, and this factory keeps no reference to the ones it
    // has built.
    return newInstance(objectToStringConverterProvider.get(), contextProvider.get());
  }

  public static FileCache_Factory create(
      Provider<ObjectToStringConverter> objectToStringConverterProvider,
      Provider<Context> contextProvider) {
    return new FileCache_Factory(objectToStringConverterProvider, contextProvider);
  }

  public static FileCache newInstance(ObjectToStringConverter objectToStringConverter,
      Context context) {
    return new FileCache(objectToStringConverter, context);
  }
}
