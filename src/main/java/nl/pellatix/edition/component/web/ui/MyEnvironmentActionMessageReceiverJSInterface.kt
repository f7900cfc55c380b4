/*
 * Receives messages posted by page JavaScript and parses each one as JSON with Moshi. It calls the
 * logout callback only when the action field equals the account-removed value.
 */
package nl.pellatix.edition.component.web.ui

import android.webkit.JavascriptInterface
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.io.IOException

class MyEnvironmentActionMessageReceiverJSInterface(private var logout: (() -> Unit)) {
    @delegate:Suppress("DEPRECATION")
    private val myEnvironmentActionMoshiAdapter: JsonAdapter<MyEnvironmentAction> by lazy {
        Moshi.Builder().build().adapter(MyEnvironmentAction::class.java)
    }

    @JavascriptInterface
    @Throws(IOException::class)
    fun postMessage(data: String) {
        // A literal JSON null parses to null, so no action is taken.
        myEnvironmentActionMoshiAdapter
            .fromJson(data)?.let { action ->
            if (action.action == "account-removed") {
                logout()
            }
        }
    }

    companion object

    @JsonClass(generateAdapter = true)
    data class MyEnvironmentAction(
        @Json(name = "mijn-omgeving-action")
        val action: String?,
    )
}
