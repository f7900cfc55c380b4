/*
 * Provides an HttpUrl from UrlModule.INSTANCE.provideDossierUrl, based on a Context that is
 * fetched from its provider at every get().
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
public final class UrlModule_ProvideDossierUrlFactory implements Factory<HttpUrl> {
  private final Provider<Context> contextProvider;

  public UrlModule_ProvideDossierUrlFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpUrl get() {
    return provideDossierUrl(contextProvider.get());
  }

  public static HttpUrl provideDossierUrl(Context context) {
    // A null URL from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UrlModule.INSTANCE.provideDossierUrl(context));
  }
}
