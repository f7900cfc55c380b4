/*
 * Supplies a Kotlin CoroutineContext from UtilityModule.INSTANCE; with no dependencies, the
 * factory holds no state.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilityModule_ProvideCoroutineContextFactory implements Factory<CoroutineContext> {
  @Override
  public CoroutineContext get() {
    return provideCoroutineContext();
  }

    /**
     * Each call asks the module anew, and a null context throws NullPointerException instead of
     * being injected.
     */
    public static CoroutineContext provideCoroutineContext() {
        return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideCoroutineContext());
    }
}
