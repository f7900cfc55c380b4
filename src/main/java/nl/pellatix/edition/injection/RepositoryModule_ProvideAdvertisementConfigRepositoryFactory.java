/*
 * Supplies an AdvertisementConfigRepository that RepositoryModule builds from a
 * DynamicFeatureRepository. get() resolves that repository through its provider on each call and
 * passes it to the static method. That method calls the module's shared INSTANCE and throws a
 * NullPointerException if the module returns null.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.advertisement.data.AdvertisementConfigRepository;
import nl.pellatix.edition.repositories.DynamicFeatureRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideAdvertisementConfigRepositoryFactory implements Factory<AdvertisementConfigRepository> {
  private final Provider<DynamicFeatureRepository> dynamicFeatureRepositoryProvider;

  /**
   * Only the provider is kept; the DynamicFeatureRepository is not requested until get() is
   * called.
   */
  public RepositoryModule_ProvideAdvertisementConfigRepositoryFactory(
      Provider<DynamicFeatureRepository> dynamicFeatureRepositoryProvider) {
    this.dynamicFeatureRepositoryProvider = dynamicFeatureRepositoryProvider;
  }

  @Override
  public AdvertisementConfigRepository get() {
    return provideAdvertisementConfigRepository(dynamicFeatureRepositoryProvider.get());
  }

  public static AdvertisementConfigRepository provideAdvertisementConfigRepository(
      DynamicFeatureRepository dynamicFeatureRepository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAdvertisementConfigRepository(dynamicFeatureRepository));
  }
}
