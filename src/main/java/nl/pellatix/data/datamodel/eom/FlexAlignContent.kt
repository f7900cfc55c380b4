package nl.pellatix.data.datamodel.eom

import androidx.annotation.IntDef

/**
 * How the lines of a [Flexbox] are aligned. Values as [FlexAlignContentAdapter] reads them.
 */
@IntDef(0, 1, 2, 3, 4, 5)
@Retention(AnnotationRetention.SOURCE)
annotation class FlexAlignContent
