/*
 * Describes one archive entry for display; the private rootUrl and path still count in equality.
 */
package nl.pellatix.feature.eom.archive

data class EomArchiveViewData(
    val id: String,
    val title: String,
    val isOfflineAvailable: Boolean,
    private val rootUrl: String,
    private val path: String,
)
