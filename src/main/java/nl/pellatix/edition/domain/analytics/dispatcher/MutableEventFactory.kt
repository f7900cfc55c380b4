package nl.pellatix.edition.domain.analytics.dispatcher

/**
 * You can mutate the values in the EventFactory to provide a default Firebase event bundle consisting of the correct user tracking data.
 */
interface MutableEventFactory : EventFactory {
  /**
   * With this tracking id we can know who or what current user in a predictable manner.
   */
  override var userTrackingId: String?

  /**
   * Flag that tells you if the current user is logged in. For tracking purposes.
   */
  override var loggedIn: Boolean

  /**
   * Its properties are applied to every default bundle after the sealed defaults, so changing it
   * affects all later events.
   */
  var analyticsScope: AnalyticsScope
}
