package be.pellatix.advertising.banner.leadform

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import be.pellatix.advertising.banner.base.util.toJsonElement

import kotlinx.serialization.json.JsonElement

/**
 * Manages form data for a leadform.
 * Stores page input values in a map of mutable states.
 */
class LeadformState {
    // State that holds the form data
    private var stateData = mutableMapOf<String, MutableState<Any?>>()

    // Whether the leadform is currently open
    val isOpen = mutableStateOf(false)

    /**
     * Zero-based index of the page shown; clear resets it to 0.
     */
    val currentPage = mutableIntStateOf(0)

    val leadgenTemplate = mutableStateOf<String?>(null)

    val hasSubmitError = mutableStateOf(false)

    /**
     * Snapshot of current values; an empty map yields an empty JSON object.
     */
    fun formData(): JsonElement {
        return stateData.map { it.key to it.value.value }.toMap().toJsonElement()
    }

    /**
     * Only fields already registered through getValue are updated; an unknown key is silently
     * ignored rather than added.
     */
    fun updateData(key: String, value: String) {
        stateData[key]?.value = value
    }

    fun updateData(key: String, value: Boolean) {
        stateData[key]?.value = value
    }

    /**
     * Drops all field states, so widgets holding old MutableState references no longer affect
     * formData; template and error flag are kept.
     */
    fun clear() {
        stateData.clear()
        currentPage.intValue = 0
        isOpen.value = false
    }

    /**
     * Gets or creates the form state for a field.
     *
     * If state for the field doesn't exist yet, it's created with the provided default value.
     * If state already exists, the existing value is preserved.
     */
    fun <T: Any?>getValue(fieldName: String, defaultValue: T): MutableState<T> {
        // The unchecked cast relies on each field name being read with one type only; asking for
        // the same key as String and later Boolean fails at use.
        return stateData.getOrPut(fieldName) { mutableStateOf<Any?>(defaultValue) } as MutableState<T>
    }

    fun getStringValue(fieldName: String, default: String = ""): MutableState<String> {
        return getValue(fieldName, default)
    }

    fun getBooleanValue(fieldName: String, defaultValue: Boolean = false): MutableState<Boolean> {
        return getValue(fieldName, defaultValue)
    }
}
