/*
 * Wraps one ServiceMenuDataSource provider and, on demand, turns the data source into a
 * ServiceMenuRepository. It does this through RepositoryModule.INSTANCE, with a null check on the
 * result.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.repositories.servicemenu.ServiceMenuDataSource;
import nl.pellatix.edition.repositories.servicemenu.ServiceMenuRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideServiceMenuRepositoryFactory implements Factory<ServiceMenuRepository> {
  private final Provider<ServiceMenuDataSource> serviceMenuDataSourceProvider;

  public RepositoryModule_ProvideServiceMenuRepositoryFactory(Provider<ServiceMenuDataSource> serviceMenuDataSourceProvider) {
    this.serviceMenuDataSourceProvider = serviceMenuDataSourceProvider;
  }

  @Override
  public ServiceMenuRepository get() {
    // The data source is fetched from its provider each time, so its own scoping decides whether
    // it is shared.
    return provideServiceMenuRepository(serviceMenuDataSourceProvider.get());
  }

  public static ServiceMenuRepository provideServiceMenuRepository(
      ServiceMenuDataSource serviceMenuDataSource) {
    // Usable without a factory instance when the data source is already at hand. A null result
    // throws.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideServiceMenuRepository(serviceMenuDataSource));
  }
}
