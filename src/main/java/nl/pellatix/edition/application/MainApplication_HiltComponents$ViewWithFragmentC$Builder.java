package nl.pellatix.edition.application;

import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * Builds the component for a view inside a fragment, which FragmentC hands out.
 */
@Subcomponent.Builder
interface MainApplication_HiltComponents$ViewWithFragmentC$Builder extends ViewWithFragmentComponentBuilder {
}
