/*
 * Returns the HttpUrl that UrlModule.INSTANCE.provideBffBaseUrl derives from a Context. The
 * Context provider is consulted on every get() call.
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
public final class UrlModule_ProvideBffBaseUrlFactory implements Factory<HttpUrl> {
  private final Provider<Context> contextProvider;

  public UrlModule_ProvideBffBaseUrlFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpUrl get() {
    return provideBffBaseUrl(contextProvider.get());
  }

  public static HttpUrl provideBffBaseUrl(Context context) {
    // A null module result is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UrlModule.INSTANCE.provideBffBaseUrl(context));
  }
}
