/*
 * Switches analytics to a tracking scope built from a loaded edition's id and issue date.
 */
@file:JvmName("AnalyticsStateRepositoryKt")

package nl.pellatix.edition.repositories.analytics

import nl.pellatix.data.datamodel.Edition
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsScope

fun AnalyticsStateRepository.onEditionLoaded(edition: Edition) {
    switchToTrackingScope(AnalyticsScope.newEditionScope(edition.id, edition.issueDate))
}
