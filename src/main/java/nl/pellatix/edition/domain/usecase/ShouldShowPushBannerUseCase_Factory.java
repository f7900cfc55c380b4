/*
 * Supplies ShouldShowPushBannerUseCase objects that take an EditionPushBannerRepository, the same
 * dependency that DismissPushBannerUseCase_Factory uses. get() resolves the stored provider and
 * passes the repository to newInstance.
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
public final class ShouldShowPushBannerUseCase_Factory implements Factory<ShouldShowPushBannerUseCase> {
  private final Provider<EditionPushBannerRepository> editionPushBannerRepositoryProvider;

  public ShouldShowPushBannerUseCase_Factory(
      Provider<EditionPushBannerRepository> editionPushBannerRepositoryProvider) {
    this.editionPushBannerRepositoryProvider = editionPushBannerRepositoryProvider;
  }

  @Override
  public ShouldShowPushBannerUseCase get() {
    // The repository is resolved at call time, and a new use case is built each time.
    return newInstance(editionPushBannerRepositoryProvider.get());
  }

  public static ShouldShowPushBannerUseCase_Factory create(
      Provider<EditionPushBannerRepository> editionPushBannerRepositoryProvider) {
    return new ShouldShowPushBannerUseCase_Factory(editionPushBannerRepositoryProvider);
  }

  // Lets code that already holds a repository build the use case directly.
  public static ShouldShowPushBannerUseCase newInstance(
      EditionPushBannerRepository editionPushBannerRepository) {
    return new ShouldShowPushBannerUseCase(editionPushBannerRepository);
  }
}
