/*
 * Supplies an okhttp HttpUrl by passing the provided Context to
 * UrlModule.INSTANCE.provideAppBaseUrl. The Context is fetched anew on each get().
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UrlModule_ProvideAppBaseUrlFactory implements Factory<HttpUrl> {
  private final Provider<Context> contextProvider;

  public UrlModule_ProvideAppBaseUrlFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpUrl get() {
    return provideAppBaseUrl(contextProvider.get());
  }

  public static HttpUrl provideAppBaseUrl(Context context) {
    // A null URL from the module throws a NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(UrlModule.INSTANCE.provideAppBaseUrl(context));
  }
}
