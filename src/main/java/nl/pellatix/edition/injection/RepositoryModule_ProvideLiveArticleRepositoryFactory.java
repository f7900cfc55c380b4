/*
 * Provides a LiveArticleRepository built from a LiveArticleApi. get() resolves the API through the
 * stored provider, and the static method calls RepositoryModule and throws if the result is null.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.domain.article.repository.LiveArticleRepository;
import nl.pellatix.network.api.LiveArticleApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideLiveArticleRepositoryFactory implements Factory<LiveArticleRepository> {
  private final Provider<LiveArticleApi> liveArticleApiProvider;

  public RepositoryModule_ProvideLiveArticleRepositoryFactory(Provider<LiveArticleApi> liveArticleApiProvider) {
    this.liveArticleApiProvider = liveArticleApiProvider;
  }

  @Override
  public LiveArticleRepository get() {
    return provideLiveArticleRepository(liveArticleApiProvider.get());
  }

  public static LiveArticleRepository provideLiveArticleRepository(LiveArticleApi liveArticleApi) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null, so the
    // repository reaches the caller exactly as the module built it.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLiveArticleRepository(liveArticleApi));
  }
}
