/*
 * Assembles a PushRepository from local storage, network state, a push API and a push token
 * repository. get() pulls one value from each of the four providers and hands them to the static
 * providePushRepository. That method delegates to RepositoryModule.INSTANCE and rejects a null
 * result. Callers that already hold the four objects can call the static method directly and skip
 * the providers.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.common.network.NetworkStateProvider;
import nl.pellatix.edition.cloud.messaging.token.PushTokenRepository;
import nl.pellatix.edition.push.remote.BffPushNotificationApi;
import nl.pellatix.edition.push.repository.PushRepository;
import nl.pellatix.local.AppDataStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvidePushRepositoryFactory implements Factory<PushRepository> {
  private final Provider<AppDataStorage> storageProvider;

  private final Provider<NetworkStateProvider> networkStateProviderProvider;

  private final Provider<BffPushNotificationApi> apiProvider;

  private final Provider<PushTokenRepository> pushTokenRepositoryProvider;

  /**
   * Only stores the four providers. Nothing is resolved here, so constructing the factory does no
   * work on storage, network or the API.
   */
  public RepositoryModule_ProvidePushRepositoryFactory(Provider<AppDataStorage> storageProvider, Provider<NetworkStateProvider> networkStateProviderProvider, Provider<BffPushNotificationApi> apiProvider, Provider<PushTokenRepository> pushTokenRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.networkStateProviderProvider = networkStateProviderProvider;
    this.apiProvider = apiProvider;
    this.pushTokenRepositoryProvider = pushTokenRepositoryProvider;
  }

  @Override
  public PushRepository get() {
    // Each call resolves all four providers again, left to right, and asks the module for a
    // repository. This factory keeps no instance between calls.
    return providePushRepository(storageProvider.get(), networkStateProviderProvider.get(), apiProvider.get(), pushTokenRepositoryProvider.get());
  }

  public static PushRepository providePushRepository(AppDataStorage storage,
      NetworkStateProvider networkStateProvider, BffPushNotificationApi api,
      PushTokenRepository pushTokenRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePushRepository(storage, networkStateProvider, api, pushTokenRepository));
  }
}
