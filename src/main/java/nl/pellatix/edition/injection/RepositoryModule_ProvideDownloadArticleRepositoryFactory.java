/*
 * Supplies a DownloadArticleRepository built from a DownloadArticleApi. get() resolves the API and
 * passes it to the static method, which calls RepositoryModule and null-checks what it returns.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.repositories.DownloadArticleRepository;
import nl.pellatix.network.api.article.DownloadArticleApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideDownloadArticleRepositoryFactory implements Factory<DownloadArticleRepository> {
  private final Provider<DownloadArticleApi> downloadArticleApiProvider;

  public RepositoryModule_ProvideDownloadArticleRepositoryFactory(Provider<DownloadArticleApi> downloadArticleApiProvider) {
    this.downloadArticleApiProvider = downloadArticleApiProvider;
  }

  @Override
  public DownloadArticleRepository get() {
    return provideDownloadArticleRepository(downloadArticleApiProvider.get());
  }

  public static DownloadArticleRepository provideDownloadArticleRepository(
      DownloadArticleApi downloadArticleApi) {
    // A null from the module raises a NullPointerException here rather than letting a null
    // repository reach its consumers.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDownloadArticleRepository(downloadArticleApi));
  }
}
