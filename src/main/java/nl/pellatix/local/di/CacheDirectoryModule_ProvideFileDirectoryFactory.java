/*
 * Supplies the file directory as a File by forwarding a lazily obtained Context to
 * CacheDirectoryModule.INSTANCE.provideFileDirectory.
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
public final class CacheDirectoryModule_ProvideFileDirectoryFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  private CacheDirectoryModule_ProvideFileDirectoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // The Context is resolved per call, so get() uses whatever the Context Provider returns at
    // that moment.
    return provideFileDirectory(contextProvider.get());
  }

  public static File provideFileDirectory(Context context) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(CacheDirectoryModule.INSTANCE.provideFileDirectory(context));
  }
}
