/*
 * Converts between dp and px using the system display density. The Int versions round the result;
 * for example, 10 px at density 2.75 gives 3.64, which rounds to 4 dp.
 */
package nl.pellatix.common.extensions

import android.content.res.Resources
import kotlin.math.roundToInt

fun Float.toDp(): Float = this / Resources.getSystem().displayMetrics.density

fun Float.toPx(): Float = this * Resources.getSystem().displayMetrics.density

fun Int.toDp(): Int = (this / Resources.getSystem().displayMetrics.density).roundToInt()

fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()
