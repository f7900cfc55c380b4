/*
 * Builds a LegacyMoshiRetrofitBuilder by calling provideLegacyMoshiRetrofitBuilder on a stored
 * NetworkModule with a Moshi and three separate OkHttpClient instances. All four dependencies stay
 * behind Providers until get() runs, and are then passed in a fixed positional order. The static
 * method lets callers supply the values directly, and it rejects a null result.
 */
package nl.pellatix.network.di;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideLegacyMoshiRetrofitBuilderFactory implements Factory<LegacyMoshiRetrofitBuilder> {
  private final NetworkModule module;

  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Three Providers share the OkHttpClient type, so only argument position keeps them apart.
   */
  private final Provider<OkHttpClient> okHttpClientApipProvider;

  private final Provider<OkHttpClient> okHttpClientAkamaiProvider;

  private NetworkModule_ProvideLegacyMoshiRetrofitBuilderFactory(NetworkModule module,
      Provider<Moshi> moshiProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> okHttpClientApipProvider,
      Provider<OkHttpClient> okHttpClientAkamaiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.okHttpClientApipProvider = okHttpClientApipProvider;
    this.okHttpClientAkamaiProvider = okHttpClientAkamaiProvider;
  }

  @Override
  public LegacyMoshiRetrofitBuilder get() {
    // The order must match the module method: plain client, then Apip, then Akamai. Swapping two
    // still compiles but hands the wrong client to the builder.
    return provideLegacyMoshiRetrofitBuilder(module, moshiProvider.get(), okHttpClientProvider.get(), okHttpClientApipProvider.get(), okHttpClientAkamaiProvider.get());
  }

  public static LegacyMoshiRetrofitBuilder provideLegacyMoshiRetrofitBuilder(NetworkModule instance,
      Moshi moshi, OkHttpClient okHttpClient, OkHttpClient okHttpClientApip,
      OkHttpClient okHttpClientAkamai) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyMoshiRetrofitBuilder(moshi, okHttpClient, okHttpClientApip, okHttpClientAkamai));
  }
}
