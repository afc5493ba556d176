/*
 * Fills the injectable fields of an EPApplication with dependencies taken from ten javax.inject
 * Providers. The constructor, or create, stores the providers. injectMembers later calls get on
 * each one exactly once per call, in a fixed order, and passes each result to a static setter for
 * the matching field. The Android injector field is set through DaggerApplication_MembersInjector,
 * while the other nine are assigned directly on the instance, so those fields must be at least
 * package-visible in EPApplication.
 */
package com.valneZa.epaper;

import ch.tcs.android.misc.controllers.ApplicationStateController;

import com.alvi.Alvi;
import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.domain.InstansiateOnAppStart;
import com.valneZa.epaper.domain.account.piano.PaywallPianoAppInitializer;
import com.valneZa.epaper.domain.editions.EditionStatusManager;
import com.valneZa.epaper.domain.inapp.InAppProductsTrackingManager;
import com.valneZa.epaper.domain.language.LanguageManager;
import com.valneZa.epaper.ui.app.ApplciationLifecycleListener;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EPApplication_MembersInjector implements MembersInjector<EPApplication> {
  // Providers are kept instead of values, so no dependency is resolved until injectMembers runs.
  // Whether get returns a new or a shared object is up to the provider passed in.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ApplicationStateController> applicationStateControllerProvider;

  private final Provider<EditionStatusManager> editionStatusManagerProvider;

  private final Provider<TargetConstants> targetConstantsProvider;

  private final Provider<InstansiateOnAppStart> initOnAppStartProvider;

  private final Provider<ApplciationLifecycleListener> lifecycleListenerProvider;

  private final Provider<Alvi> alviProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<InAppProductsTrackingManager> inAppProductsTrackingManagerProvider;

  private final Provider<PaywallPianoAppInitializer> paywallPianoAppInitializerProvider;

  // Parameter order matches the fields and the order used by create. The providers are stored
  // without null checks, so a null one only fails when injectMembers calls get on it.
  public EPApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<EditionStatusManager> editionStatusManagerProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<InstansiateOnAppStart> initOnAppStartProvider,
      Provider<ApplciationLifecycleListener> lifecycleListenerProvider,
      Provider<Alvi> alviProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<InAppProductsTrackingManager> inAppProductsTrackingManagerProvider,
      Provider<PaywallPianoAppInitializer> paywallPianoAppInitializerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.applicationStateControllerProvider = applicationStateControllerProvider;
    this.editionStatusManagerProvider = editionStatusManagerProvider;
    this.targetConstantsProvider = targetConstantsProvider;
    this.initOnAppStartProvider = initOnAppStartProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
    this.alviProvider = alviProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.inAppProductsTrackingManagerProvider = inAppProductsTrackingManagerProvider;
    this.paywallPianoAppInitializerProvider = paywallPianoAppInitializerProvider;
  }

  // Static counterpart of the constructor. It takes the providers in the same order and returns
  // the result typed as MembersInjector.
  public static MembersInjector<EPApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<EditionStatusManager> editionStatusManagerProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<InstansiateOnAppStart> initOnAppStartProvider,
      Provider<ApplciationLifecycleListener> lifecycleListenerProvider,
      Provider<Alvi> alviProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<InAppProductsTrackingManager> inAppProductsTrackingManagerProvider,
      Provider<PaywallPianoAppInitializer> paywallPianoAppInitializerProvider) {
    return new EPApplication_MembersInjector(androidInjectorProvider, applicationStateControllerProvider, editionStatusManagerProvider, targetConstantsProvider, initOnAppStartProvider, lifecycleListenerProvider, alviProvider, languageManagerProvider, inAppProductsTrackingManagerProvider, paywallPianoAppInitializerProvider);
  }

  @Override
  public void injectMembers(EPApplication instance) {
    // The Android injector comes first and goes through the base class injector's static method,
    // because that field is declared on Dagger's DaggerApplication rather than on EPApplication.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The remaining fields are set in the same order as the provider fields are declared, each
    // through its own setter below.
    injectApplicationStateController(instance, applicationStateControllerProvider.get());
    injectEditionStatusManager(instance, editionStatusManagerProvider.get());
    injectTargetConstants(instance, targetConstantsProvider.get());
    injectInitOnAppStart(instance, initOnAppStartProvider.get());
    injectLifecycleListener(instance, lifecycleListenerProvider.get());
    injectAlvi(instance, alviProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
    injectInAppProductsTrackingManager(instance, inAppProductsTrackingManagerProvider.get());
    injectPaywallPianoAppInitializer(instance, paywallPianoAppInitializerProvider.get());
  }

  // Each setter writes the one field named in its InjectedFieldSignature with a plain reference
  // assignment. There is no null check, and any earlier value is replaced.
  @InjectedFieldSignature("com.valneZa.epaper.EPApplication.applicationStateController")
  public static void injectApplicationStateController(EPApplication instance,
      ApplicationStateController applicationStateController) {
    instance.applicationStateController = applicationStateController;
  }

  // Because it is public and static, this field can be set on its own without building the whole
  // injector.
  @InjectedFieldSignature("com.valneZa.epaper.EPApplication.editionStatusManager")
  public static void injectEditionStatusManager(EPApplication instance,
      EditionStatusManager editionStatusManager) {
    instance.editionStatusManager = editionStatusManager;
  }

  @InjectedFieldSignature("com.valneZa.epaper.EPApplication.targetConstants")
  public static void injectTargetConstants(EPApplication instance,
      TargetConstants targetConstants) {
    instance.targetConstants = targetConstants;
  }

  // The value stored here is whatever the provider handed in; this method neither calls nor starts
  // anything on it.
  @InjectedFieldSignature("com.valneZa.epaper.EPApplication.initOnAppStart")
  public static void injectInitOnAppStart(EPApplication instance,
      InstansiateOnAppStart initOnAppStart) {
    instance.initOnAppStart = initOnAppStart;
  }

  @InjectedFieldSignature("com.valneZa.epaper.EPApplication.lifecycleListener")
  public static void injectLifecycleListener(EPApplication instance,
      ApplciationLifecycleListener lifecycleListener) {
    instance.lifecycleListener = lifecycleListener;
  }

  @InjectedFieldSignature("com.valneZa.epaper.EPApplication.alvi")
  public static void injectAlvi(EPApplication instance, Alvi alvi) {
    instance.alvi = alvi;
  }

  @InjectedFieldSignature("com.valneZa.epaper.EPApplication.languageManager")
  public static void injectLanguageManager(EPApplication instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  @InjectedFieldSignature("com.valneZa.epaper.EPApplication.inAppProductsTrackingManager")
  public static void injectInAppProductsTrackingManager(EPApplication instance,
      InAppProductsTrackingManager inAppProductsTrackingManager) {
    instance.inAppProductsTrackingManager = inAppProductsTrackingManager;
  }

  // This is the last field set by injectMembers, so it is assigned only after every earlier
  // provider has returned without throwing.
  @InjectedFieldSignature("com.valneZa.epaper.EPApplication.paywallPianoAppInitializer")
  public static void injectPaywallPianoAppInitializer(EPApplication instance,
      PaywallPianoAppInitializer paywallPianoAppInitializer) {
    instance.paywallPianoAppInitializer = paywallPianoAppInitializer;
  }
}
