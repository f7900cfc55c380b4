/*
 * Immutable snapshot the miniplayer renders: display texts, progress, and the playing and loading
 * flags.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.viewmodel

import nl.garnolin.mcdpg.amalia.miniplayer.ui.model.MiniplayerProgress

internal data class MiniplayerViewState(
    val image: String,
    val title: String,
    val subtitle: String,
    val progress: MiniplayerProgress,
    val isPlaying: Boolean,
    val isLoading: Boolean,
)
