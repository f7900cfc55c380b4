/*
 * Supplies a ChuckerInterceptor built by NetworkModule from an Android Context. Each get()
 * resolves the context again and calls the module method anew.
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideChuckerFactory implements Factory<ChuckerInterceptor> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideChuckerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChuckerInterceptor get() {
    return provideChucker(contextProvider.get());
  }

  /**
   * Each OkHttpClient factory in this package takes an interceptor of this type as its last
   * argument. A null result fails fast with a NullPointerException.
   */
  public static ChuckerInterceptor provideChucker(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideChucker(context));
  }
}
