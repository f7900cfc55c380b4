/*
 * Binds the cnv screen to DefaultCnvScreenStyles as its default styles.
 */
package nl.pellatix.edition.ui.cnv

import nl.pellatix.ui.compose.ComposableScreen

object CnvScreen : ComposableScreen<CnvScreenStyles>(DefaultCnvScreenStyles)
