/*
 * ImageInteraction case with no settings, held as one shared instance.
 */
package nl.pellatix.edition.ui.components.image

data object StaticImage: ImageInteraction()
