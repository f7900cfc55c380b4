package nl.pellatix.data.datamodel.eom

import androidx.annotation.IntDef

/**
 * The direction of a [Flexbox]: row, row reversed, column, column reversed. Values as [FlexDirectionAdapter] reads them.
 */
@IntDef(0, 1, 2, 3)
@Retention(AnnotationRetention.SOURCE)
annotation class FlexDirection
