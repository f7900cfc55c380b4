/*
 * Builds a CachingTabletEditionRepository through RepositoryModule from a cache directory, a Moshi
 * instance, an analytics state repository, a tablet edition content repository and a tablet
 * edition repository. get() resolves all five providers in that order on every call and passes
 * them to the static method. Nothing here checks or creates the directory; the File is forwarded
 * exactly as its provider returns it.
 */
package nl.pellatix.edition.injection;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

import javax.inject.Provider;

import nl.pellatix.edition.repositories.TabletEditionRepository;
import nl.pellatix.edition.repositories.analytics.AnalyticsStateRepository;
import nl.pellatix.edition.repositories.article.TabletEditionContentRepository;
import nl.pellatix.edition.repositories.edition.CachingTabletEditionRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCachingTabletEditionRepositoryFactory implements Factory<CachingTabletEditionRepository> {
  /**
   * The directory handed to the module method; its location comes from the File provider, not from
   * this class.
   */
  private final Provider<File> cacheDirProvider;

  /**
   * Passed to the module method as is; this class adds no adapters.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<AnalyticsStateRepository> analyticsStateRepositoryProvider;

  private final Provider<TabletEditionContentRepository> tabletEditionContentRepositoryProvider;

  private final Provider<TabletEditionRepository> tabletEditionRepositoryProvider;

  public RepositoryModule_ProvideCachingTabletEditionRepositoryFactory(Provider<File> cacheDirProvider,
      Provider<Moshi> moshiProvider, Provider<AnalyticsStateRepository> analyticsStateRepositoryProvider,
      Provider<TabletEditionContentRepository> tabletEditionContentRepositoryProvider,
      Provider<TabletEditionRepository> tabletEditionRepositoryProvider) {
    this.cacheDirProvider = cacheDirProvider;
    this.moshiProvider = moshiProvider;
    this.analyticsStateRepositoryProvider = analyticsStateRepositoryProvider;
    this.tabletEditionContentRepositoryProvider = tabletEditionContentRepositoryProvider;
    this.tabletEditionRepositoryProvider = tabletEditionRepositoryProvider;
  }

  @Override
  public CachingTabletEditionRepository get() {
    // Resolution follows the argument order, from the cache directory first to the edition
    // repository last. A failing provider stops the call before the later ones run.
    return provideCachingTabletEditionRepository(cacheDirProvider.get(), moshiProvider.get(), analyticsStateRepositoryProvider.get(), tabletEditionContentRepositoryProvider.get(), tabletEditionRepositoryProvider.get());
  }

  /**
   * Static form for callers with resolved values. A null repository from the module method raises
   * a NullPointerException.
   */
  public static CachingTabletEditionRepository provideCachingTabletEditionRepository(
      File cacheDir, Moshi moshi, AnalyticsStateRepository analyticsStateRepository,
      TabletEditionContentRepository tabletEditionContentRepository,
      TabletEditionRepository tabletEditionRepository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCachingTabletEditionRepository(cacheDir, moshi, analyticsStateRepository, tabletEditionContentRepository, tabletEditionRepository));
  }
}
