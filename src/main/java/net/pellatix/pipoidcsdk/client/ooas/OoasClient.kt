/*
 * Fetches account info from the account service and returns the result as a GetAccountInfoResult.
 * The constructor builds the Retrofit service from the companion's baseUrl. getAccountInfo then
 * makes a synchronous call with a bearer token. A successful body becomes Success, a non-2xx
 * status or empty body becomes UnknownException with the HTTP message, and a caught exception
 * becomes a failure.
 */
package net.pellatix.pipoidcsdk.client.ooas

import android.util.Log
import java.io.IOException
import net.pellatix.pipoidcsdk.model.AccountInfo
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class OoasClient {
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .build()
    private var ooasService: OoasService
    /**
     * baseUrl is read only here, so changing it affects clients built afterwards but not this one.
     */
    init {
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create())
            .client(httpClient)
            .build()
        ooasService = retrofit.create(OoasService::class.java)
    }
    fun getAccountInfo(accessToken: String): GetAccountInfoResult {
        return try {
            val response = ooasService.getAccount("Bearer $accessToken").execute()
            if (response.isSuccessful) {
                if (response.body() != null) {
                    val amountResponse = response.body()
                    GetAccountInfoResult.Success(AccountInfo(email = amountResponse!!.email))
                } else GetAccountInfoResult.Failure.UnknownException(response.message(), null)
            } else GetAccountInfoResult.Failure.UnknownException(response.message(), null)
        } catch (exception: IOException) {
            // IOException is caught before the general case, so connection errors become
            // NetworkFailure and are not logged.
            GetAccountInfoResult.Failure.NetworkFailure(exception)
        } catch (exception: Exception) {
            Log.w("PIPOIDC_MODULE", "Exception when calling OOAS: " + exception.message, exception)
            GetAccountInfoResult.Failure.UnknownException(
                message = "Exception when calling OOAS: " + exception.message,
                exception = exception
            )
        }
    }

    companion object {
        /** The account service; a test points it at a server on this machine. */
        internal var baseUrl = "https://account-service.example/"
    }
}
