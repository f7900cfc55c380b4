/*
 * Declares ImageInteraction as a sealed class with no members of its own.
 */
package nl.pellatix.edition.ui.components.image

sealed class ImageInteraction
