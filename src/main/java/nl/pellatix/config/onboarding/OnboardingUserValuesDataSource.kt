package nl.pellatix.config.onboarding

import com.michaelflisar.materialpreferences.core.SettingsModel
import com.michaelflisar.materialpreferences.core.interfaces.Storage
import com.michaelflisar.materialpreferences.core.interfaces.StorageSetting
import javax.inject.Inject

/**
 * Local data store for onboarding user values.
 */
class OnboardingUserValuesDataSource @Inject constructor(
    storage: Storage,
) : SettingsModel(storage) {
    /**
     * Number of times we have visited an article page.
     */
    val articlePageVisitCounter: StorageSetting<Int> = intPref(0, "articlePageVisitCounter")

    /**
     * True if we have shown the bookmark toggle coach mark and it was handled: dismissed by user or tapped.
     * False if not yet touched.
     */
    val bookmarkOnboardingWasHandled: StorageSetting<Boolean> = boolPref(false, "bookmarkOnboardingWasHandled")

    /**
     * True if we have shown the edition toggle coach mark. False if not yet shown.
     */
    private val editionToggleCoachMarkHidden: StorageSetting<Boolean> = boolPref(false, "editionToggleCoachMarkHidden")
}
