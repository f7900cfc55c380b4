package nl.pellatix.data.datamodel.eom

import android.view.Gravity
import androidx.annotation.IntDef

/**
 * The gravity of a text: a horizontal alignment or-ed with a vertical one. Values as [HorizontalAlignAdapter] and [VerticalAlignAdapter] read them.
 */
@IntDef(flag = true, value = [Gravity.START, Gravity.CENTER_HORIZONTAL, Gravity.END, Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM])
@Retention(AnnotationRetention.SOURCE)
annotation class FlexGravity
