/*
 * Reuses every search screen style by delegating SearchScreenStyles to
 * DpgTheme.DefaultSearchScreenStyle.
 */
package nl.pellatix.edition.ui.compose

import nl.pellatix.edition.search.ui.SearchScreenStyles

object LibelleSearchScreenStyles : SearchScreenStyles by DpgTheme.DefaultSearchScreenStyle
