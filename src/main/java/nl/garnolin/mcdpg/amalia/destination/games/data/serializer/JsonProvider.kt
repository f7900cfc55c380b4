/*
 * Builds one Json instance when created, and each JsonProvider holds its own, set up so that extra
 * fields in a payload do not fail decoding.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.serializer

import kotlinx.serialization.json.Json

/**
 * The Json the games backend is read with: keys the app does not know are skipped.
 */
internal class JsonProvider {
    val json: Json = Json {
        ignoreUnknownKeys = true
    }
}
