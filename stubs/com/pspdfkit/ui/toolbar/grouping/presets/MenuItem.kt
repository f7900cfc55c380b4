// Stand-in for the PSPDFKit PDF SDK (not served): a toolbar group and the items it holds.
package com.pspdfkit.ui.toolbar.grouping.presets

import androidx.annotation.IdRes

class MenuItem(@IdRes val groupId: Int, @IdRes val itemIds: IntArray)
