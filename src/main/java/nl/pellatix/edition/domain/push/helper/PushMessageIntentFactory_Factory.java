/*
 * Builds PushMessageIntentFactory for Dagger from four providers: Context,
 * PushNotificationTrackerHelper, AppFeature and ConfigProvider. Creating the factory only stores
 * them. Each get() resolves all four left to right and passes them to newInstance, which calls the
 * constructor, so every call yields a new intent factory.
 */
package nl.pellatix.edition.domain.push.helper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.common.AppFeature;
import nl.pellatix.config.core.data.provider.ConfigProvider;
import nl.pellatix.edition.cloud.messaging.notifications.tracking.PushNotificationTrackerHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushMessageIntentFactory_Factory implements Factory<PushMessageIntentFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<PushNotificationTrackerHelper> pushNotificationTrackerHelperProvider;

  private final Provider<AppFeature> appFeatureProvider;

  /**
   * Lacks the Provider suffix the other fields use because the dependency type is itself named
   * ConfigProvider. This field is a Provider of that type, so configProvider.get() yields a
   * ConfigProvider object, not configuration values.
   */
  private final Provider<ConfigProvider> configProvider;

  public PushMessageIntentFactory_Factory(Provider<Context> contextProvider,
      Provider<PushNotificationTrackerHelper> pushNotificationTrackerHelperProvider,
      Provider<AppFeature> appFeatureProvider, Provider<ConfigProvider> configProvider) {
    this.contextProvider = contextProvider;
    this.pushNotificationTrackerHelperProvider = pushNotificationTrackerHelperProvider;
    this.appFeatureProvider = appFeatureProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PushMessageIntentFactory get() {
    // Context is resolved first and ConfigProvider last. If any provider throws, the later ones
    // are not called and no intent factory is built.
    return newInstance(contextProvider.get(), pushNotificationTrackerHelperProvider.get(), appFeatureProvider.get(), configProvider.get());
  }

  public static PushMessageIntentFactory_Factory create(Provider<Context> contextProvider,
      Provider<PushNotificationTrackerHelper> pushNotificationTrackerHelperProvider,
      Provider<AppFeature> appFeatureProvider, Provider<ConfigProvider> configProvider) {
    return new PushMessageIntentFactory_Factory(contextProvider, pushNotificationTrackerHelperProvider, appFeatureProvider, configProvider);
  }

  /**
   * Parameter order mirrors the constructor. The four types differ, so a reordering fails to
   * compile rather than swapping values.
   */
  public static PushMessageIntentFactory newInstance(Context context,
      PushNotificationTrackerHelper pushNotificationTrackerHelper, AppFeature appFeature,
      ConfigProvider configProvider) {
    return new PushMessageIntentFactory(context, pushNotificationTrackerHelper, appFeature, configProvider);
  }
}
