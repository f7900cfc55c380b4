/*
 * Supplies text for a key; invoking a provider directly delegates to getString.
 */
package nl.garnolin.mcdpg.amalia.assets.strings

interface StringProvider {
    fun getString(key: StringKey): String

    operator fun invoke(key: StringKey): String = getString(key)
}
