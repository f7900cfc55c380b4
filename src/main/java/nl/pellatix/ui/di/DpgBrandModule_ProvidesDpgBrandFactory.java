/*
 * Supplies a DpgBrand through Dagger. Both get() and the static providesDpgBrand ask the module
 * passed in at creation, so each call runs providesDpgBrand again. The Reusable scope lets Dagger
 * cache the result, but it does not promise a single instance.
 */
package nl.pellatix.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import nl.pellatix.common.DpgBrand;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class DpgBrandModule_ProvidesDpgBrandFactory implements Factory<DpgBrand> {
  private final DpgBrandModule module;

  public DpgBrandModule_ProvidesDpgBrandFactory(DpgBrandModule module) {
    this.module = module;
  }

  @Override
  public DpgBrand get() {
    return providesDpgBrand(module);
  }

  public static DpgBrandModule_ProvidesDpgBrandFactory create(DpgBrandModule module) {
    return new DpgBrandModule_ProvidesDpgBrandFactory(module);
  }

  public static DpgBrand providesDpgBrand(DpgBrandModule instance) {
    // A null from the module throws NullPointerException here instead of being handed on.
    return Preconditions.checkNotNullFromProvides(instance.providesDpgBrand());
  }
}
