/*
 * Supplies the base application id string through
 * BuildConfigModule.provideBaseApplicationId(Context); get() holds no module or context and always
 * throws, so only the static helper yields a value.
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
public final class BuildConfigModule_ProvideBaseApplicationIdFactory implements Factory<String> {
  @Override
  public String get() {
    throw new RuntimeException("nl.pellatix.edition.di.BuildConfigModule#provideBaseApplicationId(Context) cannot be provided without an @Provides-annotated method.");
  }

  public static String provideBaseApplicationId(BuildConfigModule module, Context context) {
    // The checkNotNullFromProvides wrapper turns a null from the module method into an exception,
    // so callers never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideBaseApplicationId(context));
  }
}
