/*
 * Supplies FeedApi instances by pulling a RetrofitBuilder and a base HttpUrl from their providers
 * and passing both to FeedDataModule.Companion.provideFeedApi. The static create method wires the
 * two providers together. The static provideFeedApi serves callers that already hold both
 * arguments and need no providers.
 */
package nl.pellatix.edition.feed.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.feed.data.remote.FeedApi;
import nl.pellatix.network.retrofit.RetrofitBuilder;

import okhttp3.HttpUrl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedDataModule_Companion_ProvideFeedApiFactory implements Factory<FeedApi> {
  // Neither provider is queried until get is called, and each call to get queries both of them
  // again.
  private final Provider<RetrofitBuilder> builderProvider;

  private final Provider<HttpUrl> urlProvider;

  public FeedDataModule_Companion_ProvideFeedApiFactory(Provider<RetrofitBuilder> builderProvider,
      Provider<HttpUrl> urlProvider) {
    this.builderProvider = builderProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public FeedApi get() {
    return provideFeedApi(builderProvider.get(), urlProvider.get());
  }

  public static FeedDataModule_Companion_ProvideFeedApiFactory create(
      Provider<RetrofitBuilder> builderProvider, Provider<HttpUrl> urlProvider) {
    return new FeedDataModule_Companion_ProvideFeedApiFactory(builderProvider, urlProvider);
  }

  public static FeedApi provideFeedApi(RetrofitBuilder builder, HttpUrl url) {
    // A null result from the module method makes checkNotNullFromProvides throw here, so a null
    // never reaches consumers.
    return Preconditions.checkNotNullFromProvides(FeedDataModule.Companion.provideFeedApi(builder, url));
  }
}
