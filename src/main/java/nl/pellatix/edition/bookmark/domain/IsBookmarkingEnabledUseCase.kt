/*
 * Reports whether bookmarking is available: the app feature must be Live and the bookmarking
 * config must be enabled.
 */
package nl.pellatix.edition.bookmark.domain

import javax.inject.Inject

import nl.pellatix.common.AppFeature
import nl.pellatix.config.core.data.provider.ConfigProvider

class IsBookmarkingEnabledUseCase @Inject constructor(
    private val configProvider: ConfigProvider,
    private val appFeature: AppFeature,
) {
    operator fun invoke(): Boolean = isBookmarkingEnabled(configProvider, appFeature)
}

/**
 * Short-circuits, so the bookmarking config is read only when appFeature is Live.
 */
fun isBookmarkingEnabled(
    configProvider: ConfigProvider,
    appFeature: AppFeature
) = appFeature == AppFeature.Live &&
        configProvider.bookmarking.enabled
