/*
 * Supplies the cache-directory File by handing a Context to the CacheDirectoryModule singleton
 * instance; the Context is fetched from its Provider only when get() runs.
 */
package nl.pellatix.local.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CacheDirectoryModule_ProvideCacheDirectoryFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  private CacheDirectoryModule_ProvideCacheDirectoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // No caching here: every get() resolves the Context and asks the module again.
    return provideCacheDirectory(contextProvider.get());
  }

  public static File provideCacheDirectory(Context context) {
    // Rejects a null File with NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheDirectoryModule.INSTANCE.provideCacheDirectory(context));
  }
}
