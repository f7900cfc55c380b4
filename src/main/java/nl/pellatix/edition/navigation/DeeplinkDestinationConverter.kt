/*
 * Maps URIs to Deeplink models and those to optional Router destinations; the Uri overload parses
 * first, then delegates.
 */
package nl.pellatix.edition.navigation

import android.net.Uri
import nl.pellatix.edition.navigation.model.Deeplink

interface DeeplinkDestinationConverter {
    fun toDeeplink(uri: Uri): Deeplink
    fun toDestination(uri: Uri): Router.Destination? = toDestination(toDeeplink(uri))
    fun toDestination(deeplink: Deeplink): Router.Destination?
}
