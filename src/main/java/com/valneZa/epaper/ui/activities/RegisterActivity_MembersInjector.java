/*
 * Sets the two injected fields of a RegisterActivity. injectMembers passes a
 * DispatchingAndroidInjector to the DaggerAppCompatActivity base helper, then fetches a
 * BaseNavigator and assigns it directly to the activity's baseNavigator field. The providers are
 * stored at construction and called only during injectMembers.
 */
package com.valneZa.epaper.ui.activities;

import com.valneZa.epaper.ui.navigators.BaseNavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseNavigator> baseNavigatorProvider;

  public RegisterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseNavigator> baseNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.baseNavigatorProvider = baseNavigatorProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseNavigator> baseNavigatorProvider) {
    return new RegisterActivity_MembersInjector(androidInjectorProvider, baseNavigatorProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // androidInjector is written before baseNavigator. If the BaseNavigator provider throws,
    // androidInjector stays set and baseNavigator keeps its default value.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBaseNavigator(instance, baseNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.valneZa.epaper.ui.activities.RegisterActivity.baseNavigator")
  public static void injectBaseNavigator(RegisterActivity instance, BaseNavigator baseNavigator) {
    instance.baseNavigator = baseNavigator;
  }
}
