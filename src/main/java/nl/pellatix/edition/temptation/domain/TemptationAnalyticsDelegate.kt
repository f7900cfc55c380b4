/*
 * Marker interface adding nothing to the SDK's AnalyticsDelegate beyond an app-side type.
 */
package nl.pellatix.edition.temptation.domain

import com.pellatix.temptationsdk.domain.AnalyticsDelegate

interface TemptationAnalyticsDelegate : AnalyticsDelegate
