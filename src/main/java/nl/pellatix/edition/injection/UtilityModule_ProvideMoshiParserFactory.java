/*
 * Supplies a Moshi JSON parser from UtilityModule.INSTANCE with no inputs and no stored state.
 */
package nl.pellatix.edition.injection;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilityModule_ProvideMoshiParserFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshiParser();
  }

    /**
     * Nothing caches the parser here. Each call asks the module, and a null result throws
     * NullPointerException.
     */
    public static Moshi provideMoshiParser() {
        return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideMoshiParser());
    }
}
