/*
 * Builds article-detail route arguments from an untyped map sent by React Native, requiring an
 * asset URL and a storage path prefix.
 */
package nl.pellatix.edition.ui.shared.reactcomponent.route

import nl.pellatix.edition.domain.repository.ArticleDetailRouteArguments

@Suppress("UNCHECKED_CAST")
class RouteConstants {
    companion object {
        fun articleDetailRouteArgumentsFromMap(data: Map<*, *>): ArticleDetailRouteArguments {
            // A missing or non-map asset is treated as empty, so it then fails on url with
            // IllegalAccessException.
            val asset = data["asset"] as? Map<*, *> ?: emptyMap<Any, Any>()
            val url = asset["url"] as? String ?: throw IllegalAccessException("`url` missing in assetMap")
            val storagePathPrefix = data["storagePathPrefix"] as? String ?: throw IllegalAccessException("`storagePathPrefix` missing in data")
            // A plain cast: an absent storagePath gives null, but a non-string value throws
            // ClassCastException.
            val storagePath = asset["storagePath"] as String?
            val trackingDataMap = (data["trackingData"] as? Map<Any, Any>)
                .orEmpty()
                .mapNotNull { (key, value) -> (key as? String)?.let { it to value } }
                .toMap()
            return ArticleDetailRouteArguments(
                articleUrl = url,
                storagePathPrefix = storagePathPrefix,
                localFile = storagePath,
                trackingData = trackingDataMap
            )
        }
    }
}
