/*
 * Populates a PurchaseActivity's dependencies: the base androidInjector plus eight fields for date
 * formatting, navigation, intents, subscriptions, in-app handling, authentication, in-app open
 * status and the paywall system. The constructor and create only keep the nine providers.
 * injectMembers later calls get() on each provider once and routes each result through a static
 * setter that assigns one activity field. Because the setters write fields directly, the target
 * fields cannot be private. A caller can also use a single setter to replace one dependency
 * without touching the others.
 */
package com.valneZa.epaper.ui.activities;

import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.account.paywall.PaywallSystemManager;
import com.valneZa.epaper.domain.analytics.InAppOpenStatus;
import com.valneZa.epaper.domain.inapp.InAppManager;
import com.valneZa.epaper.domain.subscriptions.SubscriptionsManager;
import com.valneZa.epaper.misc.utils.DateFormatUtils;
import com.valneZa.epaper.misc.utils.IntentUtils;
import com.valneZa.epaper.ui.navigators.MenuNavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * MembersInjector for PurchaseActivity; it fills fields on an existing instance and does not
 * construct one.
 */
@DaggerGenerated
public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DateFormatUtils> dateFormatUtilsProvider;

  private final Provider<MenuNavigator> menuNavigatorProvider;

  private final Provider<IntentUtils> intentUtilsProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<InAppManager> inAppManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<InAppOpenStatus> inAppOpenStatusProvider;

  private final Provider<PaywallSystemManager> paywallSystemManagerProvider;

  /**
   * Keeps the nine providers in parameter order and calls none of them. Each parameter has its own
   * type, so a misordered argument is a compile error rather than a silently wrong field.
   */
  public PurchaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DateFormatUtils> dateFormatUtilsProvider,
      Provider<MenuNavigator> menuNavigatorProvider, Provider<IntentUtils> intentUtilsProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<InAppManager> inAppManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<InAppOpenStatus> inAppOpenStatusProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.dateFormatUtilsProvider = dateFormatUtilsProvider;
    this.menuNavigatorProvider = menuNavigatorProvider;
    this.intentUtilsProvider = intentUtilsProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.inAppManagerProvider = inAppManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.inAppOpenStatusProvider = inAppOpenStatusProvider;
    this.paywallSystemManagerProvider = paywallSystemManagerProvider;
  }

  /**
   * Returns a new injector with the same arguments as the constructor, exposed only through the
   * MembersInjector interface.
   */
  public static MembersInjector<PurchaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DateFormatUtils> dateFormatUtilsProvider,
      Provider<MenuNavigator> menuNavigatorProvider, Provider<IntentUtils> intentUtilsProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<InAppManager> inAppManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<InAppOpenStatus> inAppOpenStatusProvider,
      Provider<PaywallSystemManager> paywallSystemManagerProvider) {
    return new PurchaseActivity_MembersInjector(androidInjectorProvider, dateFormatUtilsProvider, menuNavigatorProvider, intentUtilsProvider, subscriptionsManagerProvider, inAppManagerProvider, authManagerProvider, inAppOpenStatusProvider, paywallSystemManagerProvider);
  }

  @Override
  public void injectMembers(PurchaseActivity instance) {
    // The base class field is set before the activity's own fields, which follow in field
    // declaration order. A throwing provider stops the sequence midway. If the
    // SubscriptionsManager provider fails, androidInjector, dateFormatUtils, menuNavigator and
    // intentUtils are already set, while inAppManager, authManager, inAppOpenStatus and
    // paywallSystemManager remain unassigned.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDateFormatUtils(instance, dateFormatUtilsProvider.get());
    injectMenuNavigator(instance, menuNavigatorProvider.get());
    injectIntentUtils(instance, intentUtilsProvider.get());
    injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    injectInAppManager(instance, inAppManagerProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectInAppOpenStatus(instance, inAppOpenStatusProvider.get());
    injectPaywallSystemManager(instance, paywallSystemManagerProvider.get());
  }

  /**
   * The annotation records which activity field the setter targets. The argument is stored as
   * given, and a later call overwrites the earlier value.
   */
  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.PurchaseActivity.dateFormatUtils")
  public static void injectDateFormatUtils(PurchaseActivity instance,
      DateFormatUtils dateFormatUtils) {
    instance.dateFormatUtils = dateFormatUtils;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.PurchaseActivity.menuNavigator")
  public static void injectMenuNavigator(PurchaseActivity instance, MenuNavigator menuNavigator) {
    instance.menuNavigator = menuNavigator;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.PurchaseActivity.intentUtils")
  public static void injectIntentUtils(PurchaseActivity instance, IntentUtils intentUtils) {
    instance.intentUtils = intentUtils;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.PurchaseActivity.subscriptionsManager")
  public static void injectSubscriptionsManager(PurchaseActivity instance,
      SubscriptionsManager subscriptionsManager) {
    instance.subscriptionsManager = subscriptionsManager;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.PurchaseActivity.inAppManager")
  public static void injectInAppManager(PurchaseActivity instance, InAppManager inAppManager) {
    instance.inAppManager = inAppManager;
  }

  /**
   * PaywallInfoActivity also receives an AuthManager and a PaywallSystemManager through its own
   * injector. Each injector calls its own provider, so whether both activities get the same object
   * depends on the binding's scope, not on this class.
   */
  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.PurchaseActivity.authManager")
  public static void injectAuthManager(PurchaseActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.PurchaseActivity.inAppOpenStatus")
  public static void injectInAppOpenStatus(PurchaseActivity instance,
      InAppOpenStatus inAppOpenStatus) {
    instance.inAppOpenStatus = inAppOpenStatus;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.PurchaseActivity.paywallSystemManager")
  public static void injectPaywallSystemManager(PurchaseActivity instance,
      PaywallSystemManager paywallSystemManager) {
    instance.paywallSystemManager = paywallSystemManager;
  }
}
