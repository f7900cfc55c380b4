/*
 * Builds an InAppReviewConfigValuesRepository from a FirebaseRemoteConfigRepository. get()
 * resolves the remote-config repository, and the static method hands it to RepositoryModule and
 * then null-checks the result. Its output type is one of the three inputs the
 * InAppReviewConfigRepository factory requests.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.repositories.FirebaseRemoteConfigRepository;
import nl.pellatix.edition.repositories.InAppReviewConfigValuesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideInAppReviewConfigValuesRepositoryFactory implements Factory<InAppReviewConfigValuesRepository> {
  private final Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider;

  public RepositoryModule_ProvideInAppReviewConfigValuesRepositoryFactory(
      Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider) {
    this.firebaseRemoteConfigRepositoryProvider = firebaseRemoteConfigRepositoryProvider;
  }

  @Override
  public InAppReviewConfigValuesRepository get() {
    return provideInAppReviewConfigValuesRepository(firebaseRemoteConfigRepositoryProvider.get());
  }

  /**
   * Callable without a factory when a FirebaseRemoteConfigRepository is already at hand; it still
   * goes through the module and the same null check.
   */
  public static InAppReviewConfigValuesRepository provideInAppReviewConfigValuesRepository(
      FirebaseRemoteConfigRepository firebaseRemoteConfigRepository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideInAppReviewConfigValuesRepository(firebaseRemoteConfigRepository));
  }
}
