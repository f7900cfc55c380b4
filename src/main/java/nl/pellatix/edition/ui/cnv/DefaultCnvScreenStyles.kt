/*
 * An object with no overrides, so it uses CnvScreenStyles' own defaults throughout.
 */
package nl.pellatix.edition.ui.cnv

object DefaultCnvScreenStyles : CnvScreenStyles
