/*
 * Supplies an UpdatePushTokenRepository. Each get() call resolves an UpdatePushTokenApi from its
 * provider and passes it to the companion's provideUpdatePushTokenRepository. The static method
 * can also be called directly with an API already in hand.
 */
package nl.pellatix.edition.cloud.messaging.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.cloud.messaging.token.UpdatePushTokenRepository;
import nl.pellatix.network.api.push.UpdatePushTokenApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsModule_Companion_ProvideUpdatePushTokenRepositoryFactory implements Factory<UpdatePushTokenRepository> {
  // The only dependency; it is resolved again on every get() call.
  private final Provider<UpdatePushTokenApi> updatePushTokenApiProvider;

  public NotificationsModule_Companion_ProvideUpdatePushTokenRepositoryFactory(Provider<UpdatePushTokenApi> updatePushTokenApiProvider) {
    this.updatePushTokenApiProvider = updatePushTokenApiProvider;
  }

  @Override
  public UpdatePushTokenRepository get() {
    // No caching here, so each call builds from a freshly resolved API unless the component scopes
    // this factory.
    return provideUpdatePushTokenRepository(updatePushTokenApiProvider.get());
  }

  public static UpdatePushTokenRepository provideUpdatePushTokenRepository(
      UpdatePushTokenApi updatePushTokenApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never get a null repository.
    return Preconditions.checkNotNullFromProvides(NotificationsModule.Companion.provideUpdatePushTokenRepository(updatePushTokenApi));
  }
}
