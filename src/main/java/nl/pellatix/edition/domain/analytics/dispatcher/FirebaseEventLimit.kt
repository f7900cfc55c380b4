/*
 * Describes the result of checking an event against Firebase limits: either Valid, or an Invalid
 * case that names the broken limit. Each Invalid case except EventUnknown carries the event name,
 * and message combines it with the limit constants to build readable text.
 */
package nl.pellatix.edition.domain.analytics.dispatcher

/**
 * Sealed class for Firebase limits.
 * For more information about these limits see this Firebase documentation:
 * https://firebase.google.com/docs/analytics/events?platform=android
 */
sealed class FirebaseEventLimit {
  sealed class Invalid : FirebaseEventLimit() {
    /**
     * Computed on every read by an exhaustive when, so a new Invalid subclass needs its own branch
     * here. For example, EventNameLength("x") gives text that cites the 40-character limit.
     */
    val message: String
    get() = when (this) {
      is EventUnknown -> "There is no value for event key or it is empty"
      is EventNameLength -> "Event name length exceeds the limit of $EVENT_NAME_MAX_LENGTH characters, eventName: $eventName"
      is EventParametersLimit -> "Event parameters amount exceed the limit of $EVENT_PARAMETERS_MAX_AMOUNT events in event: $eventName"
      is EventParameterNameLength -> "Event parameter name is exceeding limit of $EVENT_PARAMETER_NAME_MAX_LENGTH characters in event: $eventName"
      is EventParameterValueLength -> "Event parameter value is exceeding limit of $EVENT_PARAMETER_VALUE_MAX_LENGTH characters in event: $eventName"
    }

    data object EventUnknown : Invalid()
    data class EventNameLength(val eventName: String) : Invalid()
    data class EventParametersLimit(val eventName: String) : Invalid()
    data class EventParameterNameLength(val eventName: String) : Invalid()
    data class EventParameterValueLength(val eventName: String) : Invalid()
  }

  data object Valid : FirebaseEventLimit()
}
