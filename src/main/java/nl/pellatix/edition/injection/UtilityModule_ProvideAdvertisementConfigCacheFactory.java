/*
 * Supplies an AdvertisementConfigurationCache by calling UtilityModule.INSTANCE with no inputs, so
 * the factory holds no fields.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import nl.pellatix.edition.domain.advertisement.AdvertisementConfigurationCache;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilityModule_ProvideAdvertisementConfigCacheFactory implements Factory<AdvertisementConfigurationCache> {
  @Override
  public AdvertisementConfigurationCache get() {
    return provideAdvertisementConfigCache();
  }

    /**
     * Each call invokes the module again, and the module decides whether the same cache object
     * comes back. A null result throws NullPointerException.
     */
    public static AdvertisementConfigurationCache provideAdvertisementConfigCache() {
        return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideAdvertisementConfigCache());
    }
}
