/*
 * Models a screen as loading, a success carrying data, or a failure carrying a ViewError.
 */
package nl.pellatix.common.ui

sealed class ViewState<out T> {
    data object Loading : ViewState<Nothing>()
    data class Success<out T>(val data: T) : ViewState<T>()
    data class Failure(val viewError: ViewError) : ViewState<Nothing>()
}
