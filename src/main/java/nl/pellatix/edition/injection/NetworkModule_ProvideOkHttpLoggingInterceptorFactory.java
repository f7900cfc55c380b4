/*
 * Provides an unqualified okhttp3 Interceptor from NetworkModule.provideOkHttpLoggingInterceptor
 * with no inputs. The factory therefore has no fields, and get() simply forwards to the static
 * null-checked call.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideOkHttpLoggingInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideOkHttpLoggingInterceptor();
  }

  public static Interceptor provideOkHttpLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpLoggingInterceptor());
  }
}
