/*
 * Uses the same codes as AlignItemsAdapter for the shared names, plus "auto", the only name mapped
 * to a negative code, -1.
 */
package nl.pellatix.data.datamodel.eom

import android.annotation.SuppressLint

@SuppressLint
public class AlignSelfAdapter : TwoWayMapper<Int>(
        mapOf(
                "auto" to -1,
                "baseline" to 3,
                "center" to 2,
                "flex_end" to 1,
                "flex_start" to 0,
                "stretch" to 4
        )
)
