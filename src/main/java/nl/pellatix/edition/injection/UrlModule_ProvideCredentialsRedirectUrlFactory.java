/*
 * Supplies the credentials redirect HttpUrl that UrlModule.INSTANCE computes from a Context. get()
 * resolves the Context and delegates to the static method each time.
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
public final class UrlModule_ProvideCredentialsRedirectUrlFactory implements Factory<HttpUrl> {
  private final Provider<Context> contextProvider;

  public UrlModule_ProvideCredentialsRedirectUrlFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpUrl get() {
    return provideCredentialsRedirectUrl(contextProvider.get());
  }

  public static HttpUrl provideCredentialsRedirectUrl(Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UrlModule.INSTANCE.provideCredentialsRedirectUrl(context));
  }
}
