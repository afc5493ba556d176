/*
 * Supplies SystemNotificationManager objects to Dagger; its one dependency is a Context, resolved
 * on each get().
 */
package com.valneZa.epaper.domain.pushes;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SystemNotificationManager_Factory implements Factory<SystemNotificationManager> {
  private final Provider<Context> contextProvider;

  public SystemNotificationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Every call asks the Context Provider again and constructs a new SystemNotificationManager, so
  // callers wanting one shared manager must keep it themselves.
  @Override
  public SystemNotificationManager get() {
    return newInstance(contextProvider.get());
  }

  public static SystemNotificationManager_Factory create(Provider<Context> contextProvider) {
    return new SystemNotificationManager_Factory(contextProvider);
  }

  public static SystemNotificationManager newInstance(Context context) {
    return new SystemNotificationManager(context);
  }
}
