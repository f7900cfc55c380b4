/*
 * Derives a DynamicFeatureRepository from a FirebaseRemoteConfigRepository. get() resolves that
 * repository through its provider and forwards it to RepositoryModule via the static method, which
 * rejects a null return. The remote-config repository is therefore resolved before this one can be
 * created.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.repositories.DynamicFeatureRepository;
import nl.pellatix.edition.repositories.FirebaseRemoteConfigRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideDynamicFeatureRepositoryFactory implements Factory<DynamicFeatureRepository> {
  private final Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider;

  /**
   * Only stores the provider, so constructing the factory triggers no lookups; the dependency is
   * first touched when get() is called.
   */
  public RepositoryModule_ProvideDynamicFeatureRepositoryFactory(
      Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider) {
    this.firebaseRemoteConfigRepositoryProvider = firebaseRemoteConfigRepositoryProvider;
  }

  @Override
  public DynamicFeatureRepository get() {
    return provideDynamicFeatureRepository(firebaseRemoteConfigRepositoryProvider.get());
  }

  public static DynamicFeatureRepository provideDynamicFeatureRepository(
      FirebaseRemoteConfigRepository firebaseRemoteConfigRepository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDynamicFeatureRepository(firebaseRemoteConfigRepository));
  }
}
