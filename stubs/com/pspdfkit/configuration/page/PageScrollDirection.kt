// Stand-in for the PSPDFKit PDF SDK (not served): the direction pages follow each other.
package com.pspdfkit.configuration.page

enum class PageScrollDirection { HORIZONTAL, VERTICAL }
