/*
 * Supplies StoreStoredArticlesUseCase objects built on MobileEditionLocalRepository, the same
 * repository type that FetchStoredArticlesUseCase_Factory takes. get() resolves the provider and
 * hands the result to newInstance, which runs the constructor.
 */
package nl.pellatix.edition.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.domain.repository.MobileEditionLocalRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreStoredArticlesUseCase_Factory implements Factory<StoreStoredArticlesUseCase> {
  private final Provider<MobileEditionLocalRepository> mobileEditionLocalRepositoryProvider;

  public StoreStoredArticlesUseCase_Factory(
      Provider<MobileEditionLocalRepository> mobileEditionLocalRepositoryProvider) {
    this.mobileEditionLocalRepositoryProvider = mobileEditionLocalRepositoryProvider;
  }

  @Override
  public StoreStoredArticlesUseCase get() {
    // Each call resolves the repository afresh and returns a new use case, because nothing is
    // cached in this factory.
    return newInstance(mobileEditionLocalRepositoryProvider.get());
  }

  // Wraps the provider without resolving it.
  public static StoreStoredArticlesUseCase_Factory create(
      Provider<MobileEditionLocalRepository> mobileEditionLocalRepositoryProvider) {
    return new StoreStoredArticlesUseCase_Factory(mobileEditionLocalRepositoryProvider);
  }

  public static StoreStoredArticlesUseCase newInstance(
      MobileEditionLocalRepository mobileEditionLocalRepository) {
    return new StoreStoredArticlesUseCase(mobileEditionLocalRepository);
  }
}
