/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package nl.pellatix.ui.compose

interface BaseComposeFontProvider {
}
