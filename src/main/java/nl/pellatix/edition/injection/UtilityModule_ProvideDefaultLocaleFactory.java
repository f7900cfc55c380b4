/*
 * Supplies a java.util.Locale from UtilityModule.INSTANCE with no inputs and no stored state.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilityModule_ProvideDefaultLocaleFactory implements Factory<Locale> {
  @Override
  public Locale get() {
    return provideDefaultLocale();
  }

    /**
     * Nothing is cached, so each request gets whatever the module returns at that moment. A null
     * result throws NullPointerException.
     */
    public static Locale provideDefaultLocale() {
        return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideDefaultLocale());
    }
}
