/*
 * Exposes the key module's class-name string as a Dagger Factory; get() and the static provide()
 * both return the same constant string.
 */
package nl.pellatix.edition.viewmodel.tabletedition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditionViewerBaseViewModelUninitialized_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(EditionViewerBaseViewModelUninitialized_HiltModules$KeyModule.provide());
  }
}
