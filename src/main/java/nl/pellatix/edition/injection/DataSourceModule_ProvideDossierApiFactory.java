/*
 * Supplies the DossierApi from a LegacyMoshiRetrofitBuilder and an HttpUrl. On each get() both
 * providers are queried and passed to the module's INSTANCE. This factory holds no built API, so
 * the module's own scoping or an outer scope decides how often a new API object is created.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.network.api.DossierApi;
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder;

import okhttp3.HttpUrl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideDossierApiFactory implements Factory<DossierApi> {
  private final Provider<LegacyMoshiRetrofitBuilder> legacyMoshiRetrofitBuilderProvider;

  private final Provider<HttpUrl> httpUrlProvider;

  public DataSourceModule_ProvideDossierApiFactory(Provider<LegacyMoshiRetrofitBuilder> legacyMoshiRetrofitBuilderProvider, Provider<HttpUrl> httpUrlProvider) {
    this.legacyMoshiRetrofitBuilderProvider = legacyMoshiRetrofitBuilderProvider;
    this.httpUrlProvider = httpUrlProvider;
  }

  @Override
  public DossierApi get() {
    // Order follows the static method: the legacy builder first, then the HttpUrl whose value is
    // chosen by the graph binding.
    return provideDossierApi(legacyMoshiRetrofitBuilderProvider.get(), httpUrlProvider.get());
  }

  public static DossierApi provideDossierApi(
      LegacyMoshiRetrofitBuilder legacyMoshiRetrofitBuilder, HttpUrl httpUrl) {
    // A null DossierApi from the module method causes a NullPointerException here, so callers
    // never see null.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideDossierApi(legacyMoshiRetrofitBuilder, httpUrl));
  }
}
