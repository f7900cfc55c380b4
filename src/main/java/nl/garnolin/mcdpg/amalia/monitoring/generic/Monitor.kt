/*
 * Declares the monitoring calls: start a session, report exceptions, attach categorised extra
 * data, and open and close timed measurements identified by key and transaction.
 */
package nl.garnolin.mcdpg.amalia.monitoring.generic

interface Monitor {
  fun addOthers(category: String, map: Map<String, Any>)

  fun startSession()

  fun sendException(throwable: Throwable)

  fun startMeasurement(
    key: String,
    transaction: String,
    task: String = "task"
  )

  /**
   * The status may be null, and throwable defaults to null when the caller has no failure to
   * attach.
   */
  fun endMeasurement(
    key: String,
    transaction: String,
    status: EventStatus?,
    throwable: Throwable? = null
  )
}
