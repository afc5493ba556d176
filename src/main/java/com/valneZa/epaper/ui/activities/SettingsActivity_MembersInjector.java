/*
 * Injects the dependencies a SettingsActivity needs: edition document deletion, push tokens and
 * pushes, target constants, handler, dialog, intent and network helpers, preferences, Firebase
 * config values and settings navigation. The twelve providers are only stored when the injector is
 * built. injectMembers first gives the DaggerAppCompatActivity base its
 * DispatchingAndroidInjector, then calls get() on each of the other eleven providers and hands
 * each result to a static setter. Each setter assigns one activity field directly, so those fields
 * must be visible from this package. Any setter can also be invoked alone to change one field.
 */
package com.valneZa.epaper.ui.activities;

import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.domain.EditionDocDeleteManager;
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;
import com.valneZa.epaper.domain.pushes.PushManager;
import com.valneZa.epaper.domain.pushes.PushTokenManager;
import com.valneZa.epaper.misc.preferences.CustomPreferences;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.epaper.misc.utils.DialogUtils;
import com.valneZa.epaper.misc.utils.IntentUtils;
import com.valneZa.epaper.ui.navigators.SettingsNavigator;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * MembersInjector for SettingsActivity; it only assigns fields on an instance created elsewhere.
 */
@DaggerGenerated
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<EditionDocDeleteManager> editionDocDeleteManagerProvider;

  private final Provider<PushTokenManager> pushTokenManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<TargetConstants> targetConstantsProvider;

  /**
   * The provider yields a BaseHandlerUtils and is written to the activity field handlerUtils, so
   * the field name does not repeat the type name.
   */
  private final Provider<BaseHandlerUtils> handlerUtilsProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  private final Provider<IntentUtils> intentUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<CustomPreferences> customPreferencesProvider;

  /**
   * This field holds a javax Provider that yields a FirebaseConfigValuesProvider. The activity
   * field with the same name holds the FirebaseConfigValuesProvider object itself, so the two are
   * not interchangeable despite sharing a name.
   */
  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  /**
   * Stores the twelve providers in parameter order and calls none of them. Their types are all
   * distinct, so passing one in the wrong position does not compile.
   */
  public SettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EditionDocDeleteManager> editionDocDeleteManagerProvider,
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<PushManager> pushManagerProvider, Provider<TargetConstants> targetConstantsProvider,
      Provider<BaseHandlerUtils> handlerUtilsProvider,
      Provider<DialogUtils> dialogUtilsProvider, Provider<IntentUtils> intentUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<CustomPreferences> customPreferencesProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.editionDocDeleteManagerProvider = editionDocDeleteManagerProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.targetConstantsProvider = targetConstantsProvider;
    this.handlerUtilsProvider = handlerUtilsProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.intentUtilsProvider = intentUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.customPreferencesProvider = customPreferencesProvider;
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
  }

  /**
   * Static factory matching the constructor's parameters, returning the injector as the
   * MembersInjector interface.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EditionDocDeleteManager> editionDocDeleteManagerProvider,
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<PushManager> pushManagerProvider, Provider<TargetConstants> targetConstantsProvider,
      Provider<BaseHandlerUtils> handlerUtilsProvider,
      Provider<DialogUtils> dialogUtilsProvider, Provider<IntentUtils> intentUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<CustomPreferences> customPreferencesProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider) {
    return new SettingsActivity_MembersInjector(androidInjectorProvider, editionDocDeleteManagerProvider, pushTokenManagerProvider, pushManagerProvider, targetConstantsProvider, handlerUtilsProvider, dialogUtilsProvider, intentUtilsProvider, networkUtilsProvider, customPreferencesProvider, firebaseConfigValuesProvider, settingsNavigatorProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The base androidInjector is set first, then the eleven own fields in declaration order, with
    // one get() per field per call. An exception stops the sequence. If the TargetConstants
    // provider throws, androidInjector, editionDocDeleteManager, pushTokenManager and pushManager
    // are set, while targetConstants and the seven fields after it stay at their defaults.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectEditionDocDeleteManager(instance, editionDocDeleteManagerProvider.get());
    injectPushTokenManager(instance, pushTokenManagerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    injectTargetConstants(instance, targetConstantsProvider.get());
    injectHandlerUtils(instance, handlerUtilsProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
    injectIntentUtils(instance, intentUtilsProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectCustomPreferences(instance, customPreferencesProvider.get());
    injectFirebaseConfigValuesProvider(instance, firebaseConfigValuesProvider.get());
    injectSettingsNavigator(instance, settingsNavigatorProvider.get());
  }

  /**
   * The annotation names the activity field being written. The value is stored exactly as passed,
   * and calling the setter again replaces it.
   */
  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.SettingsActivity.editionDocDeleteManager")
  public static void injectEditionDocDeleteManager(SettingsActivity instance,
      EditionDocDeleteManager editionDocDeleteManager) {
    instance.editionDocDeleteManager = editionDocDeleteManager;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.SettingsActivity.pushTokenManager")
  public static void injectPushTokenManager(SettingsActivity instance,
      PushTokenManager pushTokenManager) {
    instance.pushTokenManager = pushTokenManager;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.SettingsActivity.pushManager")
  public static void injectPushManager(SettingsActivity instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.SettingsActivity.targetConstants")
  public static void injectTargetConstants(SettingsActivity instance,
      TargetConstants targetConstants) {
    instance.targetConstants = targetConstants;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.SettingsActivity.handlerUtils")
  public static void injectHandlerUtils(SettingsActivity instance, BaseHandlerUtils handlerUtils) {
    instance.handlerUtils = handlerUtils;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.SettingsActivity.dialogUtils")
  public static void injectDialogUtils(SettingsActivity instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.SettingsActivity.intentUtils")
  public static void injectIntentUtils(SettingsActivity instance, IntentUtils intentUtils) {
    instance.intentUtils = intentUtils;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.SettingsActivity.networkUtils")
  public static void injectNetworkUtils(SettingsActivity instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.SettingsActivity.customPreferences")
  public static void injectCustomPreferences(SettingsActivity instance,
      CustomPreferences customPreferences) {
    instance.customPreferences = customPreferences;
  }

  /**
   * Here the parameter is the resolved FirebaseConfigValuesProvider object, not a javax Provider,
   * so the activity receives the object itself rather than a wrapper it would need to call.
   */
  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.SettingsActivity.firebaseConfigValuesProvider")
  public static void injectFirebaseConfigValuesProvider(SettingsActivity instance,
      FirebaseConfigValuesProvider firebaseConfigValuesProvider) {
    instance.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.SettingsActivity.settingsNavigator")
  public static void injectSettingsNavigator(SettingsActivity instance,
      SettingsNavigator settingsNavigator) {
    // Last step of injectMembers. Once it returns, every field listed in this injector has been
    // assigned.
    instance.settingsNavigator = settingsNavigator;
  }
}
