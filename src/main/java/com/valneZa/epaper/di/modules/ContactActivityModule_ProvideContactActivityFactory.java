package com.valneZa.epaper.di.modules;

import android.app.Activity;

import com.valneZa.epaper.ui.activities.ContactActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the plain Activity binding for the contact screen by delegating to the module's
 * provideContactActivity.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactActivityModule_ProvideContactActivityFactory implements Factory<Activity> {
  private final ContactActivityModule module;

  private final Provider<ContactActivity> contactActivityProvider;

  public ContactActivityModule_ProvideContactActivityFactory(ContactActivityModule module,
      Provider<ContactActivity> contactActivityProvider) {
    this.module = module;
    this.contactActivityProvider = contactActivityProvider;
  }

  @Override
  public Activity get() {
    // The ContactActivity is resolved on every call, and this factory keeps no instance between
    // calls.
    return provideContactActivity(module, contactActivityProvider.get());
  }

  public static ContactActivityModule_ProvideContactActivityFactory create(
      ContactActivityModule module, Provider<ContactActivity> contactActivityProvider) {
    return new ContactActivityModule_ProvideContactActivityFactory(module, contactActivityProvider);
  }

  public static Activity provideContactActivity(ContactActivityModule instance,
      ContactActivity contactActivity) {
    // If the module method returns null, this throws NullPointerException rather than handing null
    // to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideContactActivity(contactActivity));
  }
}
