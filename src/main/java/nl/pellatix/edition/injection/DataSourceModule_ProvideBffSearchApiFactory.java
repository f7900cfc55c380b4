package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import nl.pellatix.edition.search.remote.BffSearchApi;
import nl.pellatix.network.retrofit.RetrofitBuilder;

import okhttp3.HttpUrl;

/**
 * Dagger factory for the search API, built with the plain Retrofit builder rather than the legacy
 * Moshi one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideBffSearchApiFactory implements Factory<BffSearchApi> {
  public static BffSearchApi provideBffSearchApi(RetrofitBuilder retrofitBuilder, HttpUrl httpUrl) {
    // Fails fast if the module returns null.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideBffSearchApi(retrofitBuilder, httpUrl));
  }
}
