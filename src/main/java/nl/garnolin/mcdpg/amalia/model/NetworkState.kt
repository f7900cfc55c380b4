/*
 * Fetch state as an emittable enum.
 */
package nl.garnolin.mcdpg.amalia.model

/**
 * The state of the fetch that loads a media source's data.
 */
enum class NetworkState : Emittable {
    Idle;

    /**
     * Emits the constant's name; for example, Idle gives {"state": "Idle"}.
     */
    override fun toMap(): HashMap<String, Any?> = hashMapOf("state" to name)
}
