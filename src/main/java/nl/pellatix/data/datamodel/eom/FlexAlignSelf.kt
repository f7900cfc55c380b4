package nl.pellatix.data.datamodel.eom

import androidx.annotation.IntDef

/**
 * How one item is aligned in its line; -1 follows the parent's [FlexAlignItems]. Values as [AlignSelfAdapter] reads them.
 */
@IntDef(-1, 0, 1, 2, 3, 4)
@Retention(AnnotationRetention.SOURCE)
annotation class FlexAlignSelf
