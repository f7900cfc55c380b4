/*
 * Converts between dp and pixels for a given Context, with a nullable overload for optional sizes.
 */
package be.pellatix.advertising.banner.base

import android.content.Context

interface DpPixelConverter {
  fun dpToPx(context: Context, dp: Int): Int
  fun dpToPx(context: Context, dp: Int?): Int?
  fun pxToDp(context: Context, px: Int): Int
}
