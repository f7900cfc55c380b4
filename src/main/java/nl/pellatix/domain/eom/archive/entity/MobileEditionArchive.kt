/*
 * Holds one archive edition's identity and links, plus whether it is available offline.
 */
package nl.pellatix.domain.eom.archive.entity

data class MobileEditionArchive(
    val id: String,
    val title: String,
    val path: String,
    val url: String,
    private val assetBundleUrl: String,
    val isOfflineAvailable: Boolean,
)
