package nl.pellatix.edition.repositories.article

/**
 * This allows converting an abstract edition resource locator
 * to an actual EditionAsset, fetching it from the edition zip when needed.
 */
interface AssetLocator {
    /**
     * A locator that denotes no single file may make this throw.
     */
    fun getEditionAsset(resourceLocator: EditionResourceLocator): EditionAsset
}
