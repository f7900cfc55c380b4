/*
 * Keys a content state by its media source identifier, or the unknown placeholder.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.monitoring.extension

import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState

internal fun ContentState.getKey(): String {
    return mediaSource?.uniqueIdentifier.orUnknown()
}
