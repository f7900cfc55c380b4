/*
 * Buffers analytics events while no output delegate is set and forwards each new event directly
 * once one is present. Assigning a delegate replays the buffer to it, and setting null makes new
 * events buffer again.
 */
package com.pellatix.temptationsdk.data.model

import com.pellatix.temptationsdk.domain.AnalyticsDelegate

class StoreAndForwardAnalyticsDelegate: AnalyticsDelegate {
  var storedAnalyticsEvents: MutableList<Array<Map<String, Any>>> = mutableListOf()

  var outputAnalyticsDelegate: AnalyticsDelegate? = null
    set(value) {
      field = value
      value?.let {
        while(storedAnalyticsEvents.isNotEmpty()){
          // Taking the oldest event first keeps the replay in the order events arrived.
          val event = storedAnalyticsEvents.removeFirst()
          value.onAnalyticsEvent(event)
        }
      }
    }

  override fun onAnalyticsEvent(analyticsEvent: Array<Map<String, Any>>) {
    outputAnalyticsDelegate?.let {
      it.onAnalyticsEvent(analyticsEvent)
    } ?: run {
      storedAnalyticsEvents.add(analyticsEvent)
    }
  }

}
