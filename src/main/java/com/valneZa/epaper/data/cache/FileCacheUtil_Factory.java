/*
 * Produces FileCacheUtil objects, which need no dependencies. A new FileCacheUtil is made on every
 * get call, while create always hands back one shared factory.
 */
package com.valneZa.epaper.data.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileCacheUtil_Factory implements Factory<FileCacheUtil> {
  @Override
  public FileCacheUtil get() {
    return newInstance();
  }

  public static FileCacheUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileCacheUtil newInstance() {
    return new FileCacheUtil();
  }

  // The nested holder creates the shared factory on the first create call. JVM class
  // initialization runs that once, even when the first calls happen at the same time.
  private static final class InstanceHolder {
    private static final FileCacheUtil_Factory INSTANCE = new FileCacheUtil_Factory();
  }
}
