/*
 * Holds in-memory tracking state by tracking key: one property map per key, one shared session map
 * and one event label per key. getProperties returns the stored per-key map after calling
 * putAllIfNotExist with the session map, so the result is live state, not a snapshot.
 */
package com.pellatix.trackerproperties

import nl.garnolin.mcdpg.amalia.util.kotlin.ext.putAllIfNotExist

object MCDPGTrackerProperties {
    private val properties = hashMapOf<String, HashMap<String, Any>>()
    private val sessionProperties = hashMapOf<String, Any>()
    private val eventLabels = hashMapOf<String, String>()

    fun addProperty(trackingKey: String, key: String, value: Any){
        val targetMap = properties.getOrPut(trackingKey) { HashMap() }
        targetMap[key] = value
    }

    fun addSessionProperty(key: String, value: Any){
        sessionProperties[key] = value
    }

    fun setEventLabel(trackingKey: String, label: String){
        eventLabels[trackingKey] = label
    }

    fun getProperties(trackingKey: String): HashMap<String, Any>{
        val properties = properties.getOrPut(trackingKey) { HashMap() }
        properties.putAllIfNotExist(sessionProperties)
        return properties
    }

    fun getSessionProperty(key: String): Any?{
        return sessionProperties[key]
    }

    fun cleanup(trackingKey: String){
        // The now-empty map stays registered, but the label is removed entirely. An unknown key
        // changes nothing.
        properties[trackingKey]?.clear()
        eventLabels.remove(trackingKey)
    }

    fun cleanup(){
        properties.clear()
        sessionProperties.clear()
        eventLabels.clear()
    }
}
