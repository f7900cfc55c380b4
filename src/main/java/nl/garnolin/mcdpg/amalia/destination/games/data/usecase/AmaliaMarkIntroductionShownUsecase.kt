/*
 * Reads and sets one boolean flag in the device cache, under a fixed key.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.usecase

import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCache

/**
 * Remembers on the device whether the introduction of the explore tab was shown.
 */
internal class AmaliaMarkIntroductionShownUsecase(private val amaliaCache: AmaliaCache) {

    /**
     * Reads false until markExploreIntroShown has stored true under the key.
     */
    val hasExploreIntroShown: Boolean
        get() = amaliaCache.getBoolean(KEY_EXPLORE_INTRO_SHOWN, false)

    fun markExploreIntroShown() {
        amaliaCache.setBoolean(KEY_EXPLORE_INTRO_SHOWN, true)
    }

    private companion object {
        /**
         * Changing this key makes the cache forget every earlier markExploreIntroShown call.
         */
        const val KEY_EXPLORE_INTRO_SHOWN = "mcdpg_games_destination_explore_intro_shown"
    }
}
