/*
 * Keeps process-wide tracking properties in memory: one shared session map and one map per player
 * key. getProperties returns the stored player map itself after calling putAllIfNotExist with the
 * session map, so callers and that call both work on live state.
 */
package com.pellatix.trackerproperties

import nl.garnolin.mcdpg.amalia.util.kotlin.ext.putAllIfNotExist

object MCDPGAdTagProperties {
    private val sessionProperties = hashMapOf<String, Any>()
    private val playerProperties = hashMapOf<String, HashMap<String, Any>>()

    fun addSessionProperty(key: String, value: HashMap<String, Any>){
        sessionProperties[key] = value
    }
    fun addSessionProperty(key: String, value: Any){
        sessionProperties[key] = value
    }
    fun addProperty(playerKey: String, key: String, value: Any){
        val targetMap = playerProperties.getOrPut(playerKey) { HashMap() }
        targetMap[key] = value
    }

    fun getProperties(playerKey: String): HashMap<String, Any>{
        val properties = playerProperties.getOrPut(playerKey) { HashMap() }
        properties.putAllIfNotExist(sessionProperties)
        return properties
    }
    fun getSessionProperties(): HashMap<String, Any>{
        return sessionProperties
    }
    fun cleanup(playerKey: String){
        // Because of getOrPut, cleaning an unknown player key leaves an empty map registered for
        // that key.
        val properties = playerProperties.getOrPut(playerKey) { HashMap() }
        properties.clear()
    }
    fun cleanup(){
        playerProperties.clear()
        sessionProperties.clear()
    }
}
