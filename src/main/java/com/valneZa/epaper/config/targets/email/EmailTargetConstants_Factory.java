/*
 * Creates EmailTargetConstants from the same two inputs as TargetConstants: a
 * FirebaseConfigValuesProvider and TargetHardcodedValues. The factory holds one Provider for each
 * and resolves both on every get call. It passes them to newInstance, which just calls the
 * EmailTargetConstants constructor.
 */
package com.valneZa.epaper.config.targets.email;

import com.valneZa.epaper.config.targets.TargetHardcodedValues;
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmailTargetConstants_Factory implements Factory<EmailTargetConstants> {
  // Both fields are final and set once by the constructor. They hold Providers, so the config
  // values are not fetched until get is called.
  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  private final Provider<TargetHardcodedValues> targetHardcodedValuesProvider;

  public EmailTargetConstants_Factory(
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<TargetHardcodedValues> targetHardcodedValuesProvider) {
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    this.targetHardcodedValuesProvider = targetHardcodedValuesProvider;
  }

  @Override
  public EmailTargetConstants get() {
    // There is no caching, so a second get call builds a second EmailTargetConstants.
    return newInstance(firebaseConfigValuesProvider.get(), targetHardcodedValuesProvider.get());
  }

  public static EmailTargetConstants_Factory create(
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<TargetHardcodedValues> targetHardcodedValuesProvider) {
    return new EmailTargetConstants_Factory(firebaseConfigValuesProvider, targetHardcodedValuesProvider);
  }

  public static EmailTargetConstants newInstance(
      FirebaseConfigValuesProvider firebaseConfigValuesProvider,
      TargetHardcodedValues targetHardcodedValues) {
    return new EmailTargetConstants(firebaseConfigValuesProvider, targetHardcodedValues);
  }
}
