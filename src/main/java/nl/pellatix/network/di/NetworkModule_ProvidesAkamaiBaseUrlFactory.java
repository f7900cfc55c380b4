/*
 * Produces a base URL String by calling providesAkamaiBaseUrl on a stored NetworkModule with an
 * ApiHostRepo and a DpgBrand. Both inputs are taken from their Providers on every get() call.
 * Nothing is cached here, so each call recomputes the URL from whatever the Providers return at
 * that moment.
 */
package nl.pellatix.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.common.DpgBrand;
import nl.pellatix.network.httpnetwork.ApiHostRepo;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesAkamaiBaseUrlFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<ApiHostRepo> apiHostRepoProvider;

  private final Provider<DpgBrand> brandProvider;

  private NetworkModule_ProvidesAkamaiBaseUrlFactory(NetworkModule module,
      Provider<ApiHostRepo> apiHostRepoProvider, Provider<DpgBrand> brandProvider) {
    this.module = module;
    this.apiHostRepoProvider = apiHostRepoProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public String get() {
    return providesAkamaiBaseUrl(module, apiHostRepoProvider.get(), brandProvider.get());
  }

  public static String providesAkamaiBaseUrl(NetworkModule instance, ApiHostRepo apiHostRepo,
      DpgBrand brand) {
    // A null URL from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesAkamaiBaseUrl(apiHostRepo, brand));
  }
}
