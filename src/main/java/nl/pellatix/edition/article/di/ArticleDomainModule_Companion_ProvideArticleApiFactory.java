/*
 * Supplies an ArticleApi to the dependency graph. Each get() call pulls a RetrofitBuilder and a
 * base HttpUrl from their providers and hands both to the companion's provideArticleApi. The
 * static provideArticleApi can also be called directly with values already in hand.
 */
package nl.pellatix.edition.article.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.article.data.datasource.remote.ArticleApi;
import nl.pellatix.network.retrofit.RetrofitBuilder;

import okhttp3.HttpUrl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ArticleDomainModule_Companion_ProvideArticleApiFactory implements Factory<ArticleApi> {
  // Source of the builder passed to the module method; it is resolved on every get() call.
  private final Provider<RetrofitBuilder> retrofitBuilderProvider;

  // Source of the base URL passed alongside the builder.
  private final Provider<HttpUrl> baseUrlProvider;

  public ArticleDomainModule_Companion_ProvideArticleApiFactory(Provider<RetrofitBuilder> retrofitBuilderProvider, Provider<HttpUrl> baseUrlProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public ArticleApi get() {
    // Both providers are resolved again on each call and this class caches nothing, so any reuse
    // of the ArticleApi comes from how the component wraps this factory.
    return provideArticleApi(retrofitBuilderProvider.get(), baseUrlProvider.get());
  }

  public static ArticleApi provideArticleApi(RetrofitBuilder retrofitBuilder, HttpUrl baseUrl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null ArticleApi.
    return Preconditions.checkNotNullFromProvides(ArticleDomainModule.Companion.provideArticleApi(retrofitBuilder, baseUrl));
  }
}
