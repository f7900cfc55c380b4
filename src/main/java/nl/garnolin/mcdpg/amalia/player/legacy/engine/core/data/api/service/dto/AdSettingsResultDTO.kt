/*
 * Parsed from the getAdSettings response; @Keep stops shrinking from renaming the settings field.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service.dto

import androidx.annotation.Keep
import nl.garnolin.mcdpg.amalia.model.AdSettings

@Keep
internal data class AdSettingsResultDTO(
    val settings: AdSettings,
)
