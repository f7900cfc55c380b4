/*
 * Creates the AdConfigStorageRepository from an AdvertisementConfigurationCache through
 * RepositoryModule. The ArticleDetailRepository factory in this package takes a repository of this
 * type as one of its inputs. get() resolves the cache and delegates to the static method, which
 * null-checks the module's result.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.domain.advertisement.AdvertisementConfigurationCache;
import nl.pellatix.edition.repositories.article.AdConfigStorageRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideAdConfigStorageRepositoryFactory implements Factory<AdConfigStorageRepository> {
  private final Provider<AdvertisementConfigurationCache> advertisementConfigurationCacheProvider;

  public RepositoryModule_ProvideAdConfigStorageRepositoryFactory(
      Provider<AdvertisementConfigurationCache> advertisementConfigurationCacheProvider) {
    this.advertisementConfigurationCacheProvider = advertisementConfigurationCacheProvider;
  }

  @Override
  public AdConfigStorageRepository get() {
    return provideAdConfigStorageRepository(advertisementConfigurationCacheProvider.get());
  }

  /**
   * The cache is the only input. A null return from the module method throws a
   * NullPointerException instead of reaching the injection site.
   */
  public static AdConfigStorageRepository provideAdConfigStorageRepository(
      AdvertisementConfigurationCache advertisementConfigurationCache) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAdConfigStorageRepository(advertisementConfigurationCache));
  }
}
