package nl.pellatix.edition.advertisement.presentation;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * This is a Hilt module installed in the activity-retained component. It contributes one string to a set
 * that acts as a key set for Hilt's ViewModel lookup.
 */
@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public final class AdvertisementViewModel_HiltModules$KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
        // The string must match the fully qualified class name exactly. Renaming or moving the
        // class without updating it would break the key match.
        return "nl.pellatix.edition.advertisement.presentation.AdvertisementViewModel";
    }
}
