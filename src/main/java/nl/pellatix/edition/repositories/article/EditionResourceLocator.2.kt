package nl.pellatix.edition.repositories.article

import nl.pellatix.data.datamodel.EditionArchiveItem

/**
 * Every edition zip lives under "editions/", so an id of "42" maps to "editions/42.zip".
 */
internal fun storagePathForEdition(editionId: String) = "editions/$editionId.zip"

/**
 * Same path as storagePathForEdition, keyed by this item's id.
 */
internal fun EditionArchiveItem.storagePathPrefix(): String = storagePathForEdition(id)
