/*
 * Sizes a dialog window from the screen size in pixels, taken from the Koin-provided HardwareInfo
 * and passed through the caller's modifier, then centers it. Throws if the dialog has no window.
 */
package nl.garnolin.mcdpg.amalia.util.platform.ext

import android.app.Dialog
import android.util.Size
import android.view.Gravity
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.util.platform.device.HardwareInfo

internal fun Dialog.setSize(modifier: (Size) -> Size) {
    val window = checkNotNull(window) { "Expected window is missing" }
    val size = modifier(
        AmaliaKoinContext.instance.requireKoin("Inject koin instances")
            .get<HardwareInfo>()
            .screenSizePx
    )
    window.setLayout(size.width, size.height)
    window.setGravity(Gravity.CENTER)
}
