/*
 * Dagger factory that obtains the PackageManager binding by passing a Context from its provider to
 * ConfigModule.Companion.providePackageManager.
 */
package nl.pellatix.config.di;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigModule_Companion_ProvidePackageManagerFactory implements Factory<PackageManager> {
  /**
   * The constructor only stores this provider; the Context is looked up inside get(), each time a
   * PackageManager is requested.
   */
  private final Provider<Context> contextProvider;

  public ConfigModule_Companion_ProvidePackageManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PackageManager providePackageManager(Context context) {
    return Preconditions.checkNotNullFromProvides(ConfigModule.Companion.providePackageManager(context));
  }

  @Override
  public PackageManager get() {
    return providePackageManager(contextProvider.get());
  }
}
