/*
 * Creates a FirebaseRemoteConfigRepository from an Android Context. get() resolves the Context
 * through its provider, and the static method delegates to RepositoryModule and rejects a null
 * return.
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.repositories.FirebaseRemoteConfigRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideFirebaseRemoteConfigRepositoryFactory implements Factory<FirebaseRemoteConfigRepository> {
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideFirebaseRemoteConfigRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseRemoteConfigRepository get() {
    // The DynamicFeatureRepository and InAppReviewConfigValuesRepository factories in this package
    // consume a FirebaseRemoteConfigRepository, the type this factory produces.
    return provideFirebaseRemoteConfigRepository(contextProvider.get());
  }

  public static FirebaseRemoteConfigRepository provideFirebaseRemoteConfigRepository(
      Context context) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFirebaseRemoteConfigRepository(context));
  }
}
