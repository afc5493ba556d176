/*
 * Fills a ContactActivity's injected fields. The Android injector goes through the
 * DaggerAppCompatActivity members injector, and then the email utilities, target constants and
 * menu navigator are assigned in that order. injectMembers asks each provider once per call. The
 * static inject methods let any one field be set on its own.
 */
package com.valneZa.epaper.ui.activities;

import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.misc.utils.EmailUtils;
import com.valneZa.epaper.ui.navigators.MenuNavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ContactActivity_MembersInjector implements MembersInjector<ContactActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<EmailUtils> emailUtilsProvider;

  private final Provider<TargetConstants> targetConstantsProvider;

  private final Provider<MenuNavigator> menuNavigatorProvider;

  /**
   * Stores the four providers without calling them, so no dependency is built at construction
   * time.
   */
  public ContactActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EmailUtils> emailUtilsProvider, Provider<TargetConstants> targetConstantsProvider,
      Provider<MenuNavigator> menuNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.emailUtilsProvider = emailUtilsProvider;
    this.targetConstantsProvider = targetConstantsProvider;
    this.menuNavigatorProvider = menuNavigatorProvider;
  }

  public static MembersInjector<ContactActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EmailUtils> emailUtilsProvider, Provider<TargetConstants> targetConstantsProvider,
      Provider<MenuNavigator> menuNavigatorProvider) {
    return new ContactActivity_MembersInjector(androidInjectorProvider, emailUtilsProvider, targetConstantsProvider, menuNavigatorProvider);
  }

  @Override
  public void injectMembers(ContactActivity instance) {
    // The superclass member comes first, so the base activity's injector is set before the
    // subclass fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectEmailUtils(instance, emailUtilsProvider.get());
    injectTargetConstants(instance, targetConstantsProvider.get());
    // A repeat call replaces all four values with new provider results; every result is stored
    // unchecked, null included.
    injectMenuNavigator(instance, menuNavigatorProvider.get());
  }

  /**
   * The annotation string must name the field assigned below and change along with it.
   */
  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.ContactActivity.emailUtils")
  public static void injectEmailUtils(ContactActivity instance, EmailUtils emailUtils) {
    instance.emailUtils = emailUtils;
  }

  /**
   * Writes the field directly, so targetConstants in ContactActivity must not be private, or this
   * same-package assignment will not compile.
   */
  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.ContactActivity.targetConstants")
  public static void injectTargetConstants(ContactActivity instance,
      TargetConstants targetConstants) {
    instance.targetConstants = targetConstants;
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.ContactActivity.menuNavigator")
  public static void injectMenuNavigator(ContactActivity instance, MenuNavigator menuNavigator) {
    instance.menuNavigator = menuNavigator;
  }
}
