/*
 * Defines the set of destinations a notification can open, as a sealed hierarchy that is both
 * Parcelable, for passing in Android bundles, and kotlinx-serializable. Every variant carries only
 * strings, and None marks a notification with no destination.
 */
package nl.pellatix.edition.cloud.messaging.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class NotificationDestinationDomainModel : Parcelable {
    @Parcelize
    data object None : NotificationDestinationDomainModel()

    @Parcelize
    data class Url(val url: String) : NotificationDestinationDomainModel()

    @Parcelize
    data class OpenEdition(val editionId: String) : NotificationDestinationDomainModel()

    @Parcelize
    data class Article(val articleId: String, val articleUrl: String) : NotificationDestinationDomainModel()

    @Parcelize
    data class EomEditorial(val editionId: String, val url: String) : NotificationDestinationDomainModel()
}
