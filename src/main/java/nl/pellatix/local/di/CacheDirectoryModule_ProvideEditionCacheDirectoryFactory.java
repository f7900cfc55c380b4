/*
 * Supplies the edition cache directory as a File by passing a Context to
 * CacheDirectoryModule.INSTANCE; the Context Provider is resolved lazily inside get().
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
public final class CacheDirectoryModule_ProvideEditionCacheDirectoryFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  private CacheDirectoryModule_ProvideEditionCacheDirectoryFactory(
      Provider<Context> contextProvider) {
    // Keeps the Provider rather than a Context, so nothing is looked up at construction.
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideEditionCacheDirectory(contextProvider.get());
  }

  public static File provideEditionCacheDirectory(Context context) {
    // A null File from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheDirectoryModule.INSTANCE.provideEditionCacheDirectory(context));
  }
}
