/*
 * Supplies AsyncManager instances for Dagger. get() obtains an Executor from executorProvider and
 * passes it to the AsyncManager constructor, returning a new manager on each call. The factory
 * keeps no executor of its own, so whether managers share one Executor depends only on what the
 * provider returns.
 */
package com.valneZa.epaper.misc.exectors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AsyncManager_Factory implements Factory<AsyncManager> {
  private final Provider<Executor> executorProvider;

  public AsyncManager_Factory(Provider<Executor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public AsyncManager get() {
    return newInstance(executorProvider.get());
  }

  public static AsyncManager_Factory create(Provider<Executor> executorProvider) {
    return new AsyncManager_Factory(executorProvider);
  }

  public static AsyncManager newInstance(Executor executor) {
    return new AsyncManager(executor);
  }
}
