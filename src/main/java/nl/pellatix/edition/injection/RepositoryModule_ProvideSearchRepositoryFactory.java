/*
 * Creates a SearchRepository by pairing a search API with the read history repository. get()
 * resolves both providers on every call and routes them through the static
 * provideSearchRepository. That method delegates to RepositoryModule.INSTANCE.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.domaindata.readhistory.domain.ReadHistoryRepository;
import nl.pellatix.edition.search.remote.BffSearchApi;
import nl.pellatix.edition.search.repository.SearchRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final Provider<BffSearchApi> searchApiProvider;

  private final Provider<ReadHistoryRepository> readHistoryRepositoryProvider;

  public RepositoryModule_ProvideSearchRepositoryFactory(Provider<BffSearchApi> searchApiProvider, Provider<ReadHistoryRepository> readHistoryRepositoryProvider) {
    this.searchApiProvider = searchApiProvider;
    this.readHistoryRepositoryProvider = readHistoryRepositoryProvider;
  }

  @Override
  public SearchRepository get() {
    // Nothing is cached. Two calls give whatever the module returns for two separate invocations.
    return provideSearchRepository(searchApiProvider.get(), readHistoryRepositoryProvider.get());
  }

  public static SearchRepository provideSearchRepository(BffSearchApi searchApi,
      ReadHistoryRepository readHistoryRepository) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSearchRepository(searchApi, readHistoryRepository));
  }
}
