/*
 * Provides the live feed HttpUrl that UrlModule.INSTANCE.provideLiveFeedUrl builds from a Context.
 * The Context provider is consulted on every get().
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
public final class UrlModule_ProvideLiveFeedUrlFactory implements Factory<HttpUrl> {
  private final Provider<Context> contextProvider;

  public UrlModule_ProvideLiveFeedUrlFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpUrl get() {
    return provideLiveFeedUrl(contextProvider.get());
  }

  public static HttpUrl provideLiveFeedUrl(Context context) {
    // A null URL from the module is turned into a NullPointerException before returning.
    return Preconditions.checkNotNullFromProvides(UrlModule.INSTANCE.provideLiveFeedUrl(context));
  }
}
