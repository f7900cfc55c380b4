/*
 * Declares an empty interface, so implementing it adds no members or requirements.
 */
package nl.pellatix.ui.compose.shape

interface BaseBrandShapes
