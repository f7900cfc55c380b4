/*
 * Body posted by getAdSettings, naming the platform whose ad settings are requested.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service.dto

import androidx.annotation.Keep

@Keep
internal data class AdSettingsRequestDTO(
    val target: String = "android"
)
