package nl.pellatix.edition.push.remote

import nl.pellatix.edition.push.data.model.PushSection
import nl.pellatix.edition.push.data.model.PushSubscriptionStatus
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Actions for PushSubscriptions
 */
interface BffPushNotificationApi {

    /**
     * Get the current subscription status for a specific deviceToken
     */
    @GET("pushcategory/v1/subscriptions/{deviceToken}")
    suspend fun getMyPushSubscriptions(
        @Path("deviceToken") token: String,
        @Query("context") context: String,
    ): List<PushSection>

    /**
     * Send the changes for a push subscription
     */
    @PUT("pushcategory/v1/subscribe/{deviceToken}")
    suspend fun updateDifferentialSubscriptions(
        @Path("deviceToken") token: String,
        @Body changes: List<PushSubscriptionStatus>,
    )

}
