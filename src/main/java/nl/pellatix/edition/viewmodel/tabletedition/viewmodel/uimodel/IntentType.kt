/*
 * Classifies how the screen was opened: draft or preflight with an id and API key, an unknown
 * type, or regular.
 */
package nl.pellatix.edition.viewmodel.tabletedition.viewmodel.uimodel

sealed class IntentType {
    class Draft(val id: String, val apiKey: String) : IntentType()

    class Preflight(val id: String, val apiKey: String) : IntentType()

    class Invalid(private val type: String) : IntentType()

    object Regular : IntentType()
}
