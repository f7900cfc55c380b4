/*
 * Retrofit declaration of one GET request that fills type and id into the embed path, sends tufTuf
 * as the options query and parses a ProductionInfo.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service

import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface McWorldApi {

    @GET("/v1/embed/{type}/{id}")
    fun getVideoInfo(
        @Path("type") type: String,
        @Path("id") mcId: String,
        @Query("options") tufTuf: String
    ): Call<ProductionInfo>
}
