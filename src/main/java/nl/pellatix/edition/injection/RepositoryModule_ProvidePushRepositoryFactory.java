package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import nl.pellatix.common.network.NetworkStateProvider;
import nl.pellatix.edition.cloud.messaging.token.PushTokenRepository;
import nl.pellatix.edition.push.remote.BffPushNotificationApi;
import nl.pellatix.edition.push.repository.PushRepository;
import nl.pellatix.local.AppDataStorage;

/**
 * Factory class that Dagger uses to obtain a PushRepository. It is marked DaggerGenerated, so
 * Dagger rewrites it on each build and hand edits are lost.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvidePushRepositoryFactory implements Factory<PushRepository> {
  public static PushRepository providePushRepository(AppDataStorage storage,
      NetworkStateProvider networkStateProvider, BffPushNotificationApi api,
      PushTokenRepository pushTokenRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing repository fails here at the call site.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePushRepository(storage, networkStateProvider, api, pushTokenRepository));
  }
}
