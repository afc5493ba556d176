/*
 * Creates TargetConstants from Firebase config values and TargetHardcodedValues. The Providers
 * given to the constructor or create stay unresolved until get, which fetches one value from each
 * and passes them, Firebase first, to newInstance. newInstance only invokes the TargetConstants
 * constructor.
 */
package com.valneZa.epaper.config.targets;

import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TargetConstants_Factory implements Factory<TargetConstants> {
  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  private final Provider<TargetHardcodedValues> targetHardcodedValuesProvider;

  public TargetConstants_Factory(
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<TargetHardcodedValues> targetHardcodedValuesProvider) {
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    this.targetHardcodedValuesProvider = targetHardcodedValuesProvider;
  }

  @Override
  public TargetConstants get() {
    // The Firebase provider is resolved before the hardcoded values provider. Each call yields a
    // fresh TargetConstants, since nothing is cached here.
    return newInstance(firebaseConfigValuesProvider.get(), targetHardcodedValuesProvider.get());
  }

  public static TargetConstants_Factory create(
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<TargetHardcodedValues> targetHardcodedValuesProvider) {
    return new TargetConstants_Factory(firebaseConfigValuesProvider, targetHardcodedValuesProvider);
  }

  // Can be used on its own with ready values, bypassing the providers.
  public static TargetConstants newInstance(
      FirebaseConfigValuesProvider firebaseConfigValuesProvider,
      TargetHardcodedValues targetHardcodedValues) {
    return new TargetConstants(firebaseConfigValuesProvider, targetHardcodedValues);
  }
}
