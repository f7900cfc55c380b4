/*
 * Declares a suspending Retrofit POST of UpdateTokenRequestBody whose response carries no parsed
 * body.
 */
package nl.pellatix.network.api.push

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UpdatePushTokenApi {

    @POST("register/updatetoken")
    suspend fun updateToken(@Body body: UpdateTokenRequestBody): Response<Void?>

}
