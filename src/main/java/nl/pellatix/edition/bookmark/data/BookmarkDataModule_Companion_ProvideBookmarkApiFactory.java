/*
 * Supplies a BookmarkApi to the dependency graph. Each get() call pulls a RetrofitBuilder and a
 * base HttpUrl from their providers and passes both to the companion's provideBookmarkApi. The
 * static method can also be called directly with values already in hand.
 */
package nl.pellatix.edition.bookmark.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.bookmark.data.datasource.remote.BookmarkApi;
import nl.pellatix.network.retrofit.RetrofitBuilder;

import okhttp3.HttpUrl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookmarkDataModule_Companion_ProvideBookmarkApiFactory implements Factory<BookmarkApi> {
  // Source of the builder passed to the module method; it is resolved on every get() call.
  private final Provider<RetrofitBuilder> retrofitBuilderProvider;

  // Source of the base URL passed alongside the builder.
  private final Provider<HttpUrl> baseUrlProvider;

  public BookmarkDataModule_Companion_ProvideBookmarkApiFactory(Provider<RetrofitBuilder> retrofitBuilderProvider, Provider<HttpUrl> baseUrlProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public BookmarkApi get() {
    // Nothing is cached here, so each call yields whatever the module method builds from freshly
    // resolved inputs.
    return provideBookmarkApi(retrofitBuilderProvider.get(), baseUrlProvider.get());
  }

  public static BookmarkApi provideBookmarkApi(RetrofitBuilder retrofitBuilder,
      HttpUrl baseUrl) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null BookmarkApi never leaves this factory.
    return Preconditions.checkNotNullFromProvides(BookmarkDataModule.Companion.provideBookmarkApi(retrofitBuilder, baseUrl));
  }
}
