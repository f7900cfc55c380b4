/*
 * Implements Monitor by turning each call's arguments into a map of strings and passing it, under
 * a method label, to the private log function. Nothing is stored between calls, so a start and an
 * end measurement are not matched up here.
 */
package nl.garnolin.mcdpg.amalia.monitoring.impl

import nl.garnolin.mcdpg.amalia.monitoring.generic.EventStatus
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor

class LogMonitor : Monitor {
  override fun addOthers(category: String, map: Map<String, Any>) {
    // Only the map's toString form is recorded; the category argument is not passed on.
    log("addOthers", mapOf("map" to map.toString()))
  }

  override fun startSession() {
    log("startSession")
  }

  override fun sendException(throwable: Throwable) {
    log("sendException", mapOf("throwable" to throwable.toString()))
  }

  override fun startMeasurement(key: String, transaction: String, task: String) {
    log(
      "startMeasurement",
      mapOf(
        "key" to key,
        "transaction" to transaction,
        "task" to task
      )
    )
  }

  override fun endMeasurement(key: String, transaction: String, status: EventStatus?, throwable: Throwable?) {
    // A null status becomes an empty string, but a null throwable becomes the text "null" through
    // Kotlin's nullable toString.
    log(
      "startMeasurement",
      mapOf(
        "key" to key,
        "transaction" to transaction,
        "status" to (status?.toString() ?: ""),
        "throwable" to throwable.toString()
      )
    )
  }

  private fun log(methodName: String, fields: Map<String, String> = emptyMap()) {}

  companion object
}
