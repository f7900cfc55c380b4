package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceSettings

/**
 * Receives the persistence settings builder and sets nothing, so the default persistence settings
 * apply.
 */
object ConfigurePersistenceSettings : (AmaliaPersistenceSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaPersistenceSettings.Builder) {
        // Use builder to override default settings
    }
}
