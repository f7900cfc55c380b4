/*
 * Builds the EditionPushBannerRepository binding from three collaborators: an
 * EditionPushSectionsDataSource, a PushRepository and a ConfigManager. Although the method is
 * named provideEomFeedPushToggleRepository, the type produced, and requested by consumers, is
 * EditionPushBannerRepository. get() resolves all three providers, and the static method forwards
 * them to RepositoryModule, failing with a NullPointerException if the module yields null.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.config.core.data.provider.ConfigManager;
import nl.pellatix.edition.data.EditionPushBannerRepository;
import nl.pellatix.edition.data.EditionPushSectionsDataSource;
import nl.pellatix.edition.push.repository.PushRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideEomFeedPushToggleRepositoryFactory implements Factory<EditionPushBannerRepository> {
  private final Provider<EditionPushSectionsDataSource> editionPushSectionsDataSourceProvider;
  private final Provider<PushRepository> pushRepositoryProvider;
  private final Provider<ConfigManager> configManagerProvider;

  public RepositoryModule_ProvideEomFeedPushToggleRepositoryFactory(
      Provider<EditionPushSectionsDataSource> editionPushSectionsDataSourceProvider,
      Provider<PushRepository> pushRepositoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.editionPushSectionsDataSourceProvider = editionPushSectionsDataSourceProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public EditionPushBannerRepository get() {
    // Arguments are evaluated left to right, so the data source is resolved first, then the push
    // repository, then the config manager. An exception from any provider stops the build before
    // the module runs.
    return provideEomFeedPushToggleRepository(editionPushSectionsDataSourceProvider.get(), pushRepositoryProvider.get(), configManagerProvider.get());
  }

  public static EditionPushBannerRepository provideEomFeedPushToggleRepository(
      EditionPushSectionsDataSource editionPushSectionsDataSource,
      PushRepository pushRepository,
      ConfigManager configManager) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideEomFeedPushToggleRepository(editionPushSectionsDataSource, pushRepository, configManager));
  }
}
