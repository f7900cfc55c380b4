/*
 * Supplies the application id string by delegating to
 * BuildConfigModule.provideApplicationId(Context); only the static helper yields a value, since
 * get() always throws.
 */
package nl.pellatix.edition.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuildConfigModule_ProvideApplicationIdFactory implements Factory<String> {
  @Override
  public String get() {
    throw new RuntimeException("nl.pellatix.edition.di.BuildConfigModule#provideApplicationId(Context) cannot be provided without an @Provides-annotated method.");
  }

  public static String provideApplicationId(BuildConfigModule module, Context context) {
    // A null result from the module method fails here with an exception instead of reaching the
    // code that receives the id.
    return Preconditions.checkNotNullFromProvides(module.provideApplicationId(context));
  }
}
