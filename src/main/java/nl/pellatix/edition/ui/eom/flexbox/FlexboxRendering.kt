/*
 * Picks the dark or light value of each LightDarkColor from the current dark-mode setting, and
 * does the same for every gradient stop.
 */
package nl.pellatix.edition.ui.eom.flexbox

import nl.pellatix.common.extensions.isDarkModeEnabled
import nl.pellatix.data.datamodel.eom.FlexGradient
import nl.pellatix.data.datamodel.eom.LightDarkColor

val LightDarkColor.currentColor: Int
    get() = if (isDarkModeEnabled()) dark else light

val FlexGradient.currentColors: IntArray
    get() = colors.map { it.currentColor }.toIntArray()
