package nl.pellatix.config.core.data.provider

import java.util.HashMap

/**
 * Contract for reading/accessing config aka feature toggles for the app
 *
 * This interface works with types (boolean, string, number).
 */
interface ConfigManager {

    /**
     * Reads a value (boolean) from the config by key name
     */
    fun getBoolean(key: String): Boolean

    /**
     * Reads a value (string) from the config by key name
     */
    fun getString(key: String): String

    /**
     * Reads a value (double) from the config by key name
     */
    fun getDouble(key: String): Double

    /**
     * Writes into the shared map; whether getBoolean consults it depends on the implementation.
     */
    fun overrideConfig(toggleName: String, enabled: Boolean) {
        map[toggleName] = enabled
    }

    val map: HashMap<String, Boolean>
}
