package nl.pellatix.data.datamodel.eom

/**
 * A source for an image asset either from the storage, or a URL.
 */
public interface FlexBackground {

    /**
     * The actual source URL, without any transformations.
     */
    public val source: String

    /**
     * The storage path of the source image, if it is located in storage.
     */
    public val storagePath: String?
}
