package nl.garnolin.mcdpg.amalia.game.player.gameview.event

import kotlinx.serialization.json.Json

internal class JsPgsdkJsonSerialFormatFactory {
    /**
     * Polymorphic game event format, using the "action" key as class discriminator.
     */
    val polymorphicJson: Json
        get() = Json {
            classDiscriminator = "action"
            // Nulls or unknown enum values fall back to property defaults instead of failing.
            coerceInputValues = true
            ignoreUnknownKeys = true
            isLenient = true
            encodeDefaults = true
        }
}
