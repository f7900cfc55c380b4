/*
 * Builds the game's start-parameter JSON once, at construction: the entries of
 * config.gameStartParams merged in first, then appId set to config.deviceId.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.data

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

import nl.garnolin.mcdpg.amalia.util.kotlin.json.merge

internal class PgsdkStartParamsProvider(
    private val config: AmaliaGameConfig,
) {

    val params: JsonObject

    init {
        this.params = buildJsonObject {
            this.merge(config.gameStartParams)
            put("appId", config.deviceId)
        }
    }

    companion object
}
