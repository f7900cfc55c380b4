/*
 * Wraps a RepositoryResult behind a private constructor, so instances come only from of, and
 * reports which RepositoryException subtype it carries.
 */
package nl.pellatix.edition.viewmodel

import nl.pellatix.domain.RepositoryException
import nl.pellatix.domain.RepositoryResult

class ViewModelResult<out I> private constructor(val repositoryResult: RepositoryResult<@UnsafeVariance I>) {

    /**
     * The lambda returns its second argument, so this is true only when transform yields a
     * ResourceNotAvailable instance.
     */
    val isCausedByNoConnection: Boolean
        get() = repositoryResult.transform { _, repositoryException -> repositoryException } is RepositoryException.ResourceNotAvailable

    val isCausedByApiError: Boolean
        get() = repositoryResult.transform { _, repositoryException -> repositoryException } is RepositoryException.Network



    companion object{
        fun <I> of(repositoryResult: RepositoryResult<I>):ViewModelResult<I>{
            return ViewModelResult(repositoryResult)
        }
    }


}
