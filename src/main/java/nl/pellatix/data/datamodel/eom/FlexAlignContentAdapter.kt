/*
 * Supplies TwoWayMapper with six align-content names paired with codes 0 to 5.
 */
package nl.pellatix.data.datamodel.eom

public class FlexAlignContentAdapter : TwoWayMapper<Int>(
    mapOf(
        "center" to 2,
        "flex_end" to 1,
        "flex_start" to 0,
        "space_around" to 4,
        "space_between" to 3,
        "stretch" to 5,
    ),
)
