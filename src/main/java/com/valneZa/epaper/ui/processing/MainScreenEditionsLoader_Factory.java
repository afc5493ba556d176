/*
 * Builds MainScreenEditionsLoader objects for Dagger from five providers. create() and the
 * constructor only store the providers. get() reads one value from each and passes them through
 * newInstance to the MainScreenEditionsLoader constructor. Nothing else is cached, so repeated
 * get() calls query the providers every time.
 */
package com.valneZa.epaper.ui.processing;

import ch.tcs.android.misc.controllers.ApplicationStateController;

import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.editions.DemoEditionProvider;
import com.valneZa.epaper.domain.editions.EditionsLoadManager;
import com.valneZa.epaper.domain.editions.status.EditionsRefreshManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainScreenEditionsLoader_Factory implements Factory<MainScreenEditionsLoader> {
  private final Provider<EditionsLoadManager> editionsLoadManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  // Unlike the other fields, this name lacks a Provider suffix: it holds a
  // Provider<DemoEditionProvider>, and calling get() on it yields the DemoEditionProvider passed
  // to the loader.
  private final Provider<DemoEditionProvider> demoEditionProvider;

  private final Provider<EditionsRefreshManager> editionsRefreshManagerProvider;

  private final Provider<ApplicationStateController> applicationStateControllerProvider;

  public MainScreenEditionsLoader_Factory(
      Provider<EditionsLoadManager> editionsLoadManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<DemoEditionProvider> demoEditionProvider,
      Provider<EditionsRefreshManager> editionsRefreshManagerProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider) {
    this.editionsLoadManagerProvider = editionsLoadManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.demoEditionProvider = demoEditionProvider;
    this.editionsRefreshManagerProvider = editionsRefreshManagerProvider;
    this.applicationStateControllerProvider = applicationStateControllerProvider;
  }

  @Override
  public MainScreenEditionsLoader get() {
    // Provider values are fetched left to right in constructor order: edition loading, auth, demo
    // edition, refresh, application state. If any provider throws, the exception propagates and no
    // loader is constructed.
    return newInstance(editionsLoadManagerProvider.get(), authManagerProvider.get(), demoEditionProvider.get(), editionsRefreshManagerProvider.get(), applicationStateControllerProvider.get());
  }

  // Static counterpart of the constructor, taking the same five providers in the same order; it
  // adds no checks of its own.
  public static MainScreenEditionsLoader_Factory create(
      Provider<EditionsLoadManager> editionsLoadManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<DemoEditionProvider> demoEditionProvider,
      Provider<EditionsRefreshManager> editionsRefreshManagerProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider) {
    return new MainScreenEditionsLoader_Factory(editionsLoadManagerProvider, authManagerProvider, demoEditionProvider, editionsRefreshManagerProvider, applicationStateControllerProvider);
  }

  // Builds the loader directly from ready dependencies, skipping providers; get() delegates here
  // so both paths construct it the same way.
  public static MainScreenEditionsLoader newInstance(EditionsLoadManager editionsLoadManager,
      AuthManager authManager, DemoEditionProvider demoEditionProvider,
      EditionsRefreshManager editionsRefreshManager,
      ApplicationStateController applicationStateController) {
    return new MainScreenEditionsLoader(editionsLoadManager, authManager, demoEditionProvider, editionsRefreshManager, applicationStateController);
  }
}
