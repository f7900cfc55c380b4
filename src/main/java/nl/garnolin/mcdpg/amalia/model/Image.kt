/*
 * Holds an image's alt text, source and base URL with query parameters, and builds a sized request
 * URL from them. buildUrl appends each non-null parameter and a width "w" from
 * appendWidthParameter, then caches the result in builtUrl.
 */
package nl.garnolin.mcdpg.amalia.model

import android.net.Uri
import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val alt: String = "",
    val src: String? = "",
    val baseUrl: String = "",
    val params: Map<String, String?> = mapOf(),
    var builtUrl: String? = null
) : java.io.Serializable, Emittable {
    /**
     * builtUrl is left out, so the map holds only the input fields.
     */
    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf(
            "alt" to alt,
            "baseUrl" to baseUrl,
            "params" to params,
            "src" to src
        )
    }

    override fun toString() = "Image(" +
        "alt= " +
        "\'$alt'" +
        ", src=" +
        "'$src'" +
        ", baseUrl=" +
        "'$baseUrl'" +
        ", params=$params)"

    fun buildUrl(desiredWidth: Int = -1): String {
        // A cached URL is returned as is, so a later desiredWidth is ignored.
        if ((builtUrl ?: "").isNotEmpty()) return builtUrl ?: ""
        // On any exception the result is empty and nothing is cached, so the next call tries
        // again.
        return try {
            val builder = Uri.parse(baseUrl).buildUpon()
            for (param in params.keys) {
                val value = params[param]
                if (value != null) {
                    builder.appendQueryParameter(param, value)
                }
            }
            builder.appendWidthParameter(desiredWidth).build().toString().also { builtUrl = it }
        } catch (e: Exception) {
            ""
        }
    }

    // Uses the largest predefined width not above desiredWidth, raised by one increment.
    private fun Uri.Builder.appendWidthParameter(desiredWidth: Int): Uri.Builder {
        if (desiredWidth > 0) {
            var special = -1
            var selected = false
            // Widths run from 1100 down, so the first one not above desiredWidth is chosen: 750
            // gives w=800, 1500 gives 1200, 50 gives 100.
            PREDEFINED_WIDTHS.forEach {
                if ( desiredWidth >= it ) {
                    if (!selected) {
                        special = it + INCREMENTAL
                        selected = true
                    }
                }

            }
            if (special > 0) {
                appendQueryParameter("w", special.toString())
            }
        } else {
            // Zero or negative input, including the default -1, sends 720.
            appendQueryParameter("w", DEFAULT_DESIRED_WIDTH.toString())
        }
        return this
    }

    companion object {
        private const val DEFAULT_DESIRED_WIDTH = 720
        private const val MAX_PREDEFINED_WIDTH = 1100
        private const val INCREMENTAL = 100
        /**
         * Holds 1100, 1000 and so on down to 0.
         */
        val PREDEFINED_WIDTHS by lazy {
            (MAX_PREDEFINED_WIDTH downTo 0) step INCREMENTAL
        }
    }
}
