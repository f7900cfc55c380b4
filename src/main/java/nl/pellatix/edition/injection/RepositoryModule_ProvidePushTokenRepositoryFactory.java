/*
 * Produces a PushTokenRepository from SharedPreferences plus two other token repositories. get()
 * resolves the three providers and forwards them through the static providePushTokenRepository to
 * RepositoryModule.INSTANCE. Either entry point ends in the same module call and the same null
 * check.
 */
package nl.pellatix.edition.injection;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.cloud.messaging.token.FirebaseInstanceIdRepository;
import nl.pellatix.edition.cloud.messaging.token.PushTokenRepository;
import nl.pellatix.edition.cloud.messaging.token.UpdatePushTokenRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvidePushTokenRepositoryFactory implements Factory<PushTokenRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<FirebaseInstanceIdRepository> firebaseInstanceIdRepositoryProvider;

  private final Provider<UpdatePushTokenRepository> updatePushTokenRepositoryProvider;

  /**
   * The arguments are kept as providers, not as values. This defers creating SharedPreferences and
   * the two token repositories until a PushTokenRepository is actually requested.
   */
  public RepositoryModule_ProvidePushTokenRepositoryFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<FirebaseInstanceIdRepository> firebaseInstanceIdRepositoryProvider, Provider<UpdatePushTokenRepository> updatePushTokenRepositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.firebaseInstanceIdRepositoryProvider = firebaseInstanceIdRepositoryProvider;
    this.updatePushTokenRepositoryProvider = updatePushTokenRepositoryProvider;
  }

  @Override
  public PushTokenRepository get() {
    // The provider order here must match the parameter order of providePushTokenRepository. All
    // three have distinct types, so a swap would fail to compile rather than miswire.
    return providePushTokenRepository(sharedPreferencesProvider.get(), firebaseInstanceIdRepositoryProvider.get(), updatePushTokenRepositoryProvider.get());
  }

  public static PushTokenRepository providePushTokenRepository(
      SharedPreferences sharedPreferences,
      FirebaseInstanceIdRepository firebaseInstanceIdRepository,
      UpdatePushTokenRepository updatePushTokenRepository) {
    // A null from the module becomes a NullPointerException at this point instead of surfacing
    // later at the first use of the repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePushTokenRepository(sharedPreferences, firebaseInstanceIdRepository, updatePushTokenRepository));
  }
}
