/*
 * Builds the default analytics event bundle from the app identity values fixed at construction and
 * the per-user state (login flag, tracking id, scope) that callers update through the
 * MutableEventFactory setters. defaultTrackingBundle reads that state each time it is called,
 * seals the default entries and then lets the current scope add its properties, so a state change
 * only affects bundles built after it.
 */
package nl.pellatix.edition.domain.analytics.dispatcher

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class EventFactoryImpl(
  val appEnvironmentName: String,
  val appBuildType: String,
  val brandName: String
) : MutableEventFactory {

  @get:Synchronized @set:Synchronized
  override var loggedIn = false
  @get:Synchronized @set:Synchronized
  override var userTrackingId: String? = null

  /**
   * Starts as AnalyticsScope.noScope() until a caller assigns another scope.
   */
  @get:Synchronized @set:Synchronized
  override var analyticsScope: AnalyticsScope = AnalyticsScope.noScope()

  /**
   * Formats a date as the full Dutch weekday name followed by day-month-year, in Amsterdam time
   * whatever the device time zone.
   */
  override val dateFormat = SimpleDateFormat("EEEE dd-MM-yyyy", Locale("nl")).apply {
    timeZone = TimeZone.getTimeZone("Europe/Amsterdam")
  }

  /**
   * Get the default tracking event bundle with sealed default values and the current scope applied.
   */
  override fun defaultTrackingBundle() = TrackingEventBundle.new(
    USER_TRACKING_ID_KEY to userTrackingId,
    USER_LOGGED_IN_KEY to (if (loggedIn) USER_LOGGED_IN_YES else USER_LOGGED_IN_NO),
    PLATFORM_TYPE to PLATFORM_TYPE_APP,
    BRAND_NAME to brandName,
    APP_TYPE_KEY to appEnvironmentName,
    APP_ENVIRONMENT_KEY to appBuildType
  ).apply {
    // Sealing runs before the scope is applied, so at that point only the default entries exist to
    // be sealed.
    sealCurrentValues()
    analyticsScope.applyScopeProperties(this)
  }

  companion object {
    /*region Default Firebase settings*/
    private const val USER_TRACKING_ID_KEY = "gigya_id"
    private const val USER_LOGGED_IN_KEY = "logged_in"
    private const val USER_LOGGED_IN_YES = "yes"
    private const val USER_LOGGED_IN_NO = "no"
    private const val PLATFORM_TYPE = "platform_type"
    private const val PLATFORM_TYPE_APP = "App"
    private const val BRAND_NAME = "brand_name"
    private const val APP_TYPE_KEY = "app_type"
    private const val APP_ENVIRONMENT_KEY = "app_environment"
    /*endregion*/
  }
}
