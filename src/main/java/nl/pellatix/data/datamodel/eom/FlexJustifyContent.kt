package nl.pellatix.data.datamodel.eom

import androidx.annotation.IntDef

/**
 * How the items of a [Flexbox] are spread along its direction. Values as [JustifyContentAdapter] reads them.
 */
@IntDef(0, 1, 2, 3, 4, 5)
@Retention(AnnotationRetention.SOURCE)
annotation class FlexJustifyContent
