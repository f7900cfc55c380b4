/*
 * Returns the HttpUrl produced by UrlModule.INSTANCE.provideEomUrl from a Context, which is
 * resolved from its provider on each get().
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
public final class UrlModule_ProvideEomUrlFactory implements Factory<HttpUrl> {
  private final Provider<Context> contextProvider;

  public UrlModule_ProvideEomUrlFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpUrl get() {
    return provideEomUrl(contextProvider.get());
  }

  public static HttpUrl provideEomUrl(Context context) {
    // A null module result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UrlModule.INSTANCE.provideEomUrl(context));
  }
}
