/*
 * Supplies a TrackingConfigRepository derived from a ConfigProvider. get() fetches the config
 * provider and routes it through the static provideTrackingConfigRepository to
 * RepositoryModule.INSTANCE, with a null check on the way out.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.config.core.data.provider.ConfigProvider;
import nl.pellatix.edition.repositories.TrackingConfigRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideTrackingConfigRepositoryFactory implements Factory<TrackingConfigRepository> {
  private final Provider<ConfigProvider> configProviderProvider;

  public RepositoryModule_ProvideTrackingConfigRepositoryFactory(Provider<ConfigProvider> configProviderProvider) {
    this.configProviderProvider = configProviderProvider;
  }

  @Override
  public TrackingConfigRepository get() {
    // The ConfigProvider is resolved at call time, not at construction.
    return provideTrackingConfigRepository(configProviderProvider.get());
  }

  public static TrackingConfigRepository provideTrackingConfigRepository(
      ConfigProvider configProvider) {
    // Callable without an instance. Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTrackingConfigRepository(configProvider));
  }
}
