/*
 * Supplies TwoWayMapper with the align-items names and their integer codes, 0 through 4.
 */
package nl.pellatix.data.datamodel.eom

public class AlignItemsAdapter : TwoWayMapper<Int>(
        mapOf(
                "center" to 2,
                "flex_end" to 1,
                "flex_start" to 0,
                "baseline" to 3,
                "stretch" to 4
        )
)
