/*
 * Fills the notificationDispatcher and pushTokenRepository fields of a CloudMessagingService from
 * two providers. injectMembers resolves each provider once per call and hands the value to a
 * static inject method. That method assigns the field directly, so both fields must stay
 * non-private and visible in this package. The static methods can also set one field alone.
 */
package nl.pellatix.edition.cloud.messaging.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.cloud.messaging.notifications.CloudMessagesDispatcher;
import nl.pellatix.edition.cloud.messaging.token.PushTokenRepository;

@DaggerGenerated
@QualifierMetadata
public final class CloudMessagingService_MembersInjector implements MembersInjector<CloudMessagingService> {
  /**
   * Provider of the CloudMessagesDispatcher that ends up in the service's notificationDispatcher
   * field; the provider name and field name differ from the type name.
   */
  private final Provider<CloudMessagesDispatcher> notificationDispatcherProvider;

  private final Provider<PushTokenRepository> pushTokenRepositoryProvider;

  public CloudMessagingService_MembersInjector(Provider<CloudMessagesDispatcher> notificationDispatcherProvider, Provider<PushTokenRepository> pushTokenRepositoryProvider) {
    this.notificationDispatcherProvider = notificationDispatcherProvider;
    this.pushTokenRepositoryProvider = pushTokenRepositoryProvider;
  }

  @Override
  public void injectMembers(CloudMessagingService instance) {
    // notificationDispatcher is set before pushTokenRepository. Repeating the call asks both
    // providers again and replaces both fields.
    injectNotificationDispatcher(instance, notificationDispatcherProvider.get());
    injectPushTokenRepository(instance, pushTokenRepositoryProvider.get());
  }

  @InjectedFieldSignature("nl.pellatix.edition.cloud.messaging.service.CloudMessagingService.notificationDispatcher")
  public static void injectNotificationDispatcher(CloudMessagingService instance,
      CloudMessagesDispatcher notificationDispatcher) {
    // Plain assignment with no null check, so a null from the provider is stored unchanged.
    instance.notificationDispatcher = notificationDispatcher;
  }

  @InjectedFieldSignature("nl.pellatix.edition.cloud.messaging.service.CloudMessagingService.pushTokenRepository")
  public static void injectPushTokenRepository(CloudMessagingService instance,
      PushTokenRepository pushTokenRepository) {
    // Same direct write for the push token repository field.
    instance.pushTokenRepository = pushTokenRepository;
  }
}
