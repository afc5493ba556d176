/*
 * A Dagger factory that builds a KeyboardUtils from an InputMethodManager supplied by its provider
 * on each get. create wraps the provider, and newInstance takes the manager directly.
 */
package com.valneZa.epaper.misc.utils;

import android.view.inputmethod.InputMethodManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class KeyboardUtils_Factory implements Factory<KeyboardUtils> {
  /**
   * The InputMethodManager must be bound in the graph, since this factory fetches it from the
   * provider instead of looking it up from a Context.
   */
  private final Provider<InputMethodManager> inputMethodManagerProvider;

  public KeyboardUtils_Factory(Provider<InputMethodManager> inputMethodManagerProvider) {
    this.inputMethodManagerProvider = inputMethodManagerProvider;
  }

  @Override
  public KeyboardUtils get() {
    return newInstance(inputMethodManagerProvider.get());
  }

  public static KeyboardUtils_Factory create(
      Provider<InputMethodManager> inputMethodManagerProvider) {
    return new KeyboardUtils_Factory(inputMethodManagerProvider);
  }

  public static KeyboardUtils newInstance(InputMethodManager inputMethodManager) {
    return new KeyboardUtils(inputMethodManager);
  }
}
