/*
 * Maps a URL string to a credentialed content HttpUrl and supplies the extra request headers to
 * send with it.
 */
package nl.pellatix.edition.component.web.domain

import okhttp3.HttpUrl

interface CredentialedContentRepository {
    suspend fun asCredentialedContentUrl(original: String): HttpUrl

    suspend fun extraHeaders(): Map<String, String>
}
