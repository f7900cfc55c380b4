/*
 * Supplies an HttpUrl from UrlModule.INSTANCE.provideHomeBaseBaseUrl, given a Context. get()
 * resolves that Context on each call.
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
public final class UrlModule_ProvideHomeBaseBaseUrlFactory implements Factory<HttpUrl> {
  private final Provider<Context> contextProvider;

  public UrlModule_ProvideHomeBaseBaseUrlFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpUrl get() {
    return provideHomeBaseBaseUrl(contextProvider.get());
  }

  public static HttpUrl provideHomeBaseBaseUrl(Context context) {
    // Throws a NullPointerException if the module returns null for this URL.
    return Preconditions.checkNotNullFromProvides(UrlModule.INSTANCE.provideHomeBaseBaseUrl(context));
  }
}
