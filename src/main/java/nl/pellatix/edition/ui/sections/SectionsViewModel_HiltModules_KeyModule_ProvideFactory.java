/*
 * Factory that hands out the SectionsViewModel key string by calling the module's static provide
 * and checking that the result is not null.
 */
package nl.pellatix.edition.ui.sections;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SectionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provide method returns null; that method returns a
    // string literal, so this check always passes.
    return Preconditions.checkNotNullFromProvides(SectionsViewModel_HiltModules$KeyModule.provide());
  }
}
