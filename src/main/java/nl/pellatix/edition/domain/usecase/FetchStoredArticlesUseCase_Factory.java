/*
 * Supplies FetchStoredArticlesUseCase objects built on MobileEditionLocalRepository, the same
 * local repository type that StoreStoredArticlesUseCase_Factory takes. get() resolves the provider
 * and hands the result to newInstance.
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
public final class FetchStoredArticlesUseCase_Factory implements Factory<FetchStoredArticlesUseCase> {
  // The provider is held rather than the repository, so the repository is resolved only when get()
  // runs.
  private final Provider<MobileEditionLocalRepository> mobileEditionLocalRepositoryProvider;

  public FetchStoredArticlesUseCase_Factory(
      Provider<MobileEditionLocalRepository> mobileEditionLocalRepositoryProvider) {
    this.mobileEditionLocalRepositoryProvider = mobileEditionLocalRepositoryProvider;
  }

  @Override
  public FetchStoredArticlesUseCase get() {
    // Resolves the repository and builds a new use case on every call.
    return newInstance(mobileEditionLocalRepositoryProvider.get());
  }

  public static FetchStoredArticlesUseCase_Factory create(
      Provider<MobileEditionLocalRepository> mobileEditionLocalRepositoryProvider) {
    return new FetchStoredArticlesUseCase_Factory(mobileEditionLocalRepositoryProvider);
  }

  public static FetchStoredArticlesUseCase newInstance(
      MobileEditionLocalRepository mobileEditionLocalRepository) {
    return new FetchStoredArticlesUseCase(mobileEditionLocalRepository);
  }
}
