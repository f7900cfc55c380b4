/*
 * Supplies the NetworkStateProvider binding from a ConnectivityManagerWrapper. get() resolves the
 * wrapper, and the static method asks RepositoryModule for the provider and then null-checks it.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.common.network.NetworkStateProvider;
import nl.pellatix.edition.repositories.ConnectivityManagerWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideNetworkStateRepositoryFactory implements Factory<NetworkStateProvider> {
  /**
   * Looked up on each get() call, so the wrapper is not resolved when the factory is built.
   */
  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public RepositoryModule_ProvideNetworkStateRepositoryFactory(
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
  }

  @Override
  public NetworkStateProvider get() {
    return provideNetworkStateRepository(connectivityManagerWrapperProvider.get());
  }

  /**
   * Although named provideNetworkStateRepository, the declared return type is
   * NetworkStateProvider, which is the type consumers request.
   */
  public static NetworkStateProvider provideNetworkStateRepository(
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideNetworkStateRepository(connectivityManagerWrapper));
  }
}
