/*
 * Carries the text of a failed web load for the warning log.
 */
package nl.pellatix.edition.ui.subscription

class WebResourceException(message: String) : Exception(message)
