package nl.pellatix.edition.article.domain.model

/**
 * Whether older or newer live blog moments should be loaded.
 */
enum class LoadLiveBlogMomentType {
    /**
     * Older loads moments before those already shown; Newer loads moments after them.
     */
    Older,
    Newer
}
