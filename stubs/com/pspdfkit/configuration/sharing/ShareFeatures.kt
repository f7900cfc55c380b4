// Stand-in for the PSPDFKit PDF SDK (not served): what a reader may share from a document.
package com.pspdfkit.configuration.sharing

import java.util.EnumSet

enum class ShareFeatures {
    DOCUMENT_SHARING,
    IMAGE_SHARING;

    companion object {
        @JvmStatic
        fun none(): EnumSet<ShareFeatures> = EnumSet.noneOf(ShareFeatures::class.java)
    }
}
