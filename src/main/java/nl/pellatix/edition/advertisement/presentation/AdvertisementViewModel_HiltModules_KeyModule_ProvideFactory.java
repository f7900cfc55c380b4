/*
 * Supplies, as a Dagger factory, the key-set string naming the advertisement view model by
 * delegating to the module's static provider, so that instance and static callers share one null
 * check.
 */
package nl.pellatix.edition.advertisement.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvertisementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        // checkNotNullFromProvides throws if the provider returns null, because a provides method
        // may not yield null unless it is marked nullable.
        return Preconditions.checkNotNullFromProvides(AdvertisementViewModel_HiltModules$KeyModule.provide());
    }
}
