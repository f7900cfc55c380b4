// Stand-in for the PSPDFKit PDF SDK (not served): how a page is fitted into the view.
package com.pspdfkit.configuration.page

enum class PageFitMode { FIT_TO_WIDTH, FIT_TO_SCREEN }
