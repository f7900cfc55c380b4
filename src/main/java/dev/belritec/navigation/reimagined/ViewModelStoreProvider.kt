package dev.belritec.navigation.reimagined

import androidx.lifecycle.ViewModelStore

/**
 * Maps each NavId to a ViewModelStore. Removal goes through removeViewModelStore with the same id.
 */
internal interface ViewModelStoreProvider {

    /**
     * Returns the [ViewModelStore] for the specified [id].
     *
     * @param id the identifier of the [ViewModelStore].
     * @return the [ViewModelStore] associated with the specified [id].
     */
    fun getViewModelStore(id: NavId): ViewModelStore

    /**
     * Removes the [ViewModelStore] associated with the specified [id].
     *
     * @param id the identifier of the [ViewModelStore] to be removed.
     */
    fun removeViewModelStore(id: NavId)
}
