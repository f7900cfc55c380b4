/*
 * resolve fetches one clip by organisation id and clip id, then writes it into the source's extra
 * and returns the same instance.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver

import nl.garnolin.mcdpg.amalia.model.Clip
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MediaSourceExtra
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.OmnyMediaSource

/**
 * Fetches an Omny Studio clip of an organisation into the source's extra.
 */
class OmnyStudioClipResolver internal constructor(
    private val omnyHttpClient: AmaliaHttpClient,
) {
    suspend fun resolve(source: OmnyMediaSource): OmnyMediaSource {
        val clip = omnyHttpClient.getJson<Clip>("/${source.organisationId}/clips/${source.clipId}")
        // A failed request throws before this line, so the source keeps its old extra.
        source.extra = (source.extra ?: MediaSourceExtra()).copy(clip = clip)
        return source
    }
}
