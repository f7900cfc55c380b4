/*
 * Creates the BasicAuthHelper from an Android Context through
 * NetworkModule.provideBasicAuthHelper. Each OkHttpClient factory in this package takes a helper
 * of this type as one of its inputs.
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.util.httpnetwork.BasicAuthHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideBasicAuthHelperFactory implements Factory<BasicAuthHelper> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideBasicAuthHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BasicAuthHelper get() {
    return provideBasicAuthHelper(contextProvider.get());
  }

  /**
   * Rejects a null result from the module method with a NullPointerException.
   */
  public static BasicAuthHelper provideBasicAuthHelper(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBasicAuthHelper(context));
  }
}
