/*
 * Supplies AkamaiViewModel's fully qualified class name, taken from the key module, as an entry in
 * Hilt's set of view model keys.
 */
package nl.pellatix.edition.ui.components.image;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AkamaiViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, but the module returns a
    // constant, so this check passes.
    return Preconditions.checkNotNullFromProvides(AkamaiViewModel_HiltModules$KeyModule.provide());
  }
}
