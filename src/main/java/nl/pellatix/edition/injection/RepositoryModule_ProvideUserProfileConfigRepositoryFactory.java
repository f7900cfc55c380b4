/*
 * Produces a UserProfileConfigRepository from a DynamicFeatureRepository. The single dependency is
 * fetched from its provider in get(), passed through the static provideUserProfileConfigRepository
 * to RepositoryModule.INSTANCE, and the result is checked for null.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.repositories.DynamicFeatureRepository;
import nl.pellatix.edition.repositories.UserProfileConfigRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideUserProfileConfigRepositoryFactory implements Factory<UserProfileConfigRepository> {
  private final Provider<DynamicFeatureRepository> dynamicFeatureRepositoryProvider;

  public RepositoryModule_ProvideUserProfileConfigRepositoryFactory(Provider<DynamicFeatureRepository> dynamicFeatureRepositoryProvider) {
    this.dynamicFeatureRepositoryProvider = dynamicFeatureRepositoryProvider;
  }

  @Override
  public UserProfileConfigRepository get() {
    // The dependency is resolved anew on every call, so this factory adds no sharing of its own.
    return provideUserProfileConfigRepository(dynamicFeatureRepositoryProvider.get());
  }

  public static UserProfileConfigRepository provideUserProfileConfigRepository(
      DynamicFeatureRepository dynamicFeatureRepository) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserProfileConfigRepository(dynamicFeatureRepository));
  }
}
