// Stand-in for the PSPDFKit PDF SDK (not served): how the page thumbnails are shown.
package com.pspdfkit.configuration.activity

enum class ThumbnailBarMode { THUMBNAIL_BAR_MODE_FLOATING, THUMBNAIL_BAR_MODE_NONE }
