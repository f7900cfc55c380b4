/*
 * Dagger factory that supplies the SharedPreferences binding by handing a Context from its
 * provider to ConfigModule.Companion.provideBookmarkPreferences. Nothing is cached, so each get()
 * resolves the Context again and calls the module method anew.
 */
package nl.pellatix.config.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigModule_Companion_ProvideBookmarkPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public ConfigModule_Companion_ProvideBookmarkPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static SharedPreferences provideBookmarkPreferences(Context context) {
    // A null from the module method fails here with an exception rather than being injected.
    return Preconditions.checkNotNullFromProvides(ConfigModule.Companion.provideBookmarkPreferences(context));
  }

  @Override
  public SharedPreferences get() {
    return provideBookmarkPreferences(contextProvider.get());
  }
}
