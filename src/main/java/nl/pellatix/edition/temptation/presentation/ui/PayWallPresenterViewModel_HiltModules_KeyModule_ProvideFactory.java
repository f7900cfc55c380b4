/*
 * Supplies that key string through get() or the static provide(). Both call KeyModule.provide()
 * and throw if it ever returns null.
 */
package nl.pellatix.edition.temptation.presentation.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayWallPresenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PayWallPresenterViewModel_HiltModules$KeyModule.provide());
  }
}
