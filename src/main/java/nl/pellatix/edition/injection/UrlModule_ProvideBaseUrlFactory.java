/*
 * Yields an HttpUrl from UrlModule.INSTANCE.provideBaseUrl, given a Context resolved from its
 * provider whenever get() runs.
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
public final class UrlModule_ProvideBaseUrlFactory implements Factory<HttpUrl> {
  private final Provider<Context> contextProvider;

  public UrlModule_ProvideBaseUrlFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpUrl get() {
    return provideBaseUrl(contextProvider.get());
  }

  public static HttpUrl provideBaseUrl(Context context) {
    // Throws a NullPointerException if the module returns null for this URL.
    return Preconditions.checkNotNullFromProvides(UrlModule.INSTANCE.provideBaseUrl(context));
  }
}
