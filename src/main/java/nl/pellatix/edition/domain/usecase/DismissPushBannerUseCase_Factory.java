/*
 * Supplies DismissPushBannerUseCase objects that wrap an EditionPushBannerRepository. create()
 * stores the provider, and get() resolves it once per call and builds a new use case through
 * newInstance.
 */
package nl.pellatix.edition.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.data.EditionPushBannerRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DismissPushBannerUseCase_Factory implements Factory<DismissPushBannerUseCase> {
  private final Provider<EditionPushBannerRepository> editionPushBannerRepositoryProvider;

  public DismissPushBannerUseCase_Factory(
      Provider<EditionPushBannerRepository> editionPushBannerRepositoryProvider) {
    this.editionPushBannerRepositoryProvider = editionPushBannerRepositoryProvider;
  }

  @Override
  public DismissPushBannerUseCase get() {
    // Each call gives a distinct use case. Whether two of them share one repository depends on
    // what the provider returns, not on this factory.
    return newInstance(editionPushBannerRepositoryProvider.get());
  }

  public static DismissPushBannerUseCase_Factory create(
      Provider<EditionPushBannerRepository> editionPushBannerRepositoryProvider) {
    return new DismissPushBannerUseCase_Factory(editionPushBannerRepositoryProvider);
  }

  // Lets code that already holds a repository skip the provider. get() also routes through here,
  // so both paths use the one constructor call.
  public static DismissPushBannerUseCase newInstance(
      EditionPushBannerRepository editionPushBannerRepository) {
    return new DismissPushBannerUseCase(editionPushBannerRepository);
  }
}
