/*
 * Holds this brand's shape settings as a single object implementing BaseBrandShapes.
 */
package nl.pellatix.ui.compose

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import nl.pellatix.ui.compose.shape.BaseBrandShapes

object BrandShapes : BaseBrandShapes {
	/**
	 * A zero corner size gives square corners, and each call builds a new shape.
	 */
	fun retryButtonShape(): RoundedCornerShape = RoundedCornerShape(CornerSize(0.dp))

}
