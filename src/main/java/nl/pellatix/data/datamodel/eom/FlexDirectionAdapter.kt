/*
 * Pairs four direction names with codes 0 to 3 for TwoWayMapper.
 */
package nl.pellatix.data.datamodel.eom

public class FlexDirectionAdapter : TwoWayMapper<Int>(
    mapOf(
        "column" to 2,
        "column_reverse" to 3,
        "row" to 0,
        "row_reverse" to 1,
    ),
)
