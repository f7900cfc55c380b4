/*
 * Holds the map keys that parseLiveScreenName reads from article tracking data.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.utils

internal const val TRACKING_DATA_CATEGORY_KEY = "category"

internal const val TRACKING_DATA_CONTENT_KEY = "content"

internal const val TRACKING_DATA_ID_KEY = "id"
