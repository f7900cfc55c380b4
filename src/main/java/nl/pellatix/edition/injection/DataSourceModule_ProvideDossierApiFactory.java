package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import nl.pellatix.network.api.DossierApi;
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder;

import okhttp3.HttpUrl;

/**
 * Dagger factory for the dossier API, built with the legacy Moshi Retrofit builder and the given
 * base URL.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideDossierApiFactory implements Factory<DossierApi> {
  public static DossierApi provideDossierApi(
      LegacyMoshiRetrofitBuilder legacyMoshiRetrofitBuilder, HttpUrl httpUrl) {
    // A null result from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideDossierApi(legacyMoshiRetrofitBuilder, httpUrl));
  }
}
