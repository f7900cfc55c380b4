/*
 * Models how an event ended: either a fixed Type value, or an HttpCode that carries a numeric code
 * and a fallback status.
 */
package nl.garnolin.mcdpg.amalia.monitoring.generic

sealed interface EventStatus {
  enum class Type : EventStatus { Ok, ErrorInternal, ErrorUnknown }

  class HttpCode(
    private val code: Int,
    private val default: EventStatus
  ) : EventStatus
}
