package nl.pellatix.data.datamodel.eom

import androidx.annotation.IntDef

/**
 * Whether a [Flexbox] wraps its items: no wrap, wrap, wrap reversed. Values as [FlexWrapAdapter] reads them.
 */
@IntDef(0, 1, 2)
@Retention(AnnotationRetention.SOURCE)
annotation class FlexWrap
