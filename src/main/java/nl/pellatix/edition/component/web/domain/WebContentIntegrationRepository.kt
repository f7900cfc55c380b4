/*
 * Keeps one redirect callback per key in a singleton map, so registering the same key again
 * replaces the earlier callback.
 */
package nl.pellatix.edition.component.web.domain

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebContentIntegrationRepository @Inject constructor() {

    private val callbacksMap = LinkedHashMap<String, ((String) -> Boolean)>()

    fun setOnRedirectHandler(key: String, callback: ((String) -> Boolean)) {
        callbacksMap[key] = callback
    }

    /**
     * A key with no registered handler returns false.
     */
    fun onRedirect(key: String, url: String) = callbacksMap[key]?.invoke(url) ?: false

    fun clean(key: String) {
        callbacksMap.remove(key)
    }
}
