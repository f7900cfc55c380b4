package nl.pellatix.common.dev

/**
 * No-op implementation of the [DeveloperPropertyRepository] to ensure that when the feature toggle is disabled,
 * no developer properties are returned.
 */
public class DeveloperPropertyRepositoryDisabledImpl : DeveloperPropertyRepository {

    /**
     * Always null, so callers fall back to their normal values.
     */
    override fun getProperty(key: String): String? {
        return null
    }

}
