/*
 * Exposes the CnvClassicEditionViewModel key module's provide() as a Dagger Factory<String>. Both
 * get() and the static provide() return that one constant, and checkNotNullFromProvides throws if
 * it comes back null.
 */
package nl.pellatix.edition.edition.widget;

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
public final class CnvClassicEditionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CnvClassicEditionViewModel_HiltModules$KeyModule.provide());
  }
}
