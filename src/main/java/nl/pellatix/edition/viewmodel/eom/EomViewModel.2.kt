package nl.pellatix.edition.viewmodel.eom

import nl.pellatix.edition.navigation.Router
import org.jetbrains.annotations.VisibleForTesting

/**
 * Only Game destinations are kept; null or any other destination becomes Url(url).
 */
@VisibleForTesting
fun Router.Destination?.toSupportedDestination(url: String): Router.Destination =
  when (this) {
    is Router.Destination.Game -> this
    else -> Router.Destination.Url(url)
  }
