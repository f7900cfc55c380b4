/*
 * Stores and returns the id of the last opened edition.
 */
package nl.pellatix.edition.repositories.edition

interface EotLastOpenedRepository {

    fun storeLatestOpenedEditionId(editionId: String)

    fun getLastOpenedEditionId(): String
}
