/*
 * Supplies an OkHttp HttpUrl to the dependency graph: get() pulls a Context from its provider and
 * hands it to the static providePreflightUrl, which asks UrlModule.INSTANCE to build the URL and
 * rejects a null result.
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import okhttp3.HttpUrl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UrlModule_ProvidePreflightUrlFactory implements Factory<HttpUrl> {
  /**
   * Resolved on every get() call, so the Context is fetched lazily and not at construction.
   */
  private final Provider<Context> contextProvider;

  public UrlModule_ProvidePreflightUrlFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpUrl get() {
    return providePreflightUrl(contextProvider.get());
  }

    public static HttpUrl providePreflightUrl(Context context) {
        return Preconditions.checkNotNullFromProvides(UrlModule.INSTANCE.providePreflightUrl(context));
    }
}
