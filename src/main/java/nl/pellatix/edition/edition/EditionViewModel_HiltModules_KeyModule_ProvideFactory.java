/*
 * Exposes the key module's static provide() as a Dagger Factory<String> so the key can be
 * injected. get() and the static provide() return the same constant, and checkNotNullFromProvides
 * throws if it is ever null.
 */
package nl.pellatix.edition.edition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditionViewModel_HiltModules$KeyModule.provide());
  }
}
