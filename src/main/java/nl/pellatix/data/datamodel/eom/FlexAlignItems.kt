package nl.pellatix.data.datamodel.eom

import androidx.annotation.IntDef

/**
 * How the items of a [Flexbox] line are aligned. Values as [AlignItemsAdapter] reads them.
 */
@IntDef(0, 1, 2, 3, 4)
@Retention(AnnotationRetention.SOURCE)
annotation class FlexAlignItems
