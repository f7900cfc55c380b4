/*
 * Ignores every write and returns null for every lookup, so callers behave as if no developer
 * values are set.
 */
package nl.pellatix.edition.repositories

class DeveloperPropertyRepositoryDisabledImpl : DeveloperPropertyRepository {
    override fun clear() = Unit
    override fun clearProperty(key: String) = Unit
    override fun putProperty(key: String, value: String) = Unit
    override fun putIntProperty(key: String, value: Int) = Unit
    override fun getProperty(key: String): String? = null
}
