/*
 * Supplies the edition JSON cache File by passing a Context to CacheDirectoryModule.INSTANCE; the
 * Context is fetched from its Provider when get() runs.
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
public final class CacheDirectoryModule_ProvideEditionJsonCacheFileFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  private CacheDirectoryModule_ProvideEditionJsonCacheFileFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // Each call re-fetches the Context and re-invokes the module; nothing is stored between calls.
    return provideEditionJsonCacheFile(contextProvider.get());
  }

  public static File provideEditionJsonCacheFile(Context context) {
    // A null result is turned into NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheDirectoryModule.INSTANCE.provideEditionJsonCacheFile(context));
  }
}
