/*
 * Hands TwoWayMapper a table of alignment names to Android Gravity constants.
 */
package nl.pellatix.data.datamodel.eom

import android.view.Gravity

public class HorizontalAlignAdapter : TwoWayMapper<Int>(mapOf(
	"left" to Gravity.START,
	"center" to Gravity.CENTER_HORIZONTAL,
	"right" to Gravity.END))
