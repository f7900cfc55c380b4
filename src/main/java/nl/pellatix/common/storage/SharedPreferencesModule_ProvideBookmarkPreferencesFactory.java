package nl.pellatix.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedPreferencesModule_ProvideBookmarkPreferencesFactory implements Factory<SharedPreferences> {
  /**
   * Calls the module's provider and rejects a null result with an exception, so injected bookmark
   * preferences are never null.
   */
  public static SharedPreferences provideBookmarkPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.INSTANCE.provideBookmarkPreferences(context));
  }
}
