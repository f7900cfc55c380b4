/*
 * Dagger factory for the ConfigProvider binding: get() takes a ConfigManager from its provider and
 * passes it to ConfigModule.Companion.provideConfigProvider, then returns the result. No instance
 * is kept, so each get() call repeats both steps.
 */
package nl.pellatix.config.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.config.core.data.provider.ConfigManager;
import nl.pellatix.config.core.data.provider.ConfigProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigModule_Companion_ProvideConfigProviderFactory implements Factory<ConfigProvider> {
  private final Provider<ConfigManager> configManagerProvider;

  public ConfigModule_Companion_ProvideConfigProviderFactory(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public ConfigProvider get() {
    return provideConfigProvider(configManagerProvider.get());
  }

  /**
   * Callable without a factory instance when a ConfigManager is already at hand; a null result
   * throws instead of being returned.
   */
  public static ConfigProvider provideConfigProvider(ConfigManager configProvider) {
    return Preconditions.checkNotNullFromProvides(ConfigModule.Companion.provideConfigProvider(configProvider));
  }
}
