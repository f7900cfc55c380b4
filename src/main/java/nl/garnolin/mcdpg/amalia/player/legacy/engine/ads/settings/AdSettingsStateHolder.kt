/*
 * init returns at once and touches no state, so any number of calls has the same effect as none.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.settings

/**
 * Would hold the ad settings of the brand once the engine module is installed. The ad service that
 * serves them is not rebuilt here, so initialising fetches nothing and no ads are scheduled.
 */
internal class AdSettingsStateHolder {
    fun init() = Unit
}
