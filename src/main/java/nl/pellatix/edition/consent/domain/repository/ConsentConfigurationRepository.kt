/*
 * Domain contract that exposes the consent authId as a read-only string.
 */
package nl.pellatix.edition.consent.domain.repository

interface ConsentConfigurationRepository {
    val authId: String
}
