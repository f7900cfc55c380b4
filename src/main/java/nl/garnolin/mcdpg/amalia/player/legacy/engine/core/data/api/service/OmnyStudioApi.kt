/*
 * Retrofit declarations for two GET requests scoped by an org path segment: one lists a playlist's
 * clips as Clips, the other fetches one Clip by its id.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service

import nl.garnolin.mcdpg.amalia.model.Clip
import nl.garnolin.mcdpg.amalia.model.Clips
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

internal interface OmnyStudioApi {

    @GET("/{org}/playlists/{playlist_id}/clips")
    fun getPlaylistClips(
        @Path("org") org: String,
        @Path("playlist_id") playlistId: String
    ): Call<Clips>

    @GET("/{org}/clips/{id}")
    fun getClipsDetails(
        @Path("org") org: String,
        @Path("id") clipId: String
    ): Call<Clip>
}
