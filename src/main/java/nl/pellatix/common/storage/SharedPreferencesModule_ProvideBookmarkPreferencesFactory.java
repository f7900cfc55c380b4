/*
 * Supplies the bookmark SharedPreferences to Dagger. get takes a Context from the injected
 * provider and passes it to the static method, which delegates to the module's INSTANCE.
 */
package nl.pellatix.common.storage;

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
public final class SharedPreferencesModule_ProvideBookmarkPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideBookmarkPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static SharedPreferences provideBookmarkPreferences(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null SharedPreferences.
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.INSTANCE.provideBookmarkPreferences(context));
  }

  @Override
  public SharedPreferences get() {
    return provideBookmarkPreferences(contextProvider.get());
  }
}
