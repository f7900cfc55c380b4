/*
 * Assembles an InAppReviewConfigRepository from three parts: an InAppReviewJulianDaysDataSource,
 * an InAppReviewConfigValuesRepository and an AuthenticationFlowHelper. The constructor only
 * stores their providers. get() resolves each one in argument order and passes them to the static
 * method, which calls RepositoryModule and throws a NullPointerException if it returns null. The
 * values repository it consumes is the product type of another factory in this package, one that
 * depends on FirebaseRemoteConfigRepository, so resolving this binding can pull in that chain.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper;
import nl.pellatix.edition.repositories.InAppReviewConfigRepository;
import nl.pellatix.edition.repositories.InAppReviewConfigValuesRepository;
import nl.pellatix.edition.repositories.InAppReviewJulianDaysDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideInAppReviewConfigRepositoryFactory implements Factory<InAppReviewConfigRepository> {
  private final Provider<InAppReviewJulianDaysDataSource> inAppReviewJulianDaysDataSourceProvider;
  private final Provider<InAppReviewConfigValuesRepository> inAppReviewConfigValuesRepositoryProvider;
  private final Provider<AuthenticationFlowHelper> authenticationFlowHelperProvider;

  public RepositoryModule_ProvideInAppReviewConfigRepositoryFactory(
      Provider<InAppReviewJulianDaysDataSource> inAppReviewJulianDaysDataSourceProvider,
      Provider<InAppReviewConfigValuesRepository> inAppReviewConfigValuesRepositoryProvider,
      Provider<AuthenticationFlowHelper> authenticationFlowHelperProvider) {
    this.inAppReviewJulianDaysDataSourceProvider = inAppReviewJulianDaysDataSourceProvider;
    this.inAppReviewConfigValuesRepositoryProvider = inAppReviewConfigValuesRepositoryProvider;
    this.authenticationFlowHelperProvider = authenticationFlowHelperProvider;
  }

  @Override
  public InAppReviewConfigRepository get() {
    // A failure in any provider propagates out of get() before the module method is reached, and
    // the providers after the failing one are not queried.
    return provideInAppReviewConfigRepository(inAppReviewJulianDaysDataSourceProvider.get(), inAppReviewConfigValuesRepositoryProvider.get(), authenticationFlowHelperProvider.get());
  }

  public static InAppReviewConfigRepository provideInAppReviewConfigRepository(
      InAppReviewJulianDaysDataSource inAppReviewJulianDaysDataSource,
      InAppReviewConfigValuesRepository inAppReviewConfigValuesRepository,
      AuthenticationFlowHelper authenticationFlowHelper) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideInAppReviewConfigRepository(inAppReviewJulianDaysDataSource, inAppReviewConfigValuesRepository, authenticationFlowHelper));
  }
}
