/*
 * Assembles an ArticleDetailRepository through RepositoryModule.provideArticleDetailRepository
 * from three repositories: tablet edition content, live articles and stored ad configuration.
 * get() resolves the three providers in that order on every call and hands the instances to the
 * static method. The ad configuration input has the type that the AdConfigStorageRepository
 * factory in this package returns. The caching tablet edition factory also takes the tablet
 * content input.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.domain.article.repository.LiveArticleRepository;
import nl.pellatix.edition.repositories.article.AdConfigStorageRepository;
import nl.pellatix.edition.repositories.article.ArticleDetailRepository;
import nl.pellatix.edition.repositories.article.TabletEditionContentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideArticleDetailRepositoryFactory implements Factory<ArticleDetailRepository> {
  private final Provider<TabletEditionContentRepository> tabletEditionContentRepositoryProvider;

  private final Provider<LiveArticleRepository> liveArticleRepositoryProvider;

  private final Provider<AdConfigStorageRepository> adConfigStorageRepositoryProvider;

  public RepositoryModule_ProvideArticleDetailRepositoryFactory(
      Provider<TabletEditionContentRepository> tabletEditionContentRepositoryProvider,
      Provider<LiveArticleRepository> liveArticleRepositoryProvider,
      Provider<AdConfigStorageRepository> adConfigStorageRepositoryProvider) {
    this.tabletEditionContentRepositoryProvider = tabletEditionContentRepositoryProvider;
    this.liveArticleRepositoryProvider = liveArticleRepositoryProvider;
    this.adConfigStorageRepositoryProvider = adConfigStorageRepositoryProvider;
  }

  @Override
  public ArticleDetailRepository get() {
    // Providers are called left to right. If resolving the tablet content repository throws, the
    // live article and ad config providers are never reached.
    return provideArticleDetailRepository(tabletEditionContentRepositoryProvider.get(), liveArticleRepositoryProvider.get(), adConfigStorageRepositoryProvider.get());
  }

  /**
   * Static form for callers holding all three repositories. A null repository returned by the
   * module method fails with a NullPointerException.
   */
  public static ArticleDetailRepository provideArticleDetailRepository(
      TabletEditionContentRepository tabletEditionContentRepository,
      LiveArticleRepository liveArticleRepository,
      AdConfigStorageRepository adConfigStorageRepository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideArticleDetailRepository(tabletEditionContentRepository, liveArticleRepository, adConfigStorageRepository));
  }
}
