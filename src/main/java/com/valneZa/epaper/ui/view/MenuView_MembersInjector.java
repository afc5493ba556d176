/*
 * Fills the dependency fields of an already-constructed MenuView for Dagger. The constructor or
 * create() stores ten providers. injectMembers then takes one value from each and hands it to a
 * matching static inject method, which writes it straight into a MenuView field. The static
 * methods can also be called one by one to set a single field, for instance with a test double.
 * Because the fields are assigned directly from this class, MenuView must declare them with at
 * least package visibility.
 */
package com.valneZa.epaper.ui.view;

import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager;
import com.valneZa.epaper.domain.analytics.InAppOpenStatus;
import com.valneZa.epaper.domain.subscriptions.SubscriptionsManager;
import com.valneZa.epaper.misc.ui.logger.UILoggerStatusController;
import com.valneZa.epaper.misc.utils.ChromeCustomTabsUtils;
import com.valneZa.epaper.misc.utils.DialogUtils;
import com.valneZa.epaper.ui.navigators.MenuNavigator;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MenuView_MembersInjector implements MembersInjector<MenuView> {
  // The ten provider fields pair one-to-one with the inject methods below and with the calls in
  // injectMembers; adding a dependency means extending all three, plus both the constructor and
  // create().
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  private final Provider<MenuNavigator> menuNavigatorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<UILoggerStatusController> uiLoggerStatusControllerProvider;

  private final Provider<InAppOpenStatus> inAppOpenStatusProvider;

  private final Provider<TargetConstants> targetConstantsProvider;

  private final Provider<PaywallSystemManager> paywallSystemManagerProvider;

  private final Provider<ChromeCustomTabsUtils> chromeCustomTabsUtilsProvider;

  public MenuView_MembersInjector(Provider<NetworkUtils> networkUtilsProvider,
      Provider<AuthManager> authManagerProvider, Provider<DialogUtils> dialogUtilsProvider,
      Provider<MenuNavigator> menuNavigatorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<UILoggerStatusController> uiLoggerStatusControllerProvider,
      Provider<InAppOpenStatus> inAppOpenStatusProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<ChromeCustomTabsUtils> chromeCustomTabsUtilsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.authManagerProvider = authManagerProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.menuNavigatorProvider = menuNavigatorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.uiLoggerStatusControllerProvider = uiLoggerStatusControllerProvider;
    this.inAppOpenStatusProvider = inAppOpenStatusProvider;
    this.targetConstantsProvider = targetConstantsProvider;
    this.paywallSystemManagerProvider = paywallSystemManagerProvider;
    this.chromeCustomTabsUtilsProvider = chromeCustomTabsUtilsProvider;
  }

  // Returns the injector typed as MembersInjector<MenuView>, so callers depend only on
  // injectMembers; the parameter list mirrors the constructor exactly.
  public static MembersInjector<MenuView> create(Provider<NetworkUtils> networkUtilsProvider,
      Provider<AuthManager> authManagerProvider, Provider<DialogUtils> dialogUtilsProvider,
      Provider<MenuNavigator> menuNavigatorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<UILoggerStatusController> uiLoggerStatusControllerProvider,
      Provider<InAppOpenStatus> inAppOpenStatusProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider,
      Provider<ChromeCustomTabsUtils> chromeCustomTabsUtilsProvider) {
    return new MenuView_MembersInjector(networkUtilsProvider, authManagerProvider, dialogUtilsProvider, menuNavigatorProvider, subscriptionsManagerProvider, uiLoggerStatusControllerProvider, inAppOpenStatusProvider, targetConstantsProvider, paywallSystemManagerProvider, chromeCustomTabsUtilsProvider);
  }

  // Works on a MenuView that already exists, so MenuView's own constructor has finished before any
  // of these fields is set. The ten assignments run in field declaration order, each after a fresh
  // provider get(); if one provider throws, the fields before it stay set and the rest stay
  // untouched.
  @Override
  public void injectMembers(MenuView instance) {
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
    injectMenuNavigator(instance, menuNavigatorProvider.get());
    injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    injectUiLoggerStatusController(instance, uiLoggerStatusControllerProvider.get());
    injectInAppOpenStatus(instance, inAppOpenStatusProvider.get());
    injectTargetConstants(instance, targetConstantsProvider.get());
    injectPaywallSystemManager(instance, paywallSystemManagerProvider.get());
    injectChromeCustomTabsUtils(instance, chromeCustomTabsUtilsProvider.get());
  }

  // Each inject method stores the value as given, with no null check or copy; the annotation
  // records which MenuView field it writes, here networkUtils.
  @InjectedFieldSignature("com.valneZa.epaper.ui.view.MenuView.networkUtils")
  public static void injectNetworkUtils(MenuView instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  // Overwrites any authManager already on the view; calling it again replaces the earlier value.
  @InjectedFieldSignature("com.valneZa.epaper.ui.view.MenuView.authManager")
  public static void injectAuthManager(MenuView instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.view.MenuView.dialogUtils")
  public static void injectDialogUtils(MenuView instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.view.MenuView.menuNavigator")
  public static void injectMenuNavigator(MenuView instance, MenuNavigator menuNavigator) {
    instance.menuNavigator = menuNavigator;
  }

  // Same direct write as the others; a caller can invoke it alone to swap the subscriptions
  // manager without touching the remaining nine fields.
  @InjectedFieldSignature("com.valneZa.epaper.ui.view.MenuView.subscriptionsManager")
  public static void injectSubscriptionsManager(MenuView instance,
      SubscriptionsManager subscriptionsManager) {
    instance.subscriptionsManager = subscriptionsManager;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.view.MenuView.uiLoggerStatusController")
  public static void injectUiLoggerStatusController(MenuView instance,
      UILoggerStatusController uiLoggerStatusController) {
    instance.uiLoggerStatusController = uiLoggerStatusController;
  }

  // Stores a reference to the InAppOpenStatus object itself, not a value read from it, so later
  // changes to that object's state are visible through the view's field.
  @InjectedFieldSignature("com.valneZa.epaper.ui.view.MenuView.inAppOpenStatus")
  public static void injectInAppOpenStatus(MenuView instance, InAppOpenStatus inAppOpenStatus) {
    instance.inAppOpenStatus = inAppOpenStatus;
  }

  // Sets targetConstants from whatever TargetConstants binding the provider supplies; this
  // injector itself does not choose it.
  @InjectedFieldSignature("com.valneZa.epaper.ui.view.MenuView.targetConstants")
  public static void injectTargetConstants(MenuView instance, TargetConstants targetConstants) {
    instance.targetConstants = targetConstants;
  }

  // Writes paywallSystemManager directly; like the other setters it is public and static, so it
  // needs no injector instance.
  @InjectedFieldSignature("com.valneZa.epaper.ui.view.MenuView.paywallSystemManager")
  public static void injectPaywallSystemManager(MenuView instance,
      PaywallSystemManager paywallSystemManager) {
    instance.paywallSystemManager = paywallSystemManager;
  }

  // Last assignment made by injectMembers; once that method returns normally, all ten fields hold
  // the values their providers returned.
  @InjectedFieldSignature("com.valneZa.epaper.ui.view.MenuView.chromeCustomTabsUtils")
  public static void injectChromeCustomTabsUtils(MenuView instance,
      ChromeCustomTabsUtils chromeCustomTabsUtils) {
    instance.chromeCustomTabsUtils = chromeCustomTabsUtils;
  }
}
