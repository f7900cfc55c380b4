/*
 * Pairs three wrap names with codes 0 to 2 for TwoWayMapper.
 */
package nl.pellatix.data.datamodel.eom

public class FlexWrapAdapter : TwoWayMapper<Int>(
    mapOf(
        "nowrap" to 0,
        "wrap" to 1,
        "wrap_reverse" to 2,
    ),
)
