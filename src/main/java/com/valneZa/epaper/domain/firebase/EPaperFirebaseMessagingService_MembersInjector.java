/*
 * Injects two fields into an EPaperFirebaseMessagingService that already exists instead of
 * building it, as Dagger does for objects whose instances are created elsewhere. injectMembers
 * fetches a push token manager and a system notification manager from its providers. It then
 * writes them through two static helpers, which assign the service's fields directly.
 */
package com.valneZa.epaper.domain.firebase;

import com.valneZa.epaper.domain.pushes.PushTokenManager;
import com.valneZa.epaper.domain.pushes.SystemNotificationManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class EPaperFirebaseMessagingService_MembersInjector implements MembersInjector<EPaperFirebaseMessagingService> {
  private final Provider<PushTokenManager> pushTokenManagerProvider;

  private final Provider<SystemNotificationManager> systemNotificationManagerProvider;

  public EPaperFirebaseMessagingService_MembersInjector(
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<SystemNotificationManager> systemNotificationManagerProvider) {
    this.pushTokenManagerProvider = pushTokenManagerProvider;
    this.systemNotificationManagerProvider = systemNotificationManagerProvider;
  }

  public static MembersInjector<EPaperFirebaseMessagingService> create(
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<SystemNotificationManager> systemNotificationManagerProvider) {
    return new EPaperFirebaseMessagingService_MembersInjector(pushTokenManagerProvider, systemNotificationManagerProvider);
  }

  @Override
  public void injectMembers(EPaperFirebaseMessagingService instance) {
    // Values are fetched on every injectMembers call, so injecting a second service instance
    // resolves both providers again. The token manager is set before the notification manager.
    injectPushTokenManager(instance, pushTokenManagerProvider.get());
    injectSystemNotificationManager(instance, systemNotificationManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified target field. The direct assignment below requires
   * that field to be visible from this class, so it cannot be private.
   */
  @InjectedFieldSignature("com.valneZa.epaper.domain.firebase.EPaperFirebaseMessagingService.pushTokenManager")
  public static void injectPushTokenManager(EPaperFirebaseMessagingService instance,
      PushTokenManager pushTokenManager) {
    instance.pushTokenManager = pushTokenManager;
  }

  @InjectedFieldSignature("com.valneZa.epaper.domain.firebase.EPaperFirebaseMessagingService.systemNotificationManager")
  public static void injectSystemNotificationManager(EPaperFirebaseMessagingService instance,
      SystemNotificationManager systemNotificationManager) {
    instance.systemNotificationManager = systemNotificationManager;
  }
}
