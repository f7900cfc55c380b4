/*
 * Produces a RetrofitBuilder, the type the embedded content API factory consumes, by passing a
 * Json and three OkHttpClient instances to NetworkModule.provideRetrofitBuilder on a stored module
 * object. Dependencies are fetched from their Providers only inside get(), so constructing the
 * factory triggers none of them.
 */
package nl.pellatix.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import nl.pellatix.network.retrofit.RetrofitBuilder;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideRetrofitBuilderFactory implements Factory<RetrofitBuilder> {
  private final NetworkModule module;

  private final Provider<Json> jsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<OkHttpClient> okHttpClientApipProvider;

  /**
   * okHttpClientProvider, okHttpClientApipProvider and okHttpClientAkamaiProvider share one type;
   * only their order in calls tells them apart.
   */
  private final Provider<OkHttpClient> okHttpClientAkamaiProvider;

  private NetworkModule_ProvideRetrofitBuilderFactory(NetworkModule module,
      Provider<Json> jsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> okHttpClientApipProvider,
      Provider<OkHttpClient> okHttpClientAkamaiProvider) {
    this.module = module;
    this.jsonProvider = jsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.okHttpClientApipProvider = okHttpClientApipProvider;
    this.okHttpClientAkamaiProvider = okHttpClientAkamaiProvider;
  }

  @Override
  public RetrofitBuilder get() {
    // Argument order must stay plain, Apip, Akamai to line up with the module method; the compiler
    // cannot catch a swap.
    return provideRetrofitBuilder(module, jsonProvider.get(), okHttpClientProvider.get(), okHttpClientApipProvider.get(), okHttpClientAkamaiProvider.get());
  }

  public static RetrofitBuilder provideRetrofitBuilder(NetworkModule instance, Json json,
      OkHttpClient okHttpClient, OkHttpClient okHttpClientApip,
      OkHttpClient okHttpClientAkamai) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(json, okHttpClient, okHttpClientApip, okHttpClientAkamai));
  }
}
