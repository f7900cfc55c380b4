/*
 * Supplies a TemptationRouter from NavigationModule's Companion with no injected inputs, so the
 * factory has no fields. get() only forwards to the static method, which null-checks the result.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import nl.pellatix.edition.navigation.TemptationRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_Companion_ProvideTemptationRouterFactory implements Factory<TemptationRouter> {
  @Override
  public TemptationRouter get() {
    return provideTemptationRouter();
  }

  public static TemptationRouter provideTemptationRouter() {
    return Preconditions.checkNotNullFromProvides(NavigationModule.Companion.provideTemptationRouter());
  }
}
