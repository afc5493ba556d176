/*
 * Fills a DemoActivity's injected fields from five providers. The Android injector is passed to
 * the DaggerAppCompatActivity members injector. The dialog utilities, network change receiver,
 * demo editions manager and editions view container are assigned directly. Each injectMembers call
 * asks every provider once and writes in the order below, base-class injector first. Each static
 * inject method sets a single field and can be called on its own.
 */
package com.valneZa.epaper.ui.activities;

import com.valneZa.epaper.domain.editions.DemoEditionsManager;
import com.valneZa.epaper.misc.broadcastreceivers.NetworkChangeReceiver;
import com.valneZa.epaper.misc.utils.DialogUtils;
import com.valneZa.epaper.ui.customElements.editions.EditionsViewContainer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class DemoActivity_MembersInjector implements MembersInjector<DemoActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  private final Provider<NetworkChangeReceiver> networkChangeReceiverProvider;

  /**
   * Supplies a DemoEditionsManager where the archive screen's injector supplies an
   * EditionsLoadManager; the other three activity fields here match fields that injector also
   * fills.
   */
  private final Provider<DemoEditionsManager> demoEditionsManagerProvider;

  private final Provider<EditionsViewContainer> editionsViewContainerProvider;

  /**
   * The constructor only stores providers; its parameter order must match create() below, which
   * forwards its arguments by position.
   */
  public DemoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DialogUtils> dialogUtilsProvider,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider,
      Provider<DemoEditionsManager> demoEditionsManagerProvider,
      Provider<EditionsViewContainer> editionsViewContainerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
    this.demoEditionsManagerProvider = demoEditionsManagerProvider;
    this.editionsViewContainerProvider = editionsViewContainerProvider;
  }

  public static MembersInjector<DemoActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DialogUtils> dialogUtilsProvider,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider,
      Provider<DemoEditionsManager> demoEditionsManagerProvider,
      Provider<EditionsViewContainer> editionsViewContainerProvider) {
    return new DemoActivity_MembersInjector(androidInjectorProvider, dialogUtilsProvider, networkChangeReceiverProvider, demoEditionsManagerProvider, editionsViewContainerProvider);
  }

  @Override
  public void injectMembers(DemoActivity instance) {
    // Runs first so the base activity's injector is in place before the subclass fields are set.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
    injectNetworkChangeReceiver(instance, networkChangeReceiverProvider.get());
    injectDemoEditionsManager(instance, demoEditionsManagerProvider.get());
    // Fields are assigned without null checks; calling injectMembers again replaces all five with
    // new provider results.
    injectEditionsViewContainer(instance, editionsViewContainerProvider.get());
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.DemoActivity.dialogUtils")
  public static void injectDialogUtils(DemoActivity instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  /**
   * Assignment only; this method does not register the receiver with anything.
   */
  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.DemoActivity.networkChangeReceiver")
  public static void injectNetworkChangeReceiver(DemoActivity instance,
      NetworkChangeReceiver networkChangeReceiver) {
    instance.networkChangeReceiver = networkChangeReceiver;
  }

  /**
   * The annotation holds the qualified name of the field written below and has to change whenever
   * that field is renamed.
   */
  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.DemoActivity.demoEditionsManager")
  public static void injectDemoEditionsManager(DemoActivity instance,
      DemoEditionsManager demoEditionsManager) {
    instance.demoEditionsManager = demoEditionsManager;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.DemoActivity.editionsViewContainer")
  public static void injectEditionsViewContainer(DemoActivity instance,
      EditionsViewContainer editionsViewContainer) {
    instance.editionsViewContainer = editionsViewContainer;
  }
}
