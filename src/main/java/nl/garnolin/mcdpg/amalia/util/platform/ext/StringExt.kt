package nl.garnolin.mcdpg.amalia.util.platform.ext

import android.net.Uri

/**
 * Any exception from Uri.parse becomes a null result.
 */
internal fun String.toUriOrNull(): Uri? = try {
    Uri.parse(this)
} catch (ex: Exception) {
    null
}
