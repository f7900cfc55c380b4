/*
 * Supplies the edition content HttpUrl by handing a Context to
 * UrlModule.INSTANCE.provideEditionContentUrl. The Context is resolved per call, with no URL
 * cached.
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
public final class UrlModule_ProvideEditionContentUrlFactory implements Factory<HttpUrl> {
  private final Provider<Context> contextProvider;

  public UrlModule_ProvideEditionContentUrlFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpUrl get() {
    return provideEditionContentUrl(contextProvider.get());
  }

  public static HttpUrl provideEditionContentUrl(Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UrlModule.INSTANCE.provideEditionContentUrl(context));
  }
}
