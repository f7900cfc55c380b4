/*
 * Parcelable value pairing an edition id with an event title, url and message; equality compares
 * all four.
 */
package nl.pellatix.edition.cloud.messaging.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MobileEditionPublishedInfo(
    val editionId: String,
    val eventTitle: String,
    val url: String,
    val eventMessage: String,
) : Parcelable
