/*
 * Gives code that holds only a Context the app's AnalyticsDispatcher, taken from the Hilt graph
 * through HiltInjections.
 */
package nl.pellatix.edition.domain.analytics

import android.content.Context

import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.injection.HiltInjections

fun AnalyticsDispatcher.Companion.getInstance(context: Context): AnalyticsDispatcher =
    HiltInjections.getInstance(context) { it.analyticsDispatcher() }
