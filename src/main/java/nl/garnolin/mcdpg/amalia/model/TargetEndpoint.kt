/*
 * Enumerates the two endpoint kinds, Video and Game, for kotlinx serialization.
 */
package nl.garnolin.mcdpg.amalia.model

import kotlinx.serialization.Serializable

@Serializable
enum class TargetEndpoint {
    Video,
    Game
}
