/*
 * Adds an extension that turns an EditionArchiveItem into an EditionResourceLocator for its
 * edition zip under the given storage root.
 */
package nl.pellatix.edition.domain.editionviewer

import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.edition.repositories.article.EditionResourceLocator

fun EditionArchiveItem.toResource(storageRoot: EditionResourceLocator.StorageRoot): EditionResourceLocator =
    EditionResourceLocator.ofEditionZip(storageRoot, this)
