// Stand-in for the PSPDFKit PDF SDK (not served): the options of the PDF viewer screen. Only
// reading is possible in the stand-in, so the disable/hide options are recorded, not enforced.
package com.pspdfkit.configuration.activity

import android.content.Context
import android.os.Parcelable
import com.pspdfkit.configuration.sharing.ShareFeatures
import java.util.EnumSet
import kotlinx.parcelize.Parcelize

/**
 * The SDK's class also carries a PdfConfiguration for the page layout; this stub holds only these
 * six values.
 */
@Parcelize
data class PdfActivityConfiguration(
    val title: String?,
    val maxZoomScale: Float,
    val firstPageAlwaysSingle: Boolean,
    val thumbnailBarMode: ThumbnailBarMode,
    val enabledShareFeatures: Set<ShareFeatures>,
    val disabledFeatures: Set<String>,
) : Parcelable {

    @Suppress("UNUSED_PARAMETER")
    class Builder(context: Context) {
        private var title: String? = null
        private var maxZoomScale = 10f
        private var firstPageAlwaysSingle = false
        private var thumbnailBarMode = ThumbnailBarMode.THUMBNAIL_BAR_MODE_FLOATING
        private var enabledShareFeatures: Set<ShareFeatures> = ShareFeatures.values().toSet()
        private val disabled = mutableSetOf<String>()

        fun title(title: String?) = apply { this.title = title }
        fun maxZoomScale(scale: Float) = apply { maxZoomScale = scale }
        fun firstPageAlwaysSingle(single: Boolean) = apply { firstPageAlwaysSingle = single }
        fun setThumbnailBarMode(mode: ThumbnailBarMode) = apply { thumbnailBarMode = mode }
        fun setEnabledShareFeatures(features: EnumSet<ShareFeatures>) = apply { enabledShareFeatures = features.toSet() }
        fun disableAnnotationEditing() = disable("annotationEditing")
        fun disableAnnotationList() = disable("annotationList")
        fun disableBookmarkEditing() = disable("bookmarkEditing")
        fun disableBookmarkList() = disable("bookmarkList")
        fun disableSearch() = disable("search")
        fun disableDocumentEditor() = disable("documentEditor")
        fun disableFormEditing() = disable("formEditing")
        fun disablePrinting() = disable("printing")
        fun disableCopyPaste() = disable("copyPaste")
        fun disableOutline() = disable("outline")
        fun hideSettingsMenu() = disable("settingsMenu")
        fun hideNavigationButtons() = disable("navigationButtons")
        fun hidePageLabels() = disable("pageLabels")

        private fun disable(feature: String) = apply { disabled.add(feature) }

        fun build() = PdfActivityConfiguration(
            title, maxZoomScale, firstPageAlwaysSingle, thumbnailBarMode, enabledShareFeatures, disabled.toSet(),
        )
    }
}
