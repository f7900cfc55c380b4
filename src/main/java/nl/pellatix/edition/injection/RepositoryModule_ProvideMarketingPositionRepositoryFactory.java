/*
 * Produces a MarketingPositionRepository from TemptationBuilders and an AuthRepository. get()
 * resolves both providers, builders first, and the static method passes them to RepositoryModule,
 * raising a NullPointerException on a null result. No repository is cached, so each get() asks
 * both providers again.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.identity.domain.repository.AuthRepository;
import nl.pellatix.edition.repositories.marketingposition.MarketingPositionRepository;
import nl.pellatix.edition.repositories.marketingposition.temptation.TemptationBuilders;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideMarketingPositionRepositoryFactory implements Factory<MarketingPositionRepository> {
  private final Provider<TemptationBuilders> temptationBuildersProvider;
  /**
   * The same AuthRepository type is also consumed by the credentialed-content and my-environment
   * factories in this package. Whether they share one instance depends on the provider supplied.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  public RepositoryModule_ProvideMarketingPositionRepositoryFactory(
      Provider<TemptationBuilders> temptationBuildersProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.temptationBuildersProvider = temptationBuildersProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public MarketingPositionRepository get() {
    return provideMarketingPositionRepository(temptationBuildersProvider.get(), authRepositoryProvider.get());
  }

  public static MarketingPositionRepository provideMarketingPositionRepository(
      TemptationBuilders temptationBuilders,
      AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMarketingPositionRepository(temptationBuilders, authRepository));
  }
}
