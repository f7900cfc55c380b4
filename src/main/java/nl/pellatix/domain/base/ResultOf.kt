/*
 * Either a success value or an error, with each side kept covariant through Nothing.
 */
package nl.pellatix.domain.base

sealed class ResultOf<out R, out E>{
    data class Success<out R>(val value : R) : ResultOf<R, Nothing>()
    data class Error<out E>(val error: E) : ResultOf<Nothing, E>()
}
