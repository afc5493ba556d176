/*
 * Supplies EditionsLoadingController objects, which need no dependencies. One shared factory
 * instance is kept, yet every get() still builds a new controller.
 */
package com.valneZa.epaper.domain.editions.loading;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditionsLoadingController_Factory implements Factory<EditionsLoadingController> {
  @Override
  public EditionsLoadingController get() {
    return newInstance();
  }

  public static EditionsLoadingController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditionsLoadingController newInstance() {
    return new EditionsLoadingController();
  }

  // The holder class defers creating the shared factory until create() first reads INSTANCE,
  // relying on JVM class initialization.
  private static final class InstanceHolder {
    private static final EditionsLoadingController_Factory INSTANCE = new EditionsLoadingController_Factory();
  }
}
