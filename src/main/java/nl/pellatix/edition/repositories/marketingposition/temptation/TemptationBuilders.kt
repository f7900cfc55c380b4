package nl.pellatix.edition.repositories.marketingposition.temptation

import nl.pellatix.edition.temptation.data.datasource.TemptationWrapper

/**
 * Builders of the temptation sdk
 */
interface TemptationBuilders {
    /**
     * Executes the given [block] function on the picked instance and returns its result.
     * @param isEditionContent is true when the content is part of the edition brand.
     * @param block lambda to be executed on the instance.
     * @return the return value of the lambda.
     */
    fun <T> withInstance(isEditionContent: Boolean, block: (TemptationWrapper) -> T): T

    /**
     * Suspending variant of [withInstance].
     */
    suspend fun <T> withInstanceSuspend(
        isEditionContent: Boolean,
        block: suspend (TemptationWrapper) -> T
    ): T
}
