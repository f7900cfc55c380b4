/*
 * Builds the EmbeddedContentPatternApi service for Dagger by passing a RetrofitBuilder and a base
 * content HttpUrl to the companion module's provider method. Both dependencies sit behind
 * Providers and are resolved only when get() runs. The static method then forwards them and
 * rejects a null result. Callers that already hold the two values can call the static method
 * directly.
 */
package nl.pellatix.edition.web.embedded.content.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.web.embedded.content.data.remote.EmbeddedContentPatternApi;
import nl.pellatix.network.retrofit.RetrofitBuilder;

import okhttp3.HttpUrl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmbeddedContentPatternDataModule_Companion_ProvideEmbeddedContentPatternApi$domain_data_web_libelleReleaseFactory implements Factory<EmbeddedContentPatternApi> {
  private final Provider<RetrofitBuilder> retrofitBuilderProvider;

  private final Provider<HttpUrl> baseContentUrlProvider;

  private EmbeddedContentPatternDataModule_Companion_ProvideEmbeddedContentPatternApi$domain_data_web_libelleReleaseFactory(
      Provider<RetrofitBuilder> retrofitBuilderProvider,
      Provider<HttpUrl> baseContentUrlProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.baseContentUrlProvider = baseContentUrlProvider;
  }

  @Override
  public EmbeddedContentPatternApi get() {
    // Each get() call fetches both dependencies anew and calls the module again; this class holds
    // no cached instance.
    return provideEmbeddedContentPatternApi$domain_data_web_libelleRelease(retrofitBuilderProvider.get(), baseContentUrlProvider.get());
  }

  public static EmbeddedContentPatternApi provideEmbeddedContentPatternApi$domain_data_web_libelleRelease(
      RetrofitBuilder retrofitBuilder, HttpUrl baseContentUrl) {
    // A null return from the module surfaces here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(EmbeddedContentPatternDataModule.Companion.provideEmbeddedContentPatternApi$domain_data_web_libelleRelease(retrofitBuilder, baseContentUrl));
  }
}
