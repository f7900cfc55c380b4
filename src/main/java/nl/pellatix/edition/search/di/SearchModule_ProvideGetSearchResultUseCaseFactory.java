/*
 * Builds GetSearchResultUseCase by handing a SearchRepository to SearchModule's single INSTANCE.
 * get() takes the repository from its provider on each call, while the static method lets a caller
 * pass one directly. Either way a null use case throws instead of being returned.
 */
package nl.pellatix.edition.search.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import nl.pellatix.edition.search.domain.GetSearchResultUseCase;
import nl.pellatix.edition.search.repository.SearchRepository;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class SearchModule_ProvideGetSearchResultUseCaseFactory implements Factory<GetSearchResultUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchModule_ProvideGetSearchResultUseCaseFactory(
      Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public GetSearchResultUseCase get() {
    // The repository is fetched here, not in the constructor, so each call gets whatever the
    // provider supplies at that moment.
    return provideGetSearchResultUseCase(searchRepositoryProvider.get());
  }

  public static GetSearchResultUseCase provideGetSearchResultUseCase(
      SearchRepository searchRepository) {
    return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.provideGetSearchResultUseCase(searchRepository));
  }
}
