package nl.pellatix.edition.application;

import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * Builds the component for a view attached to an activity.
 */
@Subcomponent.Builder
interface MainApplication_HiltComponents$ViewC$Builder extends ViewComponentBuilder {
}
