/*
 * Wires PushNotificationDispatcherImpl into Dagger from four providers: the channel manager,
 * NotificationManagerCompat, the tracker helper and the notification builder. The constructor or
 * create() only stores the providers. get() resolves all four in parameter order and passes them
 * to newInstance, which calls the dispatcher constructor. Nothing is cached, so every get()
 * returns a new dispatcher.
 */
package nl.pellatix.edition.domain.push;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.cloud.messaging.notifications.helper.NotificationBuilder;
import nl.pellatix.edition.cloud.messaging.notifications.push.PushNotificationChannelManager;
import nl.pellatix.edition.cloud.messaging.notifications.tracking.PushNotificationTrackerHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushNotificationDispatcherImpl_Factory implements Factory<PushNotificationDispatcherImpl> {
  private final Provider<PushNotificationChannelManager> pushNotificationChannelManagerProvider;

  /**
   * Supplies the AndroidX NotificationManagerCompat, which the dispatcher receives as its second
   * constructor argument.
   */
  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<PushNotificationTrackerHelper> pushNotificationTrackerHelperProvider;

  private final Provider<NotificationBuilder> notificationBuilderProvider;

  /**
   * The four providers are passed positionally here, in create() and on to newInstance, matching
   * the dispatcher constructor. Because the four types differ, a reordering fails to compile
   * rather than silently swapping values.
   */
  public PushNotificationDispatcherImpl_Factory(
      Provider<PushNotificationChannelManager> pushNotificationChannelManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<PushNotificationTrackerHelper> pushNotificationTrackerHelperProvider,
      Provider<NotificationBuilder> notificationBuilderProvider) {
    this.pushNotificationChannelManagerProvider = pushNotificationChannelManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.pushNotificationTrackerHelperProvider = pushNotificationTrackerHelperProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
  }

  @Override
  public PushNotificationDispatcherImpl get() {
    // Java evaluates these get() calls left to right, so the channel manager is resolved first and
    // the notification builder last. A provider that throws stops construction before the later
    // ones run.
    return newInstance(pushNotificationChannelManagerProvider.get(), notificationManagerProvider.get(), pushNotificationTrackerHelperProvider.get(), notificationBuilderProvider.get());
  }

  public static PushNotificationDispatcherImpl_Factory create(
      Provider<PushNotificationChannelManager> pushNotificationChannelManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<PushNotificationTrackerHelper> pushNotificationTrackerHelperProvider,
      Provider<NotificationBuilder> notificationBuilderProvider) {
    return new PushNotificationDispatcherImpl_Factory(pushNotificationChannelManagerProvider, notificationManagerProvider, pushNotificationTrackerHelperProvider, notificationBuilderProvider);
  }

  /**
   * Builds a dispatcher from collaborators that are already resolved, bypassing the providers.
   * This suits callers that own the instances themselves.
   */
  public static PushNotificationDispatcherImpl newInstance(
      PushNotificationChannelManager pushNotificationChannelManager,
      NotificationManagerCompat notificationManagerCompat,
      PushNotificationTrackerHelper pushNotificationTrackerHelper,
      NotificationBuilder notificationBuilder) {
    return new PushNotificationDispatcherImpl(pushNotificationChannelManager, notificationManagerCompat, pushNotificationTrackerHelper, notificationBuilder);
  }
}
