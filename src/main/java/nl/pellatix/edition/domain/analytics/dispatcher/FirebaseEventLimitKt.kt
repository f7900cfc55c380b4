@file:JvmName("FirebaseEventLimitKt")

package nl.pellatix.edition.domain.analytics.dispatcher

/* Maximum size for the event name in firebase. */
const val EVENT_NAME_MAX_LENGTH = 40

/* Maximum amount of event parameters for the event. */
const val EVENT_PARAMETERS_MAX_AMOUNT = 25

/* Maximum length for event parameter name. */
const val EVENT_PARAMETER_NAME_MAX_LENGTH = 40

/* Maximum length for event parameter value. */
const val EVENT_PARAMETER_VALUE_MAX_LENGTH = 100
