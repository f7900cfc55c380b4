/*
 * Retrofit declarations for the targeting and ad-settings POST requests, whose default paths use
 * the brand from AmaliaSdkSettings. The brand is read lazily from the Koin context the first time
 * it is needed. getVideoTag and getGameTag send a JSON body to a path built by
 * getEnrichedEndpoint. getAdSettings posts an AdSettingsRequestDTO to a settings path for that
 * brand.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.model.Ad
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.JsonRequestBody
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service.dto.AdSettingsRequestDTO
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service.dto.AdSettingsResultDTO
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface TargetApi {

    companion object {
        /**
         * This is resolved on first access, not when the class loads, so the Koin context must be
         * set up before any default path or brand is used.
         */
        private val sdkSettings by lazy {
            AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<AmaliaSdkSettings>()
        }
        private val brand by lazy { sdkSettings.brand }

        // Fills the type and the configured brand into the targeting endpoint path
        fun getEnrichedEndpoint(type: String): String {
            // For type "games", the result is "/games/" followed by the brand.
            return "/{type}/{profile}"
                .replace("{profile}", brand)
                .replace("{type}", type)
        }
    }

    /**
     * encoded = true stops Retrofit from escaping the slashes in the path built by
     * getEnrichedEndpoint.
     */
    @POST("{endpoint}")
    fun getVideoTag(
        @Body body: JsonRequestBody,
        @Path("endpoint", encoded = true) endpoint: String = getEnrichedEndpoint("video"),
    ): Call<Ad.Target>

    @POST("{endpoint}")
    fun getGameTag(
        @Body body: JsonRequestBody,
        @Path("endpoint", encoded = true) endpoint: String = getEnrichedEndpoint("games"),
    ): Call<Ad.Target>

    @POST("/video/settings/{brand}")
    fun getAdSettings(
        @Path("brand") brand: String = TargetApi.brand,
        @Body body: AdSettingsRequestDTO = AdSettingsRequestDTO()
    ): Call<AdSettingsResultDTO>
}
