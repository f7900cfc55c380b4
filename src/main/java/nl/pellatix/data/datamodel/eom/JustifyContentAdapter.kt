/*
 * Hands TwoWayMapper a fixed table of justify-content names and integer codes.
 */
package nl.pellatix.data.datamodel.eom

public class JustifyContentAdapter : TwoWayMapper<Int>(mapOf(
	"center" to 2,
	"flex_end" to 1,
	"flex_start" to 0,
	"space_around" to 4,
	"space_between" to 3,
	"space_evenly" to 5))
