/*
 * Base class for screens with a style type, where each instance owns its own composition local
 * with the default style as its fallback.
 */
package nl.pellatix.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal

abstract class ComposableScreen<StyleType> constructor(
	defaultStyle: StyleType
)  {
	val styleProvider: ProvidableCompositionLocal<StyleType> by ProvidableComposition(defaultStyle)

	/**
	 * Returns the value from the nearest provider of this instance's styleProvider, or
	 * defaultStyle if none is provided.
	 */
	@Composable
	fun getStyle() : StyleType = styleProvider.current
}
