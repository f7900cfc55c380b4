/*
 * Read-only property delegate that makes one composition local per delegate instance and returns
 * that same local on every read.
 */
package nl.pellatix.ui.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import kotlin.reflect.KProperty

class ProvidableComposition<T>(
	defaultValue: T
) {
	/**
	 * A static local recomposes the whole provided subtree when its value changes, instead of
	 * tracking each reader.
	 */
	private val LocalProvider: ProvidableCompositionLocal<T> = staticCompositionLocalOf { defaultValue }

	operator fun getValue(
		thisRef: Any?,
		property: KProperty<*>
	) = LocalProvider
}
