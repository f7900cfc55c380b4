/*
 * Builds EditionPushBannerRepositoryImpl objects from three providers: the push sections data
 * source, the push repository and the config manager. The providers are stored once, and each
 * get() call pulls one value from every provider and hands them to newInstance, which runs the
 * constructor. create() wraps the providers in a new factory. newInstance() lets code that already
 * holds the three values build the repository directly.
 */
package nl.pellatix.edition.domain.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.config.core.data.provider.ConfigManager;
import nl.pellatix.edition.data.EditionPushSectionsDataSource;
import nl.pellatix.edition.push.repository.PushRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditionPushBannerRepositoryImpl_Factory implements Factory<EditionPushBannerRepositoryImpl> {
  // Providers are kept instead of the resolved values, so nothing is resolved until get() is
  // called.
  private final Provider<EditionPushSectionsDataSource> editionPushSectionsDataSourceProvider;

  private final Provider<PushRepository> pushRepositoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public EditionPushBannerRepositoryImpl_Factory(
      Provider<EditionPushSectionsDataSource> editionPushSectionsDataSourceProvider,
      Provider<PushRepository> pushRepositoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.editionPushSectionsDataSourceProvider = editionPushSectionsDataSourceProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public EditionPushBannerRepositoryImpl get() {
    // Builds a new repository on every call. Java evaluates the three get() calls left to right,
    // so the data source is resolved first, then the push repository, then the config manager.
    return newInstance(editionPushSectionsDataSourceProvider.get(), pushRepositoryProvider.get(), configManagerProvider.get());
  }

  public static EditionPushBannerRepositoryImpl_Factory create(
      Provider<EditionPushSectionsDataSource> editionPushSectionsDataSourceProvider,
      Provider<PushRepository> pushRepositoryProvider, Provider<ConfigManager> configManagerProvider) {
    return new EditionPushBannerRepositoryImpl_Factory(editionPushSectionsDataSourceProvider, pushRepositoryProvider, configManagerProvider);
  }

  // Both get() and callers that already hold resolved values reach the constructor through this
  // one method, in the same argument order.
  public static EditionPushBannerRepositoryImpl newInstance(
      EditionPushSectionsDataSource editionPushSectionsDataSource, PushRepository pushRepository,
      ConfigManager configManager) {
    return new EditionPushBannerRepositoryImpl(editionPushSectionsDataSource, pushRepository, configManager);
  }
}
